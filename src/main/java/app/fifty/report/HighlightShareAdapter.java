/*
 * Display-only variant of the highlight list. Each cell shows just the value, in a bundled font,
 * and the intro text, with no image and no click handling. onCreateViewHolder inflates the share
 * cell layout and caches both text views, and onBindViewHolder fills them from the entry at the
 * given position.
 */
package app.fifty.report;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.fifty.bean.FiftyHighLightEntity;

import kotlin.jvm.internal.Intrinsics;
import util.ButtonStyler;

import java.util.List;

public final class HighlightShareAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FiftyHighLightEntity> items;

    /**
     * Both lookups are checked, so a layout without value_tv or intro_tv throws when the holder is
     * built.
     */
    public static final class ShareHighlightViewHolder extends RecyclerView.ViewHolder {
        public final TextView introText;
        public final TextView valueText;

        public ShareHighlightViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.value_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.value_tv)");
            this.valueText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.intro_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.intro_tv)");
            this.introText = (TextView) findViewById2;
        }
    }

    public HighlightShareAdapter(Context context, List<FiftyHighLightEntity> list) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
        // The list is kept by reference, and its size at each call is the item count.
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are expected to come from onCreateViewHolder; any other ViewHolder type throws
        // ClassCastException.
        ShareHighlightViewHolder shareHighlightViewHolder = (ShareHighlightViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(shareHighlightViewHolder, "holder");
        FiftyHighLightEntity fiftyHighLightEntity = this.items.get(i);
        // The typeface is created from the asset file on each bind and applied only to the value
        // text.
        Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/DINAlternateBold.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(mContext\u2026ts/DINAlternateBold.ttf\")");
        shareHighlightViewHolder.valueText.setTypeface(createFromAsset);
        shareHighlightViewHolder.valueText.setText(fiftyHighLightEntity.getValue());
        shareHighlightViewHolder.introText.setText(fiftyHighLightEntity.getIntro());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every cell uses fifty_item_share_report_highlight.
        View inflate = ButtonStyler.inflate(viewGroup, "parent", R.layout.fifty_item_share_report_highlight, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ShareHighlightViewHolder(inflate);
    }
}
