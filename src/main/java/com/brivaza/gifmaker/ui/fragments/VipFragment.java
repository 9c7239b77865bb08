/*
 * Shows a three-column grid of feature entries and two buttons that open other screens. initView
 * finds the views and sets the click listeners, and initData then fills the grid. initData uses
 * privilegeList, which only initView sets, so it must run after initView.
 */
package com.brivaza.gifmaker.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.ui.activities.user.ConvertActivity;
import com.brivaza.gifmaker.ui.activities.user.VipActivity;
import com.brivaza.gifmaker.ui.adapters.FreePrivilegeAdapter;
import com.valdano.library.base.BaseFragment;

import java.util.List;

import app.editor.FeatureItem;

public class VipFragment extends BaseFragment {

    public RecyclerView privilegeList;
    public TextView convertButton, openVipButton;

    @Override
    public int getRootView() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initData() {
        // The entries come from FeatureItem.buildFeatureList, and the grid wraps them three per
        // row. For example, seven entries give two full rows and a third row with one entry.
        List<FeatureItem> beans = FeatureItem.buildFeatureList();
        FreePrivilegeAdapter adapter = new FreePrivilegeAdapter(requireContext(), beans);
        privilegeList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        privilegeList.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        privilegeList = view.findViewById(R.id.vip_privilege_list);
        openVipButton = view.findViewById(R.id.vip_open);
        convertButton = view.findViewById(R.id.vip_convert);

        // Each button starts its activity from the fragment's context and expects no result back,
        // so nothing here reacts when that screen closes.
        openVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), VipActivity.class));
            }
        });

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), ConvertActivity.class));
            }
        });
    }
}
