/*
 * Shows a sign-in dialog that grants coins, either a base amount at once or a doubled amount after
 * a rewarded ad. Tapping the sign-in text runs signin, which checks the clock and then takes the
 * ad path or the no-ad path depending on the checkbox. Both paths end in checkAdReward. That
 * method records the sign-in time in SigninManager and Prefs, adds the coins and hands off to
 * RewardDialog once the activity is resumed.
 */
package com.brivaza.gifmaker.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.countdown.CoinManager
import app.device.AppUtils
import app.media.Prefs
import app.gifmaker.presenter.SigninManager
import app.util.FileUtils2
import com.brivaza.adbase.base.AdStatus
import com.brivaza.adbase.base.AdType
import com.brivaza.adbase.reward.RewardAdWrapper
import com.brivaza.adbase.reward.RewardDisplay
import com.brivaza.adbase.reward.RewardVm
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.ui.base.DialogOption
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.showToast
import com.brivaza.gifmaker.ad.AdInfo
import com.brivaza.gifmaker.ad.gm.utils.GromoreConst
import com.brivaza.gifmaker.databinding.DialogSigninBinding
import com.brivaza.gifmaker.utils.LifecycleUtils
import com.brivaza.gifmaker.utils.toast

class SigninDialog : BaseDialog<DialogSigninBinding>(signinDialogOption()) {

    /**
     * Scoped to this fragment through viewModels, so the loaded ad belongs to this dialog's
     * lifetime.
     */
    private val adVm by viewModels<RewardVm>()

    private fun loadRewardAd() {
        val wrapper = adVm.load(requireActivity(), GromoreConst.rewardAdReq()) as RewardAdWrapper
        val rewardWrapper = wrapper.display(requireActivity(), object : RewardDisplay(requireActivity()) {
            override fun notValid(wrapper: RewardAdWrapper) {
                // Only a LIMIT status is handled, and it still grants the base coins without the
                // ad; any other invalid state grants nothing and records no sign-in.
                if (wrapper.status == AdStatus.LIMIT) {
                    requireContext().showToast("广告获取失败，鉴于应用平台的合规要求，当前渠道暂时无法提供符合要求的广告素材。")
                    checkAdReward(false)
                }
            }
        }) as RewardAdWrapper
        rewardWrapper.watchReward(requireActivity()) {
            // Only a true result grants coins; a false one leaves the sign-in unrecorded.
            if (it) {
                checkAdReward(true)
                AppUtils.showToast("奖励已发放")
            }
        }
    }

    private fun rewardDialog(goldCount: Int) {
        val dialog = RewardDialog()
        dialog.arguments = Bundle().apply {
            putInt("goldCount", goldCount)
            putBoolean("showDouble", false)
        }
        dialog.show(requireActivity().supportFragmentManager, "dialog_reawrd")
    }

    private fun showRewardDialog(goldCount: Int) {
        // The new dialog is shown before this one closes, and dismissAllowingStateLoss does not
        // throw if the fragment state was already saved.
        LifecycleUtils.runWhenResumed(requireActivity().lifecycle) {
            rewardDialog(goldCount)
            dismissAllowingStateLoss()
        }
    }

    private fun checkAdReward(rewardAd: Boolean) {
        val manager = SigninManager.getInstance()
        val now = Time.currentTime()
        // The time is kept both on the SigninManager singleton and in Prefs under signin_time, so
        // in-memory and stored values match.
        manager.signinTime = now
        Prefs.putLong("signin_time", now)
        // a watched reward ad doubles the coins
        val coins = if (rewardAd) 26 else 13
        CoinManager.getInstance().addCoins(coins)
        showRewardDialog(coins)
    }

    private fun signin() {
        // A failing clock check stops sign-in before any time or coins are written.
        if (!Time.valid()) {
            "当前时间异常".toast()
            return
        }
        if (vb.checkBox.isChecked) {
            loadRewardAd()
        } else {
            checkAdReward(false)
        }
    }

    override fun initView(view: View) {
        vb.textView.setOnClickListener {
            signin()
        }
        vb.imageView.setOnClickListener {
            dismiss()
        }

        // Records when the dialog was shown, whether or not the user then signs in.
        Prefs.putLong("signin_show_time", Time.currentTime())

        vb.textView2.text = "每次签到可获取13个金币"

        // Unchecking the hidden box makes signin take the no-ad path.
        if (!AdInfo.canShowAd(AdType.REWARD)) {
            vb.layout.visibility = View.GONE
            vb.checkBox.isChecked = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        // Click handlers called by the shared listener classes (app.click, app.listener3).
        @JvmStatic
        fun onSigninClick(dialog: SigninDialog, view: View) {
            dialog.vb.textView.performClick()
        }
        @JvmStatic
        fun onCloseClick(dialog: SigninDialog, view: View) {
            dialog.vb.imageView.performClick()
        }
    }
}

private fun signinDialogOption(): DialogOption {
    val option = DialogOption()
    // For example, a screen width of 1080 px gives a dialog 864 px wide.
    option.width = (FileUtils2.getScreenWidth() * .8f).toInt()
    option.height = ViewGroup.LayoutParams.WRAP_CONTENT
    option.outAutoCancel = true
    option.alpha = .5f
    return option
}
