/*
 * Receives one month's daily summary and passes it to the month report list. The pipe-separated
 * mileage and electricity strings are split into per-day lists, stored on the activity and given
 * to the adapter, and then the content layout is shown.
 */
package app.report.ui

import android.view.View
import com.report.fifty.FiftyMonthReportActivity
import com.report.fifty.bean.FiftySumDayEntity

class MonthDataCallback(val activity: FiftyMonthReportActivity) : Function1<FiftySumDayEntity?, Unit> {
    override fun invoke(data: FiftySumDayEntity?) {
        println("行程miles" + data?.driveMileage)
        // A null entity or a null field gives an empty list instead of failing; for example
        // "3|5|0" gives three entries.
        activity.dataList =
            ArrayList<String>(data?.driveMileage?.split("|") ?: emptyList())
        activity.selectedList =
            ArrayList<String>(data?.electricAvgHundred?.split("|") ?: emptyList())
        val adapter = activity.fiftyMonthReportAdapter
        val dataList = activity.dataList
        val selectedList = activity.selectedList
        if (adapter.context != null) {
            adapter.dailyMileages = dataList
            adapter.dailyElectric = selectedList
            // Only the adapter row whose item type is 4 is redrawn.
            adapter.notifyItemChanged(adapter.itemTypes.indexOf(4))
        }
        activity.binding.contentLayout.visibility = View.VISIBLE
    }
}
