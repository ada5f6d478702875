/*
 * Forwards each report request to one lazily created repository and publishes the result into a
 * dedicated observable state holder for that kind of request. Every public method wraps one
 * repository call in launchWithLoading from the base model, passing a fetch block and a callback
 * that sets the matching live data. No method returns a value: screens call a method, then observe
 * the field it writes. Three methods share one repository call but write to three different
 * holders, so their results don't overwrite each other.
 */
package com.report.fifty.net

import com.data.network.observer.ReportStateLiveData
import com.report.base.ReportBaseModel
import com.report.base.bean.DriveInfo
import com.report.fifty.bean.DayRecordsEntity
import com.report.fifty.bean.FiftyHasDayEntity
import com.report.fifty.bean.FiftyMainInfo
import com.report.fifty.bean.FiftyMainMonthReportEntity
import com.report.fifty.bean.FiftyMonthReportEntity
import com.report.fifty.bean.FiftySingleReportEntity
import com.report.fifty.bean.FiftySumDayEntity
import com.report.fifty.bean.MonthRecordsEntity
import com.report.fifty.bean.TripRangeEntity
import response.DeleteResult

class FiftyReportApiViewModel : ReportBaseModel() {
    /**
     * Created on first use, so the repository isn't built until a request method runs; all methods
     * then share the same instance.
     */
    private val repository:FiftyReportRepository by lazy {
        FiftyReportRepository()
    }
    /**
     * Written only by getIdInfo.
     */
    val idLiveData = ReportStateLiveData<FiftySingleReportEntity>()

    val infoLiveData = ReportStateLiveData<DriveInfo>()

    /**
     * Written only by deleteById; observers read the outcome of the delete from here rather than
     * from a return value.
     */
    val deleteResult = ReportStateLiveData<DeleteResult>()

    val mainLiveData = ReportStateLiveData<FiftyMainInfo>()

    val cityLiveData = ReportStateLiveData<TripRangeEntity>()

    val mainMonthLiveData = ReportStateLiveData<FiftyMainMonthReportEntity>()

    val monthLiveData = ReportStateLiveData<FiftyMonthReportEntity>()

    val monthRecordsLiveData = ReportStateLiveData<MonthRecordsEntity>()

    val dayRecordsLiveData = ReportStateLiveData<DayRecordsEntity>()

    /**
     * Fed by getMonthHasDays, while the next two holders are fed by getBeforeMonthHasDays and
     * getAfterMonthHasDays from the same repository call, so observers can tell the three results
     * apart.
     */
    val hasDayRecordsLiveData = ReportStateLiveData<FiftyHasDayEntity>()
    val hasBeforeDayRecordsLiveData = ReportStateLiveData<FiftyHasDayEntity>()
    val hasAfterDayRecordsLiveData = ReportStateLiveData<FiftyHasDayEntity>()

    val sumDayRecordsLiveData = ReportStateLiveData<FiftySumDayEntity>()

    /**
     * Argument order is car, id, token, whereas getDriveInfo takes id then token, so check the
     * order when adding calls.
     */
    fun deleteById(car: String, id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.deleteById(car,id, tokenInfo) }, {deleteResult.setValue(it) })
    }

    fun getDriveInfo(id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.getDriveInfo(id, tokenInfo) }, {infoLiveData.setValue(it) })
    }

    fun getMainCitys(id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.getMainCitys(id, tokenInfo) }, {cityLiveData.setValue(it) })
    }
    fun getMainInfo(id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.getReportMain(id, tokenInfo) }, {mainLiveData.setValue(it) })
    }
    /**
     * For the month-based methods the token comes first, unlike the id-based methods above, where
     * it comes last.
     */
    fun getMonthMainInfo(tokenInfo: String, carVin: String,monthId:String) {
        launchWithLoading(
            { repository.getReportMonthMain(tokenInfo, carVin,monthId) }, {mainMonthLiveData.setValue(it) })
    }
    fun getMonthInfo(tokenInfo: String, carVin: String, monthId:String) {
        launchWithLoading(
            { repository.getReportMonth(tokenInfo, carVin, monthId) }, {monthLiveData.setValue(it) })
    }
    fun getIdInfo(car: String, id: String, tokenInfo: String) {
        launchWithLoading(
            { repository.getReportId(car, id, tokenInfo) }, {idLiveData.setValue(it) })
    }

    fun getMonthRecords(tokenInfo: String, carVin: String, monthId:String) {
        launchWithLoading(
            { repository.getMonthRecords(tokenInfo, carVin, monthId) }, {monthRecordsLiveData.setValue(it) })
    }

    /**
     * Takes a day key rather than a month id and passes it through unchanged.
     */
    fun getDayRecords(tokenInfo: String, carVin: String, day:String){
        launchWithLoading(
            { repository.getDayRecords(tokenInfo, carVin, day) }, {dayRecordsLiveData.setValue(it) })
    }
    fun getMonthHasDays(tokenInfo: String, carVin: String, monthId:String){
        launchWithLoading(
            { repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {hasDayRecordsLiveData.setValue(it) })
    }
    /**
     * Same repository call as getMonthHasDays; only the target holder differs, and the caller
     * chooses which monthId to pass.
     */
    fun getBeforeMonthHasDays(tokenInfo: String, carVin: String, monthId:String){
        launchWithLoading(
            { repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {hasBeforeDayRecordsLiveData.setValue(it) })
    }
    fun getAfterMonthHasDays(tokenInfo: String, carVin: String, monthId:String){
        launchWithLoading(
            { repository.getMonthHasDay(tokenInfo, carVin, monthId) }, {hasAfterDayRecordsLiveData.setValue(it) })
    }

    /**
     * monthId is forwarded as is to the repository.
     */
    fun getSumDayRecords(tokenInfo: String, carVin: String, monthId:String){
        launchWithLoading(
            { repository.getSumDayRecords(tokenInfo, carVin, monthId) }, {sumDayRecordsLiveData.setValue(it) })
    }

}
