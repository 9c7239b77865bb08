/*
 * Builds each swatch row in code and keeps a single selection in the caller's ColorItem list: a
 * tap clears every selected flag, sets the tapped one and rebinds all rows.
 */
package com.valdano.library.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.valdano.library.views.CircleColorView

/**
 * The preset colours of the colour picker dialog as round swatches. A tap marks the swatch as the
 * chosen one and reports its position and colour to onColorChangedListener.
 */
class ColorPickerAdapter(val colors: List<ColorItem>, val context: Context) :
    RecyclerView.Adapter<ColorPickerAdapter.ColorHolder>() {

    /**
     * Mutable and shared with the list passed in, so the caller sees the selection the adapter
     * sets.
     */
    class ColorItem {
        var color: Int = 0
        var selected: Boolean = false
    }

    /**
     * Called with the tapped position and its colour.
     */
    var onColorChangedListener: ((Int, Int) -> Unit)? = null

    class ColorHolder(val container: FrameLayout, val colorView: CircleColorView) :
        RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val density = context.resources.displayMetrics.density
        /**
         * A 36 dp swatch in a row 12 dp taller; at density 2 that is 72 px in a 96 px row.
         */
        val size = (36 * density + 0.5f).toInt()
        val container = FrameLayout(context)
        container.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, size + (12 * density).toInt()
        )
        val colorView = CircleColorView(context)
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = android.view.Gravity.CENTER
        container.addView(colorView, params)
        return ColorHolder(container, colorView)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val item = colors[position]
        holder.colorView.setCustomColor(item.color)
        // the chosen swatch is drawn a little smaller, inside its ring
        val scale = if (item.selected) 0.8f else 1f
        holder.colorView.scaleX = scale
        holder.colorView.scaleY = scale
        holder.container.setOnClickListener {
            // The position is read at tap time because the bound position can be stale;
            // NO_POSITION means the row has no adapter position, and the tap is ignored.
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            for (color in colors) {
                color.selected = false
            }
            colors[index].selected = true
            // Rebinding every row resets the scale of the swatch that lost the selection.
            notifyDataSetChanged()
            onColorChangedListener?.invoke(index, colors[index].color)
        }
    }

    override fun getItemCount(): Int = colors.size
}
