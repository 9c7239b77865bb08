/*
 * Runs a login action at once if the user has already agreed; otherwise it runs only after the
 * user taps agree in a confirm dialog whose message links the user agreement and privacy policy.
 */
package com.brivaza.gifmaker.utils

import android.text.Html
import androidx.fragment.app.FragmentManager
import com.brivaza.base.JaBaseApp
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.gifmaker.model.Urls

object LoginHelper {

    /**
     * 同意并登陆
     */
    fun loginAfterAgree(fm: FragmentManager, agreed: Boolean, action: () -> Unit) {
        if (agreed) {
            action()
            return
        }
        val html = "同意<a href=\"${Urls.userAgree(JaBaseApp.context)}\">" +
                "用户协议</a>和<a href=\"${Urls.privacy()}\">" +
                "隐私政策</a>并登录"
        val dialog = ConfirmDialog()
        dialog.title = "阅读并同意相关协议"
        dialog.message = Html.fromHtml(html, 0)
        dialog.rightButton("同意并登录") { action() }
        dialog.safeShow(fm, "login_agree")
    }

}
