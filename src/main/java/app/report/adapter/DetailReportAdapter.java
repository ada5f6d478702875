/*
 * Fills a RecyclerView with detail entries, each row showing a value, its unit, an intro text and
 * an optional image. onCreateViewHolder inflates the row layout, and the holder looks up its four
 * views once. onBindViewHolder then reads the entity at the given position and writes it into
 * those views. The value gets a bold asset font and, when it carries "≥", "h" or "min", size spans
 * that make digits large and symbols or units small. The context and list set in the constructor
 * are shared by every bind.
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

import app.login.LoginClickHandler;
import app.ssl.DisplayUtils;

import com.jalrabex.arcfox.R;
import com.report.sixty.bean.SixtyDetailDataEntity;

import java.util.List;

import kotlin.text.StringsKt;

public final class DetailReportAdapter extends RecyclerView.Adapter {

    /**
     * Used on each bind to open the font asset and to turn dp sizes into pixels for the spans.
     */
    public final Context mContext;

    /**
     * The position passed to onBindViewHolder is used directly as an index into this list, and its
     * size is the row count.
     */
    public final List<SixtyDetailDataEntity> items;

    /**
     * Holds the row's views so binding does not search the layout again; an id missing from
     * item_detail_report leaves its field null.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView unitView;
        public final TextView introView;
        public final ImageView imageView;

        public DetailViewHolder(View itemView) {
            super(itemView);

            this.numberView = itemView.findViewById(R.id.num_tv);
            this.unitView = itemView.findViewById(R.id.unit_tv);
            this.introView = itemView.findViewById(R.id.intro_tv);
            this.imageView = itemView.findViewById(R.id.img_ill);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the item layout
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_report, viewGroup, false);
        DetailViewHolder viewHolder = new DetailViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        // The position must lie between zero and items.size() minus one, which holds while the
        // list matches what getItemCount reported.
        SixtyDetailDataEntity currentItem = this.items.get(i);

        // The font is loaded from assets again on every bind, not kept between binds.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/DINAlternateBold.ttf");
        holder.numberView.setTypeface(face);

        // Numbers are shown at 22dp, symbols and units at 14dp
        String str1 = "≥";
        // The "≥" test runs first, so a value holding both "≥" and a unit gets only the
        // first-character rule.
        String str2 = "h";
        String str3 = "min";
        if(StringsKt.contains(currentItem.getValue(), str1, false)) {
            SpannableString ss = new SpannableString(currentItem.getValue());
            int length = currentItem.getValue().length();
            // Only the first character is made small, wherever the symbol sits; for "≥30", index 0
            // is 14dp and indices 1 to 3 are 22dp.
            ss.setSpan(new AbsoluteSizeSpan(
                            DisplayUtils.dpToPx(mContext, 14)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ss.setSpan(new AbsoluteSizeSpan(
                            DisplayUtils.dpToPx(mContext, 22)), 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.numberView.setText(ss);
        }else if(StringsKt.contains(currentItem.getValue(), str2, false) || StringsKt.contains(currentItem.getValue(), str3, false)) {
            SpannableString ss = new SpannableString(currentItem.getValue());

            // Stays 0 when there is no "h", and the minutes step below reads 0 as "no hour part".
            int splitIndex = 0;
            if(StringsKt.contains(currentItem.getValue(), str2, false)) {
                // For "2h30min" the "h" is at index 1, so "2" gets 22dp and "h" gets 14dp.
                splitIndex = StringsKt.indexOf(currentItem.getValue(), str2, 0, false);

                ss.setSpan(new AbsoluteSizeSpan(
                        DisplayUtils.dpToPx(mContext, 22)), 0, splitIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ss.setSpan(new AbsoluteSizeSpan(
                        DisplayUtils.dpToPx(mContext, 14)), splitIndex, splitIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if(StringsKt.contains(currentItem.getValue(), str3, false)) {
                // Takes the first "m" of the value; in "2h30min" that is index 4, so "30" (indices
                // 2 to 4) is 22dp and "min" (4 to 7) is 14dp.
                int splitEndIndex = StringsKt.indexOf(currentItem.getValue(), "m", 0, false);
                // With no hour part the number starts at 0, as in "45min" where indices 0 to 2 are
                // large; otherwise it starts just after the "h".
                if(splitIndex == 0) {
                    ss.setSpan(new AbsoluteSizeSpan(
                            DisplayUtils.dpToPx(mContext, 22)), splitIndex, splitEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }else {
                    ss.setSpan(new AbsoluteSizeSpan(
                            DisplayUtils.dpToPx(mContext, 22)), splitIndex + 1, splitEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // The end splitEndIndex + 3 covers the three letters of "min".
                ss.setSpan(new AbsoluteSizeSpan(
                        DisplayUtils.dpToPx(mContext, 14)), splitEndIndex, splitEndIndex + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.numberView.setText(ss);
        }else {
            // Values without these markers keep the view's own text size.
            holder.numberView.setText(currentItem.getValue());
        }
        // The image is shown only for values containing an underscore; otherwise it is set to GONE
        // so it takes no space in the row.
        if(StringsKt.contains(currentItem.getValue(), "_", false)) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.unitView.setText(currentItem.getUnit());
        holder.introView.setText(currentItem.getIntro());
        // A new handler is built on each bind with this adapter and the code 3.
        holder.imageView.setOnClickListener(new LoginClickHandler(this, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DetailReportAdapter(
            Context context,
            List<? extends SixtyDetailDataEntity> list
    ) {
        super();
        this.mContext = context;
        // Keeps the caller's list reference as given; the adapter only reads from it.
        this.items = (List<SixtyDetailDataEntity>)list;
    }
}
