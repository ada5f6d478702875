/*
 * Marker click listener for six report map activities, with one shared constant per activity. The
 * type field only selects a switch case, and every case returns true, so AMap treats each click as
 * handled and skips its default marker behaviour.
 */
package app.report.ui;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtyMainReportActivity;


public final class MarkerClickListener implements AMap.OnMarkerClickListener {
   public static final MarkerClickListener FIFTY_MAIN = new MarkerClickListener(0);
   public static final MarkerClickListener NEW_FIFTY_MAIN = new MarkerClickListener(1);
   public static final MarkerClickListener QUANOTO_MAIN = new MarkerClickListener(2);
   public static final MarkerClickListener NEW_QUANOTO_MAIN = new MarkerClickListener(3);
   public static final MarkerClickListener NEW_SIXTY_MAIN = new MarkerClickListener(4);
   public static final MarkerClickListener SIXTY_MAIN = new MarkerClickListener(5);
   /**
    * Values 0 to 5 match the constants above in declaration order; 5 and any other value reach the
    * default case.
    */
   public final int type;

   public MarkerClickListener(int type) {
      this.type = type;
   }

   // Marker clicks are consumed without further action.
   @Override
   public final boolean onMarkerClick(Marker p1) {
      switch (this.type) {
         case 0: {
            return true;
         }
         case 1: {
            return true;
         }
         case 2: {
            return true;
         }
         case 3: {
            return true;
         }
         case 4: {
            return true;
         }
         default: {
            return true;
         }
      }
   }
}
