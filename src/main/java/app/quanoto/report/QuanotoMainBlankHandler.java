/*
 * No-argument callback that makes a QuanotoMainReportActivity's empty view visible, registered as
 * the empty-result branch by QuanotoMainObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.QuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainBlankHandler extends Lambda implements Function0 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainBlankHandler(QuanotoMainReportActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      QuanotoMainReportActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
