/*
 * Shows a report screen that pairs an AMap map with a bar chart, a scrolling list and a year-month
 * picker. init asks for missing permissions and wires the click, chart and list listeners. When a
 * validated network and a token are present, init also asks the view model for main, city and
 * drive data, whose LiveData results go to observer classes that take this activity. onCreate
 * prepares the map, then copies the custom style files from assets to external storage and applies
 * them, either at once or after the storage permission result. The map view's lifecycle calls
 * follow the matching activity callbacks, and onResume requests month data for currentYearMonth.
 */
package com.report.quanoto

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.quanoto.report.QuanotoMainClickListener
import app.quanoto.report.QuanotoMainListener
import app.quanoto.report.QuanotoMainLoadObserver
import app.quanoto.report.QuanotoMainObserver
import app.quanoto.report.QuanotoMainStateObserver
import app.quanoto.report.DistrictPolygonDrawer
import app.quanoto.report.MainReportStateObserver
import app.quanoto.report.MainReportTripOpener
import app.report.chart.AxisLabelFormatter as ListAxisFormatter
import chart.XAxisFormatter as BarAxisFormatter
import app.report.ui.ActivityLayoutListener
import app.report.ui.FloatStringComparator
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import util.TimeUtils
import app.ssl.StoragePermissionHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.charts.BarChart
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.KaolaActivityMainReportScrollBinding
import com.report.quanoto.bean.City
import com.report.quanoto.net.QuanotoReportApiViewModel
import com.report.quanoto.view.MarkView
import com.report.view.ClickMoveImageView
import com.report.view.scroll.ScrollLayout
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap

