/*
 * Renders SystemEntity items as grid cells, each with an icon, a value, a unit and a caption. The
 * list passed in is kept by reference, not copied, so the owner can clear and refill it and then
 * call notifyDataSetChanged to redraw. Binding decides per item whether the value is a duration,
 * which gets a styled span from TimeUtils and no unit, or a plain value shown with its unit.
 */
package app.report.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.quanoto.bean.SystemEntity;

import util.ButtonStyler;
import kotlin.text.StringsKt;
import util.TimeUtils;

import java.util.List;

public final class SystemAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's own list object, read directly by getItemCount and each bind.
     */
    public final List<SystemEntity> data;

    public SystemAdapter(Context mContext, List<SystemEntity> data) {
        this.context = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ButtonStyler.inflate(viewGroup, "parent", R.layout.quanoto_item_system_data, viewGroup, false);
        return new SystemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SystemViewHolder systemViewHolder = (SystemViewHolder) viewHolder;
        SystemEntity systemEntity = this.data.get(i);
        // The DIN typeface is loaded from assets again on each bind and applied to the value text.
        Typeface createFromAsset = Typeface.createFromAsset(this.context.getAssets(), "fonts/DINAlternateBold.ttf");
        systemViewHolder.valueTv.setTypeface(createFromAsset);
        SpannableString spannableString = new SpannableString(systemEntity.getValue());
        // A value containing "h" or "min" (case-sensitive, since ignoreCase is false) is treated
        // as a duration; the unit text is blanked so no unit shows beside it.
        if (StringsKt.contains(systemEntity.getValue(), "h", false) || StringsKt.contains(systemEntity.getValue(), "min", false)) {
            systemViewHolder.valueTv.setText(TimeUtils.toDurationSpan(this.context, systemEntity.getValue()));
            systemViewHolder.unitTv.setText("");
        } else {
            // Units containing "km" also get the DIN typeface; this branch sets no typeface on
            // other units.
            if (StringsKt.contains(systemEntity.getUnit(), "km", false)) {
                systemViewHolder.unitTv.setTypeface(createFromAsset);
            }
            systemViewHolder.unitTv.setText(systemEntity.getUnit());
            systemViewHolder.valueTv.setText(systemEntity.getValue());
        }
        // The icon is loaded through Glide on every bind, so a recycled cell shows the current
        // item's image.
        Glide.with(this.context).load(systemEntity.getImg()).into(systemViewHolder.icon);
        systemViewHolder.introTv.setText(systemEntity.getIntro());
    }

    public static final class SystemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView introTv;
        public final TextView unitTv;
        public final TextView valueTv;

        public SystemViewHolder(View view) {
            // Each cell's four views are looked up once when the holder is created, not on every
            // bind.
            super(view);
            View findViewById = view.findViewById(R.id.icon_img);
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.sys_num_tv);
            this.valueTv = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.sys_unit_tv);
            this.unitTv = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.intro_tv);
            this.introTv = (TextView) findViewById4;
        }
    }
}
