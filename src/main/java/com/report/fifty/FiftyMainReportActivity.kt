/*
 * Shows a monthly driving report screen: a styled map with a district marker, a bar chart of
 * trips, a month title with previous, next and picker controls, and a year report list.
 * Permissions are requested and click listeners wired in init. Main info and cities are requested
 * only when the stored token is longer than two characters, and four LiveData observers take the
 * results back into the screen. onResume requests the month data for yearMonth again on every
 * return. Map style files are copied from assets to app storage either at once or after storage
 * permission, then applied; the map view follows the activity lifecycle through forwarded calls.
 */
package com.report.fifty

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import chart.XAxisFormatter as XAxisLabelFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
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
import com.github.mikephil.datacharting.components.XAxis
import com.report.base.BaseActivity
import com.report.base.CommonWebViewActivity
import com.report.base.Constant
import com.report.base.ReportApp
import com.report.databinding.FiftyActivityMainReportScrollBinding
import com.report.fifty.bean.City
import com.report.fifty.net.FiftyReportApiViewModel
import com.report.sixty.view.MarkView
import com.report.view.ClickMoveImageView
import com.report.view.scroll.ScrollLayout
import app.report.ui.ActivityLayoutListener
import fiftyui.CityStateObserver
import app.report.ui.DistrictBoundaryLoader
import app.report.ui.FiftyDatePickListener
import app.report.ui.FiftyMainClickListener
import app.report.ui.FiftyMainStateObserver
import app.report.ui.FiftyMainStateObserverAlt
import app.report.ui.FiftyMainTripClickListener
import app.report.ui.FloatStringComparator
import app.report.ui.MainReportStateObserver
import app.report.ui.MapLoadedListener
import app.report.ui.MarkerClickListener
import app.report.chart.AxisLabelFormatter as YAxisLabelFormatter
import app.ssl.StoragePermissionHelper
import util.TimeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlin.reflect.KProperty
import listener.OnItemClickListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView

class FiftyMainReportActivity: BaseActivity(R.layout.fifty_activity_main_report_scroll), ScrollLayout.OnScrollChangedListener, DistrictSearch.OnDistrictSearchListener, AMap.OnCameraChangeListener, OnItemClickListener {
    @JvmField var provinces: MutableList<City>?=null
    lateinit var aMap: AMap
    /**
     * Assigned only by onDistrictSearched; reading it before a successful search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: DistrictItem
    /**
     * Set from the device calendar in init, with the month counted from 1; currentYear is also
     * passed as the YEAR extra in openWebPage.
     */
    @JvmField var currentYear = 0
    @JvmField var currentMonth = 0
    lateinit var typeImg: ClickMoveImageView
    lateinit var line: BarChart
    @JvmField var timePicker: TimePickerView?=null
    var comparator: Comparator<String>?=null
    lateinit var cd: Calendar
    @JvmField var vinNumber=""
    @JvmField var extraText=""

    /**
     * Month key in the form year-dash-two-digit-month, sent with every onResume month request.
     */
    @JvmField var yearMonth=""
    var milesList=ArrayList<String>()
    /**
     * Earliest selectable month for the picker; selectedMonth counts from 1 and is turned into a
     * Calendar index in showTimePicker.
     */
    @JvmField var selectedYear=2022
    @JvmField var selectedMonth=1
    val binding by viewBinding(FiftyActivityMainReportScrollBinding::bind)
    val viewModel by viewModels<FiftyReportApiViewModel>()

    //地图默认显示层级为3
    private var zoomLevel = 3f
    @JvmField val cityCountMap = HashMap<String, Int>()



    override fun init() {
        // Collects only the permissions not yet granted, so an empty list skips the request
        // entirely.
        val  permissions = mutableListOf<String>()
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add((Manifest.permission.ACCESS_FINE_LOCATION))
        }

        if (permissions.isNotEmpty()) {
            // Request code 0 is the one onRequestPermissionsResult checks; grantResults[0] there
            // belongs to the first entry added here, which is storage whenever storage was
            // missing.
            requestPermissions(permissions.toTypedArray(),0)
        }

