/*
 * Error callback for QuanotoMonthReportActivity that, when given a Throwable, shows the binding's
 * emptyView, the same view QuanotoMonthReportEmptyHandler shows.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthReportErrorHandler extends Lambda implements Function1 {
  public final QuanotoMonthReportActivity activity;

  public QuanotoMonthReportErrorHandler(QuanotoMonthReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    // A null argument throws here and the view is not changed.
    Intrinsics.checkNotNullParameter((Throwable) error, "it");
    QuanotoMonthReportActivity owner = this.activity;
    owner.getBinding().emptyView.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
