package com.report.sixty;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import b7.r_2;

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

/**
 * Shows one report, requested by the record id passed in the "RECORDID" extra.
 */
public final class SixtySingleReportActivity extends BaseActivity {
    public final w5.c viewModel;
    public static final l6.f_2<Object>[] delegatedProperties;
    public SingleReportEntity reportEntity;
    public SingleReportView helper;
    public ReportAdapter2 reportAdapter;
    public final ViewBindingProperty bindingDelegate;

    public final ActivitySingleReportBinding getBinding() {
        return (ActivitySingleReportBinding) bindingDelegate.getValue(this, SixtySingleReportActivity.delegatedProperties[0]);
    }

    /**
     * The binding and view model are created through delegates. The view model is resolved on the
     * first getValue, using this activity's store and default factory.
     */
    public SixtySingleReportActivity() {
        super(com.jalrabex.arcfox.R.layout.activity_single_report);
        DefaultViewModelFactoryGetter factoryGetter = new DefaultViewModelFactoryGetter(this);
        this.bindingDelegate = r_2.b0(this, new ViewBindingFactory());
        this.viewModel = new ViewModelLazy(g6.p_2.a(SixtyReportApiViewModel.class), new ViewModelStoreGetter(this), factoryGetter);
    }

    @Override
    public void init() {
        this.reportAdapter = new ReportAdapter2(this);
        // Vertical, non-reversed list with vertical dividers drawn from report_decoration.
        this.getBinding().singleRecycle.setLayoutManager(new LinearLayoutManager(1, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        Drawable drawable = this.getDrawable(com.jalrabex.arcfox.R.drawable.report_decoration);
        a4.f_2.t(drawable);
        decoration.setDrawable(drawable);
        this.getBinding().singleRecycle.g(decoration);
        this.getBinding().singleRecycle.setAdapter(this.reportAdapter);
        this.getBinding().backIv.setOnClickListener(new SingleReportClickListener(this, 0));
        this.getBinding().shareIv.setOnClickListener(new SingleReportClickListener(this, 1));
        String recordId = this.getIntent().getStringExtra("RECORDID");
        a4.f_2.t(recordId);
        ReportApp.Companion companion = ReportApp.Companion;
        String tokenApp = companion.getTokenApp();
        // The request is sent only when a token is present. The observer below is registered
        // either way.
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
        // Pending callbacks on the car move view's loop handler are removed so they cannot run
        // after the activity is gone.
        ReportAdapter2 adapter = this.reportAdapter;
        if (adapter == null) {
            a4.f_2.d0("reportAdapter");
        }

        SixtyCarMoveView carMoveView = adapter.carMoveView;
        if (carMoveView != null) {
            Handler loopHandler = carMoveView.loopHandler;
            if (loopHandler != null) {
                loopHandler.removeCallbacksAndMessages(null);
            }
        }

    }

    static {
        // Entry 0 describes the "mBinding" property and is passed to the binding delegate in
        // getBinding.
        l6.f_2[] properties = new l6.f_2[1];
        g6.l_2 property = new g6.l_2(SixtySingleReportActivity.class, "mBinding", "getMBinding()Lcom/report/databinding/ActivitySingleReportBinding;", 0);
        Objects.requireNonNull(g6.p_2.a);
        properties[0] = property;
        delegatedProperties = properties;
    }

}
