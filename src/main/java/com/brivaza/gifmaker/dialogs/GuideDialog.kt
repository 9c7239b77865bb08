/*
 * Consent dialog that shows linked user agreement, privacy and child-protection texts, and cannot
 * be closed with the back key or by an outside tap. The quit view reports quit without closing the
 * dialog, while the agree view closes it first and then reports confirm. The static handlers
 * replay those same clicks, so both paths behave alike.
 */
package com.brivaza.gifmaker.dialogs

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import app.media.AppInfo
import com.brivaza.base.JaBaseApp
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogGuideBinding
import com.brivaza.gifmaker.model.Urls
import util.ScreenUtils

class GuideDialog : BaseDialog<DialogGuideBinding>(DialogOption {
    cancleable = false
    outAutoCancel = false
    alpha = 0.75f
    width = (ScreenUtils.getScreenWidth(JaBaseApp.context) * 0.9f).toInt()
    height = -2
}) {
    interface OnConfirmListener {
        fun confirm()
        fun quit()
    }

    private var mOnConfirmListener: OnConfirmListener? = null

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?) {
        this.mOnConfirmListener = onConfirmListener
    }

    override fun initView(view: View) {
        // Quit leaves the dialog open, so the listener decides what happens next.
        vb.secondText.setOnClickListener {
            val confirmListener = mOnConfirmListener
            confirmListener?.quit()
        }
        vb.thirdText.setOnClickListener {
            // Dismisses before confirm, so the dialog is already closing when the listener runs.
            dismiss()
            val confirmListener = mOnConfirmListener
            if (confirmListener != null) {
                confirmListener.confirm()
            }
        }


        val userAgreementUrl = Urls.userAgree(context)
        val privacyUrl = Urls.privacy()
        val childProtectionUrl = Urls.teenager()

        // Builds HTML text with the app name and three anchors whose targets come from Urls.
        val agree = StringBuilder("欢迎您使用" + AppInfo.getAppName(context) + "！我们将通过 <a href=\"" + userAgreementUrl + "\">《用户协议》</a>和<a href=\"")
            .append(privacyUrl)
            .append("\">《隐私协议》</a>帮助您了解我们收集，使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您保存下载及识别设备、安全风险、我们需要申请设备权限和设备信息、如果您同意，请点击下方按钮以接受我们的服务。我们重视青少年/儿童的个人信息保护，若您是未满18岁的未成年人，请在监护人的指导下阅读并同意以上协议以及<a href=\"")
            .append(childProtectionUrl)
            .append("\">《儿童/青少年个人信息保护规则》</a>")
            .toString()

        vb.firstText.text = Html.fromHtml(agree)
        // LinkMovementMethod makes the anchors tappable; highlight color 0 is transparent, so a
        // tapped link is not tinted.
        vb.firstText.setMovementMethod(LinkMovementMethod.getInstance())
        vb.firstText.setHighlightColor(0)

    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onAgreeClick(dialog: GuideDialog, view: View) {
            dialog.vb.thirdText.performClick()
        }
        @JvmStatic
        fun onQuitClick(dialog: GuideDialog, view: View) {
            dialog.vb.secondText.performClick()
        }
    }
}
