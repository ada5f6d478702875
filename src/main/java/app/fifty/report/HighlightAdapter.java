/*
 * Binds highlight entries into clickable rows. onCreateViewHolder inflates the highlight layout
 * and caches the image, value and intro views. onBindViewHolder fills these views from the entry
 * at the given position, loads the entry's image with Glide and installs a click listener on the
 * whole row. The entry list is kept by reference, so the item count and binding follow its current
 * contents.
 */
package app.fifty.report;

import app.report.ui.HighLightItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.fifty.bean.FiftyHighLightEntity;

import kotlin.jvm.internal.Intrinsics;
import util.ButtonStyler;

import java.util.List;

public final class HighlightAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FiftyHighLightEntity> items;

    /**
     * Each lookup is checked, so a layout missing any of these ids throws when the holder is
     * created rather than during binding.
     */
    public static final class HighlightViewHolder extends RecyclerView.ViewHolder {
        public final TextView introText;
        public final TextView valueText;
        public final ImageView typeImage;

        public HighlightViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.type_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.type_img)");
            this.typeImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.value_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.value_tv)");
            this.valueText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.intro_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.intro_tv)");
            this.introText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.goto_img);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.goto_img)");
            ImageView gotoImage = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.cl_item);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.cl_item)");
            ConstraintLayout itemLayout = (ConstraintLayout) findViewById5;
        }
    }

    public HighlightAdapter(Context context, List<FiftyHighLightEntity> list) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HighlightViewHolder highlightViewHolder = (HighlightViewHolder) viewHolder;
        // The cast on the line above already fails for a holder of another type, and this check
        // throws for null.
        Intrinsics.checkNotNullParameter(highlightViewHolder, "holder");
        FiftyHighLightEntity fiftyHighLightEntity = this.items.get(i);
        highlightViewHolder.valueText.setText(fiftyHighLightEntity.getValue());
        // Glide loads whatever getImg returns into typeImage, which replaces the previous request
        // on a recycled row.
        Glide.with(this.context).load(fiftyHighLightEntity.getImg()).into(highlightViewHolder.typeImage);
        highlightViewHolder.introText.setText(fiftyHighLightEntity.getIntro());
        // A fresh HighLightItemClickListener, holding this adapter, the bound entry and 1, is set
        // on each bind, so a recycled row reacts for its current entry.
        highlightViewHolder.itemView.setOnClickListener(new HighLightItemClickListener(this, fiftyHighLightEntity, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every row is built from fifty_item_highlight_data.
        View inflate = ButtonStyler.inflate(viewGroup, "parent", R.layout.fifty_item_highlight_data, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new HighlightViewHolder(inflate);
    }
}
