/*
 * Turns on map text labels when the AMap map of a report screen finishes loading. The constructor
 * stores the activity and a kind code. onMapLoaded then casts the activity back to one of six main
 * report screen types and calls showMapText(true) on the map returned by its getAMap.
 */
package app.report.ui;

import com.amap.api.maps.AMap;
import com.report.base.BaseActivity;
import com.report.fifty.FiftyMainReportActivity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.quanoto.QuanotoMainReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtyMainReportActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MapLoadedListener implements AMap.OnMapLoadedListener {

    /**
     * Typed as Object so a single field can hold any of the six screens; the type is restored only
     * by the cast in onMapLoaded.
     */
    public final Object activity;

    public final int kind;

    /**
     * kind 0 is fifty, 1 is new fifty, 2 is quanoto, 3 is new quanoto, 4 is new sixty, and any other
     * value is sixty. The activity must match kind, or the cast throws ClassCastException when the
     * map finishes loading, not here.
     */
    public MapLoadedListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onMapLoaded() {
        // Every branch does the same thing on a different type, so only the cast differs between
        // kinds.
        switch (this.kind) {
            case 0:
                FiftyMainReportActivity fiftyMainReportActivity = (FiftyMainReportActivity) this.activity;
                // Fails fast if the stored activity reference is null, before the map is touched.
                Intrinsics.checkNotNullParameter(fiftyMainReportActivity, "this$0");
                fiftyMainReportActivity.getAMap().showMapText(true);
                return;
            case 1:
                NewFiftyMainReportActivity newFiftyMainReportActivity = (NewFiftyMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(newFiftyMainReportActivity, "this$0");
                newFiftyMainReportActivity.getAMap().showMapText(true);
                return;
            case 2:
                QuanotoMainReportActivity quanotoMainReportActivity = (QuanotoMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(quanotoMainReportActivity, "this$0");
                quanotoMainReportActivity.getAMap().showMapText(true);
                return;
            case 3:
                NewQuanotoMainReportActivity newQuanotoMainReportActivity = (NewQuanotoMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(newQuanotoMainReportActivity, "this$0");
                newQuanotoMainReportActivity.getAMap().showMapText(true);
                return;
            case 4:
                NewSixtyMainReportActivity newSixtyMainReportActivity = (NewSixtyMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(newSixtyMainReportActivity, "this$0");
                newSixtyMainReportActivity.getAMap().showMapText(true);
                return;
            default:
                SixtyMainReportActivity sixtyMainReportActivity = (SixtyMainReportActivity) this.activity;
                Intrinsics.checkNotNullParameter(sixtyMainReportActivity, "this$0");
                sixtyMainReportActivity.getAMap().showMapText(true);
                return;
        }
    }
}
