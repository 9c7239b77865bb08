/*
 * Runs the sign-up screen: it collects phone, verification code, nickname and a password typed
 * twice, requests an SMS-style code, and submits the registration. Tapping the code button checks
 * the phone and detaches the button's listener, then calls NetRepo.getVerifyCode in a lifecycle
 * coroutine. On success, a Handler loop posts message 10086 once per second to count down from 60
 * and then re-enables the button. Submitting first requires the agreement box, then runs check()
 * to validate the fields and build the request, and then calls NetRepo.register. Every outcome is
 * reported through toast().
 */
package com.brivaza.gifmaker.ui.activities.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.RegisterRequestBean
import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.gifmaker.contract.VerifyContract
import com.brivaza.gifmaker.model.Urls
import com.brivaza.gifmaker.net.NetRepo

import kotlinx.coroutines.launch

/**
 * The activity is its own click listener for close, submit, the two eye icons and the agreement
 * box. The code button has a separate listener so that it can be detached and reattached during a
 * request and the countdown.
 */
class RegisterActivity:BaseActivity(),View.OnClickListener {
    private var mImgActivityRegisterClose:ImageView? = null
    private var mEditActivityRegisterPhone: EditText? = null
    private var mEditActivityRegisterVerify:EditText? = null
    private var mTvActivityRegisterVerify:TextView? = null
    private var mEditActivityRegisterNickname: EditText? = null
    private var mEditActivityRegisterPwd:EditText? = null
    private var mImgActivityRegisterPwd:ImageView? = null
    private var mEditActivityRegisterConfirm: EditText? = null
    private var mImgActivityRegisterConfirm:ImageView? = null
    private var mTvActivityRegisterSubmit:TextView? = null

    private var mIvLoginAgreement: ImageView ?= null
    private var mTvLoginAgreement: TextView ?= null

    /**
     * Seconds left on the code button. The handler shows the value before it decrements it, so the
     * label runs "60s" down to "1s"; at 0 it resets to 60 for the next request.
     */
    private var countDown:Int = 60
    /**
     * Built during activity construction on the main thread, so myLooper() is the main looper and
     * handleMessage may touch views directly.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.myLooper()!!){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only code 10086 drives the countdown, and sendSuccess is the sender; any other
            // message is ignored.
            if(msg.what==10086){
                if(countDown>0){
                    mTvActivityRegisterVerify!!.text = countDown.toString() + "s"
                    countDown--
                    sendEmptyMessageDelayed(10086,1000)
                }else{
                    // restart the countdown for the next request
                    countDown = 60
                    // Reattaching the listener makes the button clickable again, because it was
                    // detached when the request started.
                    mTvActivityRegisterVerify!!.text = "获取"
                    mTvActivityRegisterVerify!!.setOnClickListener(verifyClickListener)
                }
            }
        }
    }

    override fun getRootView(): Int {
        return R.layout.activity_register
    }

    /**
     * Binds every view and wires the listeners. The `!!` accesses elsewhere in the class depend on
     * this having run first.
     */
    override fun initView(){
        mImgActivityRegisterClose = findViewById<View>(R.id.imgActivityRegisterClose) as ImageView
        mEditActivityRegisterPhone = findViewById<View>(R.id.editActivityRegisterPhone) as EditText
        mEditActivityRegisterVerify = findViewById<View>(R.id.editActivityRegisterVerify) as EditText
        mTvActivityRegisterVerify = findViewById<View>(R.id.tvActivityRegisterVerify) as TextView
        mEditActivityRegisterNickname = findViewById<View>(R.id.editActivityRegisterNickname) as EditText
        mEditActivityRegisterPwd = findViewById<View>(R.id.editActivityRegisterPwd) as EditText
        mImgActivityRegisterPwd = findViewById<View>(R.id.imgActivityRegisterPwd) as ImageView
        mEditActivityRegisterConfirm = findViewById<View>(R.id.editActivityRegisterConfirm) as EditText
        mImgActivityRegisterConfirm = findViewById<View>(R.id.imgActivityRegisterConfirm) as ImageView
        mTvActivityRegisterSubmit = findViewById<View>(R.id.tvActivityRegisterSubmit) as TextView

        mIvLoginAgreement = findViewById(R.id.ivLoginAgreement)
        mTvLoginAgreement = findViewById(R.id.tvLoginAgreement)

        mImgActivityRegisterClose!!.setOnClickListener(this)
        mTvActivityRegisterSubmit!!.setOnClickListener(this)
        mTvActivityRegisterVerify!!.setOnClickListener(verifyClickListener)
        mImgActivityRegisterPwd!!.setOnClickListener(this)
        mImgActivityRegisterConfirm!!.setOnClickListener(this)
        mIvLoginAgreement?.setOnClickListener(this)

        initPrivcy()
    }

