/*
 * Shows highlight entries in a RecyclerView, each row with a value, an intro text and a picture
 * loaded from the entity's image source. onCreateViewHolder inflates the row, and the holder keeps
 * three views. onBindViewHolder fills those views for the entity at the position and makes the
 * whole row clickable. The context and list given to the constructor are shared by all binds.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.report.ui.HighLightItemClickListener;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.sixty.bean.SixtyHighLightEntity;

import java.util.List;

public final class HighlightAdapter extends RecyclerView.Adapter {
    public final Context mContext;
    /**
     * Indexed directly by adapter position; its size is the row count.
     */
    public final List<SixtyHighLightEntity> items;

    public static final class HighlightViewHolder extends RecyclerView.ViewHolder {
        public final ImageView typeImage;
        public final TextView valueView;
        public final TextView introView;

        public HighlightViewHolder(View itemView) {
            super(itemView);
            this.typeImage = itemView.findViewById(R.id.type_img);
            this.valueView = itemView.findViewById(R.id.value_tv);
            this.introView = itemView.findViewById(R.id.intro_tv);
            ImageView gotoImg = itemView.findViewById(R.id.goto_img);
            ConstraintLayout itemLayout = itemView.findViewById(R.id.cl_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_highlight_data,
                parent,
                false);

        HighlightViewHolder viewHolder = new HighlightViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HighlightViewHolder holder = (HighlightViewHolder) viewHolder;
        SixtyHighLightEntity currentItem = items.get(position);

        holder.valueView.setText(currentItem.getValue());
        // Glide loads the image asynchronously and cancels an earlier request for the same
        // ImageView, so a reused row does not end up with the previous item's picture.
        Glide.with(mContext)
                .load(currentItem.getImg())
                .into(holder.typeImage);
        holder.introView.setText(currentItem.getIntro());

        // The listener is built on each bind with this adapter, the bound entity and the code 5,
        // so a click refers to the item the row currently shows.
        holder.itemView.setOnClickListener(new HighLightItemClickListener(this, currentItem, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public HighlightAdapter(
            Context context,
            List<SixtyHighLightEntity> list) {
        super();
        this.mContext = context;
        // Stores the caller's list reference as given.
        this.items = list;
    }
}
