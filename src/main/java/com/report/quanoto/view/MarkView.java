/*
 * Compound view that shows a number beside a unit label: it inflates its layout into itself, gives
 * the number a bold font loaded from the app's assets, and setValue fills both labels.
 */
package com.report.quanoto.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrabex.arcfox.R;

public class MarkView extends LinearLayout {

    public View view;
    public TextView unitTv;

    public TextView numTv;
    
    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attach set to true, inflate returns this view itself, so view is the same root that
        // the two labels are looked up under.
        view = LayoutInflater.from(context).inflate(R.layout.quanoto_view_mark_item, this, true);
        numTv = view.findViewById(R.id.tv_num);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINAlternateBold.ttf");
        numTv.setTypeface(typeface);
        unitTv = view.findViewById(R.id.tv_unit);
    }

    public void setValue(Integer number, String unit) {
        // A null number shows "0" rather than empty text.
        if(null != number){
            numTv.setText(number.toString());
        }else {
            numTv.setText("0");
        }
        unitTv.setText(unit);
    }
}
