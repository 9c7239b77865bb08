/*
 * Shows one purchase order passed in through the launching intent and lets the user refresh its
 * payment status from the server. initView binds the views and click handlers. initData reads the
 * order and fills the fields through loadOrder and the help text through loadRule. The refresh
 * button runs loadOrderDetail, which swaps the button for a progress bar, queries NetRepo, and on
 * success passes the returned bean through orderDetail back into loadOrder. Click handlers that
 * dereference order assume initData found one.
 */
package com.brivaza.gifmaker.ui.activities.user

import com.brivaza.base.bean.isSuccess
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.OrderStatusBean
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.presenter.UserPresenter

import app.deviceid.AppUtils
import app.media.Prefs

import kotlinx.coroutines.launch

class OrderDetailActivity : BaseActivity(), View.OnClickListener {
    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun getRootView(): Int {
        return R.layout.activity_order_detail
    }

    private lateinit var mImgOrderDetailReturn: ImageView
    private lateinit var mTvOrderDetailRefresh: TextView
    private lateinit var mTvOrderDetailId: TextView
    private lateinit var mTvOrderDetailPlateformid: TextView
    private lateinit var mTvOrderDetailDate: TextView
    private lateinit var mTvOrderDetailInfo: TextView
    private lateinit var mTvOrderDetailPrice: TextView
    private lateinit var mTvOrderDetailStatus: TextView
    private lateinit var mTvOrderDetailChannel: TextView
    private lateinit var mTvOrderDetailConfirm: TextView
    private lateinit var mTvOrderDetailRule: TextView
    private lateinit var mPbOrderDetail: ProgressBar
    /**
     * Holds the order read from the intent. It stays null when the extra is missing, and initData
     * then stops before filling any view. A refresh never replaces it.
     */
    private var order: OrderStatusBean? = null
    override fun initData(bundle: Bundle?) {
        (intent.getSerializableExtra("order") as OrderStatusBean?).also { order = it }
        if (order == null) return

        // loadOrder writes into views bound in initView, so those bindings must already exist when
        // this runs.
        loadOrder(order!!)
        loadRule()
    }

    override fun initView() {
        mImgOrderDetailReturn = findViewById(R.id.img_order_detail_return)
        mTvOrderDetailRefresh = findViewById(R.id.tv_order_detail_refresh)
        mTvOrderDetailId = findViewById(R.id.tv_order_detail_id)
        mTvOrderDetailPlateformid = findViewById(R.id.tv_order_detail_plateformid)
        mTvOrderDetailDate = findViewById(R.id.tv_order_detail_date)
        mTvOrderDetailInfo = findViewById(R.id.tv_order_detail_info)
        mTvOrderDetailPrice = findViewById(R.id.tv_order_detail_price)
        mTvOrderDetailStatus = findViewById(R.id.tv_order_detail_status)
        mTvOrderDetailChannel = findViewById(R.id.tv_order_detail_channel)
        mTvOrderDetailConfirm = findViewById(R.id.tv_order_detail_confirm)
        mTvOrderDetailRule = findViewById(R.id.tv_order_detail_rule)
        mPbOrderDetail = findViewById(R.id.pb_order_detail)
        mImgOrderDetailReturn.setOnClickListener(this)
        mTvOrderDetailConfirm.setOnClickListener(this)
        mTvOrderDetailRefresh.setOnClickListener(this)
        mTvOrderDetailId.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_order_detail_return -> finish()
            R.id.tv_order_detail_confirm -> finish()
            R.id.tv_order_detail_id -> {
                // The id is copied to the clipboard only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) copy(order!!.id.toString() + "")
            }
            // The server is asked about the intent order's id. The refreshed bean is shown on
            // screen but not stored in the order field.
            R.id.tv_order_detail_refresh -> loadOrderDetail(order!!.id.toString())
        }
    }

    private fun copy(t: String) {
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("company_email", t))
        Toast.makeText(this, "已经复制至剪切板", Toast.LENGTH_SHORT).show()
    }

    private fun loadRule() {
        // Reads the contact address saved under "company_email", with an empty string as the
        // default when nothing is saved.
        val email = Prefs.getString2("company_email", "")
        val rule =
            "1、如果订单支付状态为未知，请点击右上角按钮进行刷新\n2、如果订单支付成功会员信息未生效，请尝试点击右上角刷新或退出APP重新进入\n3、如果购买VIP后广告未清除，请尝试退出APP重新进入刷新\n4、如果您对订单有疑问，请通过email邮箱联系我们"
        // Put the stored contact address in place of the "email" placeholder
        mTvOrderDetailRule.text = rule.replace("email", email!!)
    }

    private fun loadOrder(it: OrderStatusBean) {
        mTvOrderDetailId.text = it.id.toString() + ""
        mTvOrderDetailPlateformid.text = it.openOrderId
        mTvOrderDetailDate.text = it.payTime
        mTvOrderDetailInfo.text = it.goodInfo
        // The yuan unit is appended to the raw value, so a costValue of 12 shows as "12元".
        mTvOrderDetailPrice.text = it.costValue.toString() + "元"
        // Only a payChannel of exactly "0" shows WeChat. Any other value, null included, shows
        // Alipay.
        if ("0" == it.payChannel) {
            mTvOrderDetailChannel.text = "微信"
        } else {
            mTvOrderDetailChannel.text = "支付宝"
        }
        // A status outside 0 to 3 matches no branch, so the status view keeps whatever text it had
        // before.
        when (it.status) {
            0 -> mTvOrderDetailStatus.text = "订单未支付"
            1 -> mTvOrderDetailStatus.text = "支付成功"
            2 -> mTvOrderDetailStatus.text = "支付取消"
            3 -> mTvOrderDetailStatus.text = "订单异常"
        }
    }

    private fun loadOrderDetail(orderid: String) {
        showLoading()
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the reply arrives.
        lifecycleScope.launch {
            val rest = NetRepo.checkOrderStatus(orderid)
            // The loading state is cleared before the result is checked, so the refresh button
            // comes back whether the call succeeded or failed.
            hideLoading()
            if (rest.isSuccess) {
                orderDetail(rest.data())
            } else {
                tips("获取订单异常")
            }
        }
    }

    internal fun hideLoading() {
        mTvOrderDetailRefresh.visibility = View.VISIBLE
        mPbOrderDetail.visibility = View.GONE
    }

    internal fun tips(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs after a successful refresh. It shows a confirmation toast, redraws every field from the
     * returned bean, and then asks UserPresenter to reload the user info.
     */
    internal fun orderDetail(order: OrderStatusBean?) {
        tips("刷新成功")
        loadOrder(order!!)
        UserPresenter.getUserInfo()
    }

    /**
     * The refresh button is hidden while the request runs, so a second request cannot start until
     * hideLoading shows the button again.
     */
    private fun showLoading() {
        mTvOrderDetailRefresh.visibility = View.GONE
        mPbOrderDetail.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isNeedStatubar(): Boolean {
        return true
    }
}
