/*
 * Shows a month-by-month report screen: a bar chart with a date-formatted x axis above a styled
 * AMap map that marks districts. init asks for any missing permissions, builds the month picker
 * and the chart, and starts the view model's main-info and city requests when a token is present.
 * It also binds four live-data streams to observer objects that each receive this activity, and
 * onResume requests the month summary for yearMonth. onCreate sets up the map and either copies
 * the custom style files from assets at once or asks for storage access first, after which
 * applyMapStyle loads them; district search results land in onDistrictSearched, which places a
 * marker and starts a polygon thread.
 */
package com.report.fifty

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.XAxisFormatter as XAxisDateFormatter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.charts.BarChart
import com.github.mikephil.datacharting.components.XAxis
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.ActivityReportMainFiftyNewBinding
import com.report.fifty.bean.City
import com.report.fifty.net.FiftyReportApiViewModel
import com.report.sixty.view.GaoDeBottomSheetBehavior
import com.report.sixty.view.MarkView
import app.report.chart.AxisLabelFormatter as LabelFormatter
import app.ssl.StoragePermissionHelper
import app.report.ui.DistrictPolygonThread
import app.report.ui.FloatStringComparator
import app.report.ui.HighLightItemClickListener
import app.report.ui.MainInfoStateObserver
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import app.report.ui.MonthNavClickListener
import app.report.ui.MonthTripClickListener
import app.report.ui.NewFiftyDatePickListener
import app.report.ui.NewFiftyMainStateObserver
import app.report.ui.NewFiftyStateObserver
import app.report.ui.ReportStateObserverInit
import app.report.ui.ReportHelpersKt.addThreeInts
import util.TimeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlin.reflect.KProperty
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView

/**
 * The activity is its own district-search and camera listener; the camera listener is registered
 * in onCreate.
 */
