/*
 * Shows one month's report screen. init sets up a vertical RecyclerView with a custom divider and
 * MonthReportAdapter, wires the back and share views to SixtyMonthClickListener, reads the month
 * from the launching intent and asks SixtyReportApiViewModel for that month's data. Two live-data
 * streams from the view model are observed by observer objects that receive this activity. The
 * public JvmField fields are state that these collaborators can read or set. init must run before
 * onDestroy, because onDestroy reads the lateinit adapter.
 */
package com.report.sixty

import android.widget.FrameLayout

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.report.adapter.MonthReportAdapter

import app.lordevo.DrawLordeVoView

import app.report.ui3.MonthReportObserver
import app.report.ui3.SixtyMonthClickListener
import app.report.ui3.SixtyMonthStateObserver

import by.kirich1409.viewbindingdelegate.viewBinding

import com.jalrabex.arcfox.R
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.ActivityMonthReportBinding
import com.report.sixty.bean.MonthReportEntity
import com.report.sixty.net.SixtyReportApiViewModel
import kotlin.reflect.KProperty

class SixtyMonthReportActivity : BaseActivity(R.layout.activity_month_report) {
    /**
     * The binding is built from the activity's content view by ActivityMonthReportBinding::bind
     * and read through mReportBinding, so it is usable only after the layout given to BaseActivity
     * is set.
     */
    private val viewBindingDelegate = viewBinding<SixtyMonthReportActivity, ActivityMonthReportBinding>(ActivityMonthReportBinding::bind)
    @JvmField var monthReport: MonthReportEntity?=null

    @get:JvmName("getReportBinding") val mReportBinding by viewBindingDelegate
    lateinit var sixtyMonthReportAdapter: MonthReportAdapter
    private val viewModelLazy = ViewModelLazy(
        SixtyReportApiViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    @JvmField var drawLordeVoView: DrawLordeVoView? = null
    @JvmField var month: String = ""
    @JvmField var chartLabels: ArrayList<String> = arrayListOf()
    @JvmField var chartValues = arrayListOf<String>()

    override fun init() {
        val params = mReportBinding.defaultRl.layoutParams as FrameLayout.LayoutParams //取控件当前的布局参数
        params.bottomMargin = 0 // 去掉底部间距
        sixtyMonthReportAdapter = MonthReportAdapter(this)
        mReportBinding.dataRecycle.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! makes init throw if the divider drawable cannot be loaded.
        decoration.setDrawable(getDrawable(R.drawable.report_decoration)!!)
        mReportBinding.dataRecycle.addItemDecoration(decoration)
        mReportBinding.dataRecycle.adapter = sixtyMonthReportAdapter
        // The integer tells SixtyMonthClickListener which view was tapped: 0 for backIv and 1 for
        // shareIv.
        mReportBinding.backIv.setOnClickListener(
            SixtyMonthClickListener(
                this!!,
                0
            )
        )
        mReportBinding.shareIv.setOnClickListener(
            SixtyMonthClickListener(
                this!!,
                1
            )
        )

        // Both extras are required, so a missing TOKEN or MONTH throws here before any request is
        // made.
        val token = intent.getStringExtra("TOKEN")!!
        month = intent.getStringExtra("MONTH")!!
        // The month is fetched only when ReportApp.tokenApp is non-null, using it with
        // Constant.VINCAR; otherwise no request is issued.
        ReportApp.tokenApp?.let {
            viewModel.getMonthInfo(it,Constant.VINCAR,month)
        }

        viewModel.monthLiveData.observeState(this, SixtyMonthStateObserver(this))
        viewModel.sumDayRecordsLiveData.observeState(this, MonthReportObserver(this))
    }

    /**
     * Resolved on first access through viewModelLazy, so the view model is scoped to this
     * activity's ViewModelStore and survives configuration changes.
     */
    val viewModel: SixtyReportApiViewModel
        get() = viewModelLazy.value

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending callback and message on the car view's handler so none run after
        // destruction; the safe calls skip this when the view or handler is null.
        sixtyMonthReportAdapter.carMoveView?.loopHandler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SixtyMonthReportActivity::mReportBinding)
    }
}
