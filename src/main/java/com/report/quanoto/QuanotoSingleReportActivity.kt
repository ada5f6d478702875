/*
 * Shows the report for a single record, set up the same way as the month screen. init configures
 * the list, divider and adapter, then wires the back and share buttons to
 * SingleReportClickListener with codes 0 and 1. It reads the record id from the Intent, requests
 * that record when a token exists, and subscribes one observer to the result. onDestroy clears
 * pending handler work on the adapter's carMoveView.
 */
package com.report.quanoto

import app.report.ui2.ReportAdapter4
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalrabex.arcfox.R
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.KaolaActivitySingleReportBinding
import com.report.quanoto.bean.QuanotoSingleReportEntity
import com.report.quanoto.net.QuanotoReportApiViewModel
import app.quanoto.report.SingleReportClickListener
import app.quanoto.report.SingleReportStateObserver
import app.sharepicture.QuanotoSingleView

class QuanotoSingleReportActivity : BaseActivity(R.layout.quanoto_activity_single_report) {

    private val mBinding: KaolaActivitySingleReportBinding by viewBinding(KaolaActivitySingleReportBinding::bind)
    val binding get() = mBinding
    @JvmField var helper: QuanotoSingleView ? =null
    @JvmField var singleReport : QuanotoSingleReportEntity ? =null
    /**
     * Assigned in init, so onDestroy relies on init having run first.
     */
    lateinit var reportAdapter: ReportAdapter4
    val viewModel by viewModels<QuanotoReportApiViewModel>()

    override fun init() {
        // the root view is expected to sit directly in a FrameLayout
        val dataLayoutParams = mBinding.root.layoutParams as FrameLayout.LayoutParams
        reportAdapter = ReportAdapter4(this)
        mBinding.singleRecycle.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(getDrawable(R.drawable.quanoto_report_decoration2)!!)
        mBinding.singleRecycle.addItemDecoration(decoration)
        mBinding.singleRecycle.adapter = reportAdapter
        mBinding.backIv.setOnClickListener(SingleReportClickListener(this, 0))
        mBinding.shareIv.setOnClickListener(SingleReportClickListener(this, 1))

        // "RECORDID" is a required extra, and !! throws if it is absent.
        val idStr = intent.getStringExtra("RECORDID")!!

            // The local copy lets the null check smart-cast. Unlike the month screen, any non-null
            // token triggers the request, with no length check. getIdInfo takes the token last,
            // while getMonthInfo takes it first.
            val tokenApp = ReportApp.tokenApp
            if (tokenApp != null) {
                viewModel.getIdInfo(Constant.VINCAR, idStr, tokenApp)
            }

        viewModel.idLiveData.observeState(this, SingleReportStateObserver(this))


    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing if carMoveView or its handler is null. Otherwise it drops all queued
        // callbacks and messages.
        reportAdapter.carMoveView?.handler?.removeCallbacksAndMessages(null)
    }
}
