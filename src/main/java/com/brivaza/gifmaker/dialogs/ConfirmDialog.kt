/*
 * Builds a configurable confirmation dialog with a message, an optional title and up to three
 * buttons. Callers set the properties or chain leftButton, middleButton and rightButton before
 * showing, either directly or through the init constructor. initView then copies each ButtonOption
 * onto its view. Dismissal fires the onDismiss callback, which message() uses to build a
 * one-button notice.
 */
package com.brivaza.gifmaker.dialogs

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import app.listener3.BoundClickListener
import app.util.FileUtils2
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogConfirmBinding

class ConfirmDialog() :
    BaseDialog<DialogConfirmBinding>(
        DialogOption().apply {
            width = (FileUtils2.getScreenWidth() * 0.9).toInt()
            height = -2
            gravity = Gravity.CENTER
            cancleable = false
            outAutoCancel = true
            alpha = 0.7f
        }
    ) {

    var message: CharSequence? = null
    var title: String? = null
    // By default the right and middle buttons are shown and the left is hidden. A replacement
    // option with null text leaves the layout's own text in place.
    var rightOption: ButtonOption = ButtonOption("确定", true)
    var middleOption: ButtonOption = ButtonOption("取消", true)
    var leftOption: ButtonOption = ButtonOption("取消", false)

    // Runs init on the instance after the property initializers, so one expression can set the
    // message and the buttons.
    constructor(init: (ConfirmDialog) -> Unit) : this() {
        init(this)
    }

    override fun initView(view: View) {
        // A dialog without a message dismisses itself and skips all view binding.
        message ?: return dismiss()
        // Only a non-null title is written and made visible. message() passes an empty string by
        // default, which is non-null, so it still shows the title view.
        title?.let {
            vb.fourthText.text = it
            vb.fourthText.visibility = View.VISIBLE
        }
        vb.fifthText.text = message
        leftOption.effect(vb.buttonLeft, this)
        rightOption.effect(vb.buttonRight, this)
        middleOption.effect(vb.buttonMiddle, this)
    }

    // The base dismissal handling runs first, then the optional onDismiss callback.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    // Replaces the whole left option, so omitted arguments take the parameter defaults, not the
    // previous values. Returns this for chaining.
    fun leftButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        onClick: (() -> Boolean)? = null
    ): ConfirmDialog {
        leftOption = ButtonOption(text, show, color, onClick)
        return this
    }

    fun middleButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        onClick: (() -> Boolean)? = null
    ): ConfirmDialog {
        middleOption = ButtonOption(text, show, color, onClick)
        return this
    }

    fun rightButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        onClick: (() -> Boolean)? = null
    ): ConfirmDialog {
        rightOption = ButtonOption(text, show, color, onClick)
        return this
    }

    class ButtonOption(
        val text: String?,
        val show: Boolean,
        @ColorInt val color: Int? = null,
        val onClick: (() -> Boolean)? = null
    ) {
        fun effect(button: TextView, dialog: ConfirmDialog) {
            text?.run {
                button.text = this
            }
            // GONE rather than INVISIBLE, so a hidden button takes no layout space.
            button.visibility = if (show) View.VISIBLE else View.GONE
            // A null color keeps the view's existing text color.
            color?.run {
                button.setTextColor(this)
            }
            button.setOnClickListener(BoundClickListener(this, dialog))
        }

        companion object {
            // Dismisses the dialog unless the click handler reports it handled the click.
            @JvmStatic fun effectClick(
                option: ButtonOption,
                dialog: ConfirmDialog,
                view: View
            ) {
                val onClick = option.onClick
                if (onClick == null || !onClick()) {
                    dialog.dismiss()
                }
            }
        }


    }

    companion object {
        /**
         * Shows a notice with only the right button: middle is hidden here, and left keeps its
         * hidden default. The right button has no handler, so clicking it dismisses the dialog,
         * which then calls function through onDismiss.
         */
        fun message(
            fm: FragmentManager,
            message: CharSequence,
            title: String? = "",
            function: (() -> Unit)? = null
        ) {
            val dialog = ConfirmDialog().apply {
                this.title = title
                rightButton("确定")
                middleButton(show = false)
                this.message = message
                onDismiss = function
            }
            dialog.show(fm, "dialog_message")
        }
    }

}