        binding.mainBack.setOnClickListener(FiftyMainClickListener(this,0))
        cd=Calendar.getInstance()
        val mvDay=findViewById<MarkView>(R.id.mv_day)
        val mvCity=findViewById<MarkView>(R.id.mv_city)
        val mvKm=findViewById<MarkView>(R.id.mv_km)
        typeImg=findViewById(R.id.img_type)
        typeImg.setOnMovePicture(FiftyDatePickListener(this))
        line=findViewById(R.id.cht_line)
        binding.previousMonth.setOnClickListener(FiftyMainClickListener(this,1))
        binding.nextMonth.setOnClickListener(FiftyMainClickListener(this,2))
        // Calendar.MONTH runs from 0, so one is added for a month counted from 1.
        currentMonth=cd.get(Calendar.MONTH)+1
        currentYear=cd.get(Calendar.YEAR)
        // Pads single-digit months, so month 3 gives "-03" while month 11 gives "-11"; the title
        // below uses the unpadded number.
        if (currentMonth<10){
            yearMonth="$currentYear-0$currentMonth"
        }else{
            yearMonth="$currentYear-$currentMonth"
        }
        binding.monthTitle.text="$currentYear"+"年"+currentMonth+"月"
        // 初始化时间选择器
        showTimePicker()
        binding.monthTitle.setOnClickListener(FiftyMainClickListener(this,3))
        binding.yearReportView.setOnItemClickListener(this)
        // A missing token, or one of two characters or fewer, shows the default layout and sends
        // no request.
        if (ReportApp.tokenApp==null || ReportApp.tokenApp!!.length <=2){
            binding.defaultRl.visibility=View.VISIBLE
        }else{
            viewModel.getMainInfo(Constant.VINCAR, ReportApp.tokenApp!!)
            viewModel.getMainCitys(Constant.VINCAR, ReportApp.tokenApp!!)
        }
        // Observers are registered whatever the token state, so they also receive the later month
        // requests from onResume.
        viewModel.mainLiveData.observeState(this,FiftyMainStateObserver(this))
        viewModel.mainMonthLiveData.observeState(this, FiftyMainStateObserverAlt(this))
        viewModel.infoLiveData.observeState(this, MainReportStateObserver(this))
        viewModel.cityLiveData.observeState(this, CityStateObserver(this))

        // Marks the privacy notice as shown and agreed for both the map SDK and the search
        // services before they are used.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // Hides chart description and legend and turns off highlighting on tap; selections still
        // reach FiftyMainTripClickListener.
        line.description.isEnabled =false
        line.legend.isEnabled =false
        line.setDrawValueAboveBar(false)
        //焦点高亮或淡化
        line.setHighlightPerTapEnabled(false)
        line.setOnChartValueSelectedListener(FiftyMainTripClickListener(this))

        line.xAxis.position= XAxis.XAxisPosition.BOTTOM
        line.xAxis.textColor= getColor(R.color.white)
        line.xAxis.textSize = 10f
        val xAxis = line.xAxis
       // x轴文字间隔个数
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = false
        xAxis.granularity = 1f
        xAxis.valueFormatter = XAxisLabelFormatter()

        //禁止缩放
        line.setScaleEnabled(false)
        //可拖动X
        line.isDragXEnabled = true

        line.setDragDecelerationEnabled(false)


        line.axisLeft.textColor = getColor(R.color.white)
        line.axisLeft.isGranularityEnabled = true
        line.axisLeft.xOffset = -10f
        line.axisLeft.axisLineColor = resources.getColor(R.color.fifty_bar_axis_color,null)
        //从y=0开始绘制
        line.axisLeft.axisMinimum = 0f
        val intList=ArrayList<Int>()
        intList.add(0)
        intList.add(10)
        intList.add(20)

