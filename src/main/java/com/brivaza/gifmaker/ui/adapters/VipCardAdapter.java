/*
 * Shows VIP purchase cards in a RecyclerView. Each row is inflated from the card layout and bound
 * with its title and its cost followed by 元. The whole row gets a click listener built with the
 * adapter and the row's position. The bean list and the card callback are public fields the caller
 * sets or replaces.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.bean.VipBean;

import java.util.List;

public class VipCardAdapter extends RecyclerView.Adapter {


    /**
     * May be null. The count is then 0, so no row is bound.
     */
    public List<VipBean> beans;

    public LayoutInflater inflater;

    /**
     * Callback reporting the position of a chosen card.
     */
    public OnCardClickListener listener;

    public VipCardAdapter(Context context, List<VipBean> beans) {
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipCardHolder viewHolder = (VipCardHolder) holder;
        VipBean info = beans.get(position);
        viewHolder.title.setText(info.getTitle());
        // The cost's string form is joined with the suffix 元 into one text.
        viewHolder.cost.setText(info.getCost() + "元");
        // A new listener is made on every bind, so a recycled view always carries the position it
        // now shows.
        viewHolder.itemView.setOnClickListener(new VipCardClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. The parent is still
        // passed so the layout's params are applied.
        View view = inflater.inflate(R.layout.item_vip_card_text, parent, false);
        return new VipCardHolder(view);
    }

    /**
     * Looks up the title and cost views once per inflated view, so binding does not search the
     * tree again.
     */
    public class VipCardHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView cost;

        public VipCardHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.vip_card_title);
            cost = itemView.findViewById(R.id.vip_card_cost);
            ImageView checkBox = itemView.findViewById(R.id.vip_card_check_box);
        }
    }

    /**
     * Called with the position of the tapped card.
     */
    public interface OnCardClickListener {
        void onCardClick(int position);
    }
}
