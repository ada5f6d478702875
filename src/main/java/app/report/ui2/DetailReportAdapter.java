/*
 * Binds a list of DetailDataEntity values into cells that each show a styled number, a unit, an
 * intro text and an optional image. DetailViewHolder looks up its four views once per inflated
 * layout. onBindViewHolder reads the entity at the position and sets the number in a bold asset
 * font. Depending on what the value string contains, it mixes 22sp and 14sp size spans so the
 * digits stand out from the "≥", "h" or "min" marks. The constructor sets the items list and
 * context once, and every bind reads them.
 */
package app.report.ui2;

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
import com.report.quanoto.bean.DetailDataEntity;

import java.util.List;

import app.login.LoginClickHandler;
import app.ssl.DisplayUtils;

public final class DetailReportAdapter extends RecyclerView.Adapter {
  public final List<DetailDataEntity> items;
  public final Context context;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quanoto_item_detail_report, parent, false);
    return new DetailViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DetailViewHolder viewHolder = (DetailViewHolder) holder;
    DetailDataEntity currentItem = this.items.get(position);
    // The font is loaded from assets on every bind and set before any text, so both the spanned
    // and the plain branches render in it.
    Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/DINAlternateBold.ttf");
    viewHolder.numberView.setTypeface(typeface);

    SpannableString sb;
    // The labelled block lets plain values leave early with break, which skips the spanned setText
    // at its end. The "≥" test runs first, so a value holding "≥" gets that styling even if it
    // also contains "h" or "min".
    setNumber: {
      if (currentItem.getValue().contains("≥")) {
        // Small "≥" sign followed by the number in the large size
        sb = new SpannableString(currentItem.getValue());
        int length = currentItem.getValue().length();
        // This assumes "≥" is the first character, because the small span always covers index 0 to 1.
        sb.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 14.0F)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // For "≥10" (length 3), the sign gets 14sp over 0..1 and "10" gets 22sp over 1..3.
        sb.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 22.0F)), 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      } else {
        if (!currentItem.getValue().contains("h") && !currentItem.getValue().contains("min")) {
          viewHolder.numberView.setText(currentItem.getValue());
          break setNumber;
        }

        SpannableString str = new SpannableString(currentItem.getValue());
        // index stays 0 when there is no "h", and the minutes branch relies on that to start its
        // digit span at the beginning of the string.
        int index = 0;
        // Hours: large digits, small "h"
        if (currentItem.getValue().contains("h")) {
          index = currentItem.getValue().indexOf("h");
          // For "1h30min", indexOf("h") is 1, so "1" gets 22sp over 0..1 and "h" gets 14sp over
          // 1..2.
          str.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 22.0F)), 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
          str.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 14.0F)), index, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Minutes: large digits, small "min"
        if (currentItem.getValue().contains("min")) {
          int index2 = currentItem.getValue().indexOf("m");
          // Continuing "1h30min": index2 is 4 and index is 1, so "30" gets 22sp over 2..4 and
          // "min" gets 14sp over 4..7. For "45min", index is 0, which gives 0..2 and 2..5.
          if (index == 0) {
            str.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 22.0F)), index, index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
          } else {
            str.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 22.0F)), index + 1, index2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
          }

          str.setSpan(new AbsoluteSizeSpan((int) DisplayUtils.spToPx(this.context, 14.0F)), index2, index2 + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        sb = str;
      }
      viewHolder.numberView.setText(sb);
    }

    // Visibility is set in both cases, so a recycled holder never keeps the previous row's image
    // state.
    if (currentItem.getValue().contains("_")) {
      viewHolder.imageView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.imageView.setVisibility(View.GONE);
    }
    viewHolder.unitView.setText(currentItem.getUnit());
    viewHolder.introView.setText(currentItem.getIntro());
    viewHolder.imageView.setOnClickListener(new LoginClickHandler(this, 2));
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public DetailReportAdapter(Context context, List<? extends DetailDataEntity> data) {
    super();
    this.context = context;
    // The caller's list itself is kept, and binds index straight into it, so each position must
    // stay below its size.
    this.items = (List<DetailDataEntity>) data;
  }

  public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final TextView unitView;
        public final TextView introView;
        public final ImageView imageView;

        public DetailViewHolder(final View itemView) {
            super(itemView);
            View numTv = itemView.findViewById(R.id.num_tv);
            this.numberView = (TextView) numTv;
            View unitTv = itemView.findViewById(R.id.unit_tv);
            this.unitView = (TextView) unitTv;
            View introTv = itemView.findViewById(R.id.intro_tv);
            this.introView = (TextView) introTv;
            View imgIll = itemView.findViewById(R.id.img_ill);
            this.imageView = (ImageView) imgIll;
        }
    }
}
