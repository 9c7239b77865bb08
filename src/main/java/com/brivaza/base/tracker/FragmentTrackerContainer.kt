/*
 * Composite tracker that passes each lifecycle callback to every tracker in list, in list order,
 * so several trackers can sit where one FragmentTracker is expected.
 */
package com.brivaza.base.tracker

import com.brivaza.base.ui.base.BaseFragment

/**
 * An empty list turns every callback into a no-op.
 */
class FragmentTrackerContainer(val list: List<FragmentTracker>) : FragmentTracker {
    override fun onCreateView(fragment: BaseFragment) {
        list.forEach { it.onCreateView(fragment) }
    }

    override fun onPause(fragment: BaseFragment) {
        list.forEach { it.onPause(fragment) }
    }

    override fun onResume(fragment: BaseFragment) {
        list.forEach { it.onResume(fragment) }
    }
}
