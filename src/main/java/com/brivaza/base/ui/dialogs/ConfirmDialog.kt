/*
 * Builds a configurable confirm or message dialog. Callers set the title, the message and up to
 * three buttons, either by chaining the button methods or through the lambda constructor, before
 * showing it. initView then applies that state to the inflated binding. Each button's text,
 * visibility, color, click handler and auto-dismiss flag are held in a ButtonOption, which effect
 * copies onto a TextView. A positive autoDismissDuration closes the dialog after that many
 * milliseconds, checked both by a coroutine and on resume. The companion's factories preset the
 * window option and buttons for the one-button and buttonless cases.
 */
package com.brivaza.base.ui.dialogs

import android.text.method.MovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.JaBaseApp
import com.brivaza.base.databinding.BaseDialogConfirmBinding
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import util.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ConfirmDialog : BaseDialog<BaseDialogConfirmBinding> {
    constructor() : super(createOption())

    /**
     * The block runs after the defaults are set, so it can override any property or button.
     */
    constructor(block: (ConfirmDialog) -> Unit) : this() {
        block(this)// to support lambda initialization
    }

    override fun initView(view: View) {
        // A dialog without a message is closed at once rather than shown empty.
        if (message == null) {
            dismiss()
            return
        }
        title?.let {
            vb.titleView.text = it
            vb.titleView.visibility = View.VISIBLE
        }
        vb.messageView.text = message
        // Defaults to scrolling so a message taller than the view can still be read.
        vb.messageView.movementMethod = movementMethod ?: ScrollingMovementMethod.getInstance()
        leftOption.effect(vb.buttonLeft, this)
        rightOption.effect(vb.buttonRight, this)
        middleOption.effect(vb.buttonMiddle, this)

        // Values of zero or less, including the default -1, disable the timer.
        if (autoDismissDuration > 0) {
            lifecycleScope.launch {
                delay(autoDismissDuration)
                safeDismiss()
            }
        }
    }

    var title: String? = null
    var message: CharSequence? = null

    // 弹窗自动消失时间
    var autoDismissDuration: Long = -1

    private var createTime: Long = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        if (autoDismissDuration <= 0) {
            return
        }

        // Time is measured from construction, not from showing. With a duration of 2000 and a
        // resume 2500 ms after the object was created, the dialog closes at once.
        if (System.currentTimeMillis() - createTime > autoDismissDuration) {
            safeDismiss()
        }
    }

    var movementMethod: MovementMethod? = null

    inner class ButtonOption(
        val text: String?,
        val show: Boolean,
        @ColorInt val color: Int? = null,
        val autoDismiss: Boolean,
        private val onClick: (() -> Unit)?,
    ) {

        fun effect(button: TextView, dialog: ConfirmDialog) {
            // A null text or color leaves whatever the layout already set on the button.
            text?.let {
                button.text = it
            }
            button.visibility = if (show) View.VISIBLE else View.GONE
            color?.let {
                button.setTextColor(it)
            }
            // The handler runs before the dismiss, so it can still read the dialog's state.
            button.setOnClickListener {
                onClick?.invoke()
                if (autoDismiss) {
                    dialog.dismiss()
                }
            }
        }

        /**
         * The same click as the listener set by effect, for the shared listener class
         * app.listener3.BoundClickListener.
         */
        fun handleClick(dialog: ConfirmDialog, view: View) {
            onClick?.invoke()
            if (autoDismiss) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Right and middle are visible by default and left is hidden. Every default button closes the
     * dialog and has a no-op click.
     */
    private var rightOption = ButtonOption("确定", true, null, true, NO_HANDLER_CLICK)
    private var middleOption = ButtonOption("取消", true, null, true, NO_HANDLER_CLICK)
    private var leftOption = ButtonOption("取消", false, null, true, NO_HANDLER_CLICK)

    fun rightButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        autoDismiss: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        // Replaces the whole option, so omitted arguments fall back to these parameter defaults,
        // not to the field initializers. A null text keeps the layout's text.
        rightOption = ButtonOption(text, show, color, autoDismiss, onClick)
        return this
    }

    companion object {
        val NO_HANDLER_CLICK: () -> Unit = {}
        private fun createOption(): DialogOption {
            val option = DialogOption()
            // Uses 90% of the screen width, so 1080 px gives 972.
            option.width = (ScreenUtils.getScreenWidth(JaBaseApp.context) * 0.9).toInt()
            option.height = WindowManager.LayoutParams.WRAP_CONTENT
            option.gravity = Gravity.CENTER
            // Both flags start false here, and the factories below switch them on.
            option.cancleable = false
            option.outAutoCancel = false
            option.alpha = 0.7f

            return option
        }

        fun message(
            fm: FragmentManager,
            message: CharSequence,
            s: String? = null,
            function: (() -> Unit)? = null
        ): ConfirmDialog {
            return ConfirmDialog().apply {
                option.outAutoCancel = true
                option.cancleable = true
                title = s
                // With the middle hidden here and the left hidden by default, only the right
                // button shows.
                rightButton("确定", onClick = function)
                middleButton(show = false)
                this.message = message

                safeShow(fm, "dialog_message")
            }
        }

        fun messageAutoDismiss(
            fm: FragmentManager,
            message: CharSequence,
            autoDismissTime: Long = 2000,
            title: String? = null,
            gravity: Int = Gravity.CENTER,
            function: (() -> Unit)? = null
        ): ConfirmDialog {
            return ConfirmDialog().apply {
                option.gravity = gravity
                option.outAutoCancel = true
                option.cancleable = true
                this.title = title
                // With every button hidden, function is passed to onDismiss rather than to a
                // click.
                rightButton(show = false)
                middleButton(show = false)
                onDismiss = function

                this.message = message
                this.autoDismissDuration = autoDismissTime

                show(fm, "dialog_message")
            }
        }
    }

    fun leftButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        autoDismiss: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        // Follows the same replace-and-chain pattern as rightButton.
        leftOption = ButtonOption(text, show, color, autoDismiss, onClick)
        return this
    }

    fun middleButton(
        text: String? = null,
        show: Boolean = true,
        @ColorInt color: Int? = null,
        autoDismiss: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        middleOption = ButtonOption(text, show, color, autoDismiss, onClick)
        return this
    }
}
