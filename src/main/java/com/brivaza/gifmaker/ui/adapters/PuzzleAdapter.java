/*
 * Shows up to nine image paths, each loaded into one puzzle cell through Glide. The rows have no
 * click handling.
 */
package com.brivaza.gifmaker.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivaza.gifmaker.R;
import java.util.List;

import com.bumptech.glide.Glide;

public class PuzzleAdapter extends RecyclerView.Adapter  {

    public List<String> paths;
    public Context context;
    public LayoutInflater inflater;

    public PuzzleAdapter(Context context, List<String> bitmaps) {
        paths = bitmaps;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // Shows at most 9 pictures
    @Override
    public int getItemCount() {
        // With 12 paths the count is 9, so the paths at indexes 9 to 11 are never bound. With 4
        // paths the count is 4.
        return paths == null ? 0 : (paths.size() < 9 ? paths.size() : 9);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PuzzleHolder(inflater.inflate(R.layout.item_gif_puzzle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PuzzleHolder puzzleHolder = (PuzzleHolder) holder;
        String path = paths.get(position);
        // Glide loads the path string as given, with no transformation or placeholder.
        Glide.with(context).load(path).into(puzzleHolder.image);
    }

    public class PuzzleHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public PuzzleHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.puzzle_view);
        }
    }
}
