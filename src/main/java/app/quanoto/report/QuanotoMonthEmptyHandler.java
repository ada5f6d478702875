/*
 * No-argument callback that makes a QuanotoMonthTripActivity's empty view visible, registered as
 * the empty-result branch by QuanotoMonthStateObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMonthTripActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMonthEmptyHandler extends Lambda implements Function0 {
   public final QuanotoMonthTripActivity activity;

   public QuanotoMonthEmptyHandler(QuanotoMonthTripActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      QuanotoMonthTripActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
