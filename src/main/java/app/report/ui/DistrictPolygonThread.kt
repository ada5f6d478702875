/*
 * Draws one district's boundary on the activity's map as filled polygons, running on its own
 * thread. The district's level from activity.countMap picks the fill color. Each boundary string
 * then becomes one polygon: its points are read as "lon,lat", added latitude first, and the first
 * point is repeated to close the ring. Each finished polygon goes straight to activity.aMap.
 */
package app.report.ui

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.district.DistrictItem
import com.jalrabex.arcfox.R
import com.report.fifty.NewFiftyMainReportActivity

/**
 * 按行政区边界在地图上绘制多边形
 */
class DistrictPolygonThread(
    private val district: DistrictItem,
    private val activity: NewFiftyMainReportActivity
) : Thread() {
    override fun run() {
        // With a null or empty boundary array nothing is drawn, but the countMap lookup below
        // still runs.
        val boundaries = district.districtBoundary()
        // The adcode must be present in countMap or this throws. Only levels 1 to 3 pick a color
        // resource.
        val z = activity.countMap[district.adcode]!!
        var color = 0
        if (z == 1) {
            color = R.color.fifty_level1
        }
        if (z == 2) {
            color = R.color.fifty_level2
        }
        if (z == 3) {
            color = R.color.fifty_level3
        }
        if (boundaries != null && boundaries.isNotEmpty()) {
            for (str in boundaries) {
                // Points are separated by ";" and each holds "lon,lat", e.g.
                // "116.3,39.9;116.4,40.0" yields two points; a point without a comma throws on
                // lonLat[1].
                val polylineStr = str.split(";").toTypedArray()
                val polylineOptions = PolylineOptions()
                val polygonOption = PolygonOptions()
                var firstLatLng: LatLng? = null
                // flag makes only the first point of each ring be kept in firstLatLng, so each
                // string closes on its own start.
                var flag = true
                for (polyStr in polylineStr) {
                    val lonLat = polyStr.split(",").toTypedArray()
                    if (flag) {
                        flag = false
                        firstLatLng = LatLng(lonLat[1].toDouble(), lonLat[0].toDouble())
                    }
                    //高德地图SDK手机端坐标输入顺序为纬度，经度
                    polylineOptions.add(LatLng(lonLat[1].toDouble(), lonLat[0].toDouble()))
                    polygonOption.add(LatLng(lonLat[1].toDouble(), lonLat[0].toDouble()))
                }
                //首尾相接
                if (firstLatLng != null) {
                    polylineOptions.add(firstLatLng)
                    polygonOption.add(firstLatLng)
                }
                polylineOptions.width(10f).color(-0x1)
                polygonOption.strokeWidth(1f).strokeColor(activity.getColor(R.color.fifty_poly_selected))
                    .fillColor(
                        activity.getColor(color)
                    )
                // One polygon is added per boundary string, so a district split into several
                // pieces gets several polygons.
                activity.aMap.addPolygon(polygonOption)
            }
        }
    }
}
