/*
 * Binds HighLightEntity items into the share-report layout, where each row shows only a value and
 * an intro text, with no image and no click listener. ShareHighlightViewHolder finds its two text
 * views once. onBindViewHolder applies the bold asset font to the value view and then writes both
 * texts for the entity at the position.
 */
package app.report.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.report.quanoto.bean.HighLightEntity;

import java.util.List;

public final class ShareHighlightAdapter extends RecyclerView.Adapter {
  public final List<HighLightEntity> items;
  public final Context context;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quanoto_item_share_report_highlight, parent, false);
    return new ShareHighlightViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ShareHighlightViewHolder viewHolder = (ShareHighlightViewHolder) holder;
    HighLightEntity bean = this.items.get(position);
    // The typeface is created from the asset file on every bind and set before the text, so each
    // value shows in that font, including values in recycled rows.
    Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/DINAlternateBold.ttf");
    viewHolder.valueView.setTypeface(typeface);
    viewHolder.valueView.setText(bean.getValue());
    viewHolder.introView.setText(bean.getIntro());
  }

  @Override
  public int getItemCount() {
    // The count is the size of the stored list, the same list onBindViewHolder indexes by
    // position.
    return this.items.size();
  }

  public ShareHighlightAdapter(Context context, List<HighLightEntity> data) {
    super();
    this.context = context;
    this.items = data;
  }

  public static final class ShareHighlightViewHolder extends RecyclerView.ViewHolder {
    public final TextView valueView;
    public final TextView introView;

    public ShareHighlightViewHolder(final View itemView) {
            super(itemView);

            View valueTv = itemView.findViewById(R.id.value_tv);
            this.valueView = (TextView) valueTv;

            View introTv = itemView.findViewById(R.id.intro_tv);
            this.introView = (TextView) introTv;
        }
    }
}
