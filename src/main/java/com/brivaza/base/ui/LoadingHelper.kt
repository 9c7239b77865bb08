/*
 * Shows a LoadingDialog after a short delay and hides it again. needShow is the flag shared
 * between the show request and dismissLoading. showLoading checks that the host can still take
 * fragment transactions. startShow then sets needShow and launches a coroutine in the host's
 * lifecycleScope, which waits the given delay or delayTime before calling innerShow. If
 * dismissLoading runs during that wait, it clears needShow and innerShow returns without showing,
 * so a fast operation never flashes the dialog. A single dialog instance is kept and reused across
 * shows.
 */
package com.brivaza.base.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingHelper(
    var delayTime: Long = 200L,
) {

    /**
     * Set by a show request, and cleared either by dismissLoading or by innerShow once it shows
     * the dialog.
     */
    var needShow: Boolean = false
    var loadingDialog: LoadingDialog? = null

    private fun startShow(
        fragmentManager: FragmentManager, scope: LifecycleCoroutineScope,
        delay: Long, cancelable: Boolean
    ) {
        needShow = true
        // The coroutine lives in the host's lifecycle scope, so it is cancelled if the host is
        // destroyed before the delay ends.
        scope.launch {
            // A delay of zero or less shows the dialog at once; for example, showLoading(fragment,
            // 0, true) skips the wait.
            if (delay > 0) {
                delay(delay)
            }
            innerShow(fragmentManager, scope, cancelable)
        }
    }

    fun dismissLoading() {
        needShow = false
        loadingDialog?.apply {
            // needShow is cleared first. The dismiss is then skipped when the dialog is detached
            // or its state is saved, because a transaction at that point would throw.
            if (isDetached) {
                return
            }
            if (this.isStateSaved) {
                return
            }
            this.dismiss()
        }
    }

    /**
     * Synchronized on this helper so that two pending shows cannot both pass the checks. It
     * returns early when the dialog is already added, when a dismiss has cleared needShow, or when
     * the manager's state is saved.
     */
    @Synchronized
    fun innerShow(
        fm: FragmentManager,
        scope: LifecycleCoroutineScope,
        cancelable: Boolean = true
    ) {
        val dialog = loadingDialog
        if (dialog?.isAdded == true) {
            return
        }
        if (!needShow) {
            return
        }
        if (fm.isStateSaved) {
            return
        }
        // Clearing needShow before showing means any other pending coroutine finds it false and
        // does nothing.
        needShow = false
        val loadingDialog = dialog ?: LoadingDialog()
        this.loadingDialog = loadingDialog
        loadingDialog.isCancelable = cancelable
        // The "loading" tag names this dialog inside the given fragment manager.
        loadingDialog.show(fm, "loading")
    }


    /**
     * Uses the fragment's child fragment manager, so the dialog belongs to this fragment. The call
     * is a no-op if the fragment is not added or its state is saved. A null delay falls back to
     * delayTime.
     */
    fun showLoading(
        fragment: Fragment,
        delay: Long? = null,
        cancelable: Boolean
    ) {
        if (!fragment.isAdded) {
            return
        }
        if (fragment.childFragmentManager.isStateSaved) {
            return
        }
        startShow(
            fragmentManager = fragment.childFragmentManager,
            scope = fragment.lifecycleScope,
            delay = delay ?: delayTime,
            cancelable = cancelable
        )
    }

    /**
     * Activity variant that uses the support fragment manager. The call is a no-op if the activity
     * is finishing or its state is saved.
     */
    fun showLoading(
        fragment: AppCompatActivity,
        delay: Long? = null,
        cancelable: Boolean
    ) {
        if (fragment.isFinishing) {
            return
        }
        if (fragment.supportFragmentManager.isStateSaved) {
            return
        }
        needShow = true
        fragment.lifecycleScope
        startShow(
            fragmentManager = fragment.supportFragmentManager,
            scope = fragment.lifecycleScope,
            delay = delay ?: delayTime,
            cancelable = cancelable
        )
    }

}
