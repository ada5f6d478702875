/*
 * Zero-argument callback bound to a QuanotoMonthReportActivity that makes the binding's emptyView
 * visible and returns Unit. It holds no state beyond the activity reference.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthReportEmptyHandler extends Lambda implements Function0 {
  public final QuanotoMonthReportActivity activity;

  public QuanotoMonthReportEmptyHandler(QuanotoMonthReportActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    QuanotoMonthReportActivity owner = this.activity;
    owner.getBinding().emptyView.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
