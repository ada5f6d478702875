/*
 * Zero-argument callback bound to a NewQuanotoMainReportActivity that makes the binding's
 * emptyView visible when invoked and returns Unit. It keeps the activity reference for its whole
 * life.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainEmptyAction extends Lambda implements Function0 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainEmptyAction(NewQuanotoMainReportActivity activity) {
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
