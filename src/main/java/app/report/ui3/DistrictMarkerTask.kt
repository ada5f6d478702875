/*
 * A Thread that colours one district on an AMap. run looks up the district's adcode in the level
 * map, picks a fill colour from it, and adds one polygon per boundary ring with a thin outline.
 * The secondary constructors take the map and the level map from either sixty main report
 * activity, so each screen can draw its own cities. Calling start runs this work off the calling
 * thread, while calling run runs it in place.
 */
package app.report.ui3

import android.content.Context
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.services.district.DistrictItem
import com.jalrabex.arcfox.R
import com.report.sixty.NewSixtyMainReportActivity
import com.report.sixty.SixtyMainReportActivity

/**
 * Draws a visited city's boundary on the map, filled in the colour of its level (1 to 3, by how
 * often it was visited; see TripRangeHandler). Each boundary string is one ring of "lon,lat"
 * points separated by ';'.
 */
class DistrictMarkerTask(
    private val district: DistrictItem,
    private val context: Context,
    private val aMap: AMap,
    private val levels: Map<String, Int>
) : Thread() {
    constructor(district: DistrictItem, activity: NewSixtyMainReportActivity) :
        this(district, activity, activity.aMap, activity.cityCounts)

    constructor(district: DistrictItem, activity: SixtyMainReportActivity) :
        this(district, activity, activity.aMap, activity.cityStats)

    override fun run() {
        // A missing adcode, and any level other than 2 or 3 (such as 5), gets the level-1 colour.
        val color = when (levels[district.adcode]) {
            3 -> R.color.sixty_level3
            2 -> R.color.sixty_level2
            else -> R.color.sixty_level1
        }
        // A null boundary array returns without drawing anything.
        for (ring in district.districtBoundary() ?: return) {
            val polygon = PolygonOptions()
            for (point in ring.split(";")) {
                // Each point needs a comma with a number on both sides: "10.5,20.25" becomes
                // LatLng(20.25, 10.5). A malformed point throws and ends the thread, and any rings
                // already added stay on the map.
                val lonLat = point.split(",")
                // The map takes latitude first.
                polygon.add(LatLng(lonLat[1].toDouble(), lonLat[0].toDouble()))
            }
            polygon.strokeWidth(1f).strokeColor(context.getColor(R.color.sixty_poly_selected))
                .fillColor(context.getColor(color))
            aMap.addPolygon(polygon)
        }
    }
}
