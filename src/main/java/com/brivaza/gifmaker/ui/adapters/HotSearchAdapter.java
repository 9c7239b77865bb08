/*
 * Shows a ranked list of keyword strings. Each row gets its 1-based rank and the keyword, and a
 * tap passes the keyword to a HotSearchClickListener built from this adapter.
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

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotSearchAdapter extends RecyclerView.Adapter {
    /**
     * Host callback for keyword taps. It stays null until it is assigned.
     */
    public OnKeywordClickListener listener;
    public LayoutInflater inflater;
    /**
     * Held by reference. A null list shows no rows.
     */
    public List<String> keywords;

    public HotSearchAdapter(Context context, List<String> keywords) {
        inflater = LayoutInflater.from(context);
        this.keywords = keywords;
    }

    @Override
    public int getItemCount() {
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        HotSearchHolder searchHolder = (HotSearchHolder) holder;
        String keyword = keywords.get(position);
        // Rank is position + 1, so the first keyword reads 1. The empty-string prefix turns it
        // into text, because an int would be read as a resource id.
        searchHolder.rankView.setText("" + (position + 1));
        searchHolder.keywordView.setText(keyword);
        // The listener captures the keyword string, not the position, so the row reports the
        // keyword it was bound with.
        searchHolder.itemView.setOnClickListener(new HotSearchClickListener(this, keyword));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new HotSearchHolder(inflater.inflate(R.layout.item_rv_human_search, parent, false));
    }

    public class HotSearchHolder extends RecyclerView.ViewHolder {
        public TextView rankView;
        public TextView keywordView;

        public HotSearchHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_item_rv_human_search_rank);
            keywordView = itemView.findViewById(R.id.tv_item_rv_human_search_keyword);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
