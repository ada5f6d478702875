/*
 * Runs the older report screen for one car. init reads today's month into year, month and
 * monthKey, wires the buttons, the month picker and the chart, sends the main, cities and driver
 * requests, and attaches one observer to each LiveData. onCreate sets up the map. The picker
 * callback a replaces year, month and monthKey together and refetches that month, and onResume
 * refetches whatever month monthKey holds. District search results come back to
 * onDistrictSearched, which drops failed answers and puts a marker on the district centre.
 */
package com.report.sixty

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.report.chart.AxisLabelFormatter
import app.report.ui.ActivityLayoutListener
import app.report.ui.FloatStringComparator
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import app.report.ui3.ButtonClickListener
import app.report.ui3.DistrictMarkerTask
import app.report.ui3.MainReportRunnable
import app.report.ui3.MainReportStateListener
import app.report.ui3.MainReportStateObserver
import app.report.ui3.MainReportStateObserver2
import app.report.ui3.MainTripItemListener
import app.report.ui3.SixtyMainStateObserver
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.XAxisFormatter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.datacharting.charts.BarChart
import com.jalrabex.arcfox.R
import com.report.base.BaseActivity
import com.report.base.CommonWebViewActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.ActivityMainReportScrollBinding
import com.report.sixty.bean.City
import com.report.sixty.net.SixtyReportApiViewModel
import com.report.view.ClickMoveImageView
import listener.OnItemClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.reflect.KProperty

/**
 * The older N60 main report: the map of visited cities under a sheet (tap the car to open or
 * close it) with the car, its figures, the year report entries, the month arrows and picker, the
 * month figures with the buttons to the month report and trips, and the daily-mileage chart.
 */
