/*
 * A Thread whose run turns one district's boundary strings into filled polygons on the activity's
 * map. Each polygon is shaded by a level looked up in the activity's paramMap under the district's
 * adcode. Each boundary string is a semicolon-separated list of "lng,lat" pairs, which are parsed
 * into points and closed back to the first point.
 */
package app.quanoto.report

import android.graphics.Color
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.district.DistrictItem
import com.jalrabex.arcfox.R
import com.report.quanoto.QuanotoMainReportActivity

class DistrictPolygonDrawer(private val district: DistrictItem, private val activity: QuanotoMainReportActivity) : Thread() {
    override fun run() {
        val adcode = district.districtBoundary()
        // The !! throws if paramMap has no entry for this adcode. Levels 1 to 3 pick a light
        // colour resource, and any other level leaves color at 0.
        val code = activity.paramMap.get(district.adcode)!!.toInt()
        var color = 0
        if (code == 1) {
            color = R.color.quanoto_light_color1
        }
        if (code == 2) {
            color = R.color.quanoto_light_color2
        }
        if (code == 3) {
            color = R.color.quanoto_light_color3
        }
        if (!adcode.isNullOrEmpty()) {
            for (i in adcode.indices) {
                // Each element is one ring of the boundary, so a district made of several parts
                // yields one polygon per element.
                val area = adcode[i].split(";")
                val mPolyline = PolylineOptions()
                val mPolygon = PolygonOptions()
                var latLng: LatLng? = null
                for ((j, str) in area.withIndex()) {
                    // Pairs hold longitude first, so index 1 becomes latitude: "116.4,39.9" gives
                    // LatLng(39.9, 116.4).
                    val gps = str.split(",")
                    if (j == 0) {
                        latLng = LatLng(gps[1].toDouble(), gps[0].toDouble())
                    }
                    mPolyline.add(LatLng(gps[1].toDouble(), gps[0].toDouble()))
                    mPolygon.add(LatLng(gps[1].toDouble(),
                            gps[0].toDouble()))
                }

                // Close the outline with its first point
                if (latLng != null) {
                    mPolyline.add(latLng)
                    mPolygon.add(latLng)
                }

                mPolyline.width(10f).color(Color.WHITE)
                mPolygon.strokeWidth(1f).strokeColor(activity.getColor(R.color.white))
                        .fillColor(activity.getColor(color))
                activity.aMap.addPolygon(mPolygon)
            }
        }
    }
}
