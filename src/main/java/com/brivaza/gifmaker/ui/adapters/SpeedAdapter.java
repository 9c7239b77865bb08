/*
 * Shows a fixed array of speed options, each row with a number, a label and a selected state read
 * from its bean. Each row passes its bean to a click handler. The array is held by reference, so
 * selection changes in the beans appear once the rows are bound again.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.SpeedListBean;

public class SpeedAdapter extends RecyclerView.Adapter {

    public interface SpeedClickListener {
        void onClickSpeed(int position);
    }

    public LayoutInflater inflater;
    public SpeedListBean[] speeds;
    public SpeedClickListener listener;

    public SpeedAdapter(Context context, SpeedListBean[] data) {
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        speeds = data;
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return speeds == null ? 0 : speeds.length;
    }

    public SpeedListBean getItem(int position) {
        // There is no bounds check, so a position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return speeds[position];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeedHolder(inflater.inflate(R.layout.item_speed_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpeedHolder speedHolder = (SpeedHolder) holder;
        SpeedListBean bean = speeds[position];
        // String concatenation converts the speed field into its text form for the TextView.
        speedHolder.speedText.setText(bean.speed + "");
        speedHolder.labelText.setText(bean.label);
        // Selection is shown through the view's selected state, which state-list drawables and
        // colours in the layout can react to.
        speedHolder.speedText.setSelected(bean.isSelected);
        speedHolder.itemView.setOnClickListener(new SpeedItemClickListener(this, bean));
    }

    public class SpeedHolder extends RecyclerView.ViewHolder {

        public TextView speedText, labelText;

        public SpeedHolder(@NonNull View itemView) {
            super(itemView);
            speedText = itemView.findViewById(R.id.tv_speed_suffix);
            labelText = itemView.findViewById(R.id.tv_speed);
        }
    }
}
