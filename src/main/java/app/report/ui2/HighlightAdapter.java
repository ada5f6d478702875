/*
 * Fills highlight rows from HighLightEntity items, each showing a value text, an intro text and an
 * image that Glide loads from the entity's image source. HighlightViewHolder looks its views up
 * once when created. onBindViewHolder sets those views from the item at the position. It also
 * attaches a HighLightItemClickListener, built from the adapter, the bound entity and 3, to the
 * whole row. The list and context come from the constructor.
 */
package app.report.ui2;

import app.report.ui.HighLightItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.report.quanoto.bean.HighLightEntity;

import java.util.List;

public final class HighlightAdapter extends RecyclerView.Adapter {
  public final List<HighLightEntity> items;
  public final Context context;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quanoto_item_highlight_data, parent, false);
    return new HighlightViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HighlightViewHolder viewHolder = (HighlightViewHolder) holder;
    HighLightEntity bean = this.items.get(position);
    viewHolder.valueView.setText(bean.getValue());
    // Glide fetches and sets the image asynchronously, so the picture can appear after the texts
    // are already shown.
    Glide.with(this.context).load(bean.getImg()).into(viewHolder.typeImage);
    viewHolder.introView.setText(bean.getIntro());
    // The listener sits on the row's root view, so a tap anywhere in the row triggers it. Each
    // bind replaces it with one holding the newly bound entity.
    viewHolder.itemView.setOnClickListener(new HighLightItemClickListener(this, bean, 3));
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public HighlightAdapter(Context context, List<HighLightEntity> data) {
    super();
    this.context = context;
    this.items = data;
  }

  public static final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public final ImageView typeImage;
    public final TextView valueView;
    public final TextView introView;

    public HighlightViewHolder(final View itemView) {
            super(itemView);

            // One local variable is reused for every lookup, and each result is cast to the view
            // type expected at that id.
            View found = itemView.findViewById(R.id.type_img);
            this.typeImage = (ImageView) found;
            found = itemView.findViewById(R.id.value_tv);
            this.valueView = (TextView) found;
            found = itemView.findViewById(R.id.intro_tv);
            this.introView = (TextView) found;
            found = itemView.findViewById(R.id.goto_img);
            ImageView gotoImage = (ImageView) found;
            found = itemView.findViewById(R.id.cl_item);
            ConstraintLayout itemLayout = (ConstraintLayout) found;
        }
    }

}
