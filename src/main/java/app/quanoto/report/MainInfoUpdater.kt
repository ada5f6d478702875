/*
 * Copies a QuanotoMainInfo into the report activity's header views and into shared ReportApp
 * fields. It then takes the activity's start year and month from the sale day, calls
 * initTimePicker and fills the day counter from that same sale day.
 */
package app.quanoto.report

import com.report.base.ReportApp
import com.report.quanoto.NewQuanotoMainReportActivity
import com.report.quanoto.bean.QuanotoMainInfo
import util.TimeUtils
import util.ButtonStyler
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Fills the header from QuanotoMainInfo. A null value takes the non-baby branch and then throws at
 * the monId assertion; monId and carOdo must be non-null.
 */
class MainInfoUpdater(val activity: NewQuanotoMainReportActivity) : (QuanotoMainInfo?) -> Unit {
    public override fun invoke(it: QuanotoMainInfo?) {
        TimeUtils.log("mainData--" + it?.toString())
        // Only a non-null value with babyFlag exactly 1 shows the baby layout. Any other flag, or
        // null, hides it and resets ReportApp.baby to 0.
        if (it != null && (it.babyFlag == 1)) {
            activity.binding.titleText.text = "考拉"
            activity.binding.babyLayout.visibility = android.view.View.VISIBLE
            activity.binding.guardDaysText.text = (it.guardingChildrenDays.toString() + "")
            ReportApp.baby = 1
        }
        else {
            ReportApp.baby = 0
            activity.binding.titleText.text = "考拉"
            activity.binding.babyLayout.visibility = android.view.View.GONE
        }
        it?.monId!!
        ReportApp.carType = (it?.carType) ?: " "
        activity.binding.mvCity.setValue((it?.gotoCitys), "城市")
        // The odometer is floored before the conversion to Int, so 1234.9 is shown as 1234.
        activity.binding.mvKm.setValue(java.lang.Math.floor(it?.carOdo!!).toInt(), "km")
        ReportApp.saleDay = (it?.saleDay) ?: "2020-01-01"
        // Fixed offsets assume the yyyy-MM-dd form. For "2021-03-15", substring(0, 4) gives 2021
        // and substring(5, 7) gives 3; the fallback "2020-01-01" gives 2020 and 1.
        activity.startYear = Integer.valueOf(ReportApp.saleDay.substring(0, 4)) ?: Calendar.getInstance().get(Calendar.YEAR)
        activity.startMonth = Integer.valueOf(ReportApp.saleDay.substring(5, 7)) ?: Calendar.getInstance().get(Calendar.MONTH)
        // The left button is hidden when the start year and month equal the activity's year and
        // month.
        if (activity.startYear == activity.year && activity.startMonth == activity.month) {
            activity.binding.leftButton.visibility = android.view.View.INVISIBLE
        }
        activity.initTimePicker()
        val format = SimpleDateFormat("yyyy-MM-dd")
        var date: Date?
        try {
            date = format.parse(ReportApp.saleDay)
        } catch (e: ParseException) {
            e.printStackTrace()
            date = null
        }
        // date is null when saleDay fails to parse, and the day count is then left as it is.
        if (date != null) activity.binding.mvDay.setValue(java.lang.Long.valueOf(ButtonStyler.millisToDays(date.time, 1000, 60, 60, 24)).toInt() + 1, "天")
        activity.binding.maxCityText.text = (it?.maxCityName)
    }
}
