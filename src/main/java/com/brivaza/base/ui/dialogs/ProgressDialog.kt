/*
 * A centered dialog, 90% of the screen width, that shows progress in one of two styles chosen at
 * creation. create packs the title, style and max into the arguments. initView reads them back,
 * picks which views are visible, sets the max and draws the first state. setProgress and
 * setLattice store their value first, so a call made before the view exists still takes effect
 * when initView runs. setMessage keeps nothing, so its text is dropped in that case. None of the
 * setters touch views unless the dialog is added and its state is not yet saved.
 */
package com.brivaza.base.ui.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import util.ScreenUtils
import com.brivaza.base.JaBaseApp
import com.brivaza.base.databinding.BaseDialogProgressBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption

class ProgressDialog : BaseDialog<BaseDialogProgressBinding>(createOption()) {
    companion object {
        private fun createOption(): DialogOption {
            val option = DialogOption()
            // For example, a width of 1080 gives 972.0, which is truncated to 972.
            option.width = ScreenUtils.getScreenWidth(JaBaseApp.context).times(0.90).toInt()
            option.height = ViewGroup.LayoutParams.WRAP_CONTENT
            option.gravity = Gravity.CENTER
            option.cancleable = true
            option.outAutoCancel = false
            option.alpha = 0.7F
            return option
        }

        /**
         * These values are read back only in initView, so title, style and max cannot change after
         * creation.
         */
        fun create(title: String, style: Int = STYLE_NORMAL, max: Int = 100): ProgressDialog {
            val dialog =
                ProgressDialog()
            val b = Bundle()
            b.putInt(KEY_STYLE, style)
            b.putString(KEY_TITLE, title)
            b.putInt(KEY_MAX, max)
            dialog.arguments = b
            return dialog
        }

        const val STYLE_NORMAL = 1
        const val STYLE_LATTICE = 2

        private const val KEY_STYLE = "KEY_STYLE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MAX = "KEY_MAX"
    }

    private var style = STYLE_NORMAL
    private var max = 100
    private var lattice = 1
    private var mProgress: Int = 0

    private fun doRefreshProgress() {
        // With max 100, lattice 10 and progress 37, the lattice text becomes "3/10" because of
        // integer division, and the percentage becomes "37.0%".
        if (style == STYLE_NORMAL) {
            vb.b.progress = mProgress
        } else {
            vb.c.setProgress(mProgress)
            vb.e.text = "${mProgress * lattice / max}/$lattice"
        }
        vb.g.text = String.format("%.1f%%", mProgress * 100f / max)
    }

    fun setLattice(lattice: Int) {
        this.lattice = lattice
        if (style != STYLE_LATTICE) return
        // The lattice value is kept even when this returns early, and initView applies it later.
        if (!(isAdded && !isStateSaved)) return
        vb.c.setLattice(lattice)
    }

    fun setMessage(msg: String?) {
        // A null or empty message is ignored and leaves vb.f as it was.
        if (msg?.isEmpty() != false) return
        if (!(isAdded && !isStateSaved)) return
        vb.f.text = msg
        vb.f.isVisible = true
    }

    fun setProgress(progress: Int) {
        this.mProgress = progress
        if (!(isAdded && !isStateSaved)) return
        doRefreshProgress()
    }

    override fun initView(view: View) {
        super.initView(view)
        // When arguments is null the style falls back to STYLE_NORMAL. Any value other than
        // STYLE_NORMAL takes the lattice branch.
        style = arguments?.getInt(KEY_STYLE) ?: STYLE_NORMAL
        vb.d.text = arguments?.getString(KEY_TITLE) ?: ""
        val isNormal = style == STYLE_NORMAL
        vb.b.isVisible = isNormal
        vb.c.isVisible = !isNormal
        vb.e.isVisible = !isNormal
        max = arguments?.getInt(KEY_MAX) ?: 100
        if (isNormal) {
            vb.b.max = max
        } else {
            vb.c.max = max
            // This applies a lattice stored by a setLattice call made before the view existed.
            vb.c.setLattice(lattice)
        }
        doRefreshProgress()
    }
}
