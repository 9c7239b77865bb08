/*
 * A centered dialog that lists items of any type so the user can pick one, reporting the index and
 * item through onchange. create stores the list, title, starting index, label converter and
 * callback. initView hands these to a single-mode SelectedAdapter, whose binder shows each
 * converted label and toggles vb.b by the item's flag. needConfirm chooses between two flows.
 * Without it, a change in selection reports at once and dismisses. With it, only a click on vb.e
 * reports, and only for a new valid pick. If onchange is missing at setup, the dialog dismisses
 * itself.
 */
package com.brivaza.base.ui.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import util.ScreenUtils
import com.google.android.material.R
import com.brivaza.base.JaBaseApp
import com.brivaza.base.bean.FlagBean
import com.brivaza.base.databinding.DialogSelectListBinding
import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.ui.adapter.VBHolder
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.base.ui.widgets.ColorDividerItemDecoration
import com.brivaza.base.utils.dp
import com.brivaza.base.utils.themeColor

class SelectListDialog<DATA> : BaseDialog<DialogSelectListBinding>(createOption()) {
    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onDismissClick(dialog: SelectListDialog<*>, view: View) {
            // The view argument is unused. This closes the dialog without reporting a selection.
            dialog.dismiss()
        }

        private fun createOption(): DialogOption {
            val option = DialogOption()
            option.width = ScreenUtils.getScreenWidth(JaBaseApp.context).times(0.90).toInt()
            option.height = ViewGroup.LayoutParams.WRAP_CONTENT
            option.gravity = Gravity.CENTER
            option.cancleable = false
            option.outAutoCancel = true
            option.alpha = 0.7F
            return option
        }

        /**
         * needConfirm is not a parameter. Set it on the returned dialog before it is shown,
         * because only initView reads it.
         */
        fun <DATA> create(
            list: List<DATA>,
            title: String?,
            selectedIndex: Int = -1,
            convert: (DATA) -> String = { it.toString() },
            onChange: (Int, DATA) -> Unit
        ): SelectListDialog<DATA> {
            val dialog = SelectListDialog<DATA>()
            dialog.convert = convert
            dialog.list = list
            dialog.title = title
            dialog.selectedIndex = selectedIndex
            dialog.onchange = onChange
            return dialog
        }
    }

    private var title: String? = null
    var needConfirm = false

    private var convert: (DATA) -> String = { it.toString() }
    private var selectedIndex = -1
    var onchange: ((Int, DATA) -> Unit)? = null
    private var list = listOf<DATA>()

    override fun initView(view: View) {
        super.initView(view)
        // The confirm flow uses this copy taken at setup, while the immediate flow reads onchange
        // again at the time of selection.
        val onChangeCallback = onchange
        if (onChangeCallback == null) {
            dismiss()
            return
        }
        val binder =
            object : VBBinder<FlagBean<DATA>, ItemDialogSelectListBinding>() {
                override fun bindData(
                    holder: VBHolder<FlagBean<DATA>, ItemDialogSelectListBinding>,
                    data: FlagBean<DATA>,
                    position: Int
                ) {
                    // The converter turns each item into its label, for example the default uses
                    // toString.
                    holder.itemVb.c.text = convert(data.data)
                    holder.itemVb.b.isVisible = data.flag
                }
            }

        val adapter = SelectedAdapter(SelectedAdapter.MODE.SINGLE, true, binder)
        adapter.setData(selectedIndex, list)

        vb.f.text = title
        // A null or empty title hides vb.f.
        vb.f.isVisible = !title.isNullOrEmpty()

        vb.c.adapter = adapter
        vb.c.layoutManager = LinearLayoutManager(requireContext())
        // The divider color comes from the theme's backgroundColor in the current context.
        vb.c.addItemDecoration(
            ColorDividerItemDecoration(
                LinearLayout.VERTICAL,
                themeColor(R.attr.backgroundColor, requireContext()),
                2.dp,
                1.dp.toFloat()
            )
        )
        if (needConfirm) {
            vb.e.setOnClickListener {
                val firstSelected = adapter.firstSelected()
                // For example, with a starting index of 2, confirming on 2 only dismisses,
                // confirming on 4 calls onChange(4, item), and confirming with nothing selected
                // (-1) only dismisses.
                if (selectedIndex != firstSelected && firstSelected != -1) {
                    // firstSelected has already been checked against -1, so it is expected to
                    // point at an existing row.
                    val bean = adapter.getData(firstSelected)!!
                    onChangeCallback.invoke(firstSelected, bean.data)
                }
                dismiss()
            }
            vb.b.isVisible = true
        } else {
            // Each selection change reports and closes the dialog, so at most one change is
            // delivered.
            adapter.onSelectedChange = { index, bean ->
                onchange?.invoke(index, bean.data)
                dismiss()
            }
            vb.b.isVisible = false
        }
        // vb.d closes the dialog in both flows without calling onchange.
        vb.d.setOnClickListener {
            dismiss()
        }
    }
}
