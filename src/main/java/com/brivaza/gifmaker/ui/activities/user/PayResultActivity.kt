/*
 * Shows the result of a payment order whose id arrives in the launching intent. On start it
 * fetches the order detail and shows a success, failure or pending display. A successful payment
 * also refreshes user info through UserPresenter. While the order is pending, tapping the status
 * row queries it again with checkOrderStatus, using the same loading path. Both the hardware back
 * key and the title's return icon open VipActivity and finish this screen.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.brivaza.base.bean.Rest
import com.brivaza.base.bean.isSuccess
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.OrderStatusBean
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.presenter.UserPresenter
import com.brivaza.gifmaker.utils.LoadingDialogHelper

import kotlinx.coroutines.launch

class PayResultActivity : BaseActivity(), View.OnClickListener {
    /**
     * 支付订单id
     */
    private var orderId: String? = null

    private var mContainerOrderResultState: ConstraintLayout? = null
    private var mTvOrderResultState: TextView? = null
    private var mLlPayResultStatus: LinearLayout? = null
    private var mImgOrderResultState: ImageView? = null
    override fun getRootView(): Int = R.layout.activity_pay_result
    override fun isNeedTitle(): Boolean = true
    override fun isNeedDarkState(): Boolean = true
    override fun initData(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId")
        // A missing or empty id ends the screen at once, so the later orderId!! calls never see
        // null.
        if (TextUtils.isEmpty(orderId)) {
            finish()
            return
        }
        loadOrderDetail {
            NetRepo.getOrderDetail(orderId!!)
        }
    }

    /**
     * Shows the loading dialog and runs the given call in lifecycleScope, so the call is tied to
     * this activity's lifecycle. It then passes the result to orderDetail. A failed result is
     * passed on as null, which gives the tap-to-refresh state, and a toast is shown. The dialog is
     * hidden after either branch.
     */
    private fun loadOrderDetail(loadCall: suspend () -> Rest<OrderStatusBean>) {
        showLoading()
        lifecycleScope.launch {
            val rest = loadCall()
            if (rest.isSuccess) {
                orderDetail(rest.data())
            } else {
                orderDetail(null)
                tips("获取订单异常")
            }
            hideLoading()
        }
    }

    override fun initView() {
        // orderDetail force-unwraps these views, so they must be bound before any result is shown.
        mContainerOrderResultState = findViewById<View>(R.id.container_order_result_state) as ConstraintLayout
        mImgOrderResultState = findViewById<View>(R.id.img_order_result_state) as ImageView
        mTvOrderResultState = findViewById<View>(R.id.tv_order_result_state) as TextView
        mLlPayResultStatus = findViewById<View>(R.id.ll_pay_result_status) as LinearLayout
        mTvTitle.text = ("支付结果")
        mImgReturn.setOnClickListener(this)
    }

    override fun onBackPressed() {
        back()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_head_return -> back()
        }
    }

    /**
     * If the bean is null or payEnd() is false, it shows the pending display with a refresh
     * listener. Otherwise isPaied() and payFail() are checked separately; if neither holds, the
     * view is left as it was.
     */
    private fun orderDetail(bean: OrderStatusBean?) {
        if (bean != null && bean.payEnd()) {
            if (bean.isPaied()) {
                mContainerOrderResultState!!.visibility = (View.VISIBLE)
                mImgOrderResultState!!.setImageResource(R.drawable.icon_pay_success_state)
                mTvOrderResultState!!.text = ("订单支付成功")
                // Clearing the listener stops further refresh taps once the order has a final
                // state.
                mLlPayResultStatus!!.setOnClickListener(null)
                UserPresenter.getUserInfo()
            }
            if (bean.payFail()) {
                mContainerOrderResultState!!.visibility = (View.VISIBLE)
                mImgOrderResultState!!.setImageResource(R.drawable.icon_pay_fail_state)
                mTvOrderResultState!!.text = ("订单支付失败")
                mLlPayResultStatus!!.setOnClickListener(null)
            }
        } else {
            mContainerOrderResultState!!.visibility = (View.VISIBLE)
            mImgOrderResultState!!.setImageResource(R.drawable.icon_pay_ing_state)
            mTvOrderResultState!!.text = ("点击刷新订单")
            mLlPayResultStatus!!.setOnClickListener {
                // Each tap reuses loadOrderDetail, but with checkOrderStatus instead of
                // getOrderDetail. The new result goes back into orderDetail.
                loadOrderDetail {
                    NetRepo.checkOrderStatus(orderId!!)
                }
            }
        }
    }

    private fun showLoading() {
        LoadingDialogHelper.showLoading(supportFragmentManager, true, "")
    }

    private fun hideLoading() {
        LoadingDialogHelper.hideLoading()
    }

    private fun tips(tips: String) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens VipActivity rather than returning to whatever screen launched this one.
     */
    fun back() {
        val intent = Intent(this, VipActivity::class.java)
        startActivity(intent)
        finish()
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onRefreshClick(activity: PayResultActivity, view: View) {
            // Acts as a tap on the status row, so it only refreshes while the pending-state
            // listener is set. If the row was never bound, nothing happens.
            activity.mLlPayResultStatus?.performClick()
        }
    }
}
