/*
 * Runs a monthly driving report screen made of an AMap map with a custom style, a bar chart, a
 * month picker and a bottom sheet. init asks for any missing permissions, wires the click
 * listeners and puts the current month into yearMonth. If the network is validated and a token
 * exists, it also asks the view model for main, city and drive data, which the LiveData observers
 * apply to the views. onCreate sets up the map and then either copies the style assets into app
 * storage or asks for storage access first. copyMapStyleFiles ends in applyMapStyle, and a grant
 * in onRequestPermissionsResult runs the copy again. onResume reloads the data for yearMonth, and
 * each lifecycle call is passed on to the map view.
 */
package com.report.quanoto

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.quanoto.report.MainReportClickListener
import app.quanoto.report.MainTripNavigator
import app.quanoto.report.DistrictPolygonThread
import app.quanoto.report.NewQuanotoMainListener
import app.quanoto.report.NewQuanotoMainLoadObserver
import app.quanoto.report.NewQuanotoMainStateObserver
import app.quanoto.report.NewQuanotoMainStateObserver2
import app.quanoto.report.ReportStateObserver
import app.report.ui.FloatStringComparator
import app.report.ui.HighLightItemClickListener
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import app.report.ui.ReportHelpersKt.addThreeInts
import app.ssl.StoragePermissionHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.XAxisFormatter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.jalrabex.arcfox.R
import com.github.mikephil.datacharting.charts.BarChart
import com.report.base.BaseActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.NewKaolaMainReportBinding
import com.report.quanoto.bean.City
import com.report.quanoto.net.QuanotoReportApiViewModel
import com.report.quanoto.view.MarkView
import com.report.sixty.view.GaoDeBottomSheetBehavior
import app.report.chart.AxisLabelFormatter as ListValueFormatter
import util.TimeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView

/**
 * Gets district search results in onDistrictSearched and finished camera moves in
 * onCameraChangeFinish; onCreate registers it as the camera listener.
 */
