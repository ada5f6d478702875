/*
 * Draws a district's boundary on the activity's AMap as filled polygons whose fill color depends
 * on the district's level held in activity.cache. run reads the boundary strings from the
 * DistrictItem. It turns each string into a closed ring of LatLng points and adds one polygon per
 * ring with a thin white stroke.
 */
package app.quanoto.report

import android.graphics.Color
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.district.DistrictItem
import com.jalrabex.arcfox.R
import com.report.quanoto.NewQuanotoMainReportActivity

/** 不同区块颜色深浅区分 */
internal class DistrictPolygonThread(private val district: DistrictItem, private val activity: NewQuanotoMainReportActivity) :
    Thread() {
    override fun run() {
        val strings = district.districtBoundary()
        var resource = 0
        // The adcode must already be in activity.cache or this throws. Levels 1 to 3 select
        // quanoto_light_color1 to quanoto_light_color3.
        val `val` = activity.cache[district.adcode]!!
        if (`val` == 1) {
            resource = R.color.quanoto_light_color1
        }
        if (`val` == 2) {
            resource = R.color.quanoto_light_color2
        }
        if (`val` == 3) {
            resource = R.color.quanoto_light_color3
        }
        // A district with no boundary data adds nothing to the map.
        if (strings == null || strings.size == 0) {
            return
        }
        for (str in strings) {
            // Each string is one ring: vertices are separated by semicolons, and each vertex is
            // written as longitude then latitude, so "116.40,39.90" becomes LatLng(39.90, 116.40).
            val vertexPointsStr = str.split(";").toTypedArray()
            val polygonOption = PolylineOptions()
            val polygonDo = PolygonOptions()
            var latitude_first: LatLng? = null
            // flag stays true only until the first vertex is read, and that vertex is saved to
            // close the ring.
            var flag = true
            for (vertex in vertexPointsStr) {
                val latLngStr = vertex.split(",").toTypedArray()
                if (flag) {
                    latitude_first = LatLng(
                        latLngStr[1].toDouble(),
                        latLngStr[0].toDouble()
                    )
                    flag = false
                }
                polygonOption.add(LatLng(latLngStr[1].toDouble(), latLngStr[0].toDouble()))
                polygonDo.add(LatLng(latLngStr[1].toDouble(), latLngStr[0].toDouble()))
            }
            // Appending the first vertex again ends the ring where it started.
            if (latitude_first != null) {
                polygonOption.add(latitude_first)
                polygonDo.add(latitude_first)
            }
            polygonOption.width(10f).color(Color.WHITE)
            polygonDo.strokeWidth(1f).strokeColor(activity.getColor(R.color.white))
                .fillColor(
                    activity.getColor(
                        resource
                    )
                )
            activity.aMap.addPolygon(polygonDo)
        }
    }
}
