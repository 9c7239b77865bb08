/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. initView binds the
 * views, and initData wires the refresh listeners and requests the first page. getOrderList
 * fetches a page through NetRepo in lifecycleScope and passes a successful result to load. load
 * appends the records to the shared orders list, stores the returned page, and either creates the
 * adapter or notifies it. The refresh layout must be bound before initData runs, because it is
 * dereferenced with !!.
 */
package com.brivaza.gifmaker.ui.activities.user

import android.view.View
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.base.BaseActivity
import com.brivaza.gifmaker.bean.OrderStatusBean
import com.brivaza.gifmaker.bean.Page
import com.brivaza.gifmaker.bean.PageData
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.ui.adapters.OrderListAdapter
import com.brivaza.gifmaker.utils.CommonDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch

class OrderListActivity : BaseActivity() {

    private var mRefreshActivityOrderList: SmartRefreshLayout? = null
    private var mRecyclerActivityOrderList: RecyclerView? = null
    private var mImgOrderListReturn: ImageView? = null
    /**
     * Latest paging position; each successful load replaces it with the server's page, so
     * load-more always asks for the page after the last one received.
     */
    private var page = Page()
    /**
     * The one list handed to the adapter; refresh clears it in place and load appends to it, so
     * the adapter only needs notifying.
     */
    private val orders = mutableListOf<OrderStatusBean>()
    private var orderListAdapter: OrderListAdapter? = null

    private fun getOrderList(page: Page) {
        lifecycleScope.launch {
            val rest = NetRepo.getOrderList(page.current, page.size)
            if (rest.isSuccess()) {
                val data = rest.data() as PageData<OrderStatusBean>
                load(data)
            } else {
                tips("获取订单列表数据失败")
                // Both gestures are finished on failure because the request may have come from
                // either a refresh or a load-more.
                mRefreshActivityOrderList!!.finishRefresh(false)
                mRefreshActivityOrderList!!.finishLoadMore(false)
            }
        }
    }

    fun load(data: PageData<OrderStatusBean>) {
        mRefreshActivityOrderList!!.apply {
            // Only the gesture in progress is ended; on the first load from initData neither state
            // matches and nothing is finished.
            if (state == RefreshState.Loading) {
                finishLoadMore()
            }
            if (state == RefreshState.Refreshing) {
                finishRefresh()
            }
        }
        val items = data.records
        this@OrderListActivity.page = data.getPage()
        orders.addAll(items)
        // Once the server reports no further pages, load-more stays off until a refresh turns it
        // back on.
        if (!page.hasMore()) {
            mRefreshActivityOrderList!!.apply {
                setEnableLoadMore(false)
            }
        }
        when {
            // The adapter is created on the first response, so the layout manager and spacing
            // decoration are added once; adding the decoration again on later loads would stack
            // the spacing.
            orderListAdapter == null -> {
                orderListAdapter = OrderListAdapter(this, orders)
                mRecyclerActivityOrderList!!.apply {
                    layoutManager = LinearLayoutManager(this@OrderListActivity)
                    adapter = orderListAdapter
                    addItemDecoration(CommonDecoration(RecyclerView.VERTICAL, 10))
                }
            }
            else -> orderListAdapter!!.notifyDataSetChanged()
        }
    }

    fun tips(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    override fun initData(savedInstanceState: Bundle?) {
        mRefreshActivityOrderList!!.setOnRefreshListener {
            page = page.refresh()
            // Old orders are cleared before the request so the fresh first page is not appended
            // after stale rows.
            orders.clear()
            orderListAdapter?.notifyDataSetChanged()
            mRefreshActivityOrderList!!.setEnableLoadMore(true)
            getOrderList(page)
        }
        mRefreshActivityOrderList!!.setOnLoadMoreListener {
            // page itself is not advanced here; load stores the page the server returns.
            getOrderList(page.next())
        }
        page = page.refresh()
        getOrderList(page)
    }

    override fun getRootView(): Int {
        return R.layout.activity_order_list
    }

    override fun isNeedStatubar(): Boolean {
        return true
    }

    override fun isNeedDarkState(): Boolean {
        return true
    }

    override fun initView() {
        mRefreshActivityOrderList =
            findViewById(R.id.mRefreshActivityOrderList) as SmartRefreshLayout
        mRecyclerActivityOrderList =
            findViewById(R.id.mRecyclerActivityOrderList) as RecyclerView
        mImgOrderListReturn = findViewById(R.id.mImgOrderListReturn) as ImageView
        mImgOrderListReturn!!.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getRootContext(): Context {
        return this
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onReturnClick(activity: OrderListActivity, view: View) {
            activity.finish()
        }
    }
}
