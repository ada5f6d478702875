/*
 * Screen that shows one report. init sets up a vertical RecyclerView with a divider and a
 * FiftyReportAdapter2, and wires the back and share buttons to FiftySingleClickListener with codes
 * 0 and 1. It then asks FiftyReportApiViewModel for the record named by the RECORDID extra and
 * observes the result with FiftySingleStateObserver. The binding and the view model are both
 * created lazily, on first access. onDestroy clears pending work on the adapter's car-move view
 * handler.
 */
package com.report.fifty;

import app.fifty.report.FiftyReportAdapter2;

import android.os.Handler;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.jalrabex.arcfox.R;
import com.report.base.BaseActivity;
import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.fifty.net.FiftyReportApiViewModel;
import com.report.fifty.view.FiftyCarMoveView;

import com.report.databinding.FiftyActivitySingleReportBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import lordevo.SingleReportShareView;

import app.report.ui.FiftySingleClickListener;
import app.report.ui.FiftySingleStateObserver;
import kotlin.Lazy;

public final class FiftySingleReportActivity extends BaseActivity {
    /**
     * Holds the property reference that getBinding passes to the delegate; the static block fills
     * it.
     */
    public static final KProperty<Object>[] bindingProperties;
    public SingleReportShareView presenter;
    public FiftySingleReportEntity reportEntity;
    public FiftyReportAdapter2 reportAdapter;
    /**
     * FiftySingleReportActivity$Binding builds the binding on the first getBinding call, so the
     * layout must be inflated by then.
     */
    public final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivity(this, new FiftySingleReportActivity$Binding());
    /**
     * Created on the first getValue, using this activity's ViewModelStore and default factory, so
     * the view model lives in the activity's store.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FiftyReportApiViewModel.class), new FiftySingleReportActivity$ViewModelStoreProvider(this), new FiftySingleReportActivity$ViewModelFactory(this));

    public FiftySingleReportActivity() {
        // This layout must contain every view that FiftySingleReportActivity$Binding looks up, or
        // binding throws.
        super(R.layout.fifty_activity_single_report);
    }


    @Override
    public void init() {
        reportAdapter = new FiftyReportAdapter2(this);
        getBinding().singleRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.fifty_report_decoration));
        getBinding().singleRecycle.addItemDecoration(divider);
        getBinding().singleRecycle.setAdapter(reportAdapter);
        getBinding().backIv.setOnClickListener(new FiftySingleClickListener(this, 0));
        getBinding().shareIv.setOnClickListener(new FiftySingleClickListener(this, 1));

        // Null if the intent lacks the extra; the value goes to getIdInfo without a check.
        String recordId = getIntent().getStringExtra("RECORDID");
        String tokenApp = ReportApp.Companion.getTokenApp();
        // Without an app token no request is sent, but the state observer below is still
        // registered.
        if (tokenApp != null) {
                ((FiftyReportApiViewModel) viewModel.getValue()).getIdInfo(Constant.Companion.getVINCAR(), recordId, tokenApp);
        }
        ((FiftyReportApiViewModel) viewModel.getValue()).getIdLiveData().observeState(this, new FiftySingleStateObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FiftyCarMoveView carMoveView = reportAdapter.carMoveView;
        // Relies on reportAdapter having been set in init. The car-move view is null when it was
        // never created.
        if (carMoveView != null) {
            Handler mHandler = carMoveView.handler;
            // Passing null removes every queued callback and message, so the car-move view's
            // scheduled work does not run after the screen is gone.
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Reference to mBinding with its getter signature, used as the property argument to the
        // delegate's getValue.
        properties[0] = new PropertyReference1Impl(FiftySingleReportActivity.class, "mBinding", "getMBinding()Lcom/report/databinding/FiftyActivitySingleReportBinding;", 0);
        bindingProperties = properties;
    }

    public final FiftyActivitySingleReportBinding getBinding() {
        KProperty<Object> property = bindingProperties[0];
        return (FiftyActivitySingleReportBinding) bindingDelegate.getValue(this, property);
    }
}
