/*
 * Takes a trip-range result and, when both its max city and its city list are present, stores the
 * list on the activity and walks each city. Each city gets a level of 1 to 3, kept in the
 * activity's countMap under its city id, and an asynchronous boundary search keyed by that id
 * whose results go to the activity as listener. A null result or a missing field leaves the
 * activity unchanged.
 */
package app.report.ui;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.fifty.bean.City;
import com.report.fifty.bean.TripRangeEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CityDistrictSearchHandler extends Lambda implements Function1 {
   public final NewFiftyMainReportActivity activity;

   public CityDistrictSearchHandler(NewFiftyMainReportActivity $receiver) {
      super(1);
      this.activity = $receiver;
   }

   @Override
   public Object invoke(Object p1) {
      TripRangeEntity data = (TripRangeEntity) p1;
      if ((data == null ? null : data.getMaxCity()) != null && (data == null ? null : data.getCitys()) != null) {
         this.activity.cities = data == null ? null : data.getCitys();
         List<City> cities = this.activity.cities;
         if (cities == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinces");
            throw null;
         }

         // Each city gets a level from its visit count and its boundary is searched.
         for (City city : cities) {
            // Counts above 40 give 3, above 20 give 2, and the rest give 1: for example, 41 gives
            // 3, 40 gives 2 and 20 gives 1.
            int color = city.getGotoNums() > 40 ? 3 : city.getGotoNums() > 20 ? 2 : 1;
            this.activity.countMap.put(city.getCityId(), color);
            // A separate search object is made for each city, each carrying its own query.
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