class QuanotoMainReportActivity : BaseActivity(R.layout.quanoto_activity_main_report_scroll),
    ScrollLayout.OnScrollChangedListener,
    DistrictSearch.OnDistrictSearchListener,
    AMap.OnCameraChangeListener {

    /**
     * Set in onCreate from the map view, and every map call in this class goes through it; reading
     * it before that assignment throws.
     */
    lateinit var aMap: AMap
    /**
     * Assigned only in onDistrictSearched, from the first district of a successful search; reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var item: DistrictItem

    @JvmField var provinces: List<City>? = null

    lateinit var moveImageView: ClickMoveImageView
    lateinit var lineChart: BarChart
    /**
     * One-based (1 to 12): init derives it from the zero-based Calendar.MONTH by adding one.
     */
    @JvmField var month: Int = 0
    @JvmField var year: Int = 0
    lateinit var pickerView: TimePickerView
    lateinit var comparator: Comparator<String>
    var milesList = ArrayList<String>()
    lateinit var cd: Calendar

    val mBinding: KaolaActivityMainReportScrollBinding by viewBinding(KaolaActivityMainReportScrollBinding::bind)
    val binding get() = mBinding

    val viewModel: QuanotoReportApiViewModel by viewModels()
    @JvmField var text: String = ""
    /**
     * Key sent with the month request in onResume, formatted as the year, a dash and a two-digit
     * month; month 3 gives a -03 suffix and month 11 a -11 suffix.
     */
    @JvmField var currentYearMonth: String = ""
    val names = arrayListOf<String>()
    /**
     * Lower bound for the time picker. startMonth is one-based and initTimePicker subtracts one,
     * so the defaults start the range on the first day of January of startYear. Changes only take
     * effect if made before initTimePicker runs, since the picker is built once.
     */
    var startYear = 2022
    var startMonth = 1
    /**
     * Zoom applied by applyMapStyle. At 3.0 it is below the threshold of 4 in
     * onCameraChangeFinish, so map scrolling is off once that camera move settles.
     */
    private var zoomLevel = 3.0f
    @JvmField val paramMap = HashMap<String, Int>()

    override fun init() {
        // Collects only the permissions not yet granted, in the fixed order storage, phone state,
        // fine location. This order decides which permission grantResults[0] refers to in
        // onRequestPermissionsResult.
        val permissions = buildList {
            if (ContextCompat.checkSelfPermission(this@QuanotoMainReportActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ContextCompat.checkSelfPermission(this@QuanotoMainReportActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.READ_PHONE_STATE)
            }
            if (ContextCompat.checkSelfPermission(this@QuanotoMainReportActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        // Nothing is requested when every permission is already held; request code 0 is the one
        // onRequestPermissionsResult checks.
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this@QuanotoMainReportActivity, permissions.toTypedArray(), 0)
        }
        mBinding.mainBack.setOnClickListener(QuanotoMainClickListener(this, 0))
        cd = Calendar.getInstance()
        cd.get(Calendar.MONTH)
        cd.get(Calendar.YEAR)
        val mvDay: MarkView = findViewById(R.id.mv_day)
        val mvCity: MarkView = findViewById(R.id.mv_city)
        val mvKm: MarkView = findViewById(R.id.mv_km)
        moveImageView = findViewById(R.id.img_type)
        moveImageView.setOnMovePicture(QuanotoMainListener(this))
        mBinding.scrollerL.setOnItemClickListener(QuanotoMainListener(this))
        lineChart = findViewById(R.id.cht_line)
        mBinding.rightButton.setOnClickListener(QuanotoMainClickListener(this, 4))
        mBinding.leftButton.setOnClickListener(QuanotoMainClickListener(this, 3))
        // Calendar.MONTH counts from 0, so one is added to show and send months 1 to 12.
        month = cd.get(Calendar.MONTH) + 1
        year = cd.get(Calendar.YEAR)
        // Pads single-digit months with a zero so the string always carries two month digits.
        currentYearMonth = if (month < 10) "$year-0$month" else "$year-$month"
        mBinding.tvDate.text = "${year}年${month}月"
        // pickerView is assigned here, before the date label gets its click listener.
        initTimePicker()
        mBinding.tvDate.setOnClickListener(QuanotoMainClickListener(this, 5))
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // Counts as online only when an active network exists and reports
        // NET_CAPABILITY_VALIDATED. A connected but unvalidated network is treated as offline,
        // which shows emptyView and skips all three requests.
        val hasInternet = network != null && connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        
        if (hasInternet) {
            val tokenApp = ReportApp.tokenApp
            // Requests go out only for a token longer than two characters; a null or shorter token
            // leaves the screen without main, city or drive data even when online.
            if (tokenApp != null && tokenApp.length > 2) {
                viewModel.getMainInfo(Constant.VINCAR, tokenApp)
                viewModel.getMainCitys(Constant.VINCAR, tokenApp)
                viewModel.getDriveInfo(Constant.VINCAR, tokenApp)
            }
        } else {
            mBinding.emptyView.visibility = View.VISIBLE
        }
        // Observers are attached whether or not the requests were sent, and each one takes this
        // activity so results can reach its views.
        viewModel.mainLiveData.observeState(this, MainReportStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, QuanotoMainStateObserver(this))
        viewModel.infoLiveData.observeState(this, QuanotoMainLoadObserver(this))
        viewModel.cityLiveData.observeState(this, QuanotoMainObserver(this))
        // AMap requires the privacy display and agreement flags to be set for both the map SDK and
        // the search SDK before their services are used.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // The chart shows no description or legend, draws values not above the bars, does not
        // highlight on tap, and passes a selected value to MainReportTripOpener.
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.setDrawValueAboveBar(false)
        lineChart.setHighlightPerTapEnabled(false)
        lineChart.setOnChartValueSelectedListener(MainReportTripOpener(this))
        lineChart.xAxis.H = 2
        lineChart.xAxis.textColor = getColor(R.color.quanoto_common_tv_black)
        lineChart.xAxis.a(10.0f)
        val xAxis = lineChart.xAxis
        xAxis.H = 2
        xAxis.r = false
        xAxis.j(1.0f)
        xAxis.f = BarAxisFormatter()
        xAxis.F = resources.getColor(R.color.quanoto_theme_purple, null)
        // Scaling is off while horizontal dragging stays on without deceleration, so the bars move
        // only while the finger does.
        lineChart.setScaleEnabled(false)
        lineChart.setDragXEnabled(true)
        lineChart.setDragDecelerationEnabled(false)
        lineChart.l0.textColor = getColor(R.color.quanoto_chart_tv_color)
        val yAxis = lineChart.l0
        yAxis.r = true
        yAxis.c(-10.0f)
        lineChart.l0.g = resources.getColor(R.color.quanoto_bar_axis_color, null)
        lineChart.l0.i(0.0f)
        val ints = ArrayList<Int>()
        ints.add(0)
        ints.add(10)
        ints.add(20)
        lineChart.l0.f = ListAxisFormatter(ints, 2)
        val axisRight = lineChart.axisRight
        // Only the left axis is shown; the right one is disabled.
        axisRight.isEnabled = false
        lineChart.xAxis.i = resources.getColor(R.color.quanoto_bar_axis_color, null)
        lineChart.axisLeft.i = resources.getColor(R.color.quanoto_bar_axis_color, null)
        comparator = FloatStringComparator.quanotoOrder
        mBinding.koalaInfoLl.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this, 1))
    }

    /**
     * Builds the picker once, from startYear and startMonth up to today, with the current date as
     * selectedDate. Two separate QuanotoMainListener instances on this activity are handed to the
     * builder.
     */
    fun initTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so startMonth 1 becomes month index 0, January, day 1.
        startDate.set(startYear, startMonth - 1, 1)
        val endDate = Calendar.getInstance()
        // The end bound is today's year, month and day, read from fresh Calendar instances.
        endDate.set(
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        val pickerViewBuilder = PickerOptions(2)
        pickerViewBuilder.u = this
        pickerViewBuilder.a = QuanotoMainListener(this)
        pickerViewBuilder.v = resources.getColor(R.color.white, null)
        pickerViewBuilder.d = selectedDate
        pickerViewBuilder.e = startDate
        pickerViewBuilder.f = endDate
        pickerViewBuilder.s = R.layout.quanoto_pickerview_custom_time
        pickerViewBuilder.b = QuanotoMainListener(this)
        pickerViewBuilder.w = 18
        pickerViewBuilder.x = resources.getColor(R.color.quanoto_common_tv_black, null)
        pickerViewBuilder.y = Color.rgb(242, 243, 246)
        pickerViewBuilder.c = booleanArrayOf(true, true, false, false, false, false)
        pickerViewBuilder.g = "年"
        pickerViewBuilder.h = "月"
        pickerViewBuilder.i = "日"
        pickerViewBuilder.j = "时"
        pickerViewBuilder.k = "分"
        pickerViewBuilder.l = "秒"
        pickerViewBuilder.A = 3.0f
        pickerViewBuilder.m = 0
        pickerViewBuilder.n = 0
        pickerViewBuilder.o = 0
        pickerViewBuilder.p = 40
        pickerViewBuilder.q = 0
        pickerViewBuilder.r = -40
        pickerViewBuilder.B = false
        pickerViewBuilder.z = resources.getColor(R.color.transparent, null)
        pickerView = TimePickerView(pickerViewBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeUtils.enabled = false
        TimeUtils.log("permi-onCreate")
        // aMap is read from the map view right after super.onCreate and before the map view's own
        // onCreate; all listeners and UI settings below go through it.
        aMap = mBinding.map.map
        aMap.setOnMarkerClickListener(MarkerClickListener.QUANOTO_MAIN)
        mBinding.map.onCreate(savedInstanceState)
        aMap.addOnMapLoadedListener(MapLoadedListener(this, 2))
        aMap.setOnCameraChangeListener(this)
        // Zoom is capped at 10. With the threshold of 4 in onCameraChangeFinish, scrolling is
        // possible only from zoom 4 to 10.
        aMap.setMaxZoomLevel(10.0f)
        aMap.uiSettings.setLogoPosition(-300)
        aMap.uiSettings.setZoomControlsEnabled(false)
        aMap.uiSettings.setRotateGesturesEnabled(false)
        aMap.uiSettings.setTiltGesturesEnabled(false)
        // From Android 10, or with storage already granted, the style files are copied right
        // away; otherwise copying waits for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            TimeUtils.log("permi-ask")
            copyMapStyleFiles()
        } else {
            StoragePermissionHelper(this).requestStoragePermission(mBinding.map)
        }
    }

    /**
     * Returns early on a null or empty result. Only the success error code proceeds, and then only
     * the first district is used; a null first item also ends the call.
     */
    override fun onDistrictSearched(districtResult: DistrictResult?) {
        if (districtResult == null || districtResult.district == null || districtResult.district.isEmpty()) return
        if (districtResult.aMapException?.errorCode == AMapException.CODE_AMAP_SUCCESS) {
            item = districtResult.district[0] ?: return
            val center: LatLonPoint = item.center
            val markerOption = MarkerOptions()
            // The marker sits on the district center with anchor (0, 0), so the icon's top-left
            // corner is pinned there rather than its middle. It is flat and uses the inflated
            // quanoto_mymarker layout as its image.
            markerOption.position(LatLng(center.latitude, center.longitude))
                .anchor(0.0f, 0.0f)
            markerOption.draggable(true)
            markerOption.title("").icon(
                BitmapDescriptorFactory.fromView(
                    layoutInflater.inflate(R.layout.quanoto_mymarker, null)
                )
            )
            markerOption.setFlat(true)
            // The polygon drawer is started before the marker is added, and both use the same item
            // assigned above.
            val districtDrawer = DistrictPolygonDrawer(item, this)
            districtDrawer.start()
            aMap.addMarker(markerOption)
        } else {
            districtResult.aMapException
        }
    }

    /**
     * Required by ScrollLayout.OnScrollChangedListener; scroll state and alpha changes get no
     * reaction here.
     */
    override fun onStateChanged(state: Int) {}
    override fun onAlphaChanged(alpha: Int) {}

    /**
     * 加载外部存储中的自定义地图样式，并重置地图缩放与中心点。
     */
    fun applyMapStyle() {
        // These paths must match the directory and file names that copyMapStyleFiles writes, or
        // the style would point at absent files.
        val mapDataPath = "${getExternalFilesDir(null)}/bjkaolastyle/style.data"
        val mapExtraPath = "${getExternalFilesDir(null)}/bjkaolastyle/style_extra.data"
        val customMapStyleOptions = CustomMapStyleOptions()
            .setEnable(true)
            .setStyleDataPath(mapDataPath)
            .setStyleExtraPath(mapExtraPath)
        aMap.setCustomMapStyle(customMapStyleOptions)
        // Zoom and center are set as two separate camera updates, zoom first.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(-3.0, 105.0)))
        aMap.uiSettings.setZoomControlsEnabled(false)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    /**
     * Scroll gestures are off below zoom 4 and on from 4 upward; for example, zoom 3.5 locks
     * panning and 4.0 unlocks it. A null position changes nothing.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            if (it.zoom < 4f) {
                aMap.uiSettings.setScrollGesturesEnabled(false)
            } else {
                aMap.uiSettings.setScrollGesturesEnabled(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view must receive onDestroy to release its resources, and the scrolling list's
        // auto-scroll is stopped at the same time.
        mBinding.map.onDestroy()
        mBinding.scrollerL.stopAutoScroll()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        TimeUtils.log("permi-onNewIntent")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && grantResults.isNotEmpty()) {
            val grantResult = grantResults[0]
        }
        // Copies the style files only when the first result for request 0 is a grant. That entry
        // refers to storage only if storage was among the missing permissions in init, because the
        // list is built in the order storage, phone state, location.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            copyMapStyleFiles()
        }
    }

    override fun onPause() {
        super.onPause()
        // The map view's pause, resume and save-state calls follow the activity's own, as AMap's
        // MapView requires.
        mBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.map.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
        val tokenApp = ReportApp.tokenApp
        if (tokenApp != null) {
            // Runs on every resume, including the first, and needs only a non-null token, unlike
            // the length check in init. It sends currentYearMonth as it stands at that moment.
            viewModel.getMonthMainInfo(tokenApp, Constant.VINCAR, currentYearMonth)
        }
    }

    /**
     * 将 assets 中的地图样式文件复制到外部存储目录后应用样式。
     */
    fun copyMapStyleFiles() {
        // The style data file and the extra file are copied in two separate try blocks, so a
        // failure in the first is printed and the second is still attempted.
        try {
            val cacheDir = File(getExternalFilesDir(null), "bjkaolastyle")
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            val dataFile = File(cacheDir.absoluteFile, "style.data")
            // An existing style.data is taken as a finished copy: the style is applied at once and
            // the extra file is not checked.
            if (dataFile.exists()) {
                applyMapStyle()
                return
            }
            val dataSource = resources.assets.open("styleMapQuanoto/style.data")
            dataFile.createNewFile()
            val output8 = FileOutputStream(dataFile)
            val fileData = ByteArray(1024)
            var length2: Int
            // Each pass reads at most 1024 bytes and writes only the count returned, since the
            // last read is usually short. A 2500-byte asset is written as 1024, 1024 and 452 bytes
            // before read returns -1.
            while (dataSource.read(fileData).also { length2 = it } != -1) {
                output8.write(fileData, 0, length2)
            }
            output8.flush()
            output8.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val outputDir = File(getExternalFilesDir(null), "bjkaolastyle")
            if (!outputDir.exists()) {
                outputDir.mkdir()
            }
            val extraFile = File(outputDir.absoluteFile, "style_extra.data")
            // If style_extra.data already exists, the method returns here and the applyMapStyle
            // call below is not reached.
            if (extraFile.exists()) {
                return
            }
            val extraSource = resources.assets.open("styleMapQuanoto/style_extra.data")
            extraFile.createNewFile()
            val extraOutput = FileOutputStream(extraFile)
            val data = ByteArray(1024)
            var length3: Int
            while (extraSource.read(data).also { length3 = it } != -1) {
                extraOutput.write(data, 0, length3)
            }
            extraOutput.flush()
            extraOutput.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Applies the style after both copy attempts, including when either one ended in an
        // IOException.
        applyMapStyle()
    }
}
