/*
 * Lists the search engines saved as JSON in the "search_engine" preference in a vertical
 * RecyclerView. The engine whose name equals the "default_engine" preference is marked active. If
 * the JSON preference is empty or parses to null, no adapter is attached and the list stays blank.
 * initView binds the views that initData fills.
 */
package com.brivaza.gifmaker.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brivaza.gifmaker.R;
import com.brivaza.gifmaker.base.BaseActivity;
import com.brivaza.gifmaker.ui.adapters.SearchEngineAdapter;
import com.brivaza.gifmaker.utils.CommonDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.editor.Flag;

import app.media.Prefs;

import com.google.gson.reflect.TypeToken;

/**
 * 搜索引擎管理页面
 */

public class SearchEngineActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView engineList;

    @Override
    public int getRootView() {
        return R.layout.activity_search_engine;
    }

    @Override
    public boolean isNeedDarkState() {
        return true;
    }

    @Override
    public boolean isNeedImmersive() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String engineJson = Prefs.getString2("search_engine", "");
        if(!TextUtils.isEmpty(engineJson)){
            Gson gson = new Gson();
            // The TypeToken supplies the generic list type Gson needs to build Flag objects. The
            // null check covers JSON that parses to nothing, such as the literal null.
            List<Flag> searchEngines = gson.fromJson(engineJson, new TypeToken<ArrayList<Flag>>(){}.getType());
            if(searchEngines != null){
                String defaultEngine = Prefs.getString2("default_engine", "");
                // With no stored default, each engine keeps the active flag it was saved with.
                // Otherwise the flags are recomputed from the name match.
                if(!TextUtils.isEmpty(defaultEngine)){
                    // the stored default engine is the one shown as chosen
                    for(Flag engine : searchEngines){
                        // A null element in the stored array, for example [null], throws a
                        // NullPointerException here.
                        Objects.requireNonNull(engine);
                        // Calling equals on the stored default means an engine with a null name
                        // simply becomes inactive. Every engine sharing the default's name is
                        // marked active.
                        engine.active = defaultEngine.equals(engine.name);
                    }
                }
                // The adapter receives the same list whose active flags were just set, shown top
                // to bottom with a spacing of 10.
                SearchEngineAdapter adapter = new SearchEngineAdapter(mActivity, searchEngines);
                engineList.setLayoutManager(new LinearLayoutManager(mActivity));
                engineList.addItemDecoration(new CommonDecoration(RecyclerView.VERTICAL, 10));
                engineList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.img_back);
        engineList = findViewById(R.id.list_engine);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
