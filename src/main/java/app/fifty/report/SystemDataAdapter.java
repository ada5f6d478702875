/*
 * Binds a list of FiftySystemEntity items to rows that show an icon, a large value text and an
 * intro line. The list is the caller's own instance, so changes only appear after the caller
 * notifies this adapter. The value text is split into number and unit spans according to its
 * suffix or content.
 */
package app.fifty.report;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.fifty.bean.FiftySystemEntity;

import java.util.List;

import util.ButtonStyler;
import app.ssl.DisplayUtils;
import kotlin.text.StringsKt;

public final class SystemDataAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<FiftySystemEntity> data;

    public SystemDataAdapter(final Context mContext, final List<FiftySystemEntity> data) {
        super();
        this.context = mContext;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final SystemDataAdapter.SystemDataViewHolder holder = (SystemDataAdapter.SystemDataViewHolder) viewHolder;
        final FiftySystemEntity item = this.data.get(position);
        // The font is loaded from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf");
        holder.numText.setTypeface(typeFace);

        SpannableString spannableString = new SpannableString(item.getValue());
        int len = item.getValue().length();
        // Values ending in "km" show the last two characters smaller. For "12.5 km" (length 7),
        // characters 0–5, including the space, use 22sp and characters 5–7 use 14sp.
        if (StringsKt.endsWith(item.getValue(), "km", false)) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 22)), 0, len - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 14)), len - 2, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (StringsKt.contains(item.getValue(), "h", false) || StringsKt.contains(item.getValue(), "min", false)) {
            spannableString = new SpannableString(item.getValue());
            int startLen = 0;
            if (StringsKt.contains(item.getValue(), "h", false)) {
                startLen = StringsKt.indexOf(item.getValue(), "h", 0, false);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 22)), 0, startLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 14)), startLen, startLen + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            if (StringsKt.contains(item.getValue(), "min", false)) {
                len = StringsKt.indexOf(item.getValue(), "m", 0, false);
                // With no "h", startLen stays 0, so the minute digits are sized from the start of
                // the text.
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 22)), startLen != 0 ? startLen + 1 : startLen, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 14)), len, len + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }


        } else {
            // Any other value is treated as a number followed by a one-character unit, which is
            // drawn at 10sp.
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 22)), 0, len - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(context, 10)), len - 1, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.numText.setText(spannableString);


        // The entity's image reference is loaded into the icon through Glide.
        Glide.with(this.context).load(item.getImg()).into(holder.iconImg);
        holder.introText.setText(item.getIntro());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = ButtonStyler.inflate(parent, "parent", R.layout.fifty_item_system_data, parent, false);
        return new SystemDataAdapter.SystemDataViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Caches the three views of each row so binding does not search the layout again.
     */
    public static final class SystemDataViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImg;
        public final TextView numText;
        public final TextView introText;

        public SystemDataViewHolder(View itemView) {
            super(itemView);
            this.iconImg = (ImageView) itemView.findViewById(R.id.icon_img);
            this.numText = (TextView) itemView.findViewById(R.id.num_tv);
            this.introText = (TextView) itemView.findViewById(R.id.intro_tv);
        }
    }
}
