package app.report.ui3;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.bean.City;
import com.report.sixty.bean.TripRangeEntity;

import java.util.List;

public final class TripRangeHandler extends g6.i_2 implements f6.l_2 {
    public final NewSixtyMainReportActivity activity;

    @Override
    public Object invoke(Object o) {
        TripRangeEntity tripRangeEntity = (TripRangeEntity) o;
        // A null entity, maximum city or city list ends the call without changing the activity.
        if ((tripRangeEntity == null ? null : tripRangeEntity.getMaxCity()) == null || (tripRangeEntity == null ? null : tripRangeEntity.getCitys()) == null) {
            return w5.i_2.a;
        }
        NewSixtyMainReportActivity newSixtyMainReportActivity = this.activity;
        newSixtyMainReportActivity.provinces = tripRangeEntity == null ? null : tripRangeEntity.getCitys();
        List<City> provinces = newSixtyMainReportActivity.provinces;
        if (provinces == null) {
            a4.f_2.d0("provinces");
            throw null;
        }
        for (City city : provinces) {
            // Shade level of the city by how often it was visited
            int level = city.getGotoNums() > 40 ? 3 : city.getGotoNums() > 20 ? 2 : 1;
            // Visits above 40 give 3, 21 to 40 give 2, anything lower 1. For example, 41 gives 3,
            // 40 gives 2 and 20 gives 1.
            newSixtyMainReportActivity.cityCounts.put(city.getCityId(), level);
            // Each city starts its own asynchronous boundary search, and every search reports to
            // the activity as listener.
            DistrictSearch search = new DistrictSearch(newSixtyMainReportActivity);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(city.getCityId());
            query.setShowBoundary(true);
            search.setQuery(query);
            search.setOnDistrictSearchListener(newSixtyMainReportActivity);
            search.searchDistrictAsyn();
        }
        return w5.i_2.a;
    }

    public TripRangeHandler(NewSixtyMainReportActivity newSixtyMainReportActivity) {
        super(1);
        this.activity = newSixtyMainReportActivity;
    }
}
