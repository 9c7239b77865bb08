/*
 * Shows the font-site list that Prefs holds as JSON under "tyepface_site" in a vertical
 * RecyclerView through TypefaceRecommendAdapter. initData relies on initView having already stored
 * mRecycler.
 */
package com.brivaza.gifmaker.ui.fragments.typeface

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.Prefs
import app.support.GsonUtils2
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.bean.ServerConfigBean
import com.brivaza.gifmaker.ui.adapters.TypefaceRecommendAdapter
import com.google.gson.reflect.TypeToken
import com.valdano.library.base.BaseFragment

/**
 * 参考: the font sites from the server config (saved by the splash screen), each opening in the
 * browser.
 */
class RecommendFragment : BaseFragment() {
    private var mRecycler: RecyclerView? = null

    override fun getRootView(): Int {
        return R.layout.fragment_recommend
    }

    override fun initView(view: View) {
        mRecycler = view.findViewById(R.id.recycler)
    }

    override fun initData() {
        val json = Prefs.getString2("tyepface_site", "")
        // A missing or empty string and JSON that fails to parse both give null sites, so the
        // adapter gets null instead of the fragment throwing.
        val sites: List<ServerConfigBean.TyepfaceSiteBean>? = if (json.isNullOrEmpty()) null else try {
            // The anonymous TypeToken subclass keeps the list's element type, so Gson builds
            // TyepfaceSiteBean objects.
            GsonUtils2.fromJson(json, object : TypeToken<List<ServerConfigBean.TyepfaceSiteBean>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        mRecycler!!.layoutManager = LinearLayoutManager(requireContext())
        mRecycler!!.adapter = TypefaceRecommendAdapter(requireContext(), sites)
    }
}
