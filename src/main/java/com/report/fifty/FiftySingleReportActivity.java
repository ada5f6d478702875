package com.report.fifty;

import app.fifty.report.FiftyReportAdapter2;

import android.os.Handler;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import b7.r_2;

import by.kirich1409.viewbindingdelegate.b_2;

import com.jalrabex.arcfox.R;
import com.report.base.BaseActivity;
import com.report.base.Constant;
import com.report.base.ReportApp;
import com.report.fifty.bean.FiftySingleReportEntity;
import com.report.fifty.net.FiftyReportApiViewModel;
import com.report.fifty.view.FiftyCarMoveView;

import databinding.FiftyActivitySingleReportBinding;

import g6.l_2;
import g6.p_2;

import l6.f_2;

import lordevo.SingleReportShareView;

import app.report.ui.FiftySingleClickListener;
import app.report.ui.FiftySingleStateObserver;

public final class FiftySingleReportActivity extends BaseActivity {
    /**
     * One property descriptor, read by getBinding at index 0.
     */
    public static final f_2<Object>[] bindingProperties;
    public SingleReportShareView presenter;
    public FiftySingleReportEntity reportEntity;
    public FiftyReportAdapter2 reportAdapter;
    public final b_2 bindingDelegate = r_2.b0(this, new FiftySingleReportActivity$Binding());
    public final w5.c viewModel = new ViewModelLazy<>(p_2.a(FiftyReportApiViewModel.class), new FiftySingleReportActivity$ViewModelStoreProvider(this), new FiftySingleReportActivity$ViewModelFactory(this));

    public FiftySingleReportActivity() {
        super(R.layout.fifty_activity_single_report);
    }


    @Override
    public void init() {
        reportAdapter = new FiftyReportAdapter2(this);
        getBinding().singleRecycle.setLayoutManager(new LinearLayoutManager(1, false));
        // 1 is DividerItemDecoration.VERTICAL, matching the list's layout.
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(getDrawable(R.drawable.fifty_report_decoration));
        getBinding().singleRecycle.g(divider);
        getBinding().singleRecycle.setAdapter(reportAdapter);
        getBinding().backIv.setOnClickListener(new FiftySingleClickListener(this, 0));
        getBinding().shareIv.setOnClickListener(new FiftySingleClickListener(this, 1));

        // May be null if the intent lacks the extra. It is passed to getIdInfo as is.
        String recordId = getIntent().getStringExtra("RECORDID");
        String tokenApp = ReportApp.Companion.getTokenApp();
        // With no token, no request is made, yet the observer below is still attached.
        if (tokenApp != null) {
                ((FiftyReportApiViewModel) viewModel.getValue()).getIdInfo(Constant.Companion.getVINCAR(), recordId, tokenApp);
        }
        ((FiftyReportApiViewModel) viewModel.getValue()).getIdLiveData().observeState(this, new FiftySingleStateObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on init having assigned reportAdapter. carMoveView stays null until the adapter
        // creates it.
        FiftyCarMoveView carMoveView = reportAdapter.carMoveView;
        if (carMoveView != null) {
            Handler mHandler = carMoveView.handler;
            // Clears everything queued on that handler so nothing runs after the activity is
            // destroyed.
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
        }
    }

    static {
        f_2[] properties = new f_2[1];
        properties[0] = new l_2(FiftySingleReportActivity.class, "mBinding", "getMBinding()Lcom/report/databinding/FiftyActivitySingleReportBinding;", 0);
        bindingProperties = properties;
    }

    /**
     * Valid only once the layout is inflated, because the delegate reads views from the activity.
     */
    public final FiftyActivitySingleReportBinding getBinding() {
        f_2<Object> property = bindingProperties[0];
        return (FiftyActivitySingleReportBinding) bindingDelegate.a(this, property);
    }
}
