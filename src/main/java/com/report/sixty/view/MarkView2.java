/*
 * Custom LinearLayout that inflates a number line and a unit line, draws the number in a bundled
 * bold font, and fills both through setNumberAndUnit, drawing a leading sign smaller than the
 * digits.
 */
package com.report.sixty.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.arcfox.R;

import kotlin.text.StringsKt;

import app.ssl.DisplayUtils;

public class MarkView2 extends LinearLayout {
    public View rootView;
    public TextView numTextView;
    public TextView unitTextView;

    public MarkView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so rootView and this are the
        // same object.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_mark_item2, this, true);
        numTextView = rootView.findViewById(R.id.tv_num);
        //获取字体样式
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINAlternateBold.ttf");
        numTextView.setTypeface(typeface);//设置字体样式
        unitTextView = rootView.findViewById(R.id.tv_unit);
    }

    public void setNumberAndUnit(String number, String unit) {
        // A null number shows "0"; the unit is still set at the end.
        if (number == null) {
            numTextView.setText("0");
        } else if (StringsKt.contains(number, "≥", false)) {
            SpannableString spannableString = new SpannableString(number);
            int length = number.length();
            // The 14dp span covers index 0 only, so the sign gets the small size only when it
            // comes first; for "≥100" the sign is drawn at 14dp and "100" at 22dp.
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 14)),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(), 22)),
                    1,
                    length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            numTextView.setText(spannableString);
        }else {
            numTextView.setText(number);
        }

        unitTextView.setText(unit);
    }
}
