package app.quanoto.report;

import com.report.quanoto.QuanotoMonthReportActivity;

/**
 * Error callback for the month report. It shows the empty view; the error is otherwise dropped.
 */
public final class QuanotoMonthReportErrorHandler extends g6.i_2 implements f6.l_2 {
  public final QuanotoMonthReportActivity activity;

  public QuanotoMonthReportErrorHandler(QuanotoMonthReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    a4.f_2.v((Throwable) error, "it");
    QuanotoMonthReportActivity owner = this.activity;
    l6.f_2<Object>[] delegates = QuanotoMonthReportActivity.delegates;
    owner.getBinding().emptyView.setVisibility(0);
    return w5.i_2.a;
  }
}
