package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Empty-result callback for the main report. It shows the empty view, the same as the error path.
 */
public final class NewQuanotoMainEmptyHandler2 extends g6.i_2 implements f6.a_2 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainEmptyHandler2(NewQuanotoMainReportActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    NewQuanotoMainReportActivity owner = this.activity;
    l6.f_2<Object>[] delegates = NewQuanotoMainReportActivity.delegates;
    owner.getBinding().emptyView.setVisibility(0);
    return w5.i_2.a;
  }
}
