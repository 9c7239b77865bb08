/*
 * Screen that lists every filter in a vertical list and returns the one the user taps. The
 * adapter's listener puts the tapped position into the result and closes the screen. The back
 * button closes it with no result set.
 */
package com.brivaza.gifmaker.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.ui.adapters.AllFilterAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;

public class AllFilterActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView filterList;

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedStatubar() {
        return false;
    }

    /**
     * Uses filterList, which initView assigns, so initView has to run before this.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        final AllFilterAdapter adapter = new AllFilterAdapter(mActivity);
        filterList.setLayoutManager(new LinearLayoutManager(mActivity));
        filterList.setAdapter(adapter);
        filterList.addItemDecoration(new CommonDecoration(1, 10));
        // The chosen position goes back to FilterFragment.onActivityResult (request 10086) as "pos".
        adapter.listener = new AllFilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position) {
                // The result is set before finish so that it travels back with the closing screen.
                setResult(RESULT_OK, new Intent().putExtra("pos", position));
                finish();
            }
        };
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.back_button);
        filterList = (RecyclerView) findViewById(R.id.filterList);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getRootView() {
        return R.layout.activity_all_filter;
    }
}
