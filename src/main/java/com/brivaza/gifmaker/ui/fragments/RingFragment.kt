/*
 * Runs the keyword search screen. Typed text, a tapped history tag and a tapped hot keyword all
 * pass through goWeb. goWeb stores or bumps a SearchRecordBean row in LitePal, opens
 * GifDownloadActivity with the keyword and logs an analytics event. onResume rebuilds the history
 * tags from that table, newest first, while initData starts the hot-keyword request and the feed
 * ad. initData and onResume dereference view fields with !!, so they rely on initView having bound
 * them first.
 */
package com.brivaza.gifmaker.ui.fragments

import com.brivaza.base.bean.isSuccess
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.adbase.feed.FeedDisplay
import com.brivaza.adbase.feed.FeedReq
import com.brivaza.adbase.feed.FeedVm
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.bean.SearchRecordBean
import com.brivaza.gifmaker.dialogs.SearchRecordDelDialog
import com.brivaza.gifmaker.net.NetRepo
import com.brivaza.gifmaker.ui.activities.GifDownloadActivity
import com.brivaza.gifmaker.ui.activities.SearchEngineActivity
import com.brivaza.gifmaker.ui.adapters.HotSearchAdapter
import com.valdano.library.base.BaseFragment
import com.umeng.analytics.MobclickAgent
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import dao.SearchRecordDao
import kotlinx.coroutines.launch
import org.litepal.LitePal
import util.ScreenUtils
import util.FilePaths
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class RingFragment : BaseFragment(), View.OnClickListener {
    private var mEdtFragmentRing: EditText? = null
    private var mImgFragmentRingClear: ImageView? = null
    private var mTvFragmentRingSearch: TextView? = null
    internal var mFlowlayoutFragmentRing: TagFlowLayout? = null
    private var mTvFragmentRingRecordClear: TextView? = null
    private var mImgSearchEngineSetting: ImageView? = null
    private var mFrameFragmentRingAd: FrameLayout? = null
    internal var mRecycelerFragmentRingHot: RecyclerView? = null
    private var mSearchRecordDao: SearchRecordDao? = null
    /**
     * This list is shared with the TagAdapter built on first load, so it is cleared and refilled
     * in place rather than replaced.
     */
    private var mShowRecord: MutableList<SearchRecordBean>? = null
    private var mTagAdapter: TagAdapter<*>? = null
    private var feenVm: FeedVm? = null

    /**
     * Records the keyword, navigates to the download screen and logs the search, in that order.
     */
    internal fun goWeb(text: String) {
        // A record is about to exist, so the clear-history button is shown again.
        if (mTvFragmentRingRecordClear!!.visibility == View.GONE) {
            mTvFragmentRingRecordClear!!.visibility = View.VISIBLE
        }
        // the record dao is created in initData
        Objects.requireNonNull(mSearchRecordDao)
        // A new keyword inserts a row stamped now. A known one gets its count raised by one and
        // its timestamp refreshed, which moves it to the front of the timestamp-descending
        // history.
        val records = LitePal.where("content = ?", FilePaths.concat("", text)).find(SearchRecordBean::class.java)
        if (records == null || records.size == 0) {
            val bean = SearchRecordBean()
            bean.timestamp = System.currentTimeMillis()
            bean.content = text
            bean.save()
        } else {
            // When several rows match, only the first returned is updated.
            val record = records[0]
            if (record != null) {
                record.count += 1
                record.timestamp = System.currentTimeMillis()
                record.update(record.id.toLong())
            }
        }
        val intent = Intent(mActivity, GifDownloadActivity::class.java)
        intent.putExtra("label", text)
        startActivity(intent)
        val params = HashMap<String, Any>()
        params["gif_search_keyword"] = text
        // Sends a "gif_search" event carrying the keyword under "gif_search_keyword".
        MobclickAgent.onEventObject(requireContext(), "gif_search", params)


    }

    private fun loadAd() {
        // The height keeps a fixed 0.66 ratio: if the two ScreenUtils calls returned 1080 and 30,
        // the width would be 1050 and the height 693.0.
        val width = ScreenUtils.px() - ScreenUtils.dpToPx(10)
        val height = width * 0.66f
        // Needs feenVm, so initData must create the view model before calling this. The loaded ad
        // is displayed into the ad frame with this fragment as owner.
        feenVm!!.load(requireActivity(), FeedReq("YOUR_FEED_AD_CODE_ID", width, height))
                .display(this, FeedDisplay(requireActivity(), mFrameFragmentRingAd!!))
    }

    private fun loadSeachRecord() {
        Objects.requireNonNull(mSearchRecordDao)
        // Sorting by timestamp descending makes the first entries the most recently searched.
        val allRecordBeans = LitePal.order("timestamp desc").find(SearchRecordBean::class.java)
        if (allRecordBeans == null || allRecordBeans.size == 0) {
            mTvFragmentRingRecordClear!!.visibility = View.GONE
        }
        if (mShowRecord == null) {
            mShowRecord = ArrayList()
        }
        mShowRecord!!.clear()

        //最多显示5个历史记录
        if (allRecordBeans!!.size > 5) {
            // The five newest records, indices 0 to 4 inclusive.
            for (i in 0..4) {
                mShowRecord!!.add(allRecordBeans[i])
            }
        } else {
            mShowRecord!!.addAll(allRecordBeans)
        }
        val inflater = LayoutInflater.from(mActivity)

        //基于flowLayout设置history搜索词汇
        if (mTagAdapter == null) {
            // Created only once; each tag inflates the record layout and shows the record's
            // content.
            mTagAdapter = object : TagAdapter<SearchRecordBean>(mShowRecord) {
                override fun getView(parent: FlowLayout, position: Int, recordBean: SearchRecordBean): View {
                    val view = inflater.inflate(R.layout.tag_search_record_text, mFlowlayoutFragmentRing, false)
                    val tv = view.findViewById<View>(R.id.tv_tag_search_content) as TextView
                    tv.text = recordBean.content
                    return view
                }
            }
            mFlowlayoutFragmentRing!!.setAdapter(mTagAdapter)
            // The position indexes mShowRecord, which is why that list must stay the adapter's
            // backing list. Returning true consumes the click.
            mFlowlayoutFragmentRing!!.setOnTagClickListener { _, position, _ ->
                val text = mShowRecord!![position].content!!
                goWeb(text)
                true
            }
        } else {
            // Later loads reuse the adapter and only notify it, since its list was refilled above.
            mTagAdapter!!.notifyDataChanged()
        }
    }

    private fun requestHotSearch() {
        // The request runs in the fragment's lifecycle scope. A failed result leaves the hot list
        // unset.
        lifecycleScope.launch {
            val rest = NetRepo.getHotLabel()
            if (rest.isSuccess) {
                // Each successful response builds a fresh adapter in a two-column grid, and its
                // keyword clicks go to goWeb.
                val adapter = HotSearchAdapter(requireContext(), rest.data())
                mRecycelerFragmentRingHot!!.layoutManager = GridLayoutManager(requireContext(), 2)
                mRecycelerFragmentRingHot!!.adapter = adapter
                //监听adapter选中搜索词时的回调
                adapter.listener = HotSearchAdapter.OnKeywordClickListener { ql: String? ->
                    goWeb(ql!!)
                }

            }
        }
    }

    override fun getRootView(): Int {
        return R.layout.fragment_ring
    }

    override fun initData() {
        requestHotSearch()
        // The dao is only null-checked elsewhere; those checks throw if this line has not run.
        mSearchRecordDao = SearchRecordDao()
        feenVm = ViewModelProvider(this)[FeedVm::class.java]
        loadAd()
    }

    override fun initView(view: View) {
        mEdtFragmentRing = view.findViewById<View>(R.id.edt_fragment_ring) as EditText
        mImgFragmentRingClear = view.findViewById<View>(R.id.img_fragment_ring_clear) as ImageView
        mTvFragmentRingSearch = view.findViewById<View>(R.id.tv_fragment_ring_search) as TextView
        mFlowlayoutFragmentRing =
            view.findViewById<View>(R.id.flowlayout_fragment_ring) as TagFlowLayout
        mTvFragmentRingRecordClear =
            view.findViewById<View>(R.id.tv_fragment_ring_record_clear) as TextView
        mImgSearchEngineSetting = view.findViewById<View>(R.id.img_search_engine_setting) as ImageView
        mFrameFragmentRingAd = view.findViewById<View>(R.id.frame_ad_ring_fragment) as FrameLayout
        mRecycelerFragmentRingHot = view.findViewById<View>(R.id.recycler_fragment_ring_hot) as RecyclerView
        mImgFragmentRingClear!!.setOnClickListener(this)
        mTvFragmentRingSearch!!.setOnClickListener(this)
        mTvFragmentRingRecordClear!!.setOnClickListener(this)
        mImgSearchEngineSetting!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only empties the field; history is untouched.
            R.id.img_fragment_ring_clear -> mEdtFragmentRing!!.setText("")
            R.id.tv_fragment_ring_search -> {
                val s = mEdtFragmentRing!!.text.toString()
                // Empty input shows a toast and starts no search.
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(mActivity, "请输入动图关键词", Toast.LENGTH_SHORT).show()
                    return
                }
                goWeb(s)
            }
            R.id.tv_fragment_ring_record_clear -> {
                val recordDeleteDialog = SearchRecordDelDialog()
                recordDeleteDialog.setDeleteAll(true)
                // Deletes every record, then empties the shown list and hides the button. It
                // dereferences mTagAdapter, which exists only after loadSeachRecord has run once.
                recordDeleteDialog.setDeleteCallback {
                    Objects.requireNonNull(mSearchRecordDao)
                    LitePal.deleteAll(SearchRecordBean::class.java)
                    mShowRecord!!.clear()
                    mTagAdapter!!.notifyDataChanged()
                    mTvFragmentRingRecordClear!!.visibility = View.GONE
                }
                recordDeleteDialog.safeShow(childFragmentManager, "search_record")
            }
            R.id.img_search_engine_setting -> startActivity(Intent(mActivity, SearchEngineActivity::class.java))
            else -> {}
        }
    }

    /**
     * Reloading here lets history include keywords searched before returning from
     * GifDownloadActivity.
     */
    override fun onResume() {
        super.onResume()
        loadSeachRecord()
    }

}
