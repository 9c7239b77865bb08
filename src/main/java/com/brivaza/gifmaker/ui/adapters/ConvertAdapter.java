/*
 * Lists exchange records, each row showing a record's name and its count. The per-row click
 * handler is built with the adapter and the TimedRecord itself rather than a position. Rows hold
 * plain text only, and every holder is a ConvertHolder.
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

import app.editor.TimedRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConvertAdapter extends RecyclerView.Adapter {

    public List<TimedRecord> items;

    public LayoutInflater inflater;

    public ConvertAdapter(Context context, List<TimedRecord> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConvertHolder vh = (ConvertHolder) holder;
        TimedRecord record = items.get(position);
        vh.titleView.setText(record.name);
        // Concatenating with an empty string turns the count into text; passing the int straight
        // to setText would be read as a string resource id.
        vh.valueView.setText(""+record.count);
        // The record object, not its index, goes to the click handler, so a tap refers to this
        // item even if positions shift later.
        vh.itemView.setOnClickListener(new ConvertItemClickListener(this, record));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConvertHolder(inflater.inflate(R.layout.item_convert_layout, parent, false));
    }

    public class ConvertHolder extends RecyclerView.ViewHolder {

        public TextView titleView, valueView;

        public ConvertHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            valueView = v.findViewById(R.id.value);
        }
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface OnConvertClickListener {
    }

    public ConvertAdapter.OnConvertClickListener listener;

    /**
     * Told which exchange item was tapped (ConvertActivity sets it).
     */
    public Function1<TimedRecord, Unit> onConvertListener;
}
