/*
 * Shows a checkout screen for one VIP plan passed in through the intent, lets the user pick one of
 * two payment channels, and starts payment. initData reads the plan, and loadOrderInfo renders it.
 * initView binds the views, sets the default channel and sends every click to onClick. The chosen
 * channel is kept only as the selected state of the two icon views, which onClick reads when
 * building the request.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.gifmaker.presenter.UserInfoHolder
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.VipBean
import com.brivaza.gifmaker.dialogs.LoginDialog
import com.brivaza.gifmaker.utils.LoadingDialogHelper
import com.brivaza.gifmaker.utils.SpanBuilder
import com.brivaza.gifmaker.bean.PayChannel
import com.brivaza.pay.PayHelper
import com.brivaza.pay.PayReqInfo

class OrderActivity : BaseActivity(), View.OnClickListener {

    /**
     * Parcelled plan from the "data" extra. It is null only before initData runs or when the extra
     * is absent, and in that case the activity closes.
     */
    private var vipBean: VipBean? = null
    private var mTvActivityOrderCombo: TextView? = null
    private var mTvActivityOrderPrice: TextView? = null
    private var mRlActivityOrderWx: RelativeLayout? = null
    private var mImgActivityOrderWx: ImageView? = null
    private var mRlActivityOrderZfb: RelativeLayout? = null
    private var mImgActivityOrderZfb: ImageView? = null
    private var mTvActivityOrderPay: TextView? = null
    private var mTvActivityOrderProtocol: TextView? = null


    override fun getRootView(): Int {
        return R.layout.activity_order
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Without a plan there is nothing to price or pay for, so the screen finishes at once
        // instead of showing empty fields.
        vipBean = intent.getParcelableExtra("data")
        if (vipBean == null) {
            finish()
            return
        }
        // Dereferences the bound text views, so it relies on initView having already run.
        loadOrderInfo()

    }

    override fun initView() {
        mTvActivityOrderCombo = findViewById(R.id.tv_activity_order_combo)
        mTvActivityOrderPrice = findViewById(R.id.tv_activity_order_price)
        mRlActivityOrderWx = findViewById(R.id.rl_activity_order_wx)
        mImgActivityOrderWx = findViewById(R.id.img_activity_order_wx)
        mRlActivityOrderZfb = findViewById(R.id.rl_activity_order_zfb)
        mImgActivityOrderZfb = findViewById(R.id.img_activity_order_zfb)
        mTvActivityOrderPay = findViewById(R.id.tv_activity_order_pay)
        mTvActivityOrderProtocol = findViewById(R.id.tv_activity_order_protocol)

        // Builds a two-part label in which only the agreement title gets its own color, at the
        // view's current text size in pixels. The whole text view is clickable, not just that
        // span.
        val string = SpanBuilder()
            .append("开通前请阅读")
            .append("VIP服务协议", 0xff58c3c3.toInt(), mTvActivityOrderProtocol!!.textSize.toInt(), null)
            .build()
        mTvActivityOrderProtocol!!.text = string
        mTvActivityOrderProtocol!!.setOnClickListener(this)
        mImgReturn.setOnClickListener(this)
        mTvTitle.text = "在线支付"


        mRlActivityOrderWx!!.setOnClickListener(this)
        mRlActivityOrderZfb!!.setOnClickListener(this)
        mTvActivityOrderPay!!.setOnClickListener(this)


        // WeChat is the default, so pressing pay without touching either row pays by WeChat.
        mImgActivityOrderWx!!.isSelected = true
    }

    /**
     * Writes the plan title and the cost's string form followed by the yuan unit. The views and
     * vipBean must already be set, or the non-null assertions throw.
     */
    fun loadOrderInfo() {
        mTvActivityOrderCombo!!.text = vipBean!!.title
        mTvActivityOrderPrice!!.text = vipBean!!.cost.toString() + "元"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_head_return -> {// 返回
                finish()
            }
            R.id.rl_activity_order_wx -> {//微信

                // The two rows behave as a radio pair: selecting one clears the other, so exactly
                // one icon stays selected.
                mImgActivityOrderWx!!.isSelected = true
                mImgActivityOrderZfb!!.isSelected = false
            }
            R.id.rl_activity_order_zfb -> {//支付宝

                mImgActivityOrderZfb!!.isSelected = true
                mImgActivityOrderWx!!.isSelected = false
            }
            R.id.tv_activity_order_pay -> {//支付
                // A logged-out user gets the login dialog and no request is sent, so they must
                // press pay again after logging in.
                if(!UserInfoHolder.getInstance().isLoggedIn()){
                    LoginDialog().show(supportFragmentManager, "dialog_login")
                    return
                }

                // Whenever the WeChat icon is not selected, the Alipay H5 channel is used.
                val channel = if (mImgActivityOrderWx!!.isSelected)
                    PayChannel.WECHAT
                else
                    PayChannel.ALI_H5_PAY

                val reqInfo = PayReqInfo(vipBean!!.id.toString(), channel)

                PayHelper.pay(supportFragmentManager, reqInfo) {
                    // Code 0 shows the result's own message. Code 1 opens the result screen with
                    // the order id. Code 2 means the payment state is unknown, so the user is sent
                    // to the order list. Any other code is ignored.
                    when (it.code) {
                        0 -> {
                            tips(it.msg)
                        }
                        1 -> {
                            tips("支付成功，请前往订单列表查看")
                            val intent = Intent(this, PayResultActivity::class.java)
                            // A success result without an order id throws here.
                            intent.putExtra("orderId", it.orderId!!)
                            startActivity(intent)
                        }
                        2 -> {
                            tips("订单支付状态获取失败, 请刷新状态或联系在线客服")

                            val intent = Intent(this, OrderListActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }

            }
            R.id.tv_activity_order_protocol -> {//协议

                val intent = Intent(this, VipProtocolActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun isNeedTitle(): Boolean {
        return true
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Short toast used for every payment outcome message.
     */
    private fun tips(message:String){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showLoading(){
        LoadingDialogHelper.showLoading(supportFragmentManager, true, "")
    }

    private fun hideLoading(){
        LoadingDialogHelper.hideLoading()
    }
}
