/*
 * Handles trip-range data. It stores the visited cities on the activity and records a shade level
 * per city id in cityCounts. It then starts one asynchronous district search per city, with
 * boundaries requested and the activity as listener, so the results arrive later through the
 * activity's callback.
 */
package app.report.ui3;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.bean.City;
import com.report.sixty.bean.TripRangeEntity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripRangeHandler extends Lambda implements Function1 {
    public final NewSixtyMainReportActivity activity;

    @Override
    public Object invoke(Object o) {
        TripRangeEntity tripRangeEntity = (TripRangeEntity) o;
        // A null entity, maxCity or city list ends the call with no change to the activity.
        if ((tripRangeEntity == null ? null : tripRangeEntity.getMaxCity()) == null || (tripRangeEntity == null ? null : tripRangeEntity.getCitys()) == null) {
            return Unit.INSTANCE;
        }
        NewSixtyMainReportActivity newSixtyMainReportActivity = this.activity;
        newSixtyMainReportActivity.provinces = tripRangeEntity == null ? null : tripRangeEntity.getCitys();
        List<City> provinces = newSixtyMainReportActivity.provinces;
        if (provinces == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinces");
            throw null;
        }
        for (City city : provinces) {
            // Shade level of the city by how often it was visited
            int level = city.getGotoNums() > 40 ? 3 : city.getGotoNums() > 20 ? 2 : 1;
            // A repeated city id overwrites the earlier level but still starts its own search.
            newSixtyMainReportActivity.cityCounts.put(city.getCityId(), level);
            DistrictSearch search = new DistrictSearch(newSixtyMainReportActivity);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(city.getCityId());
            query.setShowBoundary(true);
            search.setQuery(query);
            search.setOnDistrictSearchListener(newSixtyMainReportActivity);
            search.searchDistrictAsyn();
        }
        return Unit.INSTANCE;
    }

    public TripRangeHandler(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }
}
