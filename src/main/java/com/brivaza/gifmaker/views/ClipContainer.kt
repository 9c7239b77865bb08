package com.brivaza.gifmaker.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 获取横向滚动的坐标。
 * 返回：第一个可见项的位置、该项已滚出左边的距离、按该项宽度估算的总滚动距离
 */
fun RecyclerView.getScollXDistance(): Triple<Int, Int, Int> {
    // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
    val manager = layoutManager as LinearLayoutManager
    val adapterPosition = manager.findFirstVisibleItemPosition()
    val childAt = manager.findViewByPosition(adapterPosition)
    // With no attached view (e.g. an empty list gives -1), both distances are 0.
    childAt ?: return Triple(adapterPosition, 0, 0)
    val childWidth = childAt.width

    // Assumes earlier items share this width: position 3, width 100, left -40 gives 340.
    return Triple(
        adapterPosition,
        -childAt.left,
        childWidth * adapterPosition - childAt.left
    )
}
