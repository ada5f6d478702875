package app.report.ui;

import com.report.fifty.NewFiftyMainReportActivity;

import function.NoArgFunction;
import lambda.LambdaBase;
import reflect.PropertyRef;
import runtime.Unit;

/**
 * Empty-result callback for the new main report. It shows clickImg through getMBinding2, as the
 * error path does.
 */
public final class NewFiftyEmptyHandler2 extends LambdaBase implements NoArgFunction {
   public final NewFiftyMainReportActivity activity;

   public NewFiftyEmptyHandler2(NewFiftyMainReportActivity $receiver) {
      super(0);
      this.activity = $receiver;
   }

   @Override
   public Object invoke() {
      NewFiftyMainReportActivity activity = this.activity;
      PropertyRef<Object>[] properties = NewFiftyMainReportActivity.bindingProperties;
      // 0 is View.VISIBLE.
      activity.getMBinding2().clickImg.setVisibility(0);
      return Unit.INSTANCE;
   }
}
