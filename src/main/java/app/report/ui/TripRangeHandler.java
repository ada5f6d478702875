/*
 * Success callback for FiftyMainReportActivity's trip-range data. It stores the city list on the
 * activity and records a visit level for each city id in cityCountMap. It then starts an
 * asynchronous district search with boundaries for each city. The activity is set as each search's
 * listener, so the results return to it.
 */
package app.report.ui;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.bean.City;
import com.report.fifty.bean.TripRangeEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TripRangeHandler extends Lambda<Unit> implements Function1<TripRangeEntity, Unit> {
    public final FiftyMainReportActivity activity;

    public TripRangeHandler(FiftyMainReportActivity activity) {
        super(1); // 接收一个参数（TripRangeEntity）
        this.activity = activity;
    }

    @Override
    public Unit invoke(TripRangeEntity tripRangeEntity) {
        // 检查需要的字段是否有效，避免空指针异常
        if ((tripRangeEntity == null || tripRangeEntity.getMaxCity() == null) ||
                (tripRangeEntity == null || tripRangeEntity.getCitys() == null)) {
            // Data that lacks a max city or a city list is skipped entirely, leaving provinces and
            // cityCountMap untouched.
            return Unit.INSTANCE; // 数据无效，直接返回
        }

        // 将城市列表传递给Activity
        activity.provinces = tripRangeEntity == null ? null : tripRangeEntity.getCitys();

        // 遍历城市列表
        for (City city : activity.provinces) {
            // Visit counts map to three levels: above 40 gives 3, 21 to 40 gives 2, and 20 or less
            // gives 1. For example, 45 gives 3, 25 gives 2 and 20 gives 1.
            int level = city.getGotoNums() > 40
                    ? 3
                    : (city.getGotoNums() > 20 ? 2 : 1);

            // 保存到map中
            activity.cityCountMap.put(city.getCityId(), level);

            // 配置区域查询搜索器
            DistrictSearch districtSearch = new DistrictSearch(activity);
            // A new search object is made for each city with its city id as keyword. A duplicate
            // id overwrites its map level but still starts another search.
            DistrictSearchQuery mQuery = new DistrictSearchQuery();
            mQuery.setKeywords(city.getCityId());
            mQuery.setShowBoundary(true);
            districtSearch.setQuery(mQuery);
            districtSearch.setOnDistrictSearchListener(activity);
            // The search runs asynchronously, so this method returns before any district result
            // reaches the activity.
            districtSearch.searchDistrictAsyn();
        }

        return Unit.INSTANCE;
    }
}
