package app.quanoto.report;

import com.report.quanoto.NewQuanotoMainReportActivity;

/**
 * Error callback for the main report: it reveals the empty view and drops the error itself.
 */
public final class NewQuanotoMainExceptionHandler2 extends g6.i_2 implements f6.l_2 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainExceptionHandler2(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object error) {
    a4.f_2.v((Throwable) error, "it");
    NewQuanotoMainReportActivity owner = this.activity;
    l6.f_2<Object>[] delegates = NewQuanotoMainReportActivity.delegates;
    // 0 is View.VISIBLE.
    owner.getBinding().emptyView.setVisibility(0);
    return w5.i_2.a;
  }
}
