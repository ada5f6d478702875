/*
 * One click listener reused across three report families. Codes 0, 2 and 4 come from a main report
 * screen and post a bottom sheet toggle onto that screen's typeImg. Codes 1, 3 and default come
 * from a highlight adapter and open the matching single report screen, passing the clicked
 * entity's id under RECORDID. The constructor stores two untyped objects and each branch casts
 * them to the types it expects, so a mismatched pair fails at click time rather than at
 * construction.
 */
package app.report.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.report.fifty.FiftySingleReportActivity;
import com.report.fifty.NewFiftyMainReportActivity;
import com.report.fifty.bean.FiftyHighLightEntity;
import com.report.quanoto.QuanotoSingleReportActivity;
import com.report.quanoto.NewQuanotoMainReportActivity;
import com.report.quanoto.bean.HighLightEntity;
import com.report.sixty.NewSixtyMainReportActivity;
import com.report.sixty.SixtySingleReportActivity;
import com.report.sixty.bean.SixtyHighLightEntity;
import com.report.sixty.view.GaoDeBottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the fifty, quanoto and sixty report screens. owner and item change type
 * with the action code, so the pair passed in must match the code or the casts fail.
 */
public final class HighLightItemClickListener implements View.OnClickListener {

    public final int action;
    /**
     * An activity for codes 0, 2 and 4, or one of three HighlightAdapter classes for 1, 3 and
     * default.
     */
    public final Object owner;
    /**
     * A bottom sheet behavior for the screen codes, or a highlight entity whose id is sent for the
     * adapter codes.
     */
    public final Object item;

    public HighLightItemClickListener(Object obj, Object obj2, int action) {
        this.action = action;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewFiftyMainReportActivity activity = (NewFiftyMainReportActivity) this.owner;
                GaoDeBottomSheetBehavior bottomSheetBehavior = (GaoDeBottomSheetBehavior) this.item;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$behavior");
                // typeImg must be assigned before the click; if the field is null, the
                // uninitialized-property error is thrown instead of posting.
                ImageView imageView = activity.typeImg;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                } else {
                    // Posting defers the toggle to the view's message queue instead of running it
                    // inside this click. The second argument only labels the sender, because
                    // BottomSheetToggleRunnable treats every code the same way.
                    imageView.post(new BottomSheetToggleRunnable(bottomSheetBehavior, 0));
                    return;
                }
            case 1:
                app.fifty.report.HighlightAdapter adapter = (app.fifty.report.HighlightAdapter) this.owner;
                FiftyHighLightEntity currentItem = (FiftyHighLightEntity) this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
                Intent intent = new Intent(adapter.context, FiftySingleReportActivity.class);
                // The single report screen receives only the record id under RECORDID, and all
                // three adapter branches use this same key.
                intent.putExtra("RECORDID", currentItem.getId());
                adapter.context.startActivity(intent);
                return;
            case 2:
                NewQuanotoMainReportActivity b = (NewQuanotoMainReportActivity) this.owner;
                GaoDeBottomSheetBehavior c = (GaoDeBottomSheetBehavior) this.item;
                Intrinsics.checkNotNullParameter(b, "this$0");
                Intrinsics.checkNotNullParameter(c, "$behavior");
                ImageView imageView2 = b.typeImg;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                } else {
                    // Same pattern as code 0, but with the quanoto screen and runnable code 1.
                    imageView2.post(new BottomSheetToggleRunnable(c, 1));
                    return;
                }
            case 3:
                app.report.ui2.HighlightAdapter b2 = (app.report.ui2.HighlightAdapter) this.owner;
                HighLightEntity currentItem2 = (HighLightEntity) this.item;
                Intrinsics.checkNotNullParameter(b2, "this$0");
                Intrinsics.checkNotNullParameter(currentItem2, "$currentItem");
                Intent intent2 = new Intent(b2.context, QuanotoSingleReportActivity.class);
                intent2.putExtra("RECORDID", currentItem2.getId());
                b2.context.startActivity(intent2);
                return;
            case 4:
                NewSixtyMainReportActivity d = (NewSixtyMainReportActivity) this.owner;
                GaoDeBottomSheetBehavior c2 = (GaoDeBottomSheetBehavior) this.item;
                Intrinsics.checkNotNullParameter(d, "this$0");
                Intrinsics.checkNotNullParameter(c2, "$behavior");
                ImageView imageView3 = d.typeImg;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeImg");
                    throw null;
                } else {
                    // Sixty screen variant of the same pattern, passing runnable code 2.
                    imageView3.post(new BottomSheetToggleRunnable(c2, 2));
                    return;
                }
            // Any code above 4, or a negative one, lands here and expects the sixty adapter and
            // entity.
            default:
                app.report.adapter.HighlightAdapter b3 = (app.report.adapter.HighlightAdapter) this.owner;
                SixtyHighLightEntity currentItem3 = (SixtyHighLightEntity) this.item;
                Intrinsics.checkNotNullParameter(b3, "this$0");
                Intrinsics.checkNotNullParameter(currentItem3, "$currentItem");
                // This adapter exposes its context as mContext rather than context, unlike the
                // other two adapters.
                Intent intent3 = new Intent(b3.mContext, SixtySingleReportActivity.class);
                intent3.putExtra("RECORDID", currentItem3.getId());
                b3.mContext.startActivity(intent3);
                return;
        }
    }
}
