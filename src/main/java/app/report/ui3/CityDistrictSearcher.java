/*
 * Handles a successful trip-range result for SixtyMainReportActivity. It stores the city list on
 * the activity and ranks each city into a level kept in the activity's cityStats map. It then
 * starts one asynchronous AMap district search per city, with the activity as listener, so
 * boundary results come back later through the activity's own callback.
 */
package app.report.ui3;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.sixty.SixtyMainReportActivity;
import com.report.sixty.bean.City;
import com.report.sixty.bean.TripRangeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityDistrictSearcher extends Lambda implements Function1 {
    public final SixtyMainReportActivity activity;

    public CityDistrictSearcher(SixtyMainReportActivity sixtyMainReportActivity) {
        super(1);
        this.activity = sixtyMainReportActivity;
    }

    @Override // Function1
    public Object invoke(Object obj) {
        invoke((TripRangeEntity) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(TripRangeEntity tripRangeEntity) {
        List<City> list;
        // Does nothing unless the entity is non-null and both its max city and its city list are
        // non-null. An empty list passes this check and simply starts no searches.
        if (!((tripRangeEntity == null ? null : tripRangeEntity.getMaxCity()) == null || (tripRangeEntity == null ? null : tripRangeEntity.getCitys()) == null)) {
            this.activity.provinces = tripRangeEntity == null ? null : tripRangeEntity.getCitys();
            // Reads back the field just assigned; a null there throws
            // UninitializedPropertyAccessException naming provinces.
            List<City> list2 = this.activity.provinces;
            if (list2 != null) {
                list = list2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("provinces");
                throw null;
            }
            for (City city : list) {
                // The level comes from the visit count: above 40 gives 3, above 20 gives 2,
                // otherwise 1. For example, 41 gives 3, 40 gives 2 and 20 gives 1.
                int i = 1;
                if (city.getGotoNums() > 40) {
                    i = 3;
                } else if (city.getGotoNums() > 20) {
                    i = 2;
                }
                // Keyed by city id, so a repeated id overwrites the earlier level.
                this.activity.cityStats.put(city.getCityId(), Integer.valueOf(i));
                // A new search object is built for every city; each asks for boundary data using
                // the city id as keyword.
                DistrictSearch districtSearch = new DistrictSearch(this.activity);
                DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
                districtSearchQuery.setKeywords(city.getCityId());
                districtSearchQuery.setShowBoundary(true);
                districtSearch.setQuery(districtSearchQuery);
                districtSearch.setOnDistrictSearchListener(this.activity);
                districtSearch.searchDistrictAsyn();
            }
        }
    }
}
