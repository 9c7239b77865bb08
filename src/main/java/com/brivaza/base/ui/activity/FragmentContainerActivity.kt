/*
 * Hosts any BaseFragment subclass, chosen by class name, inside one generic activity. open() packs
 * the class name, argument bundle, optional title and status-bar and back-button flags into the
 * intent. initView() reads them back, shows or hides the title bar, builds the fragment through
 * the fragment factory and shows it in the container. The fragment's removeHandler finishes the
 * activity, so removing the fragment also closes its host.
 */
package com.brivaza.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import com.brivaza.base.R
import com.brivaza.base.databinding.ActivityFragmentContainerBinding
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.BaseFragment
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.openActivity

import app.io.ActivityWindowInitializer

class FragmentContainerActivity : VBActivity<ActivityFragmentContainerBinding>() {
    companion object {
        /**
         * 包含FRAGMENT容器的activity
         * @param className BaseFragment的子类
         * @param bundle 传给fragment的参数
         * @param backPadding 是否留出状态栏空间，null则按默认状态栏类型决定
         * @param title 为空时显示返回键，否则显示标题
         */
        fun <T : BaseFragment> open(
            context: Context,
            className: Class<T>,
            bundle: Bundle? = null,
            backPadding: Boolean? = true,
            title: String? = null
        ) {
            val bundle = bundle ?: Bundle()
            // backPadding defaults to true, so only an explicit null reaches the fallback, which
            // negates StatusBarType.DEFAULT.padding.
            val paddingStatusBar = backPadding ?: !StatusBarType.DEFAULT.padding
            BaseFragment.paddingStatusBar(bundle, paddingStatusBar)
            context.openActivity(FragmentContainerActivity::class.java) {
                val intent = this
                // With no title the fragment shows its own back button. With a title the back flag
                // is false and the title goes to the activity's title bar.
                if (title == null) {
                    BaseFragment.showBack(bundle, true)
                } else {
                    BaseFragment.showBack(bundle, false)
                    intent.putExtra(KEY_ACTIVITY_TITLE, title)
                }

                intent.putExtra(KEY_BUNDLE, bundle)
                // Only the class name travels in the intent, and initView rebuilds the instance
                // from it by reflection through the fragment factory.
                intent.putExtra(KEY_FRAGMENT, className.name)
            }
        }

        private const val KEY_ACTIVITY_TITLE = "KEY_ACTIVITY_TITLE"
        private const val KEY_BUNDLE = "KEY_BUNDLE"
        private const val KEY_FRAGMENT = "KEY_FRAGMENT"
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityWindowInitializer(this)
        val fragmentName = intent.getStringExtra(KEY_FRAGMENT)
        // Without a fragment name there is nothing to host, so the activity closes at once.
        if (fragmentName == null) {
            finish()
            return
        }
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        val title = intent.getStringExtra(KEY_ACTIVITY_TITLE)
        if (title != null) {
            vb.containerTitle.visibility = View.VISIBLE
            vb.tvTitle.text = title
        } else {
            vb.containerTitle.visibility = View.GONE
        }

        // The cast throws if the named class is not a BaseFragment. open() limits className to
        // BaseFragment subclasses.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader, fragmentName
        ) as BaseFragment
        if (bundle != null) {
            fragment.arguments = bundle
        }
        fragment.removeHandler = {
            finish()
            true
        }
        fragment.showSelf(supportFragmentManager, R.id.container_fragment, false)
    }
}
