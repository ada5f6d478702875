/*
 * Receives one month's summary and splits its pipe-separated daily mileage and
 * electric-consumption strings into lists stored on the activity. It then hands those lists to the
 * month adapter and reveals the content layout.
 */
package app.quanoto.report

import android.view.View
import com.report.quanoto.QuanotoMonthReportActivity
import com.report.quanoto.bean.SumDayEntity

class MonthSummaryHandler(private val activity: QuanotoMonthReportActivity) : (SumDayEntity?) -> Unit {
    override fun invoke(entity: SumDayEntity?) {
        //更新数据
        println("行程miles" + entity?.driveMileage)
        val driveMileage = entity?.driveMileage
        // A null entity or field yields an empty list, while "12|0|7" becomes ["12", "0", "7"].
        val arrayList = driveMileage?.let {
            ArrayList(driveMileage.split("|"))
        }
        activity.selectedDates = arrayList ?: ArrayList()
        val electricAvgHundred = entity?.electricAvgHundred
        val electricAvgHundredList = electricAvgHundred?.let {
            ArrayList(electricAvgHundred.split("|"))
        }
        activity.selectedTags = electricAvgHundredList ?: ArrayList()


        activity.quanotoMonthReportAdapter.apply {
            val selectedDates = activity.selectedDates
            val selectedTags = activity.selectedTags
            // The adapter's lists are refreshed and redrawn with initialType only when monthReport
            // is set, but the content layout is shown either way.
            monthReport?.let {
                dailyMileages = selectedDates
                dailyElectric = selectedTags
                switchType(initialType)
            }
        }

        activity.binding.contentLayout.visibility = View.VISIBLE
    }
}
