/*
 * Runs the membership screen: a vertical list of membership cards loaded through VipPresenter, a
 * three-column grid of privileges, and the current user's membership status with a
 * gradient-painted label. Card data goes from vipPresenter.getVipCardList into vipBeanLD, whose
 * observer builds the card adapter and attaches a PayInterceptCallback as its listener. Status
 * text is refreshed whenever UserInfoHolder's user data changes and again on every resume. Opening
 * the order list or a card's order requires login and shows LoginDialog instead when the user is
 * logged out.
 */
package com.brivaza.gifmaker.ui.activities.user

import com.brivaza.base.bean.isSuccess
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.FeatureItem
import app.support.CustomerServiceHelper
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.VipBean
import com.brivaza.gifmaker.dialogs.LoginDialog
import com.brivaza.gifmaker.presenter.VipPresenter
import com.brivaza.gifmaker.ui.adapters.VipCardAdapter
import com.brivaza.gifmaker.ui.adapters.VipPrivilegeAdapter
import com.brivaza.gifmaker.utils.CommonDecoration
import com.brivaza.gifmaker.utils.GridDecoration
import app.gifmaker.presenter.UserInfoHolder
import pay.PayInterceptCallback

class VipActivity : BaseActivity() {

    private var mTitleActivityVip: RelativeLayout? = null
    private var mImgActivityVipReturn: AppCompatImageView? = null
    private var mTvActivityVipStatus: TextView? = null
    private var mRecyclerActivityVipCombo: RecyclerView? = null
    private var mRecyclerActivityVipPrivilege: RecyclerView? = null
    private var mTvActivityVip: TextView? = null
    private var mRlActivityVipConvert: RelativeLayout? = null
    private var mImgVipCs: ImageView? = null
    private var mTvActivityVipStatusLabel: TextView? = null

    /**
     * Obtained through viewModels, so the presenter and its LiveData are scoped to this activity
     * and survive its configuration changes.
     */
    private val vipPresenter: VipPresenter by viewModels()

    /**
     * Dereferences mRecyclerActivityVipPrivilege with !!, so initView must already have assigned
     * the view fields or this throws. The card list result is not read here; the vipBeanLD
     * observer registered in initView handles it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        vipPresenter.getVipCardList()
        loadPrivileges(vipPresenter.privileges().toList())
    }

    override fun initView() {
        // The observer ignores the emitted value and rereads UserInfoHolder.getInstance(), so any
        // change to the stored user info re-renders the status.
        UserInfoHolder.userInfoLiveData.observe(this) {
            loadVipInfo()
        }

        mTitleActivityVip = findViewById<View>(R.id.title_activity_vip) as RelativeLayout
        mImgActivityVipReturn = findViewById<View>(R.id.img_activity_vip_return) as AppCompatImageView
        mTvActivityVipStatus = findViewById<View>(R.id.tv_activity_vip_status) as TextView
        mRecyclerActivityVipCombo = findViewById<View>(R.id.recycler_activity_vip_combo) as RecyclerView
        mRecyclerActivityVipPrivilege = findViewById<View>(R.id.recycler_activity_vip_privilege) as RecyclerView
        mTvActivityVip = findViewById<View>(R.id.tv_activity_vip) as TextView
        mRlActivityVipConvert = findViewById<View>(R.id.rl_activity_vip_convert) as RelativeLayout
        mImgVipCs = findViewById<View>(R.id.img_vip_cs) as ImageView
        mTvActivityVipStatusLabel = findViewById<View>(R.id.tv_activity_vip_status_label) as TextView

        mImgActivityVipReturn!!.setOnClickListener { onReturnClick(this, it) }
        mTvActivityVip!!.setOnClickListener { onOrderClick(this, it) }
        mRlActivityVipConvert!!.setOnClickListener { onConvertClick(this, it) }
        mImgVipCs!!.setOnClickListener { onCsClick(this, it) }

        // Each successful emission installs a new card adapter built from it.data(). A failed
        // result only shows a toast and leaves the current list as it was.
        vipPresenter.vipBeanLD.observe(this) {
            if (it.isSuccess) {
                loadVipCardList(it.data())
            } else {
                showToast(this, "加载会员卡列表失败")
            }
        }
    }

    /**
     * 加载会员特权列表
     */
    private fun loadPrivileges(list: List<FeatureItem>) {
        val adapter = VipPrivilegeAdapter(this, list)
        // Three columns per row, so for example seven privileges lay out as rows of three, three
        // and one.
        mRecyclerActivityVipPrivilege!!.layoutManager = GridLayoutManager(this, 3)
        mRecyclerActivityVipPrivilege!!.adapter = adapter
        val count = 7;
        mRecyclerActivityVipPrivilege!!.addItemDecoration(GridDecoration(0, count))
    }

