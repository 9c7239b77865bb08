/*
 * A settings screen with two switches, privacy and share entries, and a return button. The
 * personalised service switch is stored in Prefs under "state_custom_service" and defaults to on;
 * turning it off needs confirmation in a dialog. Teen mode is read from and changed through
 * TeenUtils, whose callbacks set the switch back when verification fails or the change is
 * cancelled. The companion exposes static entry points that forward to the same private handlers.
 */
package com.brivaza.gifmaker.ui.activities

import android.widget.CompoundButton
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Switch

import app.media.Prefs
import app.device.AppUtils as ToastUtils

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.utils.TeenUtils

import app.util2.FileUtils2

class SettingActivity : BaseActivity(), View.OnClickListener {

    private var mSwitchActivityAbout: Switch? = null //个人化服务开关
    private var mSwitchActivityTeen: Switch? = null //青少年模式开关

    override fun getRootView() = R.layout.activity_setting

    override fun initData(bundle: Bundle?) = Unit

    override fun initView() {
        mSwitchActivityAbout = findViewById<View>(R.id.switch_activity_setting_about) as Switch
        mSwitchActivityTeen = findViewById<View>(R.id.switch_activity_setting_teen) as Switch
        findViewById<View>(R.id.img_activity_setting_privacy).setOnClickListener(this)
        findViewById<View>(R.id.img_activity_setting_share).setOnClickListener(this)
        findViewById<View>(R.id.img_activity_setting_return).setOnClickListener(this)


        // Initial states are set before the listeners are attached, so they don't trigger the
        // handlers.
        mSwitchActivityAbout!!.isChecked = Prefs.getBoolean2("state_custom_service", true)
        mSwitchActivityTeen!!.isChecked = TeenUtils.teenModel

        mSwitchActivityAbout!!.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onAboutSwitchChanged(
                isChecked
            )
        }
        mSwitchActivityTeen!!.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onTeenSwitchChanged(
                isChecked
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_activity_setting_privacy -> FileUtils2.open(this)
            R.id.img_activity_setting_share -> startActivity(Intent(this, EditSettingActivity::class.java))
            R.id.img_activity_setting_return -> finish()
        }
    }

    override fun isNeedStatubar() = false

    override fun isNeedImmersive() = false

    override fun isNeedDarkState() = true

    /**
     * Turning the switch on is saved at once; turning it off saves nothing until a dialog button
     * is pressed.
     */
    private fun onAboutSwitchChanged(isChecked: Boolean) {
        if (isChecked) {
            Prefs.putBoolean("state_custom_service", true)
        } else {
            showCustomServiceDialog()
        }
    }

    private fun onTeenSwitchChanged(isChecked: Boolean) {
        val model = TeenUtils.teenModel
        // This guard also absorbs the code's own switch reverts below, which fire this listener
        // again with a value equal to the stored mode.
        if (isChecked == model) return
        // The first callback gets a nullable Boolean: non-null confirms the new mode, and null
        // means password verification failed, so the switch is flipped back. The second callback
        // restores the mode read before the call.
        TeenUtils.updateTeenModel(this, isChecked, {
            if (it != null) {
                ToastUtils.showToast(if (it) "已打开青少年模式" else "已关闭青少年模式")
            } else {
                ToastUtils.showToast("密码验证失败")
                mSwitchActivityTeen!!.isChecked = !isChecked
            }
        }, {
            mSwitchActivityTeen!!.isChecked = model
        })
    }

    private fun showCustomServiceDialog() {
        val dialog =
            AlertDialog.Builder(this)
                .setTitle("关闭个性化服务")
                .setMessage("个性化服务可以根据您的行为习惯为您提供更优质的使用体验，确定要关闭吗？")
                .setCancelable(false)
                .setNegativeButton("取消") { dialogInterface, _ ->
                    mSwitchActivityAbout!!.isChecked = true
                    // Setting the switch back on also fires onAboutSwitchChanged(true), which
                    // writes the same true value.
                    Prefs.putBoolean("state_custom_service", true)
                    dialogInterface.dismiss()
                }
                .setPositiveButton("确定") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The switch stays off, and only now is the preference stored as false.
                    Prefs.putBoolean("state_custom_service", false)
                }
                .create()
        // With cancel and outside touch disabled, only the two buttons close the dialog, so one of
        // them always settles the switch and the preference.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    companion object {
        // Handlers called by the shared switch listeners (app.listeners.CompressToggleListener, CheckedChangeHandler).
        @JvmStatic
        fun onAboutSwitchChanged(activity: SettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // Forwards to the private handler, so the same confirmation dialog applies.
            activity.onAboutSwitchChanged(isChecked)
        }

        @JvmStatic
        fun onTeenSwitchChanged(activity: SettingActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // Same forwarding for teen mode, including the guard against repeated values.
            activity.onTeenSwitchChanged(isChecked)
        }
    }
}
