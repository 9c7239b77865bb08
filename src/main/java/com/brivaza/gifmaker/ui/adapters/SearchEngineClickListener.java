/*
 * Marks the tapped search engine as the only active one, redraws the list and stores its name as
 * the default engine in preferences.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.view.View;

import java.util.Objects;

import app.editor.Flag;
import app.media.Prefs;

/**
 * 搜索引擎选择
 */
public class SearchEngineClickListener implements View.OnClickListener {


    public final SearchEngineAdapter adapter;
    public final Flag engine;

    public SearchEngineClickListener(SearchEngineAdapter adapter, Flag engine) {
        this.adapter = adapter;
        this.engine = engine;
    }

    @Override
    public void onClick(View itemView) {
        for (Flag e : adapter.engines) {
            // Compared by reference, so exactly one entry ends up active.
            if (e == engine) {
                e.active = true;
            } else {
                e.active = false;
            }
        }
        adapter.notifyDataSetChanged();
        Objects.requireNonNull(engine);
        // Only the name is saved. The active flags on the entries stay in memory.
        Prefs.putString("default_engine", engine.name);
    }
}
