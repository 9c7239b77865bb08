/*
 * Shows the logged-in user's profile and lets the user bind a phone, log out or request account
 * deletion. Profile fields come from UserInfoHolder and are drawn by loadInfo on every onResume.
 * initView must run first, because it binds the lateinit views and registers this activity as the
 * click listener. Deletion runs in steps: onClick checks login, showDeleteUserDialog asks for
 * confirmation, and deleteUser signs the user id and sends it through NetRepo. On success, a
 * delayed handler message shows a final notice whose confirm action logs out and closes the
 * screen.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.gifmaker.presenter.UserInfoHolder
import app.device.AppUtils
import app.util.FileUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brivaza.base.ui.dialogs.ConfirmDialog
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.dialogs.LogoutDialog
import com.brivaza.gifmaker.net.NetRepo
import kotlinx.coroutines.launch
import sign.Signer

@SuppressLint("NonConstantResourceId")
class UserInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mImgUserInfoAvatar: ImageView
    private lateinit var mTvUserInfoId: TextView
    private lateinit var mTvUserInfoNickname: TextView
    private lateinit var mTvUserInfoRegtime: TextView
    private lateinit var mTvUserInfoPhone: TextView
    private lateinit var mTvUserInfoBind: TextView
    private lateinit var mTvUserInfoLogout: TextView
    private lateinit var mTvUserInfoVip: TextView
    private var mLlUserInfoId: LinearLayout? = null

    private lateinit var mTvDeleteUser: TextView

    /**
     * Built on the looper of the thread that constructs the activity, and the !! throws if that
     * thread has none. Any message, whatever its what value, shows the deletion notice.
     */
    private val deleteUserHandler = object: Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            ConfirmDialog.message(
                supportFragmentManager,
                "您的注销申请已提交成功。\n发起注销流程后，账号会在15个工作日内自动删除您所有的信息。 需要注意的是， 在此期间重新登录会中断注销流程。注销完成后， 如果您再次登录， 我们会自动为您重新执行注册流程创建新的账号。",
                ""
            ) {
                // Logout uses the holder's own current token, and only then does the activity
                // close.
                UserInfoHolder.instance().run {
                    logout(token)
                }
                finish()
            }
        }
    }

    /**
     * Returns silently when not logged in. The delete button already shows a toast in that case,
     * so this guard only matters for other callers.
     */
    internal fun deleteUser() {
        if (!UserInfoHolder.instance().isLogin) {
            return
        }
        val userId = UserInfoHolder.instance().userInfo.id
        // The signature is built from an empty first argument and the user id, and it is sent as
        // the first request field, with an empty second field.
        val sign: String = Signer.sign("", userId)
        val data = ""
        feedback(sign, data)
    }

     /**
      * Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before it
      * returns. A failure only shows a toast and does not log out.
      */
     private fun feedback(advice: String, phone: String) {
         lifecycleScope.launch {
             val rest = NetRepo.feedBack(advice, phone)
             if (rest.isSuccess()) {
                 // On success the notice appears one second later through deleteUserHandler, and
                 // message id 0 is never inspected.
                 deleteUserHandler.sendEmptyMessageDelayed(0, 1000L)
             } else {
                 this@UserInfoActivity.showToast("自动化注销失败, 请检查网络后重试或者请通过隐私协议里[联系我们]相关章节联系我们启动人工注销流程注销账号.")
             }
         }
    }

    override fun getRootView(): Int = R.layout.activity_user_info

    override fun isNeedTitle(): Boolean = true

    override fun isNeedDarkState(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Reads cached user info without a network call. The id becomes text by concatenation, so 1024
     * becomes "1024". Glide shows the placeholder while loading and on error, cropped to a circle.
     */
    private fun loadInfo() {
        val userInfo = UserInfoHolder.instance().userInfo
        val icon = userInfo.icon
        val nickname = userInfo.nickname
        val userId = "" + userInfo.id
        val time = userInfo.regTime
        val phone = userInfo.phone
        val options = RequestOptions().placeholder(R.drawable.default_choose_photo).error(R.drawable.default_choose_photo)
            .circleCrop()
        Glide.with(this).load(icon).apply(options).into(mImgUserInfoAvatar)
        mTvUserInfoId.text = userId
        mTvUserInfoNickname.text = nickname
        mTvUserInfoRegtime.text = time
        // An empty or null phone hides the phone text and shows the bind link; otherwise the
        // reverse happens, so exactly one of the two is visible.
        if (TextUtils.isEmpty(phone)) {
            mTvUserInfoPhone.visibility = View.GONE
            mTvUserInfoBind.visibility = View.VISIBLE
        } else {
            mTvUserInfoPhone.visibility = View.VISIBLE
            mTvUserInfoBind.visibility = View.GONE
            mTvUserInfoPhone.text = phone
        }
        mTvUserInfoVip.text = userInfo.vipInfo()
    }

    /**
     * 弹出注销用户的弹窗
     */
    private fun showDeleteUserDialog() {
        val dialog = ConfirmDialog {
            it.title = ""
            it.message = "确认要注销帐号吗？如果注销账户，则该账户拥有的所有的权益和信息都会被删除，请您谨慎操作！！！"
            // Only the middle button runs deleteUser; the right button has no action callback.
            it.middleButton("", true, null, true) { deleteUser() }
            it.rightButton("", true, null, true)
        }
        dialog.safeShow(supportFragmentManager, "delete_user")
    }

    override fun initView() {
        mImgUserInfoAvatar = findViewById(R.id.img_user_info_avatar)
        mTvUserInfoId = findViewById(R.id.tv_user_info_id)
        mTvUserInfoNickname = findViewById(R.id.tv_user_info_nickname)
        mTvUserInfoRegtime = findViewById(R.id.tv_user_info_regtime)
        mTvUserInfoPhone = findViewById(R.id.tv_user_info_phone)
        mTvUserInfoBind = findViewById(R.id.tv_user_info_bind)
        mTvUserInfoLogout = findViewById(R.id.tv_user_info_logout)
        mTvUserInfoVip = findViewById(R.id.tv_user_info_vip)
        mLlUserInfoId = findViewById(R.id.ll_user_info_id)
        mTvDeleteUser = findViewById(R.id.tv_delete_user)

        mTvTitle!!.text = ""
        mImgReturn.setOnClickListener(this)
        mTvUserInfoBind.setOnClickListener(this)
        mTvUserInfoLogout.setOnClickListener(this)
        mTvDeleteUser.setOnClickListener(this)
        // mLlUserInfoId is nullable but read with !!, so the layout must contain ll_user_info_id.
        mLlUserInfoId!!.setOnLongClickListener { view -> onUserIdLongClick(this, view) }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_head_return -> finish()
            R.id.tv_user_info_bind -> startActivity(Intent(this, BindActivity::class.java))
            // Logging out happens only through LogoutDialog's callback, which logs out with the
            // current token and then closes the screen.
            R.id.tv_user_info_logout -> {
                val dialog = LogoutDialog()
                dialog.logoutCallback = {
                    UserInfoHolder.instance().logout(UserInfoHolder.instance().token)
                    finish()
                }
                dialog.show(supportFragmentManager, "dialog_logout")
            }
            R.id.tv_delete_user -> {
                // Login is checked before any dialog appears, so a logged-out user gets a toast
                // and deletion never starts.
                if (!UserInfoHolder.instance().isLogin) {
                    AppUtils.showToast("")
                } else {
                    showDeleteUserDialog()
                }
            }
            else -> {}
        }
    }

    /**
     * Reloading here rather than in initView refreshes the screen after returning from
     * BindActivity, so a newly bound phone replaces the bind link.
     */
    override fun onResume() {
        super.onResume()
        loadInfo()
    }

    companion object {

        // Long press on the user id row copies the id to the clipboard
        @JvmStatic
        fun onUserIdLongClick(activity: UserInfoActivity, view: View?): Boolean {
            FileUtils2.copyToClipboard(activity.baseContext, activity.mTvUserInfoId.text.toString())
            // Returning true consumes the long press.
            return true
        }
    }
}
