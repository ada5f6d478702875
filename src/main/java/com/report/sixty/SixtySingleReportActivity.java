/*
 * Shows one report as a vertical list. The constructor sets up lazy view binding and a lazily
 * created SixtyReportApiViewModel. init builds the list, wires the back and share buttons,
 * requests the record named in the intent when an app token exists, and observes the result.
 * onDestroy stops the pending work of the car animation view held by the adapter.
 */
package com.report.sixty;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.jalrabex.arcfox.R;
import com.report.base.BaseActivity;
import com.report.base.ReportApp;
import com.report.databinding.ActivitySingleReportBinding;
import com.report.sixty.bean.SingleReportEntity;
import com.report.sixty.net.SixtyReportApiViewModel;
import com.report.sixty.view.SixtyCarMoveView;

import java.util.Objects;

import app.report.ui3.SingleReportClickListener;
import app.report.ui3.SingleReportObserver;

import app.report.adapter.ReportAdapter2;

import app.lordevo.SingleReportView;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SixtySingleReportActivity extends BaseActivity {
    /**
     * Resolved on the first getValue() call, using the activity's ViewModelStore and default
     * factory, so the same instance survives configuration changes.
     */
    public final Lazy viewModel;
    /**
     * Holds one property reference, used as the key that getBinding passes to the binding
     * delegate.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public SingleReportEntity reportEntity;
    public SingleReportView helper;
    public ReportAdapter2 reportAdapter;
    public final ViewBindingProperty bindingDelegate;

    public final ActivitySingleReportBinding getBinding() {
        // The delegate builds the binding with ViewBindingFactory on first use and returns the
        // same binding afterwards.
        return (ActivitySingleReportBinding) bindingDelegate.getValue(this, SixtySingleReportActivity.delegatedProperties[0]);
    }

    public SixtySingleReportActivity() {
        super(com.jalrabex.arcfox.R.layout.activity_single_report);
        DefaultViewModelFactoryGetter factoryGetter = new DefaultViewModelFactoryGetter(this);
        this.bindingDelegate = ActivityViewBindings.viewBindingActivity(this, new ViewBindingFactory());
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SixtyReportApiViewModel.class), new ViewModelStoreGetter(this), factoryGetter);
    }

    @Override
    public void init() {
        this.reportAdapter = new ReportAdapter2(this);
        this.getBinding().singleRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = this.getDrawable(com.jalrabex.arcfox.R.drawable.report_decoration);
        Intrinsics.checkNotNull(drawable);
        decoration.setDrawable(drawable);
        this.getBinding().singleRecycle.addItemDecoration(decoration);
        this.getBinding().singleRecycle.setAdapter(this.reportAdapter);
        this.getBinding().backIv.setOnClickListener(new SingleReportClickListener(this, 0));
        this.getBinding().shareIv.setOnClickListener(new SingleReportClickListener(this, 1));
        // The RECORDID extra is required; checkNotNull throws if the launching intent omitted it.
        String recordId = this.getIntent().getStringExtra("RECORDID");
        Intrinsics.checkNotNull(recordId);
        ReportApp.Companion companion = ReportApp.Companion;
        String tokenApp = companion.getTokenApp();
        // The fetch is sent only when a token is available. The observer below is registered in
        // every case, so without a token the screen observes but never starts a request.
        if (companion.getTokenApp() != null && tokenApp != null) {
            SixtyReportApiViewModel apiViewModel = (SixtyReportApiViewModel) this.viewModel.getValue();
            apiViewModel.getIdInfo(recordId, tokenApp);
        }

        SixtyReportApiViewModel apiViewModel = (SixtyReportApiViewModel) this.viewModel.getValue();
        apiViewModel.getIdLiveData().observeState(this, new SingleReportObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReportAdapter2 adapter = this.reportAdapter;
        // Throws if init never ran, because the adapter is created only there.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportAdapter");
        }

        SixtyCarMoveView carMoveView = adapter.carMoveView;
        if (carMoveView != null) {
            Handler loopHandler = carMoveView.loopHandler;
            if (loopHandler != null) {
                // A null token removes every pending callback and message, so the car view's loop
                // cannot keep running after the activity is destroyed.
                loopHandler.removeCallbacksAndMessages(null);
            }
        }

    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(SixtySingleReportActivity.class, "mBinding", "getMBinding()Lcom/report/databinding/ActivitySingleReportBinding;", 0);
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

}
