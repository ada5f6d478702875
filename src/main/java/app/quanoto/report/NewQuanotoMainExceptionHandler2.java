/*
 * Error callback that NewQuanotoMainStateObserver2 registers for exceptions. It shows the bound
 * activity's emptyView, the same view its onEmpty handler shows, and returns Unit.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainExceptionHandler2 extends Lambda implements Function1 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainExceptionHandler2(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    // A null or non-Throwable argument throws here, before emptyView is touched.
    Intrinsics.checkNotNullParameter((Throwable) error, "it");
    NewQuanotoMainReportActivity owner = this.activity;
    owner.getBinding().emptyView.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
