package app.report.ui;

import com.report.fifty.FiftyMonthReportActivity;

import check.ArgChecker;
import function.OneArgFunction;
import lambda.LambdaBase;
import reflect.PropertyRef;
import runtime.Unit;

/**
 * Error callback for the monthly report. On any failure it makes the activity's clickImg visible.
 */
public final class FiftyMonthErrorHandler extends LambdaBase implements OneArgFunction {
   public final FiftyMonthReportActivity activity;

   public FiftyMonthErrorHandler(FiftyMonthReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      // The throwable must be non-null. It is not used beyond this check.
      ArgChecker.checkNotNullParameter((Throwable) p1, "it");
      FiftyMonthReportActivity activity = this.activity;
      PropertyRef<Object>[] properties = FiftyMonthReportActivity.bindingProperties;
      // 0 is View.VISIBLE.
      activity.getBinding().clickImg.setVisibility(0);
      return Unit.INSTANCE;
   }
}
