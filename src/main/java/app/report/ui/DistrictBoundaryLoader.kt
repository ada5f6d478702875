/*
 * Draws one district's boundary on the report map as filled polygons, on a separate thread that
 * the caller starts. It looks up the district's level in the activity's cityCountMap by adcode and
 * picks a fill colour for levels 1 to 3. It then parses each boundary string into points and adds
 * one closed polygon per string to the activity's aMap.
 */
package app.report.ui

import android.graphics.Color
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.district.DistrictItem
import com.jalrabex.arcfox.R
import com.report.fifty.FiftyMainReportActivity

class DistrictBoundaryLoader (
    private val district: DistrictItem,
    private val activity: FiftyMainReportActivity
) : Thread() {

    override fun run() {
        val polyStrArr = district.districtBoundary()
        // The cityCountMap must hold an entry for this district's adcode, otherwise the !! throws
        // and the thread ends without drawing anything.
        val level: Int = activity.cityCountMap[district.adcode]!!
        val color =
            if (level == 1) R.color.fifty_level1 else (if (level == 2) R.color.fifty_level2 else if (level == 3) R.color.fifty_level3 else 0)

        //绘制每段边线
        if (polyStrArr != null && polyStrArr.isNotEmpty()) {
            for (polyStr in polyStrArr) {
                // Each boundary string is a semicolon-separated list of "lng,lat" pairs. LatLng
                // takes latitude first, so index 1 goes before index 0; for example "116.3,39.9"
                // becomes LatLng(39.9, 116.3).
                val latlons = polyStr.split(";").toTypedArray()
                val polylineOptions = PolylineOptions()
                val polygonOptions = PolygonOptions()
                var isFirst = true
                var firstLatlon: LatLng? = null
                for (latlon in latlons) {
                    val ll = latlon.split(",").toTypedArray()
                    if (isFirst) {
                        isFirst = false
                        firstLatlon = LatLng(ll[1].toDouble(), ll[0].toDouble())
                    }
                    polylineOptions.add(LatLng(ll[1].toDouble(), ll[0].toDouble()))
                    polygonOptions.add(LatLng(ll[1].toDouble(), ll[0].toDouble()))
                }
                //加多一个首点，使端点闭合
                if (firstLatlon != null) {
                    polylineOptions.add(firstLatlon)
                    polygonOptions.add(firstLatlon)
                }
                polylineOptions.width(10f).color(Color.WHITE)
                polygonOptions.strokeWidth(1f).strokeColor(activity.getColor(R.color.fifty_poly_selected)).fillColor(activity.getColor(color))
                activity.aMap.addPolygon(polygonOptions)
            }
        }
    }
}
