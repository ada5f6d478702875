/*
 * Receives the month's daily figures and splits both strings on '|' into the activity's
 * chartLabels and chartValues. It hands those same lists to the month report adapter and asks it
 * to rebind. A null entity or a null field gives empty lists, so the charts redraw with no data.
 */
package app.report.ui3

import com.report.sixty.SixtyMonthReportActivity
import com.report.sixty.bean.SixtySumDayEntity

/**
 * Hands the month's daily figures ("|"-separated mileage and energy use, e.g. "12|30|8") to the
 * month report's charts, and keeps them for the share picture.
 */
class MonthReportDataLoader(private val activity: SixtyMonthReportActivity) : (SixtySumDayEntity?) -> Unit {
    override fun invoke(data: SixtySumDayEntity?) {
        // Each list is a fresh ArrayList, and the adapter fields below are given these very
        // instances, so the activity and the adapter share them.
        activity.chartLabels = ArrayList(data?.driveMileage?.split("|") ?: emptyList())
        activity.chartValues = ArrayList(data?.electricAvgHundred?.split("|") ?: emptyList())
        val adapter = activity.sixtyMonthReportAdapter
        adapter.mileageStrings = activity.chartLabels
        adapter.electricStrings = activity.chartValues
        // notifyDataSetChanged rebinds every row, so both charts pick up the new lists.
        adapter.notifyDataSetChanged()
    }
}
