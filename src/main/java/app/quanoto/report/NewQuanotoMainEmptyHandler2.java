/*
 * Zero-argument callback that makes the bound NewQuanotoMainReportActivity's emptyView visible.
 * NewQuanotoMainStateObserver2 registers it as the onEmpty handler, so an empty result shows that
 * view.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainEmptyHandler2 extends Lambda implements Function0 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainEmptyHandler2(NewQuanotoMainReportActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NewQuanotoMainReportActivity owner = this.activity;
    owner.getBinding().emptyView.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
