/*
 * Shows a count taken from ConfigManager's role quality in a text view, and refreshes it on
 * initData, on refreshData and whenever CoinManager.coinsLiveData emits. Tapping the back image
 * opens GoldIntroDialog.
 */
package com.brivaza.gifmaker.ui.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.dialogs.GoldIntroDialog
import com.valdano.library.base.BaseFragment
import app.countdown.CoinManager
import app.gifmaker.presenter.ConfigManager

class AssetFragment : BaseFragment() {
    private var tv_fragment_asset_count: TextView? = null

    private fun loadLocalGold() {
        // The value emitted by coinsLiveData is ignored, and the text is always re-read from the
        // role. The safe call makes a run before the text view is bound do nothing.
        val quality = ConfigManager.getInstance().role.quality
        tv_fragment_asset_count?.text = quality.toString()
    }

    override fun getRootView(): Int = R.layout.fragment_asset

    override fun initData() {
        loadLocalGold()
    }

    override fun initView(view: View?) {
        // With a null view nothing is bound or observed.
        view ?: return
        CoinManager.coinsLiveData.observe(viewLifecycleOwner) {
            loadLocalGold()
        }
        tv_fragment_asset_count = view.findViewById(R.id.tv_fragment_asset_count)
        view.findViewById<ImageView>(R.id.img_back).setOnClickListener {
            //弹出金币规则
            GoldIntroDialog().show(childFragmentManager, "dialog_gold_rule")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun refreshData() {
        super.refreshData()
        loadLocalGold()
    }

    override fun isNeedLazyLoad(): Boolean = true

}
