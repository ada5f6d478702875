package app.quanoto.report;

import com.report.quanoto.QuanotoMonthReportActivity;

/**
 * Empty-result callback for the month report. It shows the empty view, as the error path does.
 */
public final class QuanotoMonthReportEmptyHandler extends g6.i_2 implements f6.a_2 {
  public final QuanotoMonthReportActivity activity;

  public QuanotoMonthReportEmptyHandler(QuanotoMonthReportActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    QuanotoMonthReportActivity owner = this.activity;
    l6.f_2<Object>[] delegates = QuanotoMonthReportActivity.delegates;
    owner.getBinding().emptyView.setVisibility(0);
    return w5.i_2.a;
  }
}
