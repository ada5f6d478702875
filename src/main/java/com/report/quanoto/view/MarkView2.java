/*
 * Number-and-unit view like MarkView, built over its own layout, except that the number arrives as
 * text, and text containing "≥" is drawn with its first character smaller than the rest.
 */
package com.report.quanoto.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.arcfox.R;

import app.ssl.DisplayUtils;

public class MarkView2 extends LinearLayout {

    public View view;
    public TextView unitTv;

    public TextView numTv;
    
    public MarkView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.quanoto_view_mark_item2, this, true);
        numTv = view.findViewById(R.id.tv_num);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINAlternateBold.ttf");
        numTv.setTypeface(typeface);
        unitTv = view.findViewById(R.id.tv_unit);
    }

    public void setValue(String number, String unit) {
        if(null == number){
            numTv.setText("0");
        }

        // Index 0 is treated as the sign: it gets 14 dp and characters 1 to the end get 23 dp, so
        // "≥100" shows "≥" at 14 dp and "100" at 23 dp. Both sizes are converted from dp to pixels
        // here because AbsoluteSizeSpan takes pixels.
        if(number != null && number.contains("≥")){
            SpannableString ss = new SpannableString(number);
            int length = number.length();
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(),14)),0,1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(getContext(),23)),1,length,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            numTv.setText(ss);
        }else{
            numTv.setText(number);
        }
        unitTv.setText(unit);
    }
}
