/*
 * Compound row that shows a number in a bold asset font beside a unit label; the constructor
 * inflates the layout and caches both text views, then setValueAndUnit fills them.
 */
package com.report.sixty.view;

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
    public TextView numTv;
    public TextView unitTv;

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this layout itself, so view is this MarkView.
        view= LayoutInflater.from(context).inflate(R.layout.view_mark_item,this,true);
        numTv = view.findViewById(R.id.tv_num);
        Typeface numTypeface =
                Typeface.createFromAsset(getContext().getAssets(),"fonts/DINAlternateBold.ttf");
        numTv.setTypeface(numTypeface);
        unitTv = view.findViewById(R.id.tv_unit);
    }
    public void setValueAndUnit(Integer value,String unit){
        if(value != null){
            numTv.setText(value.toString());
        }else{
            numTv.setText("0");
        }
        unitTv.setText(unit);
    }
}
