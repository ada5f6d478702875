/*
 * An Android screen that shows a vehicle's report on an AMap map, a scrollable bar chart and a
 * month picker. init asks for any missing storage, phone-state and location permissions and sets
 * the shown month to the current one. It also wires click handlers, starts the main-info and city
 * requests when a token is present, and subscribes helper observers to four view-model streams.
 * onCreate prepares the map; the custom style is applied only after its two data files are copied
 * from assets into the app's external files directory, either at once or once storage permission
 * is granted. onResume reads yearMonth, a lateinit field set only in init, so init has to run
 * before the first resume.
 */
package com.report.sixty

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.report.ui.FloatStringComparator
import app.report.ui.HighLightItemClickListener
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import app.report.ui.ReportHelpersKt.addThreeInts
import app.report.ui3.DistrictMarkerTask
import app.report.ui3.MainNavClickListener
import app.report.ui3.MainReportStateObserver3
import app.report.ui3.NewMainReportStateListener
import app.report.ui3.NewMainReportStateObserver
import app.report.ui3.NewSixtyStateObserver
import app.report.ui3.TimeSelectListener
import app.report.ui3.TripNavigationCallback
import app.ssl.StoragePermissionHelper
import chart.XAxisFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.report.chart.AxisLabelFormatter as ListAxisFormatter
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
import com.report.databinding.ActivityReportMainSixtyNewBinding
import com.report.sixty.bean.City
import com.report.sixty.net.SixtyReportApiViewModel
import com.report.sixty.view.GaoDeBottomSheetBehavior
import com.report.sixty.view.MarkView
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.HashMap
import kotlin.reflect.KProperty

