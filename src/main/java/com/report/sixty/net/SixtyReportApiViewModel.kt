/*
 * Fetches report data and hands each result to the screen through its own observable field. Each
 * public method passes two lambdas to launchWithLoading from ReportBaseModel: a repository call
 * and a result step. The result step writes the returned entity into one ReportStateLiveData
 * field, so data goes from SixtyReportRepository through launchWithLoading into that field. The
 * methods share only the repository, and none needs another to have run first.
 */
package com.report.sixty.net

import com.data.network.entity.ReportApiResponse
import com.data.network.observer.ReportStateLiveData
import com.report.base.ReportBaseModel
import com.report.base.bean.DriveInfo
import com.report.sixty.bean.DayRecordsEntity
import com.report.sixty.bean.MonthRecordsEntity
import com.report.sixty.bean.MonthReportEntity
import com.report.sixty.bean.SingleReportEntity
import com.report.sixty.bean.SixtyHasDayEntity
import com.report.sixty.bean.SixtyMainInfo
import com.report.sixty.bean.SixtyMainMonthReportEntity
import com.report.sixty.bean.SixtySumDayEntity
import com.report.sixty.bean.TripRangeEntity
import response.DeleteResult as DeleteResultEntity

/**
 * Nothing in this class catches errors, so failure handling lies in launchWithLoading or
 * ReportStateLiveData.
 */
class SixtyReportApiViewModel : ReportBaseModel() {
    /**
     * The repository is first touched inside a call lambda, so it is built only when a request
     * actually runs.
     */
    private val repository by lazy { SixtyReportRepository() }

    /**
     * Each field is written by one method only, so an observer must watch the field that matches
     * the request it fires, above all among the three SixtyHasDayEntity fields.
     */
    val idLiveData = ReportStateLiveData<SingleReportEntity>()
    val infoLiveData = ReportStateLiveData<DriveInfo>()
    val deleteResult = ReportStateLiveData<DeleteResultEntity>()
    val mainLiveData = ReportStateLiveData<SixtyMainInfo>()
    val cityLiveData = ReportStateLiveData<TripRangeEntity>()
    val mainMonthLiveData = ReportStateLiveData<SixtyMainMonthReportEntity>()
    val monthLiveData = ReportStateLiveData<MonthReportEntity>()
    val monthRecordsLiveData = ReportStateLiveData<MonthRecordsEntity>()
    val dayRecordsLiveData = ReportStateLiveData<DayRecordsEntity>()
    val hasDayRecordsLiveData = ReportStateLiveData<SixtyHasDayEntity>()
    val hasBeforeDayRecordsLiveData = ReportStateLiveData<SixtyHasDayEntity>()
    val hasAfterDayRecordsLiveData = ReportStateLiveData<SixtyHasDayEntity>()
    val sumDayRecordsLiveData = ReportStateLiveData<SixtySumDayEntity>()


    fun getDriveInfo(id: String, tokenInfo: String) {
        launchWithLoading(
            call = { repository.getDriveInfo(id, tokenInfo) },
            result = { infoLiveData.value = it }
        )
    }

    fun getIdInfo(id: String, tokenInfo: String) {
        launchWithLoading(
            call = { repository.getReportId(id, tokenInfo) },
            result = { idLiveData.value = it }
        )
    }

    /**
     * The delete outcome goes only to deleteResult, and no other field is cleared, so observers of
     * mainLiveData or infoLiveData keep the old data until it is fetched again.
     */
    fun deleteById(id: String, tokenInfo: String) {
        launchWithLoading(
            call = { repository.deleteById(id, tokenInfo) },
            result = { deleteResult.value = it }
        )
    }

    fun getMainInfo(id: String, tokenInfo: String) {
        launchWithLoading(
            call = { repository.getReportMain(id, tokenInfo) },
            result = { mainLiveData.value = it }
        )
    }

    fun getMainCitys(id: String, tokenInfo: String) {
        launchWithLoading(
            call = { repository.getMainCitys(id, tokenInfo) },
            result = { cityLiveData.value = it }
        )
    }

    /**
     * From here on, tokenInfo comes first and the id-like value last, the reverse of the id-based
     * methods above; since every argument is a String, swapped arguments still compile.
     */
    fun getMonthInfo(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getReportMonth(tokenInfo, carVin, monthId) },
            result = { monthLiveData.value = it }
        )
    }

    /**
     * This takes the same arguments as getMonthInfo but calls a different repository method and
     * fills mainMonthLiveData instead.
     */
    fun getMonthMainInfo(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getReportMonthMain(tokenInfo, carVin, monthId) },
            result = { mainMonthLiveData.value = it }
        )
    }

    /**
     * The day string goes to the repository unchanged; no parsing or checking happens here.
     */
    fun getDayRecords(tokenInfo: String, carVin: String, day: String) {
        launchWithLoading(
            call = { repository.getDayRecords(tokenInfo, carVin, day) },
            result = { dayRecordsLiveData.value = it }
        )
    }

    fun getMonthRecords(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getMonthRecords(tokenInfo, carVin, monthId) },
            result = { monthRecordsLiveData.value = it }
        )
    }

    fun getSumDayRecords(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getSumDayRecords(tokenInfo, carVin, monthId) },
            result = { sumDayRecordsLiveData.value = it }
        )
    }

    // The three "has days" queries share one request and differ only in which live data receives the result.
    fun getMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getMonthHasDay(tokenInfo, carVin, monthId) },
            result = { hasDayRecordsLiveData.value = it }
        )
    }

    /**
     * The monthId is passed through unshifted, so "before" holds only if the caller passes the
     * previous month's id, for example the prior month when a month is on screen.
     */
    fun getBeforeMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getMonthHasDay(tokenInfo, carVin, monthId) },
            result = { hasBeforeDayRecordsLiveData.value = it }
        )
    }

    /**
     * The caller must likewise pass the next month's id here, because this method does not compute
     * it from the current month.
     */
    fun getAfterMonthHasDays(tokenInfo: String, carVin: String, monthId: String) {
        launchWithLoading(
            call = { repository.getMonthHasDay(tokenInfo, carVin, monthId) },
            result = { hasAfterDayRecordsLiveData.value = it }
        )
    }
}
