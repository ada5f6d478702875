/*
 * Exception callback for NewFiftyMainReportActivity that shows errorLayout from its second binding
 * for any non-null Throwable. Its behavior matches MainInfoErrorHandler, which
 * MainInfoStateObserver registers.
 */
package app.report.ui;

import android.view.View;

import com.report.fifty.NewFiftyMainReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewMainErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NewFiftyMainReportActivity activity;

    public NewMainErrorHandler(NewFiftyMainReportActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        // 默认的错误处理逻辑（如显示错误提示）
        Intrinsics.checkNotNullParameter(throwable, "it");
        // Runs only after the null check passes; the throwable is not logged.
        activity.getMBinding2().errorLayout.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
