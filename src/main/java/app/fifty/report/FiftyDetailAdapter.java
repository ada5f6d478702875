/*
 * Binds a list of detail entries into cells that show a value, a unit, intro text and an optional
 * icon. onCreateViewHolder inflates the cell and looks up its four views once. onBindViewHolder
 * sets a bundled font on the value and, depending on its content, adds size spans: a ≥ sign, or
 * hour and minute markers, are drawn at 14 while the digits are drawn at 22. The icon appears only
 * for values that contain an underscore.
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
import com.report.fifty.bean.FiftyDetailDataEntity;

import app.login.LoginClickHandler;
import app.ssl.DisplayUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import util.ButtonStyler;

import java.util.List;

public final class FiftyDetailAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FiftyDetailDataEntity> items;

    /**
     * Each lookup is checked, so a layout missing one of the ids fails when the holder is created
     * rather than at bind time.
     */
    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView introText;
        public final TextView unitText;
        public final TextView valueText;

        public DetailViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.num_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.num_tv)");
            this.valueText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.unit_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.unit_tv)");
            this.unitText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.intro_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.intro_tv)");
            this.introText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.img_ill);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_ill)");
            this.iconImage = (ImageView) findViewById4;
        }
    }

    public FiftyDetailAdapter(Context context, List<? extends FiftyDetailDataEntity> list) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context;
        // The caller's list is kept by reference, and getItemCount and onBindViewHolder read it
        // directly.
        this.items = (List) list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SpannableString spannableString;
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(detailViewHolder, "holder");
        // The item is read before the parameter i is reused below as a character index, so the
        // position must not be consulted after this line.
        FiftyDetailDataEntity fiftyDetailDataEntity = this.items.get(i);
        // The font is loaded from assets on every bind.
        Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/DINAlternateBold.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(mContext\u2026ts/DINAlternateBold.ttf\")");
        detailViewHolder.valueText.setTypeface(createFromAsset);
        String value = fiftyDetailDataEntity.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "currentItem.value");
        // A value containing ≥ gets size 14 on its first character and size 22 on the rest. For
        // example, "≥30" gives 0..1 at 14 and 1..3 at 22, so the sign is expected to come first.
        if (StringsKt.contains(value, "≥", false)) {
            spannableString = new SpannableString(fiftyDetailDataEntity.getValue());
            int length = fiftyDetailDataEntity.getValue().length();
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 14.0f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 22.0f)), 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            String value2 = fiftyDetailDataEntity.getValue();
            Intrinsics.checkNotNullExpressionValue(value2, "currentItem.value");
            // Values with an h or min marker get large digits and small markers. Any other value
            // falls through to plain setText and leaves spannableString null.
            if (StringsKt.contains(value2, "h", false) || StringsKt.contains(fiftyDetailDataEntity.getValue(), "min", false)) {
                spannableString = new SpannableString(fiftyDetailDataEntity.getValue());
                String value3 = fiftyDetailDataEntity.getValue();
                Intrinsics.checkNotNullExpressionValue(value3, "currentItem.value");
                // From here on i holds the index of the hour marker, or 0 if there is none
                if (StringsKt.contains(value3, "h", false)) {
                    String value4 = fiftyDetailDataEntity.getValue();
                    Intrinsics.checkNotNullExpressionValue(value4, "currentItem.value");
                    // Digits before the first h are sized 22 and the h itself 14; for "1h30min"
                    // that gives 0..1 at 22 and 1..2 at 14.
                    i = StringsKt.indexOf(value4, "h", 0, false);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 22.0f)), 0, i, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 14.0f)), i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    i = 0;
                }
                String value5 = fiftyDetailDataEntity.getValue();
                Intrinsics.checkNotNullExpressionValue(value5, "currentItem.value");
                if (StringsKt.contains(value5, "min", false)) {
                    String value6 = fiftyDetailDataEntity.getValue();
                    Intrinsics.checkNotNullExpressionValue(value6, "currentItem.value");
                    // The minute digits start just past the h, or at 0 when there was no h, and
                    // end at the first m; the three marker characters are sized 14. For "1h30min"
                    // that gives 2..4 at 22 and 4..7 at 14, and for "45min" it gives 0..2 and
                    // 2..5.
                    int minuteIndex = StringsKt.indexOf(value6, "m", 0, false);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 22.0f)), i != 0 ? i + 1 : i, minuteIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(this.context, 14.0f)), minuteIndex, minuteIndex + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                detailViewHolder.valueText.setText(fiftyDetailDataEntity.getValue());
                spannableString = null;
            }
        }
        // Null means the plain text was already set above, so only styled values are set here.
        if (spannableString != null) {
            detailViewHolder.valueText.setText(spannableString);
        }
        String value7 = fiftyDetailDataEntity.getValue();
        Intrinsics.checkNotNullExpressionValue(value7, "currentItem.value");
        // The icon is shown only when the value contains an underscore, and it is set to GONE
        // otherwise so that a recycled cell does not keep a stale icon.
        if (StringsKt.contains(value7, "_", false)) {
            detailViewHolder.iconImage.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.iconImage.setVisibility(View.GONE);
        }
        detailViewHolder.unitText.setText(fiftyDetailDataEntity.getUnit());
        detailViewHolder.introText.setText(fiftyDetailDataEntity.getIntro());
        // A new LoginClickHandler, built with this adapter and 1, is attached on each bind.
        detailViewHolder.iconImage.setOnClickListener(new LoginClickHandler(this, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every cell is built from fifty_item_detail_report.
        View inflate = ButtonStyler.inflate(viewGroup, "parent", R.layout.fifty_item_detail_report, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new DetailViewHolder(inflate);
    }
}
