/*
 * Shows an about screen with a version-and-channel line and a set of clickable entries, all routed
 * through one onClick switch. initView looks up each view and registers this activity as the click
 * listener. configDebug runs from initData and writes into mTvActivityAboutVersion, so that field
 * must already be set. Three entries open ProtocolActivity with different type extras, one opens
 * UserFeedbackActivity, and one hands off to CustomerServiceHelper. The update entry fetches
 * update info in a coroutine and then shows either an UpdateDialog or a toast.
 */
package com.brivaza.gifmaker.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.base.BaseApplication
import com.brivaza.gifmaker.dialogs.UpdateDialog
import com.brivaza.gifmaker.net.NetRepo

import kotlinx.coroutines.launch

import app.support.CustomerServiceHelper
import app.media.AppInfo

class AboutActivity : BaseActivity(), View.OnClickListener {

    /**
     * Layout inflated for this screen; every id looked up in initView must exist in it, because
     * the lookups are dereferenced with !! and a missing id throws NullPointerException.
     */
    override fun getRootView(): Int = R.layout.activity_about

    private var mImgActivityAboutReturn: ImageView? = null
    private var mRlActivityAboutProtocol: RelativeLayout? = null
    private var mRlActivityAboutPrivacy: RelativeLayout? = null
    private var mRlActivityAboutCs: RelativeLayout? = null
    private var mTvActivityAboutVersion: TextView? = null
    private var mLlActivityDebug: LinearLayout? = null
    private var mSwitchActivityDebug: Switch? = null
    private var mRlActivityAboutForum: RelativeLayout? = null
    private var mRlActivityAboutUpdate: RelativeLayout? = null

    override fun isNeedImmersive(): Boolean = false

    override fun isNeedStatubar(): Boolean = false

    override fun isNeedDarkState(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) = configDebug()

    override fun initView() {
        mImgActivityAboutReturn = findViewById(R.id.img_activity_about_return)
        mRlActivityAboutProtocol = findViewById(R.id.rl_activity_about_protocol)
        mRlActivityAboutPrivacy = findViewById(R.id.rl_activity_about_privacy)
        mRlActivityAboutCs = findViewById(R.id.rl_activity_about_cs)
        mTvActivityAboutVersion = findViewById(R.id.tv_activity_about_version)
        mLlActivityDebug = findViewById(R.id.ll_activity_debug)
        mSwitchActivityDebug = findViewById(R.id.switch_activity_debug)
        mRlActivityAboutForum = findViewById(R.id.rl_activity_about_forum)
        mRlActivityAboutUpdate = findViewById(R.id.rl_activity_about_update)
        mImgActivityAboutReturn!!.setOnClickListener(this)
        mRlActivityAboutProtocol!!.setOnClickListener(this)
        mRlActivityAboutPrivacy!!.setOnClickListener(this)
        mRlActivityAboutCs!!.setOnClickListener(this)
        mRlActivityAboutForum!!.setOnClickListener(this)
        mRlActivityAboutUpdate!!.setOnClickListener(this)
        // The pay row is not kept in a field, but its id is still handled in onClick, where it
        // opens ProtocolActivity with type 3.
        findViewById<View>(R.id.rl_activity_about_pay).setOnClickListener(this)
    }

    private fun configDebug() {
        // The version code is read through AppInfo here, whereas checkUpdate compares
        // BaseApplication.sVersionCode.
        val versionCode = AppInfo.getVersionCode(this)
        // Channel name from the manifest meta-data; empty or unreadable values become null
        var channel: String?
        try {
            // getApplicationInfo can throw NameNotFoundException, and metaData is null when the
            // manifest declares no meta-data; both cases end in the catch below.
            channel = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData.getString("CHANNEL")
            if (TextUtils.isEmpty(channel)) {
                channel = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            channel = null
        }
        // The template renders a null channel as the text null, so a build without CHANNEL shows
        // that word; trimIndent strips the shared leading indent so both lines start flush.
        mTvActivityAboutVersion!!.text = """
                版本号:  ${versionCode}
                渠  道:  ${channel}
                """.trimIndent()
    }

    /**
     * Dispatches by view id, and ids not listed fall through with no action, so a new clickable
     * view needs both a listener in initView and a branch here.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_activity_about_return -> {
                finish()
            }
            R.id.rl_activity_about_protocol -> {
                userProtocol()
            }
            R.id.rl_activity_about_privacy -> {
                userPrivacy()
            }
            R.id.rl_activity_about_cs -> CustomerServiceHelper.openCustomerService(this)
            R.id.rl_activity_about_forum -> {
                startActivity(Intent(this@AboutActivity, UserFeedbackActivity::class.java))
            }
            R.id.rl_activity_about_update -> {
                checkUpdate()
            }
            R.id.rl_activity_about_pay -> {
                val protocolIntent = Intent(mActivity, ProtocolActivity::class.java)
                protocolIntent.putExtra("type", 3)
                mActivity.startActivity(protocolIntent)
            }
        }
    }

    /**
     * Opens ProtocolActivity with type 0; userPrivacy and the pay branch build the same intent
     * with 1 and 3, so the three differ only in that extra.
     */
    private fun userProtocol() {
        val protocolIntent = Intent(mActivity, ProtocolActivity::class.java)
        protocolIntent.putExtra("type", 0)
        mActivity.startActivity(protocolIntent)
    }

    private fun userPrivacy() {
        val protocolIntent = Intent(mActivity, ProtocolActivity::class.java)
        protocolIntent.putExtra("type", 1)
        mActivity.startActivity(protocolIntent)
    }

    //检查更新
    private fun checkUpdate() {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it returns, and no dialog or toast follows.
        lifecycleScope.launch {
            val rest = NetRepo.getUpdateInfo()
            if (rest.isSuccess()) {
                val dataBean = rest.data()
                dataBean.apply {
                    // Two thresholds apply to the installed BaseApplication.sVersionCode. Below
                    // versionCode, an update is offered. Below sincevsCode, it is forced. With
                    // installed 5, new 7 and since 6, the update is forced. With installed 6, it
                    // is optional.
                    val force = sincevsCode
                    val new = versionCode
                    // Equal codes count as current and take the toast branch: with installed 7 and
                    // new 7, no dialog appears.
                    if (BaseApplication.sVersionCode < new) {
                        val updateDialog = UpdateDialog().apply {
                            mDataBean = dataBean
                            if (BaseApplication.sVersionCode < force) {
                                needForceUpdate = true
                                setOnUpdateCallback {
                                }
                            }
                        }
                        updateDialog.safeShow(supportFragmentManager, "update_dialog")
                    } else {
                        Toast.makeText(mActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show()
                    }
                }

            } else {
                // Any non-success response lands here with this toast.
                Toast.makeText(mActivity, "未检查到新版本", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
