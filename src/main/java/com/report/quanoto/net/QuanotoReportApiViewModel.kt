/*
 * Fetches report data through a repository and publishes each result in its own observable holder.
 * Each public fetch method passes launchWithLoading, from the base model, a repository call and a
 * callback. The callback writes the result into the holder that matches that request, so screens
 * observe holders rather than reading return values. The only state the requests share is the one
 * repository, and the methods can be called in any order.
 */
package com.report.quanoto.net

import com.data.network.entity.ReportApiResponse
import com.data.network.observer.ReportStateLiveData
import com.report.base.ReportBaseModel
import com.report.base.bean.DriveInfo
import com.report.quanoto.bean.DayRecordsEntity
import com.report.quanoto.bean.HasDayEntity
import com.report.quanoto.bean.QuanotoMainInfo
import com.report.quanoto.bean.QuanotoMainMonthReportEntity
import com.report.quanoto.bean.QuanotoSingleReportEntity
import com.report.quanoto.bean.MonthRecordsEntity
import com.report.quanoto.bean.MonthReportEntity
import com.report.quanoto.bean.SumDayEntity
import com.report.quanoto.bean.TripRangeEntity
import response.DeleteResult

class QuanotoReportApiViewModel : ReportBaseModel() {

    /**
     * Built on the first fetch call rather than at construction, then shared by every method.
     */
    private val repository by lazy { QuanotoReportRepository() }

    /**
     * Holders for a single report: the report looked up by id, its drive details and the outcome
     * of a delete.
     */
    val idLiveData = ReportStateLiveData<QuanotoSingleReportEntity>()
    val infoLiveData = ReportStateLiveData<DriveInfo>()
    val deleteResult = ReportStateLiveData<DeleteResult>()

    /**
     * Parameters here run car, id, token, while the month and day methods take the token first;
     * every parameter is a String, so a call with swapped arguments still compiles.
     */
    fun getIdInfo(car: String, id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.getReportId(car, id, tokenInfo) },
            { idLiveData.value = it })
    }

    fun getDriveInfo(id: String, tokenInfo: String) {
        launchWithLoading({ repository.getDriveInfo(id, tokenInfo) }, {
            infoLiveData.value = it
        })
    }

    /**
     * Publishes only to deleteResult; idLiveData and infoLiveData keep whatever they last held.
     */
    fun deleteById(car: String, id: String, tokenInfo: String) {
        launchWithLoading({ repository.deleteById(car, id, tokenInfo) }, { deleteResult.value = it })
    }

    //-----------------------------------main---------------------------------------------------------
    val mainLiveData = ReportStateLiveData<QuanotoMainInfo>()
    /**
     * Filled by getMainCitys, kept apart from mainLiveData so the two requests can complete
     * independently.
     */
    val cityLiveData = ReportStateLiveData<TripRangeEntity>()

    fun getMainInfo(id: String, tokenInfo: String) {
        launchWithLoading({ repository.getReportMain(id, tokenInfo) }, {
            mainLiveData.value = it
        })
    }

    fun getMainCitys(id: String, tokenInfo: String) {
        launchWithLoading({ repository.getMainCitys(id, tokenInfo) }, {
            cityLiveData.value = it
        })
    }

    //-----------------------------------月报--------------------------------------------------------

    val mainMonthLiveData = ReportStateLiveData<QuanotoMainMonthReportEntity>()
    /**
     * Each month holder is fed by its own repository call below, all keyed by the same token, VIN
     * and month id.
     */
    val monthLiveData = ReportStateLiveData<MonthReportEntity>()
    val monthRecordsLiveData = ReportStateLiveData<MonthRecordsEntity>()

    fun getMonthMainInfo(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getReportMonthMain(tokenInfo, carVin, monthId) }, {
            mainMonthLiveData.value = it
        })
    }


    fun getMonthInfo(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getReportMonth(tokenInfo, carVin, monthId) }, {
            monthLiveData.value = it
        })
    }

    fun getMonthRecords(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getMonthRecords(tokenInfo, carVin, monthId) }, {
            monthRecordsLiveData.value = it
        })
    }

    //-----------------------------------日报--------------------------------------------------------
    val dayRecordsLiveData = ReportStateLiveData<DayRecordsEntity>()
    val hasDayRecordsLiveData = ReportStateLiveData<HasDayEntity>()
    val hasBeforeDayRecordsLiveData = ReportStateLiveData<HasDayEntity>()
    val hasAfterDayRecordsLiveData = ReportStateLiveData<HasDayEntity>()

    /**
     * The day string goes to the repository unchanged, with no format check here.
     */
    fun getDayRecords(tokenInfo: String, carVin: String, day: String) {
        launchWithLoading({ repository.getDayRecords(tokenInfo, carVin, day) }, {
            dayRecordsLiveData.value = it
        })
    }

    /**
     * sumDayRecordsLiveData is declared further down, which works because every property
     * initializer runs during construction, before any method can be called.
     */
    fun getSumDayRecords(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getSumDayRecords(tokenInfo, carVin, monthId) }, {
            sumDayRecordsLiveData.value = it
        })
    }

    val sumDayRecordsLiveData = ReportStateLiveData<SumDayEntity>()


    /**
     * This and the next two methods make the same repository request and differ only in which
     * holder they fill. The caller chooses the month id.
     */
    fun getMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {
            hasDayRecordsLiveData.value = it
        })
    }

    /**
     * Writing to hasBeforeDayRecordsLiveData leaves hasDayRecordsLiveData untouched, so a
     * neighbouring month can load without replacing the current one.
     */
    fun getBeforeMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {
            hasBeforeDayRecordsLiveData.value = it
        })
    }

    /**
     * Same request again; here the result lands only in hasAfterDayRecordsLiveData.
     */
    fun getAfterMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading({ repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {
            hasAfterDayRecordsLiveData.value = it
        })
    }

}
