/*
 * Shows a list of TyepfaceSiteBean entries, one row each, with the entry's name and site text.
 * Tapping a row goes to a VisitSiteClickListener built with this adapter and the bound entry. A
 * null list shows no rows.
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
import com.brivaza.gifmaker.bean.ServerConfigBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TypefaceRecommendAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ServerConfigBean.TyepfaceSiteBean> sites;
    public LayoutInflater inflater;

    public TypefaceRecommendAdapter(Context context, List<ServerConfigBean.TyepfaceSiteBean> sites){
        this.context = context;
        this.sites = sites;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        TypefaceRecommendHolder typefaceRecommendHolder = (TypefaceRecommendHolder) holder;

        ServerConfigBean.TyepfaceSiteBean item = sites.get(position);
        typefaceRecommendHolder.name.setText(item.getName());
        typefaceRecommendHolder.site.setText(item.getSite());

        // The listener holds the entry itself rather than its position, so a tap reports the entry
        // that was bound even if the list is later reordered before the row is rebound.
        typefaceRecommendHolder.itemView.setOnClickListener(new VisitSiteClickListener(this, item));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new TypefaceRecommendHolder(inflater.inflate(R.layout.item_sticker_typeface_recommend, parent, false));
    }

    public class TypefaceRecommendHolder extends RecyclerView.ViewHolder{

        public TextView name;
        public TextView site;

        public TypefaceRecommendHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.typeface_recommend_name);
            site = itemView.findViewById(R.id.typeface_recommend_site);
        }
    }
}
