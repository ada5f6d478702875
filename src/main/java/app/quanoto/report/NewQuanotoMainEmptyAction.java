package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Empty callback for the main report. It shows the empty view, as the other main report handlers
 * do.
 */
public final class NewQuanotoMainEmptyAction extends g6.i_2 implements f6.a_2 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainEmptyAction(NewQuanotoMainReportActivity activity) {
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