class NewSixtyMainReportActivity : BaseActivity(R.layout.activity_report_main_sixty_new),
    DistrictSearch.OnDistrictSearchListener, AMap.OnCameraChangeListener {

    /**
     * Bound through the layout passed to BaseActivity; the companion object lists this property's
     * KProperty.
     */
    val binding by viewBinding(ActivityReportMainSixtyNewBinding::bind)
    val viewModel: SixtyReportApiViewModel by viewModels()

    lateinit var provinces: List<City>
    lateinit var aMap: AMap
    private lateinit var district: DistrictItem
    /**
     * Holds 1 to 12, not Calendar's 0 to 11; init converts it.
     */
    @JvmField var month = 0    //当前月
    @JvmField var year = 0    //当前年
    @JvmField var token = ""
    lateinit var typeImg: ImageView
    lateinit var lineChart: BarChart
    lateinit var pvCustomTime: TimePickerView
    lateinit var comparator: Comparator<String>
    lateinit var calendar: Calendar   //时间工具
    lateinit var yearMonth: String
    var cityNames = ArrayList<String>()
    /**
     * startYear and startMonth bound the earliest date the picker offers; startMonth is 1-based
     * and is shifted to Calendar's 0-based month in initTimePicker.
     */
    @JvmField var startYear = 2022    //最小年份
    @JvmField var startMonth = 1     //最小月份
    /**
     * Initial zoom applied by applyMapStyle; below 4 the camera listener turns panning off, so the
     * map starts with scrolling disabled.
     */
    private var zoomLevel = 3f
    @JvmField val cityCounts: HashMap<String, Int> = HashMap()

    /**
     * 初始化控件
     */
    override fun init() {
        // Collects only the permissions not yet granted, so one request covers all of them.
        // Request code 0 is what onRequestPermissionsResult checks before copying the style files.
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // With all three already granted no request is made, and the permission callback does not
        // run from this path.
        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                0
            )
        }

        calendar = Calendar.getInstance()
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.YEAR)

        val dayView: MarkView = findViewById(R.id.mv_day)
        val cityView: MarkView = findViewById(R.id.mv_city)
        val kmView: MarkView = findViewById(R.id.mv_km)
        typeImg = findViewById(R.id.img_type)

        binding.mainBack.setOnClickListener(MainNavClickListener(
            this,
            2
        ))
        val bottomSheet = GaoDeBottomSheetBehavior.from<View>(binding.mainLl)
        typeImg.setOnClickListener(HighLightItemClickListener(this,
            bottomSheet,
            4))
        lineChart = findViewById(R.id.cht_line)
        binding.beforeImg.setOnClickListener(MainNavClickListener(this, 3))   //左侧控件
        binding.nextImg.setOnClickListener(MainNavClickListener(            //右侧控件
            this,
            4
        ))
        // In March Calendar.MONTH is 2, so month becomes 3.
        month = calendar.get(Calendar.MONTH) + 1  //0-11表示01-12月，所以实际要加1
        year = calendar[Calendar.YEAR]
        // Pads the month to two digits for the request key: month 3 gives "<year>-03", month 11
        // gives "<year>-11".
        yearMonth = if (month < 10) {
            "$year-0$month"
        } else {
            "$year-$month"
        }
        // The label uses the unpadded month, e.g. "…年3月".
        binding.timeTv.text = "${year}年${month}月"
        initTimePicker()
        binding.timeTv.setOnClickListener(MainNavClickListener(
            this,
            5
        ))

        // Requests start only when the token is non-null and longer than two characters; otherwise
        // nothing is fetched here and the observers below receive nothing from these calls.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMainInfo(Constant.VINCAR, ReportApp.tokenApp!!)
            viewModel.getMainCitys(
                Constant.VINCAR,
                ReportApp.tokenApp!!
            )
        }
        viewModel.mainLiveData.observeState(this, NewMainReportStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, NewMainReportStateListener(this)) //本月统计信息
        viewModel.infoLiveData.observeState(this, MainReportStateObserver3(this))
        viewModel.cityLiveData.observeState(this, NewSixtyStateObserver(this))  //城市列表
        // Marks the privacy notice as shown and agreed, for both the map SDK and its search
        // services.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)

        lineChart.description.a = false  //右下角的标识
        lineChart.legend.a = false   //底部显示图例
        lineChart.setDrawValueAboveBar(false)//柱子之上显示值
        lineChart.setHighlightPerTapEnabled(false)   //触摸高亮
        lineChart.setOnChartValueSelectedListener(TripNavigationCallback(this))  //点击回调监听
        val xAxis = lineChart.xAxis // 获取x轴
        xAxis.H = 2
        xAxis.e = getColor(R.color.white)
        xAxis.a(10f)
        xAxis.H = 2
        xAxis.r = false
        xAxis.j(1f)
        xAxis.f = XAxisFormatter()
        // Scaling is off and horizontal dragging on, without deceleration. The bars scroll only
        // while being dragged and stop as soon as the finger lifts.
        lineChart.setScaleEnabled(false)
        lineChart.setDragXEnabled(true)
        lineChart.setDragDecelerationEnabled(false)

        val leftAxis = lineChart.axisLeft //设置y轴
        leftAxis.e = getColor(R.color.white)
        leftAxis.r = true
        leftAxis.c(-10f)
        leftAxis.g = resources.getColor(R.color.bar_axis_color, null)
        leftAxis.i(0f)
        val axisY = ArrayList<Int>()
        addThreeInts(0, axisY, 10, 20)
        leftAxis.f = ListAxisFormatter(axisY, 4)

        val rightAxis = lineChart.axisRight!!
        rightAxis.a = false

        xAxis.i = resources.getColor(R.color.bar_axis_color, null)
        lineChart.axisLeft.i = resources.getColor(R.color.bar_axis_color, null)
        comparator = FloatStringComparator.newSixtyOrder as Comparator<String>  //对比器
    }

    /**
     *时间选择器方法
     */
    fun initTimePicker() {
        // The picker opens on the current date.
        val selectedDate: Calendar = Calendar.getInstance() //系统当前时间
        val startDate: Calendar = Calendar.getInstance()  //设置起始时间
        // startMonth 1 becomes Calendar month 0, so the range begins on January 1 of startYear.
        startDate[startYear, startMonth - 1] = 1 //设置为1号,当前日设置为一号
        val endDate: Calendar = Calendar.getInstance() //最大日期为当前时间
        // The upper bound is today, so no future month can be chosen.
        endDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] = Calendar.getInstance()[Calendar.DATE] //设置最大时间，为当前时间

        //时间选择后回调
        val listener = TimeSelectListener(this)

        val options = PickerOptions(2)
        options.u = this
        options.a = listener
        options.v = resources.getColor(R.color.dialog_bg, null)
        options.d = selectedDate
        options.e = startDate
        options.f = endDate
        options.s = R.layout.pickerview_custom_time
        options.b = TimeSelectListener(this)
        options.w = 16
        options.x = -1
        options.c = booleanArrayOf(true, true, false, false, false, false)
        options.g = "年"
        options.h = "月"
        options.i = "日"
        options.j = "时"
        options.k = "分"
        options.l = "秒"
        options.A = 3f
        options.m = 0
        options.n = 0
        options.o = 0
        options.p = 40
        options.q = 0
        options.r = -40
        options.B = false
        options.z = resources.getColor(R.color.time_picker_divider, null)
        pvCustomTime = TimePickerView(options)
    }

    /**
     * 用于地图初始化
     * onCreate中直接获取了地图控件实例
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The MapView needs each activity lifecycle call forwarded to it; onPause, onResume,
        // onSaveInstanceState and onDestroy below do the same.
        super.onCreate(savedInstanceState)
        aMap = binding.map.map  //onCreate()的过程中，地图控件初始化,获取地图实例
        aMap.setOnMarkerClickListener(MarkerClickListener.NEW_SIXTY_MAIN)
        binding.map.onCreate(savedInstanceState)      //地图加载
        aMap.addOnMapLoadedListener(
            MapLoadedListener(this, 4)
        )
        aMap.setOnCameraChangeListener(this)
        // With maxZoomLevel 10 and the camera listener's threshold of 4, panning is possible only
        // between zoom 4 and 10.
        aMap.maxZoomLevel = 10f
        aMap.uiSettings.setLogoPosition(-300)   //设置高德logo位置
        aMap.uiSettings.isZoomControlsEnabled = false  //设置是否显示缩放控制部件
        aMap.uiSettings.isRotateGesturesEnabled = false //设置是否可通过手势旋转地图
        aMap.uiSettings.isTiltGesturesEnabled = false //设置是否可通过手势改变地图俯仰角
        // The custom style is loaded from external files. On older versions without write permission
        // the helper asks for it, and the copy then happens in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // getExternalFilesDir is app-specific, which is why Android Q and later skip the
            // write-permission check.
            copyStyleFiles()
        } else {
            StoragePermissionHelper(this).requestStoragePermission(binding.map)
        }
    }

    /**
     * 行政区搜索结果，在行政区中心添加标记
     */
    override fun onDistrictSearched(districtResult: DistrictResult?) {
        // A null result or null district list adds no marker.
        if (districtResult == null || districtResult.district == null) {
            return
        }
        val aMapException = districtResult.aMapException
        // A marker is drawn only when the exception object exists and its code is 1000. Any other
        // code, or a null exception, leaves the map unchanged.
        if (aMapException != null && aMapException.errorCode == 1000) {
            // Only the first district is used and kept in the field; an empty list returns without
            // a marker.
            district = districtResult.district.firstOrNull() ?: return
            val latLonPoint = district.center
            val markerOptions = MarkerOptions()
            // Anchor 0.5, 0.5 places the centre of the inflated icon on the district centre.
            markerOptions.position(LatLng(latLonPoint.latitude, latLonPoint.longitude))
                .anchor(0.5f, 0.5f)
            markerOptions.draggable(true)
            markerOptions.title("")
                .icon(BitmapDescriptorFactory.fromView(layoutInflater.inflate(R.layout.sixtymymarker, null)))
            markerOptions.setFlat(true)
            DistrictMarkerTask(district, this).start()
            aMap.addMarker(markerOptions)
        } else {
            districtResult.aMapException
        }
    }

    /**
     * 加载自定义地图样式并移动到初始位置
     */
    private fun applyMapStyle() {
        // These paths match where copyStyleFiles writes, under the bjstyle folder of the external
        // files directory.
        val styleDataPath =
            this.getExternalFilesDir(null).toString() + "/bjstyle/style.data"
        val styleExtraPath =
            this.getExternalFilesDir(null).toString() + "/bjstyle/style_extra.data"

        aMap.setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(styleDataPath)
                .setStyleExtraPath(styleExtraPath)
        )
        // Zoom is set first and the centre second, as two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))   //指定小大
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(-20.0, 105.0)))  //指定位置
        aMap.uiSettings.isZoomControlsEnabled = false  //去掉右侧zoom图标
    }

    /**
     * 复制地图样式文件到SD卡后加载自定义地图
     */
    private fun copyStyleFiles() {
        // This first block copies style.data. If the file already exists, the style is applied at
        // once and the method returns without looking at style_extra.data.
        try {
            var outputStream: FileOutputStream?
            var fileOutputDir = File(this.getExternalFilesDir(null), "bjstyle")
            if (!fileOutputDir.exists()) {
                fileOutputDir.mkdir()
            }
            var outputFile = File(fileOutputDir.absoluteFile, "style.data")
            if (outputFile.exists()) {
                applyMapStyle()
                return
            }
            val inputAsset: InputStream = this.resources.assets
                .open("styleMap/style.data")
            outputFile!!.createNewFile()
            outputStream =
                FileOutputStream(outputFile)
            var length: Int
            var buf: ByteArray
            buf = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1. A 2500-byte asset is written as
            // 1024, 1024 and then 452 bytes.
            while (inputAsset.read(buf).also { length = it } != -1) {
                outputStream.write(buf, 0, length)
            }
            outputStream!!.flush()
            outputStream!!.close()
        } catch (throwable: IOException) {
            throwable.printStackTrace()
        }
        // Same copy steps for style_extra.data, reading from its own asset path.
        try {
            var outputStream: FileOutputStream?
            var fileOutputDir = File(this.getExternalFilesDir(null), "bjstyle")
            if (!fileOutputDir.exists()) {
                fileOutputDir.mkdir()
            }
            var outputFile = File(fileOutputDir.absoluteFile, "style_extra.data")
            if (outputFile.exists()) {
                return
            }
            val inputAsset: InputStream = this.resources.assets
                .open("styleMap/style_extra.data")
            outputFile!!.createNewFile()
            outputStream =
                FileOutputStream(outputFile)
            var length: Int
            var buf: ByteArray
            buf = ByteArray(1024)
            while (inputAsset.read(buf).also { length = it } != -1) {
                outputStream.write(buf, 0, length)
            }
            outputStream!!.flush()
            outputStream!!.close()
        } catch (throwable: IOException) {
            throwable.printStackTrace()
        }
        // Runs after both copy attempts, whether they succeeded or not.
        applyMapStyle()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }


    /**
     * Scrolling follows the finished zoom: at the initial 3 panning is off, at 5 it is on. A null
     * position leaves the setting unchanged.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        if(p0 != null) {
            aMap.uiSettings.setScrollGesturesEnabled(p0.zoom >= 4.0f)
        }
    }

    /**
     * Forwards the pause to the MapView, as onCreate requires of every lifecycle step.
     */
    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
        // Same token rule as init. The month's statistics for yearMonth are fetched again on every
        // resume, so returning to the screen refreshes them.
        if (ReportApp.tokenApp != null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMonthMainInfo(
                ReportApp.tokenApp!!,
                Constant.VINCAR,
                yearMonth
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (grantResults.isNotEmpty()) grantResults[0]
        }
        // Copies when request code 0 returns with its first entry granted. In init's request that
        // first entry is WRITE_EXTERNAL_STORAGE only when that permission was the one missing.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            copyStyleFiles()
        }
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(NewSixtyMainReportActivity::binding)
    }
}
