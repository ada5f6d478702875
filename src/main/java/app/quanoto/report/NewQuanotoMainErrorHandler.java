package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Error callback for the main report. It shows the empty view; the error is otherwise dropped.
 */
public final class NewQuanotoMainErrorHandler extends g6.i_2 implements f6.l_2 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainErrorHandler(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    a4.f_2.v((Throwable) error, "it");
    NewQuanotoMainReportActivity owner = this.activity;
    l6.f_2<Object>[] delegates = NewQuanotoMainReportActivity.delegates;
    owner.getBinding().emptyView.setVisibility(0);
    return w5.i_2.a;
  }
}
