/*
 * Success callback for a TripRangeEntity. When both the maximum city and the city list are
 * present, it stores the list on the activity as provinces. For each city it records a level from
 * the visit count in the activity's paramMap, keyed by city id, and starts an asynchronous
 * district search for that id. The activity is each search's listener, so results come back to it
 * city by city.
 */
package app.quanoto.report;

import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.bean.City;
import com.report.quanoto.bean.TripRangeEntity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuanotoMainCityHandler extends Lambda implements Function1 {
   public final QuanotoMainReportActivity activity;

   public QuanotoMainCityHandler(QuanotoMainReportActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object data) {
      TripRangeEntity entity = (TripRangeEntity) data;
      // If either value is missing, or the entity is null, nothing is stored or searched and Unit
      // is returned.
      if ((entity == null ? null : entity.getMaxCity()) != null && (entity == null ? null : entity.getCitys()) != null) {
         // This replaces any list stored by an earlier call.
         this.activity.provinces = entity == null ? null : entity.getCitys();
         List<City> provinces = this.activity.provinces;
         if (provinces == null) {
            Intrinsics.throwUninitializedPropertyAccessException("provinces");
            throw null;
         }
         for (City city : provinces) {
            // Level 3 above 40 visits, level 2 above 20, otherwise level 1.
            int level = city.getGotoNums() > 40 ? 3 : city.getGotoNums() > 20 ? 2 : 1;
            // Tests are strictly greater, so 45 visits give 3, 40 give 2, 21 give 2 and 20 give 1.
            // A repeated city id overwrites the earlier level in paramMap.
            this.activity.paramMap.put(city.getCityId(), level);
            // A new DistrictSearch is created per city, with boundaries requested. An empty city
            // list starts no searches.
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