        line.axisLeft.valueFormatter= YAxisLabelFormatter(intList, 0)
        val axisRight = line.axisRight
        // Only the left axis is drawn; the right one is turned off.
        axisRight.isEnabled =false
        //侧线颜色
        line.xAxis.gridColor = resources.getColor(R.color.fifty_bar_axis_color,null)
        line.axisLeft.gridColor = resources.getColor(R.color.fifty_bar_axis_color,null)
        comparator= FloatStringComparator.fiftyOrder
        //监听页面的完成情况
        binding.refreshView.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this,0))
    }

    /**
     * Builds the month picker and stores it in timePicker without showing it. The range runs from
     * the first day of selectedYear and selectedMonth to today; with the defaults 2022 and 1 the
     * start is year 2022, Calendar month index 0, day 1.
     */
    fun showTimePicker(){
        val selectedDate= Calendar.getInstance()
        val startDate=Calendar.getInstance()
        startDate.set(selectedYear, selectedMonth-1, 1)
        val endDate=Calendar.getInstance()
        // The end date is today's year, month and day, so months after the current one cannot be
        // picked.
        endDate.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        val timeSelectListener= FiftyDatePickListener(this)
        // 时间选择器参数
        val pickerOptions = PickerOptions(2)
        pickerOptions.u = this
        pickerOptions.a = timeSelectListener
        pickerOptions.v = resources.getColor(R.color.fifty_dialog_bg,null)
        pickerOptions.d = selectedDate
        pickerOptions.e = startDate
        pickerOptions.f = endDate
        val customListener = FiftyDatePickListener(this)
        pickerOptions.s = R.layout.fifty_pickerview_custom_time
        pickerOptions.b = customListener
        pickerOptions.w = 16
        pickerOptions.x = -1
        pickerOptions.c = booleanArrayOf(true, true, false, false, false, false )
        pickerOptions.g = "年"
        pickerOptions.h = "月"
        pickerOptions.i = "日"
        pickerOptions.j = "时"
        pickerOptions.k = "分"
        pickerOptions.l = "秒"
        pickerOptions.A = 3.0f
        pickerOptions.m = 0
        pickerOptions.n = 0
        pickerOptions.o = 0
        pickerOptions.p = 40
        pickerOptions.q = 0
        pickerOptions.r = -40
        pickerOptions.B = false
        pickerOptions.z = resources.getColor(R.color.fifty_time_picker_divider, null)
        // The picker is rebuilt from scratch on each call, replacing any earlier instance.
        timePicker=TimePickerView(pickerOptions)
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        TimeUtils.enabled = false
        TimeUtils.log("permi-onCreate")

        // The map is taken from the bound map view, which must receive onCreate with the saved
        // state before it is drawn.
        aMap = binding.map.map
        aMap.setOnMarkerClickListener(MarkerClickListener.FIFTY_MAIN)
        binding.map.onCreate(savedInstanceState)

        aMap.addOnMapLoadedListener(MapLoadedListener(this,0))

        aMap.setOnCameraChangeListener(this)
        // Zoom is capped at 10 and rotation and tilt gestures are off, keeping the map flat and
        // north-up.
        aMap.maxZoomLevel = 10f
        aMap.uiSettings.setLogoPosition(-300)
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false //禁止地图旋转手势
        aMap.uiSettings.isTiltGesturesEnabled = false
        // From Android 10, or with storage already granted, the style files are copied and
        // applied here. Otherwise copying waits for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED){
            TimeUtils.log("permi-ask")
            copyStyleFiles()
        }else{
            StoragePermissionHelper(this).requestStoragePermission(binding.map)
        }
    }

    override fun onDistrictSearched(result: DistrictResult?) {
        // Only error code 1000 is treated as a result; with an empty district list the method
        // returns without adding a marker.
        if (result != null && result.district != null) {
            if (result.aMapException != null && result.aMapException.errorCode == 1000) {
                // Only the first district is used; its centre positions the marker and the
                // district is handed to DistrictBoundaryLoader.
                item = result.district.firstOrNull()?:return
                item.center.apply {
                    val highLatLng = LatLng(latitude, longitude)
                    // 设置 MarkerOptions 对象
                    val markerOption = MarkerOptions()
                    markerOption.position(highLatLng)
                        .anchor(0.0F,0.3F)
                    markerOption.draggable(true)
                    markerOption.title("")
                    // The marker icon is rendered from an inflated layout, so its look is changed
                    // in that layout rather than here.
                    val view: View = layoutInflater.inflate(R.layout.fifty_mymarker, null)
                    // 为 MarkerOptions 设置自定义的 view
                    markerOption.icon(BitmapDescriptorFactory.fromView(view))
                    markerOption.isFlat = true
                    DistrictBoundaryLoader(item,this@FiftyMainReportActivity).start()
                    aMap
                    aMap.addMarker(markerOption)
                }
            } else {
                result.aMapException
            }
        }
    }

    override fun onStateChanged(state: Int) {}

    override fun onAlphaChanged(alpha: Int) {}

    /**
     * 应用自定义地图样式
     */
    fun applyCustomMapStyle() {
        // These paths must match the folder and file names that copyStyleFiles writes to.
        val stylePath = "${getExternalFilesDir(null)}/fiftybjstyle/style.data"
        val styleExtraPath = "${getExternalFilesDir(null)}/fiftybjstyle/style_extra.data"

        // 创建自定义地图样式对象
        val customMapStyleOptions = CustomMapStyleOptions()
            .setEnable(true)
            .setStyleDataPath(stylePath)
            .setStyleExtraPath(styleExtraPath)

        // 设置自定义地图样式
        aMap.setCustomMapStyle(customMapStyleOptions)
        // Zoom is set first and the centre moved after, both without animation; the starting zoom
        // of 3 lies below the pan limit in onCameraChangeFinish.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        // 设置地图中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(-3.0,105.0)))
        // 隐藏缩放按钮
        aMap.uiSettings.setZoomControlsEnabled(false)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /** A year report entry was tapped: it opens in the web screen for the car and the shown year. */
    override fun openWebPage(url: String) {
        startActivity(Intent(this, CommonWebViewActivity::class.java).putExtra("REPORT", url)
            .putExtra("VIN", Constant.VINCAR).putExtra("YEAR", currentYear.toString()))
    }

    /**
     * Panning is allowed only at zoom 4 or more: at the starting zoom 3 scroll gestures are off,
     * and after zooming to 5 they are on again.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (cameraPosition!=null){
            if (cameraPosition.zoom<4L){
                aMap.uiSettings.isScrollGesturesEnabled =false
            }else{
                aMap.uiSettings.isScrollGesturesEnabled =true
            }
        }
    }

    /**
     * The year report view's auto scroll is stopped here so it does not keep running after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.map.onDestroy()
        binding.yearReportView.stopAutoScroll()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        TimeUtils.log("permi-onNewIntent")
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
        // The month request runs on every resume, following the same token rule as init, so
        // returning to the screen reloads the data.
        if (ReportApp.tokenApp!=null && ReportApp.tokenApp!!.length > 2) {
            viewModel.getMonthMainInfo(ReportApp.tokenApp!!,Constant.VINCAR,yearMonth)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && grantResults.isNotEmpty()) {
            val storagePermissionResult = grantResults[0]

        }
        // The style files are copied only when the first result is granted; a denial leaves the
        // map with its default style.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 请求存储权限成功，可以执行复制样式文件等操作
            copyStyleFiles()
        }
    }

    /**
     * Copies style.data and style_extra.data from the assets styleMap folder into the app's
     * external files folder, then applies the style. When style.data already exists, the style is
     * applied at once and the rest is skipped.
     */
    fun copyStyleFiles() {
        //style.data
        try {
            val filePath = getExternalFilesDir(null)

            val desFile = File(filePath, "fiftybjstyle")
            if (!desFile.exists())
                desFile.mkdir()
            val extStyleFile = File(desFile.absoluteFile, "style.data")
            if (extStyleFile.exists()) {
                applyCustomMapStyle()
                return
            }
            val inputStream = resources.assets.open("styleMap/style.data")
            extStyleFile.createNewFile()
            val outputStream = FileOutputStream(extStyleFile)
            val buffer = ByteArray(1024)
            var bytesRead: Int = -1

            // read returns -1 at end of stream; writing only bytesRead bytes keeps a short final
            // chunk from adding stale buffer bytes.
            while ((inputStream.read(buffer).also { bytesRead = it }) != -1){
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //style_extra.data
        try {
            val filePath = getExternalFilesDir(null)
            val desFile = File(filePath, "fiftybjstyle")
            if (!desFile.exists())
                desFile.mkdir()
            val extStyleFile = File(desFile.absoluteFile, "style_extra.data")
            if (extStyleFile.exists()) {
                return
            }
            val inputStream = resources.assets.open("styleMap/style_extra.data")
            extStyleFile.createNewFile()

            val outputStream = FileOutputStream(extStyleFile)
            val bufferExtra = ByteArray(1024)
            var bytesExtraRead = -1
            while (inputStream.read(bufferExtra).also { bytesExtraRead = it } != -1) {
                outputStream.write(bufferExtra, 0, bytesExtraRead)
            }
            outputStream.flush()
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached after both copies, whether or not either of them failed.
        applyCustomMapStyle()
    }

    companion object {
        /** The delegated properties, as the line's handlers read them. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any>> = arrayOf(FiftyMainReportActivity::binding)
    }
}
