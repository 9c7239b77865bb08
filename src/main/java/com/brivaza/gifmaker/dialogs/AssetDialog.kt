/*
 * Shows a fixed-size dialog with a title that states the stored gold count, and a two-page pager
 * kept in step with a tab bar. initView wires the close and debug images, subscribes to coin
 * changes, and then builds the tabs before the pager. The title is refreshed from ConfigManager
 * whenever the coin LiveData emits, and again on each resume.
 */
package com.brivaza.gifmaker.dialogs

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.countdown.CoinManager
import app.support.AppFlags
import app.util.FileUtils2
import com.google.android.material.tabs.TabLayout
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.gifmaker.databinding.DialogAssetBinding
import com.brivaza.gifmaker.ui.activities.DebugActivity
import com.brivaza.gifmaker.ui.adapters.CommonVpAdapter
import com.brivaza.gifmaker.ui.fragments.StrategyFragment
import com.brivaza.gifmaker.ui.fragments.VipFragment
import app.gifmaker.presenter.ConfigManager

class AssetDialog:BaseDialog<DialogAssetBinding>(
    DialogOption().apply {
        width = (FileUtils2.getScreenWidth()*0.9f).toInt()
        /**
         * Converts 530 dp to pixels, so the height is the same physical size on any screen
         * density.
         */
        height = FileUtils2.dpToPx(530)
        alpha =  0.5f
        outAutoCancel = true
    }
){
    
    
    override fun initView(view: View) {
        vb.firstImage.setOnClickListener {
            dismiss()
        }
        vb.secondImage.setOnClickListener {
            // Without the debug flag, the tap does nothing.
            if (AppFlags.DEBUG_STATUS){
                startActivity(Intent(requireContext(), DebugActivity::class.java))
            }
        }
        // The emitted value is ignored and the count is re-read from ConfigManager. The observer
        // is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        CoinManager.coinsLiveData.observe(viewLifecycleOwner,{
            loadLocalGold()
        })
        initTab()
        initVp()
    }
    
    fun initVp(){
        // Page order must match the tab order in initTab, because tab and page positions are used
        // interchangeably.
        val adapter = CommonVpAdapter(childFragmentManager, mutableListOf<androidx.fragment.app.Fragment>().apply {
            add(StrategyFragment())
            add(VipFragment())
        })
        vb.viewPager.adapter = adapter
        vb.viewPager.addOnPageChangeListener(
            object :ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                
                }
            
                override fun onPageSelected(position: Int) {
                    // Selecting the tab fires onTabSelected, which sets the pager to the page it
                    // is already on, so the two listeners do not keep triggering each other.
                    vb.tabLayout.getTabAt(position)?.select()
                }
            
                override fun onPageScrollStateChanged(state: Int) {
                
                }
            
            }
        )
    }
    
    fun initTab(){
        // Two titles, one for each page added in initVp, in the same order.
        val  tabNames =  arrayOf("领金币","体验会员")
        for (i in 0 until tabNames.size){
            val title = tabNames[i]
            vb.tabLayout.addTab( vb.tabLayout.newTab().setText(title))
        }
        vb.tabLayout.addOnTabSelectedListener(object :TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>{
            override fun onTabSelected(tab: TabLayout.Tab) {
                vb.viewPager.currentItem=tab.position
            }
    
            override fun onTabUnselected(tab: TabLayout.Tab?) {
           
            }
    
            override fun onTabReselected(tab: TabLayout.Tab?) {
            
            }
        })
    }
    
    private  fun loadLocalGold(){
        val coins = ConfigManager.getInstance().assets.gold
        vb.titleText.text = "仓库里只有${coins}金币了"
    }
    
    override fun onResume() {
        super.onResume()
        loadLocalGold()
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onCloseClick(dialog: AssetDialog, view: View) {
            // Goes through performClick, so the image's own listener, including the debug flag
            // check for secondImage, decides what happens.
            dialog.vb.firstImage.performClick()
        }
        @JvmStatic
        fun onDebugClick(dialog: AssetDialog, view: View) {
            dialog.vb.secondImage.performClick()
        }
    }
}
