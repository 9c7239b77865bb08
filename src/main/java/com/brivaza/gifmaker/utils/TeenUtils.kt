/*
 * Stores a teen-mode flag and its password in Prefs and shows the dialogs that guard them. A
 * single ConfirmDialog held in the companion blocks use during restricted hours. It offers either
 * to end the process or to open SettingActivity. updateTeenModel builds a fresh TeenPswDialog on
 * each call and writes the new flag only when the password callback reports success. Both dialogs
 * are shown through LifecycleUtils.runWhenResumed.
 */
package com.brivaza.gifmaker.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.gifmaker.dialogs.ConfirmDialog
import com.brivaza.gifmaker.dialogs.TeenPswDialog
import com.brivaza.gifmaker.ui.activities.SettingActivity
import app.media.Prefs
import java.util.Calendar

class TeenUtils {

    companion object {
        fun getTeenModel() = Prefs.getBoolean("state_teen_mode", false)

        val teenModel: Boolean
            @JvmName("isTeenModel") get() = getTeenModel()

        fun setTeenModel(state: Boolean) = Prefs.putBoolean("state_teen_mode", state)

        fun getTeenPsw(): String = Prefs.getString("teen_psw", "")

        fun saveTeenPsw(psw: String) = Prefs.putString("teen_psw", psw)

        fun isBetweenTenPM2SixAM(): Boolean {
            val calendar = Calendar.getInstance()
            val hours = calendar[Calendar.HOUR_OF_DAY]
            // The window wraps past midnight, so the check is an OR rather than a range. Hour 23
            // gives true, hour 5 gives true, hour 6 gives false and hour 21 gives false. The hour
            // comes from the device's default time zone.
            return hours >= 22 || hours < 6
        }

        /**
         * 显示TeenModel弹窗
         */
        val dialog = ConfirmDialog()

        /**
         * 关闭TeenModel弹框
         */
        fun cancelDialog() {
            // Dismisses only while visible, so calling this when nothing is shown does nothing.
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }

        /**
         * 设置TeenModel弹窗
         */
        fun showTeenModelDialog(context: AppCompatActivity) {
            // The companion holds one shared dialog, so a call while it is visible or added returns
            // early rather than reconfiguring or adding it a second time.
            if (dialog.isVisible || dialog.isAdded) {
                return
            }
            dialog.title = "提示"
            dialog.message =
                "该时段为青少年模式限制使用时段，如果您是家长，请在关闭青少年模式后继续使用，如果您是青少年/儿童，请合理在规定时间（22：00 - 06：00）内使用"
            dialog.middleButton("退出APP", true, null) {
                System.exit(0)
                false
            }
            dialog.rightButton("前往关闭", true, null) {
                val activity = dialog.requireActivity()
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                true
            }
            // Both options are set false, leaving only the two buttons as ways out of the dialog.
            dialog.option.cancleable = false
            dialog.option.outAutoCancel = false
            // showNow() commits a fragment transaction, which can fail after the activity's state is
            // saved, so it waits for the resumed state.
            LifecycleUtils.runWhenResumed(context.lifecycle) {
                // The block may run later than the call, after another call has already shown the
                // shared dialog, so isAdded is checked again here.
                if (!dialog.isAdded) {
                    dialog.showNow(context.supportFragmentManager, "teen_model_dialog")
                }
            }
        }


        /**
         * 更新TeenModel状态
         */
        fun updateTeenModel(
            context: AppCompatActivity,
            switch: Boolean,
            callBack: ((Boolean?) -> Unit)? = null,
            cancelCallBack: (() -> Unit)? = null,
        ) {
            // Unlike the shared ConfirmDialog, each call gets its own password dialog.
            val updateTeenModelDialog = TeenPswDialog()
            // On true, the new flag is persisted and passed to callBack. On false, the stored flag
            // is left unchanged and callBack receives null.
            updateTeenModelDialog.pswCallback = {
                if (it) {
                    setTeenModel(switch)
                    callBack?.invoke(switch)
                } else {
                    callBack?.invoke(null)
                }
            }

            updateTeenModelDialog.cancelCallback = {
                cancelCallBack?.invoke()
            }
            LifecycleUtils.runWhenResumed(context.lifecycle) {
                updateTeenModelDialog.show(context.supportFragmentManager, "updateTeenModel")
            }
        }
    }
}
