/*
 * Lists share platforms as rows showing each entry's name and icon resource, inflating one layout
 * for every view type. Clicks reach the listener field through a ShareItemClickListener per bound
 * row, which forwards that row's position. Set listener before rows are bound, since binding only
 * attaches a click handler when it is non-null.
 */
package app.report.ui2;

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

public class SharePlatformAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnShareItemClickListener listener;
    public List<SharePlatformEntity> platforms = new ArrayList<>();


    public SharePlatformAdapter(Context context, List<SharePlatformEntity> platforms) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it appear once the adapter
        // is notified.
        this.platforms = platforms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.quanoto_item_share, null);

        return new ShareViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShareViewHolder shareViewHolder= (ShareViewHolder) holder;
        shareViewHolder.nameText.setText(platforms.get(position).getName());
        shareViewHolder.iconImage.setImageResource(platforms.get(position).getPic());

        // With no listener, a recycled row keeps the click handler and position from its previous
        // bind.
        if(listener!=null){
            shareViewHolder.itemView.setOnClickListener((new ShareItemClickListener(this, position)));
        }
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }



    public class ShareViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconImage;

        public ShareViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.platform_tv);
            iconImage = itemView.findViewById(R.id.platform_iv);

        }
    }

    /**
     * Declares no methods. ShareItemClickListener casts the stored listener to
     * ArcPlatformClickListener to call onItemClick.
     */
    public interface OnShareItemClickListener {
    }
}