    /**
     * Builds HTML with two anchors whose targets come from Urls. LinkMovementMethod makes the
     * anchors tappable, and the transparent highlight hides the colored flash on press.
     */
    private fun initPrivcy(){
        val privcyText = "登录则表示同意 <a href=\"${Urls.userAgree(this)}\">《用户协议》</a>和<a href=\"${Urls.privacy()}\">《隐私协议》</a>"
        mTvLoginAgreement!!.text = Html.fromHtml(privcyText)
        mTvLoginAgreement!!.movementMethod = LinkMovementMethod.getInstance()
        mTvLoginAgreement!!.highlightColor = Color.TRANSPARENT
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.imgActivityRegisterClose->{
                finish()
            }
            R.id.tvActivityRegisterSubmit->{
                register()
            }
            R.id.imgActivityRegisterPwd->{
                // The icon's selected state doubles as the visibility flag: selected means plain
                // text, unselected means masked password input.
                if(mImgActivityRegisterPwd!!.isSelected){
                    mImgActivityRegisterPwd!!.isSelected = false
                    mEditActivityRegisterPwd!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }else{
                    mImgActivityRegisterPwd!!.isSelected = true
                    mEditActivityRegisterPwd!!.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            R.id.imgActivityRegisterConfirm->{
                if(mImgActivityRegisterConfirm!!.isSelected){
                    mImgActivityRegisterConfirm!!.isSelected = false
                    mEditActivityRegisterConfirm!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }else{
                    mImgActivityRegisterConfirm!!.isSelected = true
                    mEditActivityRegisterConfirm!!.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
            // Only toggles the checkbox state; register() reads it before doing anything else.
            R.id.ivLoginAgreement->{
                mIvLoginAgreement!!.isSelected = !mIvLoginAgreement!!.isSelected
            }
        }
    }

    /**
     * Gates run in order: agreement box, then field validation, then the network call. Any failure
     * stops with a toast, and no request is sent.
     */
    private fun register(){
        if(!mIvLoginAgreement?.isSelected!!){
            toast("请先阅读并勾选下方用户协议/隐私政策")
            return
        }

        val checkResult = check()
        if (!checkResult.isSuccess){
            toast(checkResult.msg)
            return
        }
        val requestBean = checkResult.data()
        // The coroutine lives in lifecycleScope, so it is cancelled when the activity is destroyed
        // and no callback runs afterwards.
        lifecycleScope.launch{
            val result = NetRepo.register(requestBean)
            if(result.isSuccess){
                registerSuccess()
            }else{
                registerFail(result.msg)
            }
        }
    }

    private fun registerFail(msg:String){
        toast(msg)
    }
    /**
     * Success only shows a toast; the screen stays open.
     */
    private fun registerSuccess(){
        toast("注册成功，请前往登录！")
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Reads all five fields and returns a failed Rest naming the first empty one, checked in the
     * order phone, code, nickname, password, confirmation. It then fails on mismatch: for example,
     * "abc1" and "abc2" give the mismatch message. Only when all checks pass does it wrap a
     * request bean in Rest.success.
     */
    fun check():Rest<RegisterRequestBean>{
        val editActivityRegisterPhone = mEditActivityRegisterPhone!!.text.toString()
        val editActivityRegisterVerify = mEditActivityRegisterVerify!!.text.toString()
        val editActivityRegisterNickname = mEditActivityRegisterNickname!!.text.toString()
        val editActivityRegisterPwd = mEditActivityRegisterPwd!!.text.toString()
        val editActivityRegisterConfirm = mEditActivityRegisterConfirm!!.text.toString()
        if(TextUtils.isEmpty(editActivityRegisterPhone)){
            return Rest.fail("请输入手机号")
        }
        if(TextUtils.isEmpty(editActivityRegisterVerify)){
            return Rest.fail("请输入验证码")
        }
        if(TextUtils.isEmpty(editActivityRegisterNickname)){
            return Rest.fail("请输入昵称")
        }
        if(TextUtils.isEmpty(editActivityRegisterPwd)){
            return Rest.fail("请输入密码")
        }
        if(TextUtils.isEmpty(editActivityRegisterConfirm)){
            return Rest.fail("请确认密码")
        }
        if(editActivityRegisterPwd != editActivityRegisterConfirm){
            return Rest.fail("两次密码输入不一致")
        }
        // The arguments are positional, in the order code, nickname, password, phone.
        return Rest.success(RegisterRequestBean(editActivityRegisterVerify,editActivityRegisterNickname,editActivityRegisterPwd,editActivityRegisterPhone))
    }

    private fun addListener(){
        mTvActivityRegisterVerify!!.setOnClickListener(verifyClickListener)
    }
    /**
     * Detaching the listener makes taps on the code button do nothing while a request or countdown
     * is active.
     */
    private fun removeListener(){
        mTvActivityRegisterVerify!!.setOnClickListener(null)
    }
    /**
     * Shows the server message and restores the button label and listener, so the user can retry
     * at once.
     */
    private fun sendFail(msg:String){
        toast(msg)
        mTvActivityRegisterVerify!!.text = "获取"
        mTvActivityRegisterVerify!!.setOnClickListener(verifyClickListener)
    }
    /**
     * Starts the countdown immediately. The button listener stays detached until the handler
     * reaches zero.
     */
    private fun sendSuccess(){
        handler.sendEmptyMessage(10086)
    }

    /**
     * Validates only that the phone is non-empty and exactly 11 characters. For example,
     * "1380013800" (10 characters) is rejected. Digits are not checked.
     */
    private val verifyClickListener = View.OnClickListener {
        val editActivityRegisterPhone = mEditActivityRegisterPhone!!.text.toString()
        if(TextUtils.isEmpty(editActivityRegisterPhone)){
            toast("请输入手机号")
            return@OnClickListener
        }
        if(editActivityRegisterPhone.length!=11){
            toast("请检查手机号是否输入正确")
            return@OnClickListener
        }
        val type = VerifyContract.VerifyType.REGISTER.type
        lifecycleScope.launch {
            //网络请求、回调
            removeListener()
            // The listener was detached just before this suspending call, so extra taps cannot
            // fire a second code request while it is in flight. The type string comes from
            // VerifyContract's REGISTER entry.
            val result = NetRepo.getVerifyCode(editActivityRegisterPhone, type.toString())
            if (result.isSuccess){
                sendSuccess()
            }else {
                addListener()
                sendFail(result.msg)
            }
        }
    }
    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun onDestroy() {
        // Drops any pending 10086 message so the countdown stops updating views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Null or empty messages are skipped silently, so a failed Rest with no text shows nothing.
     */
    fun toast(msg: String?){

        if(TextUtils.isEmpty(msg)){
            return
        }
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show()
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onVerifyClick(activity: RegisterActivity, view: View) {
            // Forwards to the private listener, so callers outside the class get the same phone
            // checks, request and countdown as a tap on the button.
            activity.verifyClickListener.onClick(view)
        }
    }
}