    /**
     * 加载会员卡列表
     */
    private fun loadVipCardList(list: List<VipBean>) {
        val adapter = VipCardAdapter(this, list)
        mRecyclerActivityVipCombo!!.layoutManager = LinearLayoutManager(this)
        mRecyclerActivityVipCombo!!.adapter = adapter
        mRecyclerActivityVipCombo!!.addItemDecoration(CommonDecoration(1, 12))
        // The pay callback is given the same list instance the adapter displays.
        adapter.listener = PayInterceptCallback(this, list)
    }

    private fun loadVipInfo() {
        // The status text comes straight from vipInfo(), and the label beside it is restyled after
        // it.
        val s = UserInfoHolder.getInstance().userInfo.vipInfo()
        mTvActivityVipStatus!!.text = s
        setTextViewStyles(mTvActivityVipStatusLabel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the status on every return to this screen, in addition to the user-info
        // observer.
        loadVipInfo()
    }

    override fun getRootView(): Int {
        return R.layout.activity_vip;
    }

    /**
     * 设置渐变色
     */
    private fun setTextViewStyles(mPriceLabel: TextView?) {
        val textView = mPriceLabel!!
        val paint = textView.paint
        // The gradient runs from x=0 to the measured width of the current text, so a label
        // measuring 120px is shaded across exactly 120px, and CLAMP keeps the end color past that.
        // Because the width is taken at call time, later text changes are not re-measured.
        val width = paint.measureText(textView.text.toString())
        val textHeight = paint.textSize
        val shader = LinearGradient(
            0f, 0f, width, 0f,
            0xFFFF796F.toInt(),
            0xFFFFCC6A.toInt(),
            Shader.TileMode.CLAMP
        )
        textView.paint.shader = shader
        textView.invalidate()
    }

    override fun isNeedImmersive(): Boolean {
        return true
    }

    companion object {
        private fun onReturnClick(activity: VipActivity, view: View?) {
            activity.finish()
        }

        /**
         * Login is checked before indexing, so a logged-out tap opens LoginDialog under the tag
         * "dialog_login" and never reads the list. When logged in, the VipBean at position is
         * passed to OrderActivity as the "data" extra, so position must be a valid index into
         * vipBeans.
         */
        fun onVipCardClick(activity: VipActivity, vipBeans: List<VipBean>, position: Int) {
            if (!UserInfoHolder.getInstance().isLogin()) {
                LoginDialog().show(activity.supportFragmentManager, "dialog_login")
                return
            }
            val item = vipBeans[position]
            val intent = Intent(activity, OrderActivity::class.java)
            intent.putExtra("data", item)
            activity.startActivity(intent)
        }

        /**
         * Uses the same login gate as card clicks, then opens the order history.
         */
        private fun onOrderClick(activity: VipActivity, view: View?) {
            if (!UserInfoHolder.getInstance().isLogin()) {
                LoginDialog().show(activity.supportFragmentManager, "dialog_login")
                return
            }
            activity.startActivity(Intent(activity, OrderListActivity::class.java))
        }

        private fun onCsClick(activity: VipActivity, view: View?) {
            CustomerServiceHelper.openCustomerService(activity)
        }

        private fun onConvertClick(activity: VipActivity, view: View?) {
            // Unlike the order paths, opening ConvertActivity does not check login here.
            activity.startActivity(Intent(activity, ConvertActivity::class.java))
        }
    }

}
