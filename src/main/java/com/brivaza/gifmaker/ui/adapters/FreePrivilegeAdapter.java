/*
 * Lists FeatureItem entries as icon-and-title rows. It reads the caller's list by reference, and
 * each bind sets the title text and image resource from the item at that position. Rows get no
 * click handling here.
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

import app.editor.FeatureItem;

import com.brivaza.gifmaker.R;

import java.util.List;

public class FreePrivilegeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the caller's changes appear only after the adapter is notified. A null
     * list counts as empty.
     */
    public List<FeatureItem> privileges;
    public LayoutInflater inflater;

    public FreePrivilegeAdapter(Context context, List<FeatureItem> privileges) {
        this.privileges = privileges;
        // LayoutInflater.from uses the given context's inflater, so inflated rows pick up that
        // context's theme.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return privileges == null ? 0 : privileges.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VipPrivilegeHolder privilegeHolder = (VipPrivilegeHolder) holder;
        FeatureItem privilege = privileges.get(position);
        privilegeHolder.titleView.setText(privilege.title);
        // iconRes is passed as a drawable resource id rather than as a loaded image, so it must
        // name a resource in this app.
        privilegeHolder.iconView.setImageResource(privilege.iconRes);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot set to false applies the parent's layout params to the
        // row and leaves attaching it to RecyclerView.
        return new VipPrivilegeHolder(inflater.inflate(R.layout.item_rv_vip_privilege, parent, false));
    }

    public class VipPrivilegeHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public VipPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_item_rv_vip_privilege_icon);
            titleView = itemView.findViewById(R.id.tv_item_rv_vip_privilege_title);
        }
    }
}
