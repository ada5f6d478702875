/*
 * No-argument callback that makes a NewQuanotoMainReportActivity's empty view visible, registered
 * as the empty-result branch by NewQuanotoMainLoadObserver.
 */
package app.quanoto.report;

import android.view.View;

import com.report.quanoto.NewQuanotoMainReportActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainNoDataHandler extends Lambda implements Function0 {
   public final NewQuanotoMainReportActivity activity;

   public NewQuanotoMainNoDataHandler(NewQuanotoMainReportActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      NewQuanotoMainReportActivity host = this.activity;
      host.getBinding().emptyView.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
