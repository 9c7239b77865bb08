/*
 * Opens this app's page in an app store from a view-less fragment and reports back through a
 * callback when the user returns. A companion method adds the fragment with the callback and
 * optional store arguments. The first resume of its view launches the store. The next resume
 * invokes onResult with whether more than 15 seconds passed, then removes the fragment.
 */
package com.brivaza.base.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brivaza.base.databinding.EmptyBinding
import com.brivaza.base.ui.base.VBFragment
import com.brivaza.base.ui.base.putExtra
import com.brivaza.base.utils.MarketUtils
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.toGsonObj
import com.brivaza.base.utils.toJsonString

class CommentFragment : VBFragment<EmptyBinding>() {
    /**
     * False until the store has been opened; it switches the next resume from launching the store
     * to reporting the result.
     */
    private var isCommenting = false

    /**
     * Recorded when the store opens and compared against the time of the following resume.
     */
    private var startTime = 0L

    var onResult: ((Boolean, String?) -> Unit)? = null

    /**
     * If no store could be opened, shows a toast and calls removeSelf without invoking onResult.
     */
    private fun comment() {
        if (openMarket()) {
            startTime = System.currentTimeMillis()
            isCommenting = true
        } else {
            requireContext().showToast("没有找到符合任务条件的应用商店")
            removeSelf()
        }
    }

    private fun openMarket(): Boolean {
        val market = arguments?.get(KEY_PREF_MARKET) as? String
        val limitMarket =
            ((arguments?.get(KEY_PREF_LIMIT) as? String) ?: "").toGsonObj<List<String>>()
        val pkgName = requireContext().packageName

        // A non-empty store list wins over a single store; with neither argument the default
        // openMarket overload is used.
        return if (!limitMarket.isNullOrEmpty()) {
            MarketUtils.openMarketLimit(requireContext(), pkgName, limitMarket)
        } else if (market != null) {
            MarketUtils.openMarket(requireContext(), pkgName, market)
        } else {
            MarketUtils.openMarket(requireContext(), pkgName)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Without a callback there is nothing to report to, so the fragment removes itself before
        // any observer is registered.
        onResult ?: run {
            removeSelf()
            return
        }

        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // upTo(RESUMED) is ON_RESUME. Example: the store opens at time t and the user
                // returns at t+20000 ms, so the callback gets true; a return at t+9000 ms gives
                // false. The second argument is always null here.
                if (event == Lifecycle.Event.upTo(Lifecycle.State.RESUMED)) {
                    if (!isCommenting) comment()
                    else {
                        onResult?.invoke(
                            System.currentTimeMillis() - startTime > 15000,
                            null
                        )
                        source.lifecycle.removeObserver(this)
                        removeSelf()
                    }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        private const val KEY_PREF_MARKET = "KEY_PREF_MARKET"
        private const val KEY_PREF_LIMIT = "KEY_PREF_LIMIT"

        fun comment(fm: FragmentManager, market: String? = null, cb: (Boolean, String?) -> Unit) {
            fm.beginTransaction()
                .add(CommentFragment().apply {
                    onResult = cb
                    market?.let { putExtra(KEY_PREF_MARKET, it) }
                }, "comment")
                .commit()
        }

        fun commentByLimit(
            fm: FragmentManager,
            limitMarket: List<String>,
            cb: (Boolean, String?) -> Unit
        ) {
            fm.beginTransaction()
                .add(CommentFragment().apply {
                    onResult = cb
                    putExtra(KEY_PREF_LIMIT, limitMarket.toJsonString())
                }, "comment")
                .commit()
        }
    }
}
