/*
 * Lets a user bind a phone number by requesting a verification code, then submitting the phone,
 * the code and a password typed twice. Tapping the verify label checks the number and calls
 * NetRepo.getVerifyCode inside lifecycleScope. On success, the handler runs a countdown that owns
 * the label's text and restores its listener when it ends. On failure, the listener comes back at
 * once. The submit label runs check, and bind then calls NetRepo.bindPhone, saves the returned
 * user through UserInfoHolder and closes the screen.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.UserInfoResp
import com.brivaza.gifmaker.contract.VerifyContract
import com.brivaza.gifmaker.net.NetRepo

import app.gifmaker.presenter.UserInfoHolder

import kotlinx.coroutines.launch

class BindActivity : BaseActivity(), View.OnClickListener {

    private var mImgActivityBindClose: ImageView? = null
    private var mEditActivityBindPhone: EditText? = null
    private var mEditActivityBindVerify: EditText? = null
    internal var mTvActivityBindVerify: TextView? = null
    private var mEditActivityBindPwd: EditText? = null
    private var mImgActivityBindPwd: ImageView? = null
    private var mEditActivityBindConfirm: EditText? = null
    private var mImgActivityBindConfirm: ImageView? = null
    private var mTvActivityBindSubmit: TextView? = null
    /**
     * Seconds left before another code may be requested; sendSuccess resets it to 60 and the
     * handler shows then decrements it, so the label runs from 60s down to 1s before the idle text
     * returns.
     */
    private var countDown = 60

    // Ticks the resend countdown once per second, then re-enables the verify button
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only message code 10086 drives the countdown and other codes are ignored; each tick
            // reposts itself one second later until the count reaches zero.
            if (msg.what == 10086) {
                if (countDown > 0) {
                    mTvActivityBindVerify!!.text = "${countDown}s"
                    countDown--
                    sendEmptyMessageDelayed(10086, 1000)
                } else {
                    mTvActivityBindVerify!!.text = "获取"
                    // Reattaching only here keeps the label unclickable for the whole countdown,
                    // so a second countdown chain cannot be started from it.
                    mTvActivityBindVerify!!.setOnClickListener(verifyClickListener)
                }
            }
        }
    }

    /**
     * Length is the only format check: an empty field or any text other than 11 characters long is
     * rejected with a toast before any request is made.
     */
    private val verifyClickListener = View.OnClickListener {
        val mobile = mEditActivityBindPhone!!.text.toString()
        if(TextUtils.isEmpty(mobile)){
            toast("请输入手机号")
            return@OnClickListener
        }else if(mobile.length != 11){
            toast("请检查手机号是否输入正确")
            return@OnClickListener
        }
        val type = VerifyContract.VerifyType.BIND.type
        lifecycleScope.launch{
            // Detaching the listener before the network call blocks duplicate requests while this
            // one is in flight; failure reattaches it right away, success only when the countdown
            // ends.
            mTvActivityBindVerify!!.setOnClickListener(null)
            val rest = NetRepo.getVerifyCode(mobile, type.toString())
            if(rest.isSuccess()){
                sendSuccess()
            }else {
                // If rest.msg is null or empty, sendFail still resets the label but shows no
                // toast, because toast drops empty text.
                addListener()
                sendFail(rest.msg)
            }
        }
    }

    private val rootContext: Context
        get() = this

    override fun getRootView(): Int = R.layout.activity_bind

    internal fun addListener() {
        mTvActivityBindVerify!!.setOnClickListener(verifyClickListener)
    }

    /**
     * Note the argument order: check passes (phone, pwd, verify) here, while NetRepo.bindPhone
     * receives (phone, code, pwd).
     */
    private fun bind(phone : String, pwd : String, code : String){
        lifecycleScope.launch {
            val rest = NetRepo.bindPhone(phone, code, pwd)
            if(rest.isSuccess()){
                bindSuccess()
                // The cast assumes a successful response carries a UserInfoResp; finish in
                // bindSuccess only schedules closing, so the save below still runs in this same
                // coroutine step.
                val userInfoResp = rest.data() as UserInfoResp
                val u = userInfoResp.toUserInfo()
                UserInfoHolder.instance().saveUserInfo(u)
            }else{
                bindFail("绑定失败")
            }
        }
    }

    internal fun bindFail(s: String?) {
        toast(s)
    }

    internal fun bindSuccess() {
        toast("绑定成功")
        finish()
    }

    internal fun sendFail(s: String?) {

        toast(s)
        mTvActivityBindVerify!!.text = "获取"
        mTvActivityBindVerify!!.setOnClickListener(verifyClickListener)
    }

    /**
     * Posting the first tick with no delay makes the label show 60s immediately after the code is
     * sent.
     */
    internal fun sendSuccess() {
        countDown = 60
        handler.sendEmptyMessage(10086)
    }


    /**
     * Checks run in field order and stop at the first problem, so one tap shows at most one toast;
     * here the phone is only checked for emptiness.
     */
    fun check() {
        val phone = mEditActivityBindPhone!!.text.toString()
        val verify = mEditActivityBindVerify!!.text.toString()
        val pwd = mEditActivityBindPwd!!.text.toString()
        val confirm = mEditActivityBindConfirm!!.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(verify)) {
            toast("请输入验证码")
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码")
            return
        }
        if (TextUtils.isEmpty(confirm)) {
            toast("请确认密码")
            return
        }
        // Compared as exact strings, so for example "abc" and "abc " count as different.
        if(pwd != confirm){
            toast("两次密码输入不一致")
            return
        }
        bind(phone, pwd, verify)
    }

    override fun initData(bundle: Bundle?) {

    }

    /**
     * Must run before any click can arrive, since every other method dereferences these fields
     * with !!; the verify label gets its own listener and the other four views route through
     * onClick.
     */
    override fun initView() {
        mImgActivityBindClose = findViewById<View>(R.id.img_activity_bind_close) as ImageView
        mEditActivityBindPhone = findViewById<View>(R.id.edit_activity_bind_phone) as EditText
        mEditActivityBindVerify = findViewById<View>(R.id.edit_activity_bind_verify) as EditText
        mTvActivityBindVerify = findViewById<View>(R.id.tv_activity_bind_verify) as TextView
        mEditActivityBindPwd = findViewById<View>(R.id.edit_activity_bind_pwd) as EditText
        mImgActivityBindPwd = findViewById<View>(R.id.img_activity_bind_pwd) as ImageView
        mEditActivityBindConfirm = findViewById<View>(R.id.edit_activity_bind_confirm) as EditText
        mImgActivityBindConfirm = findViewById<View>(R.id.img_activity_bind_confirm) as ImageView
        mTvActivityBindSubmit = findViewById<View>(R.id.tv_activity_bind_submit) as TextView
        mImgActivityBindClose!!.setOnClickListener(this)
        mTvActivityBindVerify!!.setOnClickListener(verifyClickListener)
        mTvActivityBindSubmit!!.setOnClickListener(this)
        mImgActivityBindPwd!!.setOnClickListener(this)
        mImgActivityBindConfirm!!.setOnClickListener(this)
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun onClick(v : View) {
        when (v.id) {
            R.id.img_activity_bind_close -> finish()
            R.id.tv_activity_bind_submit -> check()
            // The selected state records visibility: selected means the text is shown plainly,
            // unselected means it is masked as a password.
            R.id.img_activity_bind_pwd -> if (mImgActivityBindPwd!!.isSelected) {
                mImgActivityBindPwd!!.isSelected = false
                mEditActivityBindPwd!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                mImgActivityBindPwd!!.isSelected = true
                mEditActivityBindPwd!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
            }
            R.id.img_activity_bind_confirm -> if (mImgActivityBindConfirm!!.isSelected) {
                mImgActivityBindConfirm!!.isSelected = false
                mEditActivityBindConfirm!!.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                mImgActivityBindConfirm!!.isSelected = true
                mEditActivityBindConfirm!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_NORMAL
            }
        }
    }

    override fun onDestroy() {
        // Clearing pending messages stops the countdown from updating the label after the screen
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    /**
     * Null or empty text is dropped silently, so callers can pass server messages without checking
     * them first.
     */
    fun toast(s : String?){
        if(TextUtils.isEmpty(s)){
            return
        }
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun handleVerifyClick(activity: BindActivity, view: View) {
            // Delegates to the same listener, so the same validation and listener detaching apply
            // as for a direct tap.
            activity.verifyClickListener.onClick(view)
        }
    }
}
