package app.report.ui;

import com.report.fifty.NewFiftyMainReportActivity;

import check.ArgChecker;
import function.OneArgFunction;
import lambda.LambdaBase;
import reflect.PropertyRef;
import runtime.Unit;

/**
 * Error callback for the new main report. On any failure it makes clickImg visible through
 * getMBinding2.
 */
public final class NewFiftyErrorHandler extends LambdaBase implements OneArgFunction {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyErrorHandler(NewFiftyMainReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      ArgChecker.checkNotNullParameter((Throwable) p1, "it");
      NewFiftyMainReportActivity activity = this.activity;
      PropertyRef<Object>[] properties = NewFiftyMainReportActivity.bindingProperties;
      // 0 is View.VISIBLE.
      activity.getMBinding2().clickImg.setVisibility(0);
      return Unit.INSTANCE;
   }
}
