/*
 * Shows a login choice dialog offering WeChat login or a switch to the password login screen, with
 * an agreement line holding two links. Views are looked up in initView and then used by initData
 * and the click handlers. WeChat data goes through WxLoginHelper to the presenter, and the
 * presenter's loginResult LiveData decides whether the dialog closes.
 */
package com.brivaza.gifmaker.dialogs

import com.brivaza.base.bean.isSuccess
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.DialogOption
import com.brivaza.gifmaker.base.LifecycleDialog
import com.brivaza.gifmaker.presenter.LoginPresenter
import com.brivaza.gifmaker.ui.activities.ProtocolActivity
import com.brivaza.gifmaker.ui.activities.user.LoginActivity
import com.brivaza.gifmaker.utils.LoginHelper
import com.brivaza.gifmaker.utils.TextAppendWrapper
import com.brivaza.pay.WxLoginHelper
import util.ScreenUtils

/**
 * Width is computed once, when the dialog is constructed; a 1080 px wide screen gives (1080 ×
 * 0.85).toInt() = 918 px.
 */
class LoginDialog : LifecycleDialog(
    DialogOption(
        cancelable = true,
        width = (ScreenUtils.screenWidth() * 0.85f).toInt()
    )
) {
    /**
     * viewModels() scopes the presenter to this dialog, so it lives and is cleared with it.
     */
    val loginPresenter: LoginPresenter by viewModels()

    /**
     * Assigned in initView; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvDialogLoginClose: TextView
    lateinit var llDialogLoginWx: LinearLayout
    lateinit var llDialogLoginPwd: LinearLayout
    lateinit var cbDialogLoginProtocol: CheckBox
    lateinit var tvDialogLoginProtocol: TextView

    override fun getLayoutId(): Int {
        return R.layout.dialog_login
    }

    /**
     * Builds the agreement line from four pieces in order: plain grey 12sp text, a blue link,
     * plain text, and a blue link. Each link opens ProtocolActivity with extra "type", set to 0
     * for the user agreement and 1 for the privacy one. Plain pieces pass null, so they have no
     * click action.
     */
    private fun initProtocol() {
        val otherWrapper = TextAppendWrapper.TextOption().apply {
            textSize = ScreenUtils.spToPx(12)
            textColor = Color.parseColor("#666666")
        }
        val linkWrapper = TextAppendWrapper.TextOption().apply {
            textColor = resources.getColor(R.color.colorActionBlue)
            textSize = ScreenUtils.spToPx(12)
        }
        TextAppendWrapper().apply {
            append("同意", otherWrapper, null)
            append("《用户协议》", linkWrapper) {
                val intent = Intent(requireContext(), ProtocolActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            }
            append("与", otherWrapper, null)
            append("《隐私协议》", linkWrapper) {
                val intent = Intent(requireContext(), ProtocolActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            bindTextView(tvDialogLoginProtocol)
        }
    }

    /**
     * Reads tvDialogLoginProtocol, so it must run after initView has assigned it.
     */
    override fun initData() {
        initProtocol()
    }

    override fun initView(view: View) {
        tvDialogLoginClose = view.findViewById(R.id.tvDialogLoginClose)
        llDialogLoginWx = view.findViewById(R.id.llDialogLoginWx)
        llDialogLoginPwd = view.findViewById(R.id.llDialogLoginPwd)
        cbDialogLoginProtocol = view.findViewById(R.id.cbDialogLoginProtocol)
        tvDialogLoginProtocol = view.findViewById(R.id.tvDialogLoginProtocol)
        tvDialogLoginClose.setOnClickListener {
            dismiss()
        }
        llDialogLoginWx.setOnClickListener {
            // WeChat login starts only once the protocol has been agreed to
            LoginHelper.loginAfterAgree(
                childFragmentManager,
                cbDialogLoginProtocol.isChecked
            ) {
                // Ticks the box so it shows agreement once this callback runs, even if it was
                // unticked at click time.
                cbDialogLoginProtocol.isChecked = true
                showLoading()
                // The callback calls hideLoading before it branches, so the spinner clears on both
                // success and failure.
                WxLoginHelper.login(
                    childFragmentManager
                ) { rest ->
                    hideLoading()
                    if (rest.isSuccess) {
                        // Only starts the server login; its outcome arrives through the
                        // loginResult observer below.
                        loginPresenter.loginByWx(rest.data())
                    } else {
                        showToast(requireContext(), rest.msg)
                    }
                }
            }
        }
        // Both apply blocks act on the same Intent: the activity is started first, then the dialog
        // is dismissed.
        llDialogLoginPwd.setOnClickListener {
            Intent(requireContext(), LoginActivity::class.java)
                .apply { startActivity(this) }
                .apply { dismiss() }
        }

        // Observes with the dialog as lifecycle owner, so updates stop once it is destroyed.
        loginPresenter.loginResult.observe(this) { rest ->
            if (rest.isSuccess) {
                showToast(requireContext(), "登录成功")
                // On failure the dialog stays open for another attempt.
                dismissAllowingStateLoss()
            } else {
                showToast(requireContext(), "登录失败")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onLoginClick(dialog: LoginDialog, view: View) {
            // Goes through the password row's click listener, so it opens LoginActivity and
            // dismisses just like a tap.
            dialog.llDialogLoginPwd.performClick()
        }
    }
}