class SixtyMainReportActivity : BaseActivity(R.layout.activity_main_report_scroll),
    DistrictSearch.OnDistrictSearchListener, AMap.OnCameraChangeListener,
    OnTimeSelectListener, CustomListener, OnItemClickListener {

    val binding by viewBinding(ActivityMainReportScrollBinding::bind)
    /**
     * viewModels() ties the view model to this activity, so it outlives a configuration change and
     * its LiveData keep their last results.
     */
    val viewModel: SixtyReportApiViewModel by viewModels()

    /**
     * lateinit fields throw UninitializedPropertyAccessException if read before they are set: aMap
     * is set in onCreate, the others in init or initTimePicker.
     */
    lateinit var aMap: AMap
    lateinit var calendar: Calendar
    lateinit var typeImg: ClickMoveImageView
    lateinit var line: BarChart
    lateinit var pvCustomTime: TimePickerView
    lateinit var comparator: Comparator<String>
    lateinit var provinces: List<City>
    lateinit var monthKey: String
    var milesList = ArrayList<String>()
    @JvmField val cityStats = HashMap<String, Int>()
    @JvmField var dateText = ""
    @JvmField var year = 0
    @JvmField var month = 0
    /** Earliest month the picker offers (1-based month); the sale day moves it. */
    @JvmField var startYear = 2022
    @JvmField var startMonth = 1

    override fun init() {
        calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so the first month reads 0 and becomes 1 here.
        month = calendar.get(Calendar.MONTH) + 1
        year = calendar.get(Calendar.YEAR)
        // Pads the month to two digits so the key has the "yyyy-MM" form that a builds with
        // SimpleDateFormat: month 3 gives "…-03" and month 11 gives "…-11".
        monthKey = if (month < 10) "$year-0$month" else "$year-$month"
        binding.timeTv.text = "${year}年${month}月"
        // One ButtonClickListener class serves every button, and its number tells the buttons
        // apart: 0 to 3 here, 6 and 7 for the picker's own buttons.
        binding.mainBack.setOnClickListener(ButtonClickListener(this, 0))
        binding.previousMonthView.setOnClickListener(ButtonClickListener(this, 1))
        binding.nextArrow.setOnClickListener(ButtonClickListener(this, 2))
        binding.timeTv.setOnClickListener(ButtonClickListener(this, 3))
        binding.yearReportView.setOnItemClickListener(this)
        typeImg = binding.imgType
        typeImg.setOnMovePicture { binding.refreshView.toggle() }
        // The picker reads startYear and startMonth at this moment, so changing them later has no
        // effect until initTimePicker runs again.
        initTimePicker()

        // Without a token longer than two characters, no request is sent. The observers below are
        // still attached. Month figures are not requested here at all; onResume asks for them.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMainInfo(Constant.VINCAR, ReportApp.tokenApp!!)
            viewModel.getMainCitys(Constant.VINCAR, ReportApp.tokenApp!!)
            viewModel.getDriveInfo(Constant.VINCAR, ReportApp.tokenApp!!)
        }
        // Each LiveData gets its own observer class, built around this activity.
        viewModel.mainLiveData.observeState(this, MainReportStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, SixtyMainStateObserver(this))
        viewModel.infoLiveData.observeState(this, MainReportStateObserver2(this))
        viewModel.cityLiveData.observeState(this, MainReportStateListener(this))
        // The map SDK and the search SDK keep separate privacy flags, so both MapsInitializer and
        // ServiceSettings are told that the notice was shown and agreed to.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)

        line = binding.chtLine
        // The chart has no description or legend, taps don't highlight bars, and only the left
        // axis is drawn.
        line.description.isEnabled = false
        line.legend.isEnabled = false
        line.setDrawValueAboveBar(false)
        line.setHighlightPerTapEnabled(false)
        line.setOnChartValueSelectedListener(MainTripItemListener(this))
        line.xAxis.H = 2
        line.xAxis.textColor = getColor(R.color.white)
        line.xAxis.a(10f)
        line.xAxis.r = false
        line.xAxis.j(1f)
        line.xAxis.f = XAxisFormatter()
        // Pinch zoom is off but horizontal drag is on, with no fling, so a long month scrolls
        // sideways and stops where the finger lifts.
        line.setScaleEnabled(false)
        line.setDragXEnabled(true)
        line.setDragDecelerationEnabled(false)
        line.axisLeft.textColor = getColor(R.color.white)
        line.axisLeft.r = true
        line.axisLeft.c(-10f)
        line.axisLeft.g = getColor(R.color.bar_axis_color)
        line.axisLeft.i(0f)
        line.axisLeft.f = AxisLabelFormatter(arrayListOf(0, 10, 20), 4)
        line.axisRight.isEnabled = false
        line.xAxis.i = getColor(R.color.bar_axis_color)
        line.axisLeft.i = getColor(R.color.bar_axis_color)
        comparator = FloatStringComparator.sixtyOrder as Comparator<String>
        // The listener runs on every global layout pass of the view tree, when the sheet's
        // measured size is known.
        binding.refreshView.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this, 2))
    }

    /** The month picker, from the earliest month (startYear, startMonth) to today. */
    fun initTimePicker() {
        // Calendar months count from 0, hence startMonth - 1. Day 1 makes the range begin at the
        // start of that month, while the time of day stays as getInstance gave it.
        val startDate = Calendar.getInstance()
        startDate.set(startYear, startMonth - 1, 1)
        val options = PickerOptions(2)
        options.u = this
        options.a = this
        options.b = this
        options.v = getColor(R.color.dialog_bg)
        options.d = Calendar.getInstance()
        options.e = startDate
        options.f = Calendar.getInstance()
        options.s = R.layout.pickerview_custom_time
        options.w = 16
        options.x = -1
        options.c = booleanArrayOf(true, true, false, false, false, false)
        options.g = "年"
        options.h = "月"
        options.A = 3f
        options.z = getColor(R.color.time_picker_divider)
        pvCustomTime = TimePickerView(options)
    }

    /** A month was picked: it becomes the shown month, and its figures are fetched. */
    override fun a(date: Date, view: View?) {
        // With a four-digit year, characters 0 to 3 are the year and 5 to 6 the month. "…-07"
        // gives 7 once toInt drops the leading zero.
        val picked = SimpleDateFormat("yyyy-MM").format(date)
        year = picked.substring(0, 4).toInt()
        month = picked.substring(5, 7).toInt()
        // monthKey keeps the padded text, the same form that init builds.
        monthKey = picked
        // runOnUiThread runs the task at once when already on the main thread, and otherwise posts
        // it there.
        runOnUiThread(MainReportRunnable(this, 5))
        // With no usable token, the month fields still change but no figures are fetched.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMonthMainInfo(ReportApp.tokenApp!!, Constant.VINCAR, monthKey)
        }
    }

    /** The picker's own layout: finish hands the picked month back, cancel closes. */
    override fun c(view: View) {
        // Both ids must exist in the picker's layout; otherwise findViewById returns null and the
        // call throws.
        view.findViewById<TextView>(R.id.tv_finish).setOnClickListener(ButtonClickListener(this, 6))
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(ButtonClickListener(this, 7))
    }

    /** A year report entry was tapped: it opens in the web screen. */
    override fun openWebPage(url: String) {
        // The year sent is the shown month's year, which the picker may have moved. The VIN comes
        // from Constant.VINCAR.
        startActivity(android.content.Intent(this, CommonWebViewActivity::class.java).putExtra("REPORT", url)
            .putExtra("VIN", Constant.VINCAR).putExtra("YEAR", year.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout exists when binding is first read.
        aMap = binding.map.map
        aMap.setOnMarkerClickListener(MarkerClickListener.SIXTY_MAIN)
        // AMap's MapView needs each lifecycle call forwarded. This one hands it the saved state,
        // and onPause, onResume, onSaveInstanceState and onDestroy below forward the rest.
        binding.map.onCreate(savedInstanceState)
        aMap.addOnMapLoadedListener(MapLoadedListener(this, 5))
        aMap.setOnCameraChangeListener(this)
        // Zoom is capped at 10, and onCameraChangeFinish allows panning only from zoom 4, so
        // panning works between zoom 4 and 10.
        aMap.maxZoomLevel = 10f
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
        // The first view is zoom 3, below 4, so panning is off until the user zooms in. Pinch zoom
        // stays on; only the zoom buttons are hidden.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(3f))
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(-20.0, 105.0)))
    }

    /** A visited city was found: a marker at its centre, and its outline in its level's colour. */
    override fun onDistrictSearched(districtResult: DistrictResult?) {
        // A null result, a null district list, or any error code other than 1000 returns here. A
        // null aMapException also returns, because null != 1000.
        if (districtResult?.district == null || districtResult.aMapException?.errorCode != 1000) {
            return
        }
        // Only the first district of the answer is used; an empty list returns without a marker.
        val district = districtResult.district.firstOrNull() ?: return
        val markerOptions = MarkerOptions()
            .position(LatLng(district.center.latitude, district.center.longitude))
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromView(layoutInflater.inflate(R.layout.sixtymymarker, null)))
        DistrictMarkerTask(district, this).start()
        aMap.addMarker(markerOptions)
    }

    /**
     * Only the end of a camera move matters here; intermediate frames are ignored.
     */
    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    /** Panning only from zoom 4 on. */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition != null) {
            // Zoom 3.5 turns panning off and 4.0 turns it on. The check runs after every camera
            // move, including the user's own pinch.
            aMap.uiSettings.setScrollGesturesEnabled(cameraPosition.zoom >= 4f)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // This is also where the month figures are first fetched, since init never calls
        // getMonthMainInfo. Each return to the screen reloads the figures for monthKey's month.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMonthMainInfo(ReportApp.tokenApp!!, Constant.VINCAR, monthKey)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        // Stops yearReportView's automatic scrolling once the screen is gone.
        binding.yearReportView.stopAutoScroll()
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(SixtyMainReportActivity::binding)
    }
}
