/*
 * Shows one month's report in a vertical list. init sets up the list with a divider and the
 * adapter, then hooks the back and share buttons to ReportClickListener with codes 0 and 1. It
 * reads the month from the launching Intent, asks the view model for that month when a usable
 * token exists, and subscribes two observers that both receive this activity. The public @JvmField
 * fields and binding are reachable from that code, and onDestroy clears pending work on the
 * adapter's carMoveView handler.
 */
package com.report.quanoto

import app.report.ui2.ReportAdapter
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalrabex.arcfox.R
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.KaolaActivityMonthReportBinding
import com.report.quanoto.bean.MonthReportEntity
import com.report.quanoto.net.QuanotoReportApiViewModel
import app.quanoto.report.MonthReportStateObserver
import app.quanoto.report.MonthStateObserver
import app.quanoto.report.ReportClickListener
import app.sharepicture.LordeVoView

class QuanotoMonthReportActivity : BaseActivity(R.layout.quanoto_activity_month_report) {
    private val mReportBinding: KaolaActivityMonthReportBinding by viewBinding(KaolaActivityMonthReportBinding::bind)
    val binding get() = mReportBinding
    @JvmField var monthReport : MonthReportEntity ? =null
    @JvmField var helper: LordeVoView ? =null
    /**
     * lateinit is assigned only in init, so reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quanotoMonthReportAdapter: ReportAdapter //预览适配器

    @JvmField var month = ""
    @JvmField var selectedDates = ArrayList<String>()
    @JvmField var selectedTags = ArrayList<String>()
    private var showEnd = java.util.ArrayList<String>()

    val viewModel by viewModels<QuanotoReportApiViewModel>()



    override fun init() {
        // the root view is expected to sit directly in a FrameLayout
        val dataLayoutParams = mReportBinding.root.layoutParams as FrameLayout.LayoutParams
        quanotoMonthReportAdapter = ReportAdapter(this)
        mReportBinding.dataRecycle.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(getDrawable(R.drawable.quanoto_report_decoration2)!!)
        mReportBinding.dataRecycle.addItemDecoration(decoration)
        mReportBinding.dataRecycle.adapter = quanotoMonthReportAdapter

        mReportBinding.backIv.setOnClickListener(ReportClickListener(this,0))
        mReportBinding.shareIv.setOnClickListener(ReportClickListener(this,1))

        // The !! makes both "TOKEN" and "MONTH" required extras. A missing one throws
        // NullPointerException before the observers are registered.
        val tokenStr = intent.getStringExtra("TOKEN")!!
        month = intent.getStringExtra("MONTH")!!

        // The request is sent only for a non-null token longer than two characters. Otherwise no
        // month request is made here, though the observers below are still attached.
        if (ReportApp.tokenApp != null && ReportApp.getTokenLength() > 2) {
            viewModel.getMonthInfo(ReportApp.tokenApp!!, Constant.VINCAR, month)
        }

        viewModel.monthLiveData.observeState(this, MonthStateObserver(this))
        viewModel.sumDayRecordsLiveData.observeState(this, MonthReportStateObserver(this))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls skip this when carMoveView or its handler is null. A null token removes every
        // pending callback and message on that handler.
        quanotoMonthReportAdapter.carMoveView?.handler?.removeCallbacksAndMessages(null)
    }
}
