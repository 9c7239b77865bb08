/*
 * Runs a login screen where a user signs in with a phone number plus either a password or a
 * verification code, or through WeChat via WxLoginFragment, with each path gated by the agreement
 * checkbox through LoginHelper.loginAfterAgree. initView binds the views and click listeners, then
 * observes loginPresenter.loginResult, which closes the screen on success and shows the message
 * otherwise. Tapping the code button validates the phone, detaches its own listener and asks
 * NetRepo for a code. On success, handler runs a one-second countdown on the button that
 * reattaches the listener when it reaches zero. A mode toggle shows either the password row or the
 * code row, and login() picks its path by which row is visible.
 */
package com.brivaza.gifmaker.ui.activities.user

import com.brivaza.base.bean.isSuccess
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.contract.VerifyContract
import com.brivaza.gifmaker.model.Urls
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.presenter.LoginPresenter
import com.brivaza.gifmaker.utils.LoadingDialogHelper
import com.brivaza.gifmaker.utils.LoginHelper
import com.brivaza.pay.ui.WxLoginFragment
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mImgActivityLoginClose: ImageView
    private lateinit var mTvActivityLoginRegister: TextView
    private lateinit var mImgActivityLoginLogo: ImageView
    private lateinit var mEditActivityLoginPhone: EditText
    private lateinit var mLlActivityLoginPwd: LinearLayout
    private lateinit var mEditActivityLoginPwd: EditText
    private lateinit var mImgActivityLoginPwd: ImageView
    private lateinit var mLlActivityLoginVerify: LinearLayout
    private lateinit var mEditActivityLoginVerify: EditText
    private lateinit var mTvActivityLoginVerify: TextView
    private lateinit var mTvActivityLoginChange: TextView

    private lateinit var mTvActivityLoginSubmit: TextView
    private lateinit var mLlActivityLoginWx: LinearLayout

    /**
     * 同意协议
     */
    private var mIvLoginAgreement: ImageView? = null
    private var mTvLoginAgreement: TextView? = null

    override fun isNeedDarkState(): Boolean {
        return true
    }

    /**
     * Shared by the code button and onVerifyClick; the phone check is length only, so "1380013800"
     * (10 characters) is rejected while any 11 characters pass.
     */
    private val verifyClickListener = View.OnClickListener {
        val s = mEditActivityLoginPhone.text.toString()
        if (TextUtils.isEmpty(s)){
            toast("请输入手机号")
            return@OnClickListener
        }
        if (s.length != 11){
            toast("请检查手机号是否输入正确")
            return@OnClickListener
        }
        val type = VerifyContract.VerifyType.LOGIN.type
        // The listener is detached before the request and stays off until it fails or the
        // countdown ends, so repeated taps cannot send duplicate requests; lifecycleScope cancels
        // the call if the activity is destroyed.
        lifecycleScope.launch {
            removeListener()
            val rest = NetRepo.getVerifyCode(s, type.toString())
            if (rest.isSuccess){
                sendSuccess()
            }else{
                addListener()
                sendFail(rest.msg)
            }
        }
    }

    private fun removeListener() {
        mTvActivityLoginVerify.setOnClickListener(null)
    }

    private fun addListener() {
        mTvActivityLoginVerify.setOnClickListener(verifyClickListener)
    }

    /**
     * Restores the button label and listener so the user can retry; a null or empty msg shows no
     * toast because of toast().
     */
    private fun sendFail(msg:String?) {
        toast(msg)
        mTvActivityLoginVerify.text = "获取"
        mTvActivityLoginVerify.setOnClickListener(verifyClickListener)
    }

    /**
     * Starts the countdown; the click listener stays detached until the handler finishes it.
     */
    private fun sendSuccess() {
        handler.sendEmptyMessage(10086)
    }

    /**
     * Seconds left before the code button is usable again; only the handler reads and changes it.
     */
    private var countDown: Int = 60

    /**
     * Bound to the looper of the constructing thread, the main thread here, so handleMessage may
     * touch views. From 60 it shows "60s", drops to 59 and reposts itself, down to "1s" with the
     * counter at 0; the next tick resets to 60 and reattaches the listener, about 61 seconds in
     * all.
     */
    private val handler: Handler = object :Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10086){
                if (countDown > 0){
                    mTvActivityLoginVerify.text = "${countDown}s"
                    countDown --
                    sendEmptyMessageDelayed(10086, 1000)
                }else{
                    // restart the countdown for the next request
                    countDown = 60
                    mTvActivityLoginVerify.text = "获取"
                    mTvActivityLoginVerify.setOnClickListener(verifyClickListener)
                }
            }
        }
    }

    override fun getRootView(): Int {
        return R.layout.act_login
    }

    override fun initView() {
        mImgActivityLoginClose = findViewById(R.id.img_activity_login_close)
        mTvActivityLoginRegister = findViewById(R.id.tv_activity_login_register)
        mImgActivityLoginLogo = findViewById(R.id.img_activity_login_logo)
        mEditActivityLoginPhone = findViewById(R.id.edit_activity_login_phone)
        mLlActivityLoginPwd = findViewById(R.id.ll_activity_login_pwd)
        mEditActivityLoginPwd = findViewById(R.id.edit_activity_login_pwd)
        mImgActivityLoginPwd = findViewById(R.id.img_activity_login_pwd)
        mLlActivityLoginVerify = findViewById(R.id.ll_activity_login_verify)
        mEditActivityLoginVerify = findViewById(R.id.edit_activity_login_verify)
        mTvActivityLoginVerify = findViewById(R.id.tv_activity_login_verify)
        mTvActivityLoginChange = findViewById(R.id.tv_activity_login_change)
        mTvActivityLoginSubmit = findViewById(R.id.tv_activity_login_submit)
        mLlActivityLoginWx = findViewById(R.id.ll_activity_login_wx)
        mIvLoginAgreement = findViewById(R.id.iv_login_agreement)
        mTvLoginAgreement = findViewById(R.id.tv_login_agreement)

        mImgActivityLoginClose.setOnClickListener(this)
        mTvActivityLoginRegister.setOnClickListener(this)
        mTvActivityLoginVerify.setOnClickListener(verifyClickListener)
        mTvActivityLoginSubmit.setOnClickListener(this)
        mTvActivityLoginChange.setOnClickListener(this)
        mImgActivityLoginPwd.setOnClickListener(this)
        mLlActivityLoginWx.setOnClickListener(this)
        mIvLoginAgreement?.setOnClickListener(this)

        // Observed with the activity as lifecycle owner, so results from password, code and WeChat
        // login all land here.
        loginPresenter.loginResult.observe(this) {
            if (it.isSuccess) {
                showToast(this, "登录成功")
                finish()
            } else {
                showToast(this, it.msg)
            }
        }
        initPrivcy()
    }

    /**
     * Builds an HTML sentence with two anchors pointing at the agreement URLs; LinkMovementMethod
     * makes the anchors clickable and the transparent highlight hides the tap highlight.
     */
    private fun initPrivcy() {
        val content = """登录则表示同意 <a href="${Urls.userAgree(this)}">《用户协议》</a>和<a href="${Urls.privacy()}">《隐私协议》</a>"""
        mTvLoginAgreement!!.text = Html.fromHtml(content)
        mTvLoginAgreement!!.movementMethod = LinkMovementMethod.getInstance()
        mTvLoginAgreement!!.highlightColor = Color.TRANSPARENT
    }



    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Routes clicks by view id; the code button is not listed because it uses verifyClickListener
     * instead of this.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_activity_login_close -> finish()
            R.id.tv_activity_login_register -> {
                val intent = Intent(this, RegisterActivity::class.java)
                startActivity(intent)
            }
            // isSelected doubles as the mode flag: selected means the code row is shown and the
            // password row is gone, which is what login() checks.
            R.id.tv_activity_login_change -> {
                if (mTvActivityLoginChange.isSelected) {
                    mTvActivityLoginChange.text = "密码登录"
                    mTvActivityLoginChange.isSelected = false
                    mLlActivityLoginVerify.visibility = View.GONE
                    mLlActivityLoginPwd.visibility = View.VISIBLE
                } else {
                    mTvActivityLoginChange.text = "验证码登录"
                    mTvActivityLoginChange.isSelected = true
                    mLlActivityLoginVerify.visibility = View.VISIBLE
                    mLlActivityLoginPwd.visibility = View.GONE
                }
            }

            // Selected means the password is shown as plain text; unselected restores the password
            // variation.
            R.id.img_activity_login_pwd -> {
                if (mImgActivityLoginPwd.isSelected) {
                    mImgActivityLoginPwd.isSelected = false
                    mEditActivityLoginPwd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    mImgActivityLoginPwd.isSelected = true
                    mEditActivityLoginPwd.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            R.id.tv_activity_login_submit -> {
                login()
            }
            // Flips the agreement state read by both login paths.
            R.id.iv_login_agreement->{
                mIvLoginAgreement!!.isSelected = !mIvLoginAgreement!!.isSelected
            }
            // After the agreement gate passes, the box is marked selected and a loading dialog
            // covers the WeChat round trip; a successful result's data goes to loginByWx, whose
            // outcome arrives through the loginResult observer.
            R.id.ll_activity_login_wx -> {
                val fragmentManager = supportFragmentManager
                LoginHelper.loginAfterAgree(fragmentManager, mIvLoginAgreement!!.isSelected) {
                    mIvLoginAgreement!!.isSelected = true
                    LoadingDialogHelper.showLoading(fragmentManager, false, "请稍等")
                    WxLoginFragment.login(supportFragmentManager) {
                        LoadingDialogHelper.hideLoading()
                        Log.e("xx", "$it")
                        if (it.isSuccess) {
                            loginPresenter.loginByWx(it.data())
                        } else {
                            showToast(this@LoginActivity, it.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback marks the agreement as selected, then the visible row decides the path, so the
     * mode toggle alone chooses which fields are validated.
     */
    private fun login() {
        val fragmentManager = supportFragmentManager
        LoginHelper.loginAfterAgree(fragmentManager, mIvLoginAgreement!!.isSelected) {
            mIvLoginAgreement!!.isSelected = true
            if (mLlActivityLoginPwd.visibility == View.VISIBLE) {
                loginByPwd()
            } else {
                loginByVerifyCode()
            }
        }
    }

    /**
     * Repeats the phone checks of the code button; the code itself is only checked for emptiness
     * before being sent to the presenter.
     */
    private fun loginByVerifyCode() {
        val phone = mEditActivityLoginPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号")
            return
        }
        if (phone.length != 11) {
            toast("请检查手机号是否输入正确")
            return
        }
        val verifyCode = mEditActivityLoginVerify.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            toast("请输入验证码")
            return
        }
        loginPresenter.loginByVerifyCode(phone, verifyCode)
    }

    /**
     * Same phone checks; the password is only required to be non-empty.
     */
    private fun loginByPwd() {
        val phone = mEditActivityLoginPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号")
            return
        }
        if (phone.length != 11) {
            toast("请检查手机号是否输入正确")
            return
        }
        val pwd = mEditActivityLoginPwd.text.toString()
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码")
            return
        }
        loginPresenter.loginByPwd(phone, pwd)
    }

    /**
     * Created lazily on first access in initView and scoped to this activity, so it outlives
     * configuration changes.
     */
    private val loginPresenter by viewModels<LoginPresenter>()

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Drops pending countdown ticks so the handler cannot update views after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Ignores null or empty messages, so failures without a message stay silent.
     */
    fun toast(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        Toast.makeText(rootContext, msg, Toast.LENGTH_SHORT).show()
    }

    private val rootContext: Context
        get() = this

    companion object{
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onVerifyClick(activity: LoginActivity, view: View) {
            // Runs the same validation and request as a direct tap on the code button, including
            // detaching its listener.
            activity.verifyClickListener.onClick(view)
        }

        const val ACTION = "com.brivaza.gifmaker.ui.activities.user.WxLogonReceiver"
    }
}