class NewFiftyMainReportActivity:
    BaseActivity(R.layout.activity_report_main_fifty_new),
    DistrictSearch.OnDistrictSearchListener,
    AMap.OnCameraChangeListener{
    /**
     * The delegate builds the binding from the inflated layout on first use; the companion lists
     * this property for code that reads delegated properties.
     */
    val mBinding2 by viewBinding(ActivityReportMainFiftyNewBinding::bind)
    val viewModel by viewModels<FiftyReportApiViewModel>()
    lateinit var aMap: AMap

    @JvmField var dayText = ""
    @JvmField var token = ""
    /**
     * Month key in year-dash-two-digit-month form, built in init and sent with the month request
     * in onResume.
     */
    @JvmField var yearMonth = ""
    @JvmField var currentMonth = 0
    @JvmField var currentYear = 0
    lateinit var typeImg: ImageView
    lateinit var line: BarChart

    /**
     * Set only by onDistrictSearched; reading it before a search result arrives throws, because it
     * is lateinit.
     */
    lateinit var districtItem: DistrictItem
    lateinit var pvCustomTime: TimePickerView
    var milesList = arrayListOf<String>()

    /**
     * Earliest month the picker allows; initTimePicker turns these into the first day of that
     * month.
     */
    @JvmField var startYear = 2022
    @JvmField var startMonth = 1


    // 地图默认缩放比例
    var MAP_ZOOM_LEVEL = 3f
    @JvmField var cities: List<City>? = null
    var comparator: Comparator<String>? = null
    @JvmField val countMap = HashMap<String, Int>()

    /**
     * Set to the current time in init; currentYear and currentMonth are read from it once.
     */
    lateinit var cd: Calendar


    /**
     * Only the storage, phone-state and fine-location permissions not yet held go into one request
     * with code 0, and no request is made when all three are granted; the answer arrives in
     * onRequestPermissionsResult.
     */
    override fun init() {
        val requestPermissions = arrayListOf<String>()
        //判断是否已授予存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (requestPermissions.isNotEmpty()) {
            val permissionsArray = requestPermissions.toTypedArray()
            ActivityCompat.requestPermissions(this, permissionsArray, 0)
        }

        cd = Calendar.getInstance()

        mBinding2.mainBack.setOnClickListener(MonthNavClickListener(this, 0))
        val mvDay = findViewById<MarkView>(R.id.mv_day)
        val mvCity = findViewById<MarkView>(R.id.mv_city)

        val mvKm = findViewById<MarkView>(R.id.mv_km)

        typeImg = findViewById(R.id.img_type)
        var bottomSheerBehavior = GaoDeBottomSheetBehavior.from(mBinding2.mainLl)
        typeImg.setOnClickListener(HighLightItemClickListener(this, bottomSheerBehavior, 0))
        line = findViewById(R.id.cht_line)
        mBinding2.previousMonthView.setOnClickListener(MonthNavClickListener(this, 3))
        mBinding2.nextMonthView.setOnClickListener(MonthNavClickListener(this, 4))
        // Calendar.MONTH counts from zero, hence the +1, so currentMonth runs 1 to 12.
        currentMonth = cd.get(Calendar.MONTH) + 1
        currentYear = cd.get(Calendar.YEAR)
        // Months below 10 get a leading zero so the key always has two month digits: month 3 gives
        // year-03, month 11 gives year-11.
        yearMonth = if (currentMonth < 10) {
            "${currentYear}-0$currentMonth"
        }else{
            "${currentYear}-$currentMonth"
        }
        mBinding2.monthTitle.setText("${currentYear}年${currentMonth}月")
        initTimePicker()
        mBinding2.monthTitle.setOnClickListener(MonthNavClickListener(this, 5))
        // A token that is null or at most two characters long counts as absent: no request is made
        // and the default layout is shown instead.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMainInfo(Constant.VINCAR, ReportApp.tokenApp!!)
            viewModel.getMainCitys(Constant.VINCAR, ReportApp.tokenApp!!)
        }else{
            mBinding2.defaultRl.visibility = View.VISIBLE
        }
        // Each stream gets its own observer object that holds this activity, so those observers
        // apply the results to this screen.
        viewModel.mainLiveData.observeState(this, MainInfoStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, ReportStateObserverInit(this))
        viewModel.infoLiveData.observeState(this, NewFiftyStateObserver(this))
        viewModel.cityLiveData.observeState(this,NewFiftyMainStateObserver(this))

        // Consent flags are set separately for the map classes and for the search services.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // The chart is fixed in scale but can be dragged sideways; values are drawn inside the
        // bars and tap highlighting is off.
        line.description.isEnabled = false
        line.legend.isEnabled = false
        line.setDrawValueAboveBar(false)
        line.isHighlightPerTapEnabled = false
        line.setOnChartValueSelectedListener(MonthTripClickListener(this))
        line.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        line.xAxis.textColor = getColor(R.color.white)
        line.xAxis.setTextSize(10f)
        val xAxis = line.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setGranularity(1f) // only intervals of 1
        xAxis.setValueFormatter(XAxisDateFormatter())

        line.setScaleEnabled(false)
        line.setDragXEnabled(true)
        line.setDragDecelerationEnabled(false)
        line.axisLeft.textColor = getColor(R.color.white)
        line.axisLeft.setDrawGridLines(true)
        // The left axis starts at -10 rather than 0 and leaves no headroom above the top value.
        line.axisLeft.setAxisMinimum(-10f)
        line.axisLeft.gridColor = resources.getColor(R.color.fifty_bar_axis_color, null)
        line.axisLeft.spaceTop = 0f
        // Labels for the left axis are collected into listText, which is then passed to the
        // formatter with index 0.
        var listText = arrayListOf<String>();
        addThreeInts(0, listText, 10, 20)
        line.axisLeft.setValueFormatter(LabelFormatter(listText, 0))

        val rightAxis = line.axisRight
        rightAxis.isEnabled = false


        line.xAxis.axisLineColor = resources.getColor(R.color.fifty_bar_axis_color, null)
        line.axisLeft.axisLineColor = resources.getColor(R.color.fifty_bar_axis_color, null)
        comparator = FloatStringComparator.newFiftyOrder


    }

    /**
     * Builds the month picker once; pvCustomTime exists only after this runs, so init calls it
     * before the title click can open the picker.
     */
    fun initTimePicker() {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // Kotlin index syntax calls Calendar.set(year, month, day): with the defaults this gives
        // day 1 of month 1 of startYear, with the month made zero-based.
        startDate[startYear, startMonth - 1] = 1
        val endDate = Calendar.getInstance()
        // The upper bound is today's year, month and day, each read from a fresh Calendar
        // instance.
        endDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        //时间选择器 ，自定义布局
        val pickerOptions = PickerOptions(2)
        pickerOptions.u = this
        // Both date listeners are separate instances built on this activity.
        pickerOptions.a = NewFiftyDatePickListener(this)
        pickerOptions.v = resources.getColor(R.color.fifty_dialog_bg, null)
        pickerOptions.d = selectedDate
        pickerOptions.e = startDate
        pickerOptions.f = endDate
        pickerOptions.s = R.layout.fifty_pickerview_custom_time
        pickerOptions.b = NewFiftyDatePickListener(this)
        pickerOptions.w = 16
        pickerOptions.x = Color.WHITE
        pickerOptions.c = booleanArrayOf(true, true, false, false, false, false)
        pickerOptions.g = "年"
        pickerOptions.h = "月"
        pickerOptions.i = "日"
        pickerOptions.j = "时"
        pickerOptions.k = "分"
        pickerOptions.l = "秒"
        pickerOptions.A = 3f
        pickerOptions.m = 0
        pickerOptions.n = 0
        pickerOptions.o = 0
        pickerOptions.p = 40
        pickerOptions.q = 0
        pickerOptions.r = -40
        pickerOptions.B = false
        pickerOptions.z = resources.getColor(R.color.fifty_time_picker_divider, null)
        pvCustomTime = TimePickerView(pickerOptions)
    }

    /**
     * The map object is taken before the map view's onCreate receives the saved state; the gesture
     * settings made here are later changed by onCameraChangeFinish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aMap = mBinding2.map.map
        aMap.setOnMarkerClickListener(MarkerClickListener.NEW_FIFTY_MAIN);
        mBinding2.map.onCreate(savedInstanceState)
        aMap.addOnMapLoadedListener(MapLoadedListener(this,1))
        aMap.setOnCameraChangeListener(this)
        // Zoom is capped at 10, while onCameraChangeFinish ties panning to the zoom level.
        aMap.setMaxZoomLevel(10f)
        aMap.uiSettings.setLogoPosition(-300) //隐藏logo
        aMap.uiSettings.isZoomControlsEnabled = false //是否显示缩放
        aMap.uiSettings.isRotateGesturesEnabled = false //是否允许手势旋转
        aMap.uiSettings.isTiltGesturesEnabled = false// 是否允许倾斜手势

        // From Android 10 the style files are copied at once: the legacy storage permission
        // grants nothing there. Before that they are only copied when storage access is already
        // granted. Otherwise the helper asks for it, and onRequestPermissionsResult retries the
        // copy on a grant.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            TimeUtils.log("permi-ask")
            copyStyleFiles()
        } else{
            StoragePermissionHelper(this).requestStoragePermission(mBinding2.map)
        }
    }

    /**
     * Only the first district in the result is used, and an empty list returns without drawing
     * anything.
     */
    override fun onDistrictSearched(districtResult: DistrictResult?) {
        if (districtResult == null || districtResult.district == null) {
            return
        }
        // A marker is drawn only when an exception object is present with error code 1000; any
        // other result draws nothing.
        if (districtResult.aMapException != null && districtResult.aMapException.errorCode == 1000) {
            val item = districtResult.district.firstOrNull() ?: return
            districtItem = item
            // The marker sits on the district's center, converted from the search point type to a
            // map LatLng.
            val district: LatLonPoint = item.center
            val options = MarkerOptions()
                .position(LatLng(district.latitude, district.longitude))
                .anchor(0f, 0.3f)
                .draggable(true)
                .title("")

            val mView =
                this.layoutInflater.inflate(R.layout.fifty_mymarker, null)
            // The icon is rendered from an inflated layout view rather than from an image
            // resource.
            options.icon(BitmapDescriptorFactory.fromView(mView))

            options.setFlat(true) //点在地图上挂载
            // The polygon thread receives the same item that was just stored in districtItem.
            DistrictPolygonThread(districtItem, this).start()

            aMap.addMarker(options)
        } else {
            districtResult.aMapException
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * Panning is allowed only from zoom 4 up: zoom 3, the default applyMapStyle uses, locks it,
     * while zoom 4 or more unlocks it. A null position changes nothing.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition == null) return;

        if (cameraPosition.zoom < 4) {
            aMap.uiSettings.isScrollGesturesEnabled = false //是否允许平移
        } else {
            aMap.uiSettings.isScrollGesturesEnabled = true //是否允许平移
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed after the activity's own teardown.
        mBinding2.map.onDestroy()
    }
    /**
     * Points the map at the two style files that copyStyleFiles writes to the external files
     * folder, then zooms out to MAP_ZOOM_LEVEL and centers on latitude -20, longitude 105.
     */
    private fun applyMapStyle() {
        val styleDataPath = "${getExternalFilesDir(null)}/" + "fiftybjstyle/" + "style.data"
        val styleExtraPath =
            "${getExternalFilesDir(null)}/" + "fiftybjstyle/" + "style_extra.data"
        aMap.setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(styleDataPath)
                .setStyleExtraPath(styleExtraPath)
        )
        // The zoom and the center change are applied as two separate camera moves, zoom first.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(MAP_ZOOM_LEVEL))
        aMap.moveCamera(
            CameraUpdateFactory.changeLatLng(
                LatLng(
                    -20.0,
                    105.0
                )
            )
        )
        aMap.getUiSettings().setZoomControlsEnabled(false)
    }

    /**
     * Copies style.data and style_extra.data from assets into the folder applyMapStyle reads. When
     * style.data is already there, the style is applied at once and the function returns before
     * reaching the second copy. An IOException in either block is only printed, and the next step
     * still runs.
     */
    private fun copyStyleFiles() {
        try {
            val dirFifty = File(getExternalFilesDir(null), "fiftybjstyle")
            if (!dirFifty.exists()) {
                // mkdir creates only this last folder; getExternalFilesDir supplies its parent.
                dirFifty.mkdir()
            }
            val fileFifty = File(dirFifty.absoluteFile, "style.data")
            if (fileFifty.exists()) {
                applyMapStyle()
                return
            }

            val inputStream = resources.assets.open("styleMap/style.data")
            fileFifty.createNewFile()
            val fileOutputStream = FileOutputStream(fileFifty)
            var byteCount = 0
            val buffer = ByteArray(1024)
            // read returns the count it filled, or -1 at the end, and only that count is written,
            // so the last partial chunk is not padded: 2500 bytes go out as 1024, 1024 and 452.
            while (inputStream.read(buffer).also { byteCount = it } != -1) {
                fileOutputStream.write(buffer, 0, byteCount)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val dirFifty = File(getExternalFilesDir(null), "fiftybjstyle")
            if (!dirFifty.exists()) {
                dirFifty.mkdir()
            }
            // The second file is checked and copied on its own, so a missing style_extra.data is
            // filled in even when style.data was just copied.
            val fileFifty = File(dirFifty.absoluteFile, "style_extra.data")
            if (fileFifty.exists()) {
                return
            }

            val inputStream = resources.assets.open("styleMap/style_extra.data")
            fileFifty.createNewFile()
            val fileOutputStream = FileOutputStream(fileFifty)
            var byteCount = 0
            val buffer = ByteArray(1024)
            while (inputStream.read(buffer).also { byteCount = it } != -1) {
                fileOutputStream.write(buffer, 0, byteCount)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        applyMapStyle()
    }

    /**
     * Request code 0 is the one init uses; only the first result is checked, and a grant there
     * reruns the style copy.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 0 && grantResults.isNotEmpty()){
            val storagePermission = grantResults!![0]
        }
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults!![0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意使用write
            copyStyleFiles()
        }
    }

    /**
     * The month summary is requested on every resume under the same token rule as init, so the
     * current yearMonth value is used each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        mBinding2.map.onResume()
        if(ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2){
            viewModel.getMonthMainInfo(ReportApp.tokenApp!!,Constant.VINCAR,yearMonth)
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view is paused after the activity.
        mBinding2.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view's state is saved in the activity's bundle and comes back through
        // map.onCreate in onCreate.
        mBinding2.map.onSaveInstanceState(outState)
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(NewFiftyMainReportActivity::mBinding2)
    }
}