class NewQuanotoMainReportActivity: BaseActivity(R.layout.new_quanoto_main_report),
    DistrictSearch.OnDistrictSearchListener, AMap.OnCameraChangeListener {

    private val mBinding: NewKaolaMainReportBinding by viewBinding(NewKaolaMainReportBinding::bind)
    val binding get() = mBinding
    val viewModel by viewModels<QuanotoReportApiViewModel>()
    lateinit var cd: Calendar
    lateinit var typeImg: ImageView
    lateinit var aMap: AMap
    private lateinit var item: DistrictItem
    lateinit var pvCustomTime: TimePickerView
    lateinit var lineChart: BarChart
    @JvmField var vinCode: String = ""
    @JvmField var yearMonth: String = ""
    val cityNames = arrayListOf<String>()
    /**
     * Earliest month the picker offers, with a 1-based month; initTimePicker turns it into a
     * Calendar.
     */
    var startYear = 2022
    var startMonth = 1
    @JvmField var month = 0
    @JvmField var year = 0
    @JvmField var provinces: List<City>? = null
    var comparator: Comparator<String>? = null
    var milesList = ArrayList<String>()
    /**
     * Applied by applyMapStyle; the starting value 3 is below the threshold of 4 in
     * onCameraChangeFinish, so map scrolling is off after that first zoom.
     */
    var zoomLevel = 3f

    @JvmField val cache = hashMapOf<String, Int>()

    override fun init() {
        // Only permissions not yet granted are collected, so the dialog lists just the missing
        // ones; request code 0 is what onRequestPermissionsResult checks for.
        val request = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            request.add(Manifest.permission.READ_PHONE_STATE)
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            request.add(Manifest.permission.ACCESS_FINE_LOCATION)

        }
        // An empty list means all three are granted, so no request is made and no result callback
        // comes from here.
        if (request.isNotEmpty()) {
            val array = request.toTypedArray()
            ActivityCompat.requestPermissions(
                this,
                array,
                0)
        }


        mBinding.mainBack.setOnClickListener(MainReportClickListener(this, 0))
        cd = Calendar.getInstance()
        cd.run {
            val month = get(Calendar.MONTH) + 1
            val year = get(Calendar.YEAR)
        }

        val dayView = findViewById<MarkView>(R.id.mv_day)
        val cityView = findViewById<MarkView>(R.id.mv_city)
        val kmView = findViewById<MarkView>(R.id.mv_km)
        typeImg = findViewById<ImageView>(R.id.img_type)
        // The bottom sheet behaviour of mainLl is handed to the listener on typeImg so that
        // tapping the image can act on the sheet.
        val behavior = GaoDeBottomSheetBehavior.from<View>(mBinding.mainLl)
        val listener = HighLightItemClickListener(this, behavior, 2)
        typeImg.setOnClickListener(listener)


        lineChart = findViewById<BarChart>(R.id.cht_line)
        mBinding.leftButton.setOnClickListener(MainReportClickListener(this, 3))
        mBinding.rightButton.setOnClickListener(MainReportClickListener(this, 4))
        // Calendar.MONTH is zero-based, so 1 is added. yearMonth pads single digits, so month 3
        // gives "<year>-03" and month 12 gives "<year>-12", while tvDate shows the month unpadded.
        month = cd.get(Calendar.MONTH) + 1
        year = cd.get(Calendar.YEAR)
        yearMonth = if (month < 10) "${year}-0${month}" else "${year}-${month}"
        mBinding.tvDate.text = "${year}年${month}月"

        initTimePicker()

        mBinding.tvDate.setOnClickListener(MainReportClickListener(this, 5))

                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, activeNetwork is null, the inner run is skipped, and
                // networkCapabilities becomes null, so isInternetCapable falls back to false.
                val networkCapabilities = connectivityManager.run {
                    val network = activeNetwork
                    return@run network?.run {
                        getNetworkCapabilities(network)
                    }
                }
                // VALIDATED means the system has confirmed real internet access on the network,
                // not just a connected link.
                val isInternetCapable =
                    networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        ?: false
                if (isInternetCapable) {
                    // The token must exist and be longer than 2. If it is not, no data is
                    // requested, and the empty view stays hidden because that branch only runs
                    // when offline.
                    if (ReportApp.tokenApp != null && ReportApp.getTokenLength() > 2) {
                        viewModel.getMainInfo(Constant.VINCAR, ReportApp.tokenApp!!)
                        viewModel.getMainCitys(Constant.VINCAR, ReportApp.tokenApp!!)
                        viewModel.getDriveInfo(Constant.VINCAR, ReportApp.tokenApp!!)
                    }
                } else {
                    mBinding.emptyView.visibility = View.VISIBLE
                }

        // Each observer is bound to this activity's lifecycle and gets the state of one LiveData
        // filled by the requests above or by getMonthMainInfo.
        viewModel.mainLiveData.observeState(this, NewQuanotoMainStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, NewQuanotoMainLoadObserver(this))
        viewModel.infoLiveData.observeState(this, NewQuanotoMainStateObserver2(this))
        viewModel.cityLiveData.observeState(this, ReportStateObserver(this))

        // The AMap SDK needs privacy display and consent flags set before its map and search
        // services work; the map module and the services module each keep their own flags.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        //头部
        lineChart.description.a = false
        lineChart.legend.a = false
        // Values are drawn inside the bars, and tapping does not highlight a bar.
        lineChart.setDrawValueAboveBar(false)
        lineChart.setHighlightPerTapEnabled(false)
        lineChart.setOnChartValueSelectedListener(MainTripNavigator(this))
        lineChart.xAxis.H = 2;
        lineChart.xAxis.e = getColor(R.color.quanoto_common_tv_black)
        lineChart.xAxis.a(10.0f)

        // Pinch and double-tap zoom are off, but horizontal drag stays on; with deceleration off,
        // the chart stops as soon as the finger lifts.
        lineChart.setScaleEnabled(false)

        //X轴
        lineChart.xAxis.let {
            it.H = 2
            it.r = false
            it.j(1f)
            it.f = XAxisFormatter()
            it.F = resources.getColor(R.color.quanoto_theme_purple, null)
        }

        lineChart.isDragXEnabled = true
        lineChart.isDragDecelerationEnabled = false

        val lineLeft = lineChart.l0
        lineLeft.e = getColor(R.color.quanoto_chart_tv_color)
        lineLeft.r = true
        lineLeft.c(-10f)
        lineLeft.g = resources.getColor(R.color.quanoto_bar_axis_color, null)
        lineLeft.i(0f)
        // Left-axis labels come from a formatter over axisList, which addThreeInts fills from the
        // given numbers.
        val axisList = ArrayList<Int>()
        addThreeInts(0, axisList, 10, 20)
        lineLeft.f = ListValueFormatter(axisList, 2)
        val lineRight = lineChart.axisRight
        lineRight.a = false
        lineChart.xAxis.i = resources.getColor(R.color.quanoto_bar_axis_color, null)
        lineChart.axisLeft.i = resources.getColor(R.color.quanoto_bar_axis_color, null)

        comparator = FloatStringComparator.newQuanotoOrder
    }

    fun initTimePicker() {
        val ca1: Calendar = Calendar.getInstance()
        val ca2: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so startMonth 1 becomes Calendar.JANUARY, on day 1 of
        // startYear.
        ca2.set(startYear, startMonth - 1, 1)
        val ca3: Calendar = Calendar.getInstance()
        // Year, month and day are reset to today's values; the time of day is left as
        // Calendar.getInstance() gave it.
        ca3.set(Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        val startListener = NewQuanotoMainListener(this)
        val timePickerBuilder = PickerOptions(2).run {
            u = this@NewQuanotoMainReportActivity
            a = startListener
            v = resources.getColor(R.color.white, null)
            d = ca1
            e = ca2
            f = ca3
            return@run this
        }
        timePickerBuilder.run {
            val selectedListener = NewQuanotoMainListener(this@NewQuanotoMainReportActivity)
            s = R.layout.quanoto_pickerview_custom_time
            b = selectedListener
            w = 18
            x = resources.getColor(R.color.quanoto_common_tv_black, null)
            y = Color.rgb(242, 243, 246)
            c = booleanArrayOf(true, true, false, false, false, false)
            g = "年"
            h = "月"
            i = "日"
            j = "时"
            k = "分"
            l = "秒"
            A = 3f
            m = 0
            n = 0
            o = 0
            p = 40
            q = 0
            r = -40
            B = false
            z = resources.getColor(R.color.transparent, null)
            // pvCustomTime is lateinit, so anything that reads it must run after this; init calls
            // initTimePicker before it attaches the tvDate click listener.
            val timePickerView = TimePickerView(timePickerBuilder)
            pvCustomTime = timePickerView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeUtils.enabled = false
        TimeUtils.log("permi-onCreate")
        // The map gets a marker-click listener, a load listener and this activity as camera
        // listener. Zoom is capped at 10, and the zoom buttons, rotation and tilt are turned off.
        aMap = mBinding.map.map
        aMap.setOnMarkerClickListener(MarkerClickListener.NEW_QUANOTO_MAIN)
        mBinding.map.onCreate(savedInstanceState)
        aMap.addOnMapLoadedListener(
            MapLoadedListener(this, 3)
        )
        aMap.setOnCameraChangeListener(this)
        aMap.maxZoomLevel = 10f
        aMap.uiSettings.setLogoPosition(-300)
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false


        // The style files are copied from Android 10, or when storage write is already granted.
        // Otherwise the helper asks for it, and a grant that arrives in onRequestPermissionsResult
        // runs the copy then.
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
     * A null result, or one with a null or empty district list, returns without adding anything to
     * the map.
     */
    override fun onDistrictSearched(result: DistrictResult?) {
        result?.let {
            if (it.district == null || it.district.size == 0) {
                return
            }
            if (it.aMapException != null && it.aMapException.errorCode == 1000) {
                // The first district is kept in the item field; if that element is null, the
                // method returns.
                item = it.district.get(0) ?: return
                val center = item.center
                val latLng = LatLng(center.latitude, center.longitude)

                val markerOptions = MarkerOptions()
                // An anchor of (0, 0) puts the top-left corner of the icon on the district centre,
                // not its middle.
                markerOptions.position(latLng).anchor(0f, 0f)
                markerOptions.draggable(true)
                markerOptions.title("")
                val inflate = layoutInflater.inflate(R.layout.quanoto_mymarker, null)
                markerOptions.icon(
                    BitmapDescriptorFactory.fromView(
                        inflate
                    )
                );
                markerOptions.setFlat(true)
                // The thread gets the same district item and this activity.
                DistrictPolygonThread(item, this).start()
                aMap.addMarker(markerOptions)
            } else {
                it.aMapException
            }
        }
    }

    private fun applyMapStyle() {
        // These paths must match the bjkaolastyle folder and file names that copyMapStyleFiles
        // writes.
        val stylePath = "${getExternalFilesDir(null)}/bjkaolastyle/style.data"
        val stylePathExtra = "${getExternalFilesDir(null)}/bjkaolastyle/style_extra.data"
        aMap. setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(stylePath)
                .setStyleExtraPath(stylePathExtra)
            )
        // Two separate camera moves are made: first the zoom is set to zoomLevel, then the map is
        // centred on a fixed coordinate.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(-20.0, 105.0)))
        aMap.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * 将Assets中的style样式文件拷贝到包名下的文件夹
     */
    private fun copyMapStyleFiles() {
        // Copy file 1
        try {
            val mapDirPath: File? = getExternalFilesDir(null)
            val mapDir = File(mapDirPath, "bjkaolastyle")
            if (!mapDir.exists()) {
                mapDir.mkdir()
            }
            val string = "style.data"
            val toFile = File(mapDir.absoluteFile, string)
            // An existing style.data means an earlier copy ran, so the style is applied straight
            // away and the method returns before the second block.
            if (toFile.exists()) {
                applyMapStyle()
                return
            }
            val inputStream = resources.assets.open("styleMapQuanoto/$string")
            toFile.createNewFile()
            val os = FileOutputStream(toFile)
            // The asset is copied in 1024-byte chunks until read returns -1. Only length bytes are
            // written each time, so a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                os.write(buffer, 0, length)
            }
            os.flush()
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 复制 file 2
        try {
            val mapDirPath: File? = getExternalFilesDir(null)
            val mapDir = File(mapDirPath, "bjkaolastyle")
            if (!mapDir.exists()) {
                mapDir.mkdir()
            }

            val string = "style_extra.data"

            val toFile = File(mapDir.absoluteFile, string)
            // If style_extra.data already exists, the method returns here without reaching
            // applyMapStyle at the end.
            if (toFile.exists()) {
                return
            }
            val inputStream = resources.assets.open("styleMapQuanoto/$string")
            toFile.createNewFile()
            val os = FileOutputStream(toFile)
            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                os.write(buffer, 0, length)
            }
            os.flush()
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after style_extra.data has been copied, or after a failed attempt in its
        // block.
        applyMapStyle()
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    /**
     * A zoom below 4 disables dragging the map and 4 or more enables it again, so zoom 3 locks it
     * and zoom 4.5 frees it; a null position changes nothing.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        position?.let {
            if (it.zoom < 4f) {
                aMap.uiSettings.isScrollGesturesEnabled = false
            } else {
                aMap.uiSettings.isScrollGesturesEnabled = true
            }
        }
    }

    /**
     * The MapView needs each activity lifecycle call passed on to it to manage its rendering and
     * resources; onCreate passes on its own call as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.map.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view store its own state in the bundle that onCreate later gives back to
        // it.
        mBinding.map.onSaveInstanceState(outState)
    }

    /**
     * 接收权限请求的结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PERMISSION_GRANTED is 0. Only the first result is checked, which for init's request is
        // the first permission that was missing, in the order storage, phone state, location.
        val isSucc = requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == 0
        if (isSucc) {
            copyMapStyleFiles()
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.map.onResume()
        // Month data for yearMonth is requested on every resume; only the null check on the token
        // applies here, not the length check used in init.
        if (ReportApp.tokenApp != null)
            viewModel.getMonthMainInfo(ReportApp.tokenApp!!, Constant.VINCAR, yearMonth)


    }
}
