/*
 * Lists share targets as rows with a name and an icon taken from platforms, inflating item_share
 * without a parent. When listener is non-null at bind time, each row gets a new
 * PlatformClickListener holding this adapter and the row position, which forwards the tap to the
 * listener. The constructor keeps the caller's list reference, so the row count and content follow
 * that list.
 */
package app.report.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.base.bean.SharePlatformEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：分享的平台
 */
public class SharePlatformAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument; a null argument would make getItemCount throw a
     * NullPointerException.
     */
    public List<SharePlatformEntity> platforms = new ArrayList<>();
    public OnPlatformClickListener listener;
    public  Context context;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PlatformHolder platformHolder = (PlatformHolder) holder;
        platformHolder.nameText.setText(platforms.get(position).getName());
        platformHolder.iconImage.setImageResource(platforms.get(position).getPic());
        // The listener is checked at bind time, so it must be set before rows are bound for taps
        // to be reported.
        if (listener != null) {
            holder.itemView.setOnClickListener(new PlatformClickListener(this, position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_share,null);
        return new PlatformHolder(view);
    }

    public SharePlatformAdapter(Context context, List<SharePlatformEntity> platforms) {
        this.context = context;
        this.platforms = platforms;
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    public class PlatformHolder extends RecyclerView.ViewHolder {

        public TextView nameText ;
        public ImageView iconImage ;

        public PlatformHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.platform_tv);
            iconImage = (ImageView) view.findViewById(R.id.platform_iv);
        }
    }

    /**
     * Declares no methods; PlatformClickListener casts the stored listener to
     * ArcPlatformClickListener to call onItemClick.
     */
    public  interface OnPlatformClickListener {

    }
}
