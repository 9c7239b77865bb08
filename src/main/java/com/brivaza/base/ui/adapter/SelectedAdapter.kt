/*
 * Extends the simple adapter for FlagBean items whose flag marks selection, and keeps flags in
 * line with the current mode. SINGLE reduces selection to one item, MULTIPLE toggles items one by
 * one, and NONE clears flags and ignores selection. Clicks, selectIndex, changeMode and the
 * whole-list setData overloads rewrite flags on the item objects in place and then refresh the
 * whole list. onSelectedChange reports the index and item after a SINGLE or MULTIPLE selection.
 */
package com.brivaza.base.ui.adapter

import com.brivaza.base.bean.FlagBean

class SelectedAdapter<T>(
    mode: MODE,
    val clickSelect: Boolean = false,
    binder: IAdapterBinder<FlagBean<T>>
) : RVSimpleAdapter<FlagBean<T>>(binder) {

    /**
     * Only NONE has editMode false, meaning selection is off and every flag is cleared.
     */
    enum class MODE(val editMode: Boolean = true) {
        SINGLE, MULTIPLE, NONE(false)
    }

    /**
     * Setting mode directly skips the flag clean-up that changeMode performs.
     */
    var mode: MODE = mode

    fun changeMode(mode: MODE) {
        if (this.mode == mode) return
        this.mode = mode
        if (!mode.editMode) {
            getMData().forEach {
                it.flag = false
            }
        } else if (mode == MODE.SINGLE) {
            // keep only the first selected item
            var found = false
            // Example: flags F,T,F,T become F,T,F,F, so only the first selected item stays.
            getMData().forEach {
                if (!found && it.flag) {
                    found = true
                } else if (found) {
                    it.flag = false
                }
            }
        }
        notifyDataSetChanged()
    }

    var onSelectedChange: ((index: Int, data: FlagBean<T>) -> Unit)? = null

    /**
     * Returns -1 when no item is flagged.
     */
    fun firstSelected(): Int {
        getMData().forEachIndexed { index, tFlagBean ->
            if (tFlagBean.flag) return@firstSelected index
        }
        return -1
    }

    fun firstSelectedData() = firstSelected().let { index ->
        if (index == -1) null else getMData()[index].data
    }


    override fun onBindViewHolder(holder: BaseHolder<FlagBean<T>>, position: Int) {
        holder.bind(this, getMData()[position], position)
        // Unlike the base adapter, the listener is always attached, and onItemClick runs before
        // the selection changes.
        holder.itemView.setOnClickListener {
            this.onItemClick?.invoke(holder, position, getMData()[position])
            if (clickSelect) this.selectIndex(position)
        }
    }


    /**
     * index must lie within the list. In SINGLE, clicking the selected item keeps it selected; in
     * NONE no flag changes, but the list is still refreshed.
     */
    fun selectIndex(index: Int) {
        when (mode) {
            MODE.SINGLE -> {
                getMData().forEachIndexed { index2, tFlagBean ->
                    tFlagBean.flag = index2 == index
                }
                onSelectedChange?.invoke(
                    index, getMData()[index]
                )
            }

            MODE.MULTIPLE -> {
                getMData()[index].flag = !getMData()[index].flag
                onSelectedChange?.invoke(
                    index, getMData()[index]
                )
            }

            else -> {

            }
        }
        notifyDataSetChanged()
    }


    fun selected(): List<FlagBean<T>> = getMData().filter { it.flag }


    override fun setData(datas: Collection<FlagBean<T>>) {
        when (mode) {
            MODE.SINGLE -> {
                // keep only the first selected item
                var found = false
                // Flags are changed on the passed objects before they are copied in. Example:
                // T,F,T becomes T,F,F.
                datas.forEach { data ->
                    if (data.flag) {
                        if (found) data.flag = false else found = true
                    }
                }
            }

            MODE.NONE -> datas.forEach { d ->
                d.flag = false
            }

            else -> {

            }
        }
        super.setData(datas)
    }

    /**
     * Only the item at index is flagged, and an index outside the list selects nothing; the
     * override then applies the mode, so NONE clears that flag.
     */
    fun setData(index: Int, datas: List<T>) {
        ArrayList<FlagBean<T>>(datas.size).apply {
            datas.forEachIndexed { i, data ->
                this.add(if (index == i) FlagBean<T>(data, true) else FlagBean<T>(data, false))
            }
            this@SelectedAdapter.setData(this)
        }
    }

    /**
     * With selectedDefault true in SINGLE mode, the override leaves only the first item selected.
     */
    fun setData(datas: List<T>, selectedDefault: Boolean = false) {
        ArrayList<FlagBean<T>>(datas.size).apply {
            datas.forEach { data ->
                this.add(FlagBean<T>(data, selectedDefault))
            }
            this@SelectedAdapter.setData(this)
        }
    }
}
