/*
 * Shows one row per car item in a RecyclerView, and each row carries only the item's title. The
 * adapter holds the caller's own ArrayList, so getItemCount and onBindViewHolder always read its
 * current contents. The RecyclerView redraws only after a notify call. The MainActivity serves as
 * the context that inflates each row.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.arcfox.MainActivity;
import com.jalrabex.arcfox.R;

import java.util.ArrayList;

import login.CarItem;

/**
 * Shows each car item's title in a row. The list is kept by reference.
 */
public final class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarViewHolder> {
    public final MainActivity activity;
    public final ArrayList<CarItem> items;

    public CarListAdapter(MainActivity mainActivity, ArrayList<CarItem> list) {
        this.activity = mainActivity;
        this.items = list;
    }

    public static final class CarViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public CarViewHolder(View itemView) {
            super(itemView);
            // The title view is found once per holder, so each bind only sets text.
            this.titleText = itemView.findViewById(R.id.car_title_tv);
        }
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent; the RecyclerView adds it itself.
        return new CarViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.car_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        holder.titleText.setText(this.items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
