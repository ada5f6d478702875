/*
 * Error callback bound to a NewQuanotoMainReportActivity: it takes a Throwable and makes the
 * binding's emptyView visible, so failures show the same view as an empty result.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainErrorHandler extends Lambda implements Function1 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainErrorHandler(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    // The argument must be a non-null Throwable; anything else throws before the view changes.
    Intrinsics.checkNotNullParameter((Throwable) error, "it");
    NewQuanotoMainReportActivity owner = this.activity;
    owner.getBinding().emptyView.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
