/*
 * Applies the main report summary to the activity's header views and to shared ReportApp state,
 * then derives the browsing range from the sale date. It records whether the baby section is
 * shown, along with the car type and the sale day. It sets startYear and startMonth from the sale
 * day before calling initTimePicker. It finishes by showing how many days have passed since the
 * sale.
 */
package app.quanoto.report

import android.view.View
import com.report.base.ReportApp
import com.report.quanoto.QuanotoMainReportActivity
import com.report.quanoto.bean.QuanotoMainInfo
import util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MainInfoHandler(private val activity: QuanotoMainReportActivity) : (QuanotoMainInfo?) -> Unit {
    override fun invoke(mainData: QuanotoMainInfo?) {
        TimeUtils.log("mainData--" + mainData.toString())
        // babyFlag 1 shows the baby layout with the guarding-days count. A null mainData or any
        // other flag hides the layout and stores 0 in ReportApp.baby.
        if (mainData != null && mainData.babyFlag == 1) {
            activity.binding.tvTitle.text = "考拉"
            activity.binding.babyLayout.visibility = View.VISIBLE
            activity.binding.tvGuardDays.text = mainData.guardingChildrenDays.toString()
            ReportApp.baby = 1
        } else {
            ReportApp.baby = 0
            activity.binding.tvTitle.text = "考拉"
            activity.binding.babyLayout.visibility = View.GONE
        }
        // Throws when mainData or its monId is null, so the steps below run only with non-null
        // data.
        mainData?.monId!!
        ReportApp.carType = mainData?.carType ?: " "
        activity.binding.mvCity.setValue(mainData?.gotoCitys, "城市")
        activity.binding.mvKm.setValue(Math.floor(mainData!!.carOdo).toInt(), "km")
        ReportApp.saleDay = mainData?.saleDay ?: "2020-01-01"
        // saleDay is sliced as yyyy-MM-dd, so "2021-03-15" gives startYear 2021 and startMonth 3.
        // When that start month equals the activity's year and month, there is no earlier month,
        // and the left arrow is hidden.
        activity.startYear = ReportApp.saleDay!!.substring(0, 4).toInt() ?: Calendar.getInstance().get(Calendar.YEAR)
        activity.startMonth = ReportApp.saleDay!!.substring(5, 7).toInt() ?: Calendar.getInstance().get(Calendar.MONTH)
        if (activity.startYear == activity.year && activity.startMonth == activity.month) {
            activity.binding.leftButton.visibility = View.INVISIBLE
        }
        activity.initTimePicker()

        val format = SimpleDateFormat("yyyy-MM-dd")
        var saleDate: Date? = null
        try {
            saleDate = format.parse(ReportApp.saleDay)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Days elapsed since the sale date, counting the sale day itself
        if (saleDate != null) activity.binding.mvDay.setValue(((System.currentTimeMillis() - saleDate.time) / 1000L / 60L / 60L / 24L).toInt() + 1, "天")
        activity.binding.tvMaxCity.text = mainData?.maxCityName
    }
}
