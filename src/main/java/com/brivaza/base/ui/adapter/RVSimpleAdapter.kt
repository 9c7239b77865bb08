/*
 * Holds a mutable item list and shows it in a RecyclerView, passing view types and holder creation
 * to the binder given at construction. Data comes in as a whole new collection, as an appended
 * collection, or as single AdapterData requests. Each path changes the list and then sends the
 * matching notify call. Full binds call the holder's bind and wire the optional click callback,
 * while payload binds go to bindPart.
 */
package com.brivaza.base.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class RVSimpleAdapter<DataType>(
    binder: IAdapterBinder<DataType>
) : RecyclerView.Adapter<BaseHolder<DataType>>() {
    private val mBinder: IAdapterBinder<DataType>
    private val mData: MutableList<DataType> = ArrayList()

    /**
     * onBindAdapter runs before mBinder is assigned and before onItemClick and any subclass fields
     * are set up, so the binder should only keep the reference here.
     */
    init {
        binder.onBindAdapter(this)
        mBinder = binder
    }

    var onItemClick: ((holder: BaseHolder<DataType>, index: Int, data: DataType) -> Unit)? = null

    /**
     * Returns null instead of throwing when the index is out of range.
     */
    fun getData(index: Int) = mData.getOrNull(index)


    fun addData(data: Collection<DataType>) {
        val orgCount = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(orgCount, data.size)
    }

    open fun setData(datas: Collection<DataType>) {
        mData.clear()
        mData.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so changes made through it send no notify call.
     */
    fun getData(): MutableList<DataType> {
        return mData
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return mBinder.getViewType(this, position)
    }

    fun getMData(): MutableList<DataType> = mData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<DataType> {
        return mBinder.createHolder(this, parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseHolder<DataType>, position: Int) {
        holder.bind(this, this.mData[position], position)
        // The listener is attached only if onItemClick is set at bind time, so a callback assigned
        // later reaches only rows bound after that.
        onItemClick?.run {
            holder.itemView.setOnClickListener {
                // position is fixed at bind time, and getData yields null if the list has since
                // shrunk below it, so that click is ignored.
                getData(position)?.let {
                    this.invoke(holder, position, it)
                }
            }
        }
    }

    fun setData(data: AdapterData<DataType>) {
        when (data.action) {
            AdapterDataAction.REMOVE -> {
                // A valid index wins; otherwise the first equal item is removed, and nothing
                // happens when none matches.
                if (data.index < mData.size && data.index > -1) {
                    mData.removeAt(data.index)
                    notifyItemRemoved(data.index)
                } else {
                    val index = mData.indexOf(data.data)
                    if (index != -1) {
                        mData.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }
            AdapterDataAction.UPDATE -> {
                if (data.index < mData.size && data.index > -1) {
                    // A null data skips the replacement, yet the row is still notified as changed.
                    data.data?.run { mData[data.index] = this }
                    notifyItemChanged(data.index)
                    return
                }
                // Without a valid index, the first element equal to the data is replaced and
                // notified.
                val d = data.data ?: return
                val index = mData.indexOfFirst { it == d }
                if (index != -1) {
                    mData[index] = d
                    notifyItemChanged(index)
                    return
                }
            }
            AdapterDataAction.ADD -> {
                val d = data.data ?: return
                // A negative index or one past size appends; otherwise the item is inserted at
                // index. Example: size 3, index 5 appends at 3; index 3 inserts at 3; index 1
                // inserts at 1 and shifts the rest down.
                val i = if (data.index > mData.size || data.index <= -1) mData.run {
                    add(d)
                    this.size - 1
                } else mData.run {
                    add(data.index, d)
                    data.index
                }
                notifyItemInserted(i)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseHolder<DataType>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, which also wires the click listener again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPart(this, this.mData[position], position, payloads = payloads)
        }
    }

}
