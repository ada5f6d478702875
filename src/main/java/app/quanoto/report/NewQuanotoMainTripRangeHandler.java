/*
 * Receives a TripRangeEntity and acts only when it carries both a max city and a city list. It
 * then stores the list on the activity as provinces, records a level for each city in the
 * activity's cache keyed by city id, and starts one asynchronous DistrictSearch per city with
 * boundaries requested. The activity is the listener of each search, so results arrive there one
 * city at a time.
 */
package app.quanoto.report;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.quanoto.bean.City;
import com.report.quanoto.bean.TripRangeEntity;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewQuanotoMainTripRangeHandler extends Lambda implements Function1 {
  public final NewQuanotoMainReportActivity activity;

  public NewQuanotoMainTripRangeHandler(NewQuanotoMainReportActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object value) {
    TripRangeEntity entity = (TripRangeEntity) value;
    List<City> provinces;
    // A null entity, or one missing either field, leaves the activity unchanged.
    if ((entity == null ? null : entity.getMaxCity()) != null && (entity == null ? null : entity.getCitys()) != null) {
      this.activity.provinces = entity == null ? null : entity.getCitys();
      provinces = this.activity.provinces;
      Iterator<City> iterator;
      if (provinces != null) {
        iterator = provinces.iterator();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("provinces");
        throw null;
      }

      while (iterator.hasNext()) {
        City city = iterator.next();
        // Level by visit count: over 40 is 3, over 20 is 2, else 1
        int level;
        // The bounds are strict: exactly 40 visits gives level 2 and exactly 20 gives level 1.
        if (city.getGotoNums() > 40) {
          level = 3;
        } else if (city.getGotoNums() > 20) {
          level = 2;
        } else {
          level = 1;
        }

        // The level is stored before the search starts, so it is already in the cache by the time
        // the activity's listener can receive that city's result.
        this.activity.cache.put(city.getCityId(), level);
        DistrictSearch search = new DistrictSearch(this.activity);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(city.getCityId());
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(this.activity);
        search.searchDistrictAsyn();
      }
    }

    return Unit.INSTANCE;
  }
}
