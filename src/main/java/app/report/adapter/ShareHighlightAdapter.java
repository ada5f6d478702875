/*
 * Binds highlight entries into share-report rows that show only the value and the intro text, with
 * no picture and no click handling. The holder looks up the two text views once at inflation.
 * onBindViewHolder then sets the value in a bold font from assets before writing both strings for
 * the entity at the position.
 */
package app.report.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.sixty.bean.SixtyHighLightEntity;

import java.util.List;

public final class ShareHighlightAdapter extends RecyclerView.Adapter {

    public final Context mContext;

    /**
     * Read by adapter position; its size sets the row count.
     */
    public final List<SixtyHighLightEntity> items;

    public static final class ShareHighlightViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueView;
        public final TextView introView;

        public ShareHighlightViewHolder(View itemView) {
            super(itemView);
            this.valueView = itemView.findViewById(R.id.value_tv);
            this.introView = itemView.findViewById(R.id.intro_tv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_share_report_highlight,
                parent,
                false);
        ShareHighlightViewHolder viewHolder = new ShareHighlightViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShareHighlightViewHolder holder = (ShareHighlightViewHolder) viewHolder;

        SixtyHighLightEntity currentItem = items.get(position);
        // The typeface is created from assets on each bind rather than kept in a field.
        Typeface face = Typeface.createFromAsset(mContext.getAssets(),
                "fonts/DINAlternateBold.ttf");
        holder.valueView.setTypeface(face);

        holder.valueView.setText(currentItem.getValue());
        holder.introView.setText(currentItem.getIntro());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ShareHighlightAdapter(
            Context context,
            List<SixtyHighLightEntity> list) {
        super();
        this.mContext = context;
        // Stores the caller's list reference as given.
        this.items = list;
    }
}
