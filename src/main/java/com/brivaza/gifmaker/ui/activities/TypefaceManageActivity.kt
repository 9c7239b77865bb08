/*
 * Shows a font-management screen with four tabs and four pager fragments, matched by index 0 to 3.
 * initView first makes b close the screen, then builds the tabs and the pager. Selecting a tab
 * moves d to that position, and selecting a page selects the tab at the same position, so each
 * side follows the other. The status bar uses a named NormalStatusBarType with its own colour.
 */
package com.brivaza.gifmaker.ui.activities

import android.view.View
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brivaza.gifmaker.R
import com.google.android.material.tabs.TabLayout
import com.brivaza.base.ui.NormalStatusBarType
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.gifmaker.databinding.ActivityTypefaceManageBinding
import com.brivaza.gifmaker.ui.adapters.CommonVpAdapter
import com.brivaza.gifmaker.ui.fragments.typeface.DownloadFragment
import com.brivaza.gifmaker.ui.fragments.typeface.ImportFragment
import com.brivaza.gifmaker.ui.fragments.typeface.LocalTypefaceFragment
import com.brivaza.gifmaker.ui.fragments.typeface.RecommendFragment

/**
 * 字体管理界面
 */
class TypefaceManageActivity :
    VBActivity<ActivityTypefaceManageBinding>() {

    private fun initTab() {
        // The label order must match the fragment order in initVp, since the tab and page
        // listeners map positions one-to-one.
        val tabs = arrayOf("本地字体", "下载", "导入", "参考")
        for (s in tabs) {
            val tab = vb.c.newTab()
            tab.text = s
            vb.c.addTab(tab)
        }
        // The listener is added only after all tabs exist, so the automatic selection of the first
        // tab added does not touch d before initVp sets its adapter.
        vb.c.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Tab position 2 sets d to page 2, and the page listener then selects tab 2 again.
            // That repeat lands in the empty reselect callback, so the round trip stops there.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    vb.d.currentItem = position
                }
            }
        })
    }

    private fun initVp() {
        val fragments = arrayListOf<Fragment>(
            LocalTypefaceFragment(),
            DownloadFragment(),
            ImportFragment(),
            RecommendFragment()
        )

        val adapter = CommonVpAdapter(
            supportFragmentManager,
            fragments
        )
        vb.d.adapter = adapter
        // A limit of 4 is at least the three pages beside any current one, so all four fragments
        // stay created while switching.
        vb.d.offscreenPageLimit = fragments.size
        vb.d.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getTabAt returns null for a position with no tab, and the safe call then skips
                // the select.
                vb.c.getTabAt(position)?.select()
            }
        })
    }

    override fun getStatusBarType(): StatusBarType =
        NormalStatusBarType("typeface", statusBarColor = R.color.typeface_status_bar)

    override fun initView(savedInstanceState: Bundle?) {
        vb.b.setOnClickListener {
            finish()
        }
        // initTab must run before initVp so that the tab exists for each page the pager later
        // reports as selected.
        initTab()

        initVp()

    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onBackButtonClick(activity: TypefaceManageActivity, view: View) {
            // Does the same as the click listener on b in initView.
            activity.finish()
        }
    }
}
