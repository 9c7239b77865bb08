/*
 * Shows every FPSListBean constant as a row with its frame rate and label, and marks the selected
 * entry's rate view as selected. Selection is kept in each constant's isSelected field, so the
 * flags are shared by anything else that reads those constants. The constructor resets them so
 * that only one entry starts selected. A tap goes to an FpsItemClickListener built from this
 * adapter and the tapped bean.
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
import com.brivaza.gifmaker.bean.FPSListBean;

public class FpsAdapter extends RecyclerView.Adapter {
    /**
     * Callback the host assigns to learn the chosen frame rate. It stays null until it is set.
     */
    public OnFpsClickListener listener;
    public FPSListBean[] fpsBeans;
    public LayoutInflater inflater;

    public FpsAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // values() returns the constants in declaration order, so row i shows the i-th declared
        // rate.
        fpsBeans = FPSListBean.values();
        // The fifth entry starts out selected
        for (int i = 0; i < fpsBeans.length; i++) {
            FPSListBean bean = fpsBeans[i];
            // Index 4 is the default. With eight constants, the loop sets the fifth to true and
            // the other seven to false. This also clears any selection an earlier adapter left on
            // the shared constants.
            if (i == 4)
                bean.isSelected = true;
            else
                bean.isSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fpsBeans == null ? 0 : fpsBeans.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FpsHolder fpsHolder = (FpsHolder) holder;
        FPSListBean bean = fpsBeans[position];
        // Concatenating with an empty string turns the int rate into text. Passing the int
        // directly would make setText read it as a string resource id.
        fpsHolder.fpsView.setText("" + bean.fps);
        fpsHolder.labelView.setText(bean.label);
        if (bean.isSelected) {
            // The selected state lets the rate view's state-dependent background or text colour
            // highlight the current choice.
            fpsHolder.fpsView.setSelected(true);
        } else {
            fpsHolder.fpsView.setSelected(false);
        }
        // A fresh listener on each bind ties the click to the bean now shown, so a recycled holder
        // never keeps the previous row's bean.
        fpsHolder.itemView.setOnClickListener(new FpsItemClickListener(this, bean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FpsHolder(inflater.inflate(R.layout.item_rv_adjust_fps, parent, false));
    }

    public class FpsHolder extends RecyclerView.ViewHolder {
        public TextView fpsView;
        public TextView labelView;

        public FpsHolder(@NonNull View itemView) {
            super(itemView);
            fpsView = itemView.findViewById(R.id.tv_item_rv_fps_fps);
            labelView = itemView.findViewById(R.id.tv_item_rv_fps_label);
        }
    }

    public interface OnFpsClickListener {
        void onFpsClick(int fps);
    }
}
