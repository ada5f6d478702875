/*
 * Renders a grid of cells, each with an icon, a value and a caption, from a list shared with its
 * creator; changes to that list show after the owner calls notify. Each bind sizes parts of the
 * value string by its form: a "km" suffix, a string with neither "h" nor "min", or an
 * hours-and-minutes duration. Glide loads the icon from the entity's image, and the caption is set
 * as plain text.
 */
package app.report.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.sixty.bean.SixtySystemEntity;

import app.ssl.DisplayUtils;

import java.util.List;

// 网格项：图标 + 数值（数值大字号，单位小字号）+ 说明
public final class SystemAdapter extends RecyclerView.Adapter {
    public final Context mContext;
    /**
     * The list is not copied. The one passed to the constructor is read directly, so the owner's
     * clear and add calls change what this adapter shows.
     */
    public final List<SixtySystemEntity> data;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent but not attached, so the item layout's own layout
        // params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_data, parent, false);
        return new SystemAdapter.SystemItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemAdapter.SystemItemViewHolder holder2 = (SystemAdapter.SystemItemViewHolder) holder;
        SixtySystemEntity entity = this.data.get(position);
        // The font is loaded from assets again on every bind.
        Typeface mtf = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/DINAlternateBold.ttf");
        holder2.numText.setTypeface(mtf);
        SpannableString builder = new SpannableString(entity.getValue());
        int lengthValue = entity.getValue().length();
        int size;
        AbsoluteSizeSpan unitSpan;
        // For "12.3 km" (length 7), span 0..5 ("12.3 ") gets 22sp and span 5..7 ("km") gets 14sp.
        if (entity.getValue().endsWith("km")) {
            size = (int) DisplayUtils.spToPx(this.mContext, 22.0F);
            builder.setSpan(new AbsoluteSizeSpan(size), 0, lengthValue - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            size = (int) DisplayUtils.spToPx(this.mContext, 14.0F);
            unitSpan = new AbsoluteSizeSpan(size);
            int unitStart = lengthValue - 2;
            builder.setSpan(unitSpan, unitStart, lengthValue, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (!entity.getValue().contains("h") && !entity.getValue().contains("min")) {
            size = (int) DisplayUtils.spToPx(this.mContext, 22.0F);
            builder.setSpan(new AbsoluteSizeSpan(size), 0, lengthValue - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            size = (int) DisplayUtils.spToPx(this.mContext, 10.0F);
            unitSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(unitSpan, lengthValue - 1, lengthValue, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Durations are sized with dpToPx. For "1h20min", span 0..1 is "1" at 22 and 1..2 is
            // "h" at 14. The minutes part then gives 2..4 ("20") at 22 and 4..7 ("min") at 14.
            // With no hours, as in "35min", the spans are 0..2 and 2..5.
            int lastIndex = 0;
            builder = new SpannableString(entity.getValue());
            if (entity.getValue().contains("h")) {
                lastIndex = entity.getValue().indexOf("h");
                builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.mContext, 22.0F)), 0, lastIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.mContext, 14.0F)), lastIndex, lastIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (entity.getValue().contains("min")) {
                int hIndex = lastIndex;
                lastIndex = entity.getValue().indexOf("m");
                builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.mContext, 22.0F)), hIndex != 0 ? hIndex + 1 : hIndex, lastIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.mContext, 14.0F)), lastIndex, lastIndex + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        holder2.numText.setText(builder);
        // In ReportAdapter2 the image value is a mipmap resource id, which Glide loads into the
        // icon.
        Glide.with(this.mContext).load(entity.getImg()).into(holder2.iconImg);
        holder2.introText.setText(entity.getIntro());
    }

    public SystemAdapter(Context mContext, List<SixtySystemEntity> data) {
        super();
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Looks up the three child views once, so each bind only has to set their content.
     */
    public static final class SystemItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImg;
        public final TextView numText;
        public final TextView introText;

        public SystemItemViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.icon_img);
            this.iconImg = (ImageView) found;
            found = itemView.findViewById(R.id.num_tv);
            this.numText = (TextView) found;
            found = itemView.findViewById(R.id.intro_tv);
            this.introText = (TextView) found;
        }
    }
}
