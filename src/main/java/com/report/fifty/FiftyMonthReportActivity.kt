/*
 * Shows one month's report as a vertical list with a custom divider drawable between rows. Setup
 * in init lays out the list and wires two click targets. It then reads the month from the
 * launching intent and requests that month's data from the view model, but only when an app-wide
 * token exists. Results come back through two observed live data streams, each handled by its own
 * observer class with this activity passed in. On destroy, pending messages on the adapter's car
 * move view handler are cleared.
 */
package com.report.fifty

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalrabex.arcfox.R
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.FiftyActivityMonthReportBinding
import com.report.fifty.bean.FiftyMonthReportEntity
import com.report.fifty.net.FiftyReportApiViewModel
import app.fifty.report.MonthReportAdapter
import app.report.ui.FiftyMonthStateObserver
import app.report.ui.FiftyReportClickListener
import app.report.ui.ObserveStateHandler
import lordevo.MonthShareView
import kotlin.reflect.KProperty

class FiftyMonthReportActivity : BaseActivity(R.layout.fifty_activity_month_report) {

    val binding by viewBinding(FiftyActivityMonthReportBinding::bind)

    /**
     * Lateinit, so init must run before onDestroy reads it, or onDestroy throws.
     */
    lateinit var fiftyMonthReportAdapter: MonthReportAdapter
    lateinit var shareView: MonthShareView
    val viewModel: FiftyReportApiViewModel by viewModels()

    @JvmField var dataList = ArrayList<String>()
    @JvmField var selectedList = ArrayList<String>()
    lateinit var report: FiftyMonthReportEntity
    /**
     * Set from the MONTH extra in init and passed to getMonthInfo.
     */
    @JvmField var monthDate: String = ""

    override fun init() {
        (binding.rootLayout.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0
        fiftyMonthReportAdapter = MonthReportAdapter(this@FiftyMonthReportActivity)

        binding.dataRecycle.run {
            layoutManager =
                LinearLayoutManager(this@FiftyMonthReportActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    this@FiftyMonthReportActivity,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(this@FiftyMonthReportActivity, R.drawable.fifty_report_decoration)!!
                    )
                })
            adapter = fiftyMonthReportAdapter
        }

        // Both views share one listener class; the integer 0 or 1 tells the two clicks apart.
        binding.backIv.setOnClickListener(FiftyReportClickListener(this, 0))
        binding.shareIv.setOnClickListener(FiftyReportClickListener(this, 1))

        // The token extra must be present even though the app-wide token is used below
        intent.getStringExtra("TOKEN")!!
        // The !! throws if the activity is started without a MONTH extra.
        monthDate = intent.getStringExtra("MONTH")!!

        // When tokenApp is null no request is sent, so the observers below get nothing from this
        // call.
        ReportApp.tokenApp?.let { viewModel.getMonthInfo(it, Constant.VINCAR, monthDate) }

        // Month data and the day-record sums go to separate observers, each given this activity.
        viewModel.monthLiveData.observeState(this, FiftyMonthStateObserver(this))
        viewModel.sumDayRecordsLiveData.observeState(this, ObserveStateHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe calls skip cleanup when there is no view or handler; a null token removes every
        // pending callback and message.
        fiftyMonthReportAdapter.carMoveView?.handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(FiftyMonthReportActivity::binding)
    }
}
