/*
 * Base fragment that adds itself to a FragmentManager, or takes another fragment's place, and
 * keeps the back-stack entry id returned by commit so it can later pop exactly its own entry or
 * simply remove itself. showSelf and replace set stackId, inBackStack reads it, and removeSelf
 * resets it to -1. onViewCreated applies setup driven by the arguments (touch blocking, status-bar
 * padding, back button) before passing the view to initView. Argument flags are stored under the
 * Keys enum names through companion helpers, and replace copies only those flags from the fragment
 * it replaces.
 */
package com.brivaza.base.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brivaza.base.JaBaseApp
import com.brivaza.base.R
import com.brivaza.base.ui.LoadingHelper
import com.brivaza.base.ui.UILoadingable
import app.io.Logger
import util.ScreenUtils

/**
 * 基类 [Fragment]
 * @property touchIntercept [Boolean] 是否拦截触摸事件
 * @property removeHandler 判断是否不能移除的逻辑，返回 true 则不能移除
 */
abstract class BaseFragment(private val touchIntercept: Boolean = true) : Fragment(), UILoadingable {

    val log = Logger.create(javaClass.simpleName, false)

    /**
     * When set and returning true, a non-forced removeSelf() does nothing; replace copies it from
     * the replaced fragment, then removes that fragment with force so the handler is bypassed.
     */
    var removeHandler: (() -> Boolean)? = null

    /**
     * Back-stack entry id from the last commit, or -1. commit() returns a negative number when the
     * transaction was not added to the back stack, so any value >= 0 means this fragment owns a
     * back-stack entry.
     */
    var stackId = -1

    var loadingHelper = LoadingHelper()

    /**
     * The hash code keeps two instances of the same class apart on the back stack, unlike
     * defaultTag, which uses only the class name.
     */
    private fun backStackTag() = "${javaClass.name}-${hashCode()}"


    /**
     * 是否在回退栈中
     *
     * **PS**： 此方法仅管理通过此 [BaseFragment] 的添加方式添加的 Fragment
     *
     * @param fm [FragmentManager] 传入父容器的 FragmentManager
     */
    fun inBackStack(fm: FragmentManager): Boolean {
        val findFragment = fm.findFragmentByTag(backStackTag())
        log.print("stackId = $stackId, findFragment=$findFragment")
        // Membership is decided by stackId alone, so it reflects only transactions committed
        // through showSelf or replace.
        return stackId >= 0
    }

    override fun showLoading(timeout: Long?, cancelable: Boolean) =
        loadingHelper.showLoading(this, timeout, cancelable)

    override fun dismissLoading() = loadingHelper.dismissLoading()

    /**
     * 子类可重写此方法进行初始化
     */
    @Deprecated("使用 initView(View, savedInstanceState: Bundle?)")
    open fun initView() {}

    open fun initView(contentView: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log.print("${javaClass.simpleName} onCreate")
    }

    override fun onResume() {
        super.onResume()
        JaBaseApp.tracker?.fragment()?.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        JaBaseApp.tracker?.fragment()?.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        log.print("${javaClass.simpleName} onDestroy")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Every state save also closes the loading indicator through loadingHelper.
        dismissLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        JaBaseApp.tracker?.fragment()?.onCreateView(this)
        // The listener returns true, so it consumes every touch on the root view and touches on
        // empty areas never reach views underneath.
        if (touchIntercept) {
            // 拦截触摸事件, 防止事件穿透
            view.setOnTouchListener { _, _ -> true }
        }
        // setPadding replaces all four paddings, so any left, right or bottom padding from the
        // layout is reset to 0.
        if (isPaddingStatusBar(arguments)) {
            //设置状态栏高度
            view.setPadding(0, ScreenUtils.getStateBarHeight(requireContext()), 0, 0)
        }
        // The back button is shown unless the arguments explicitly set KEY_SHOW_BACK to false; a
        // layout without R.id.common_back skips both this step and the click listener.
        view.findViewById<View>(R.id.common_back)?.also {
            it.visibility = if (isShowBack(arguments)) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.common_back)?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // initView runs last, after padding and back-button setup, so subclasses receive the
        // configured view.
        initView(view, savedInstanceState)
    }

    /**
     * 添加当前 [Fragment]
     * @param fm [FragmentManager] 父容器的 [FragmentManager]
     * @param containerId 容器控件 ID，为空时不指定容器
     * @param addToBackStack [Boolean] 是否加入回退栈，默认 true
     */
    fun showSelf(fm: FragmentManager, @IdRes containerId: Int? = null, addToBackStack: Boolean = true) {
        // Returns without committing when state is saved or the manager is destroyed, which leaves
        // stackId unchanged.
        if (fm.isStateSaved || fm.isDestroyed) return
        val transaction = fm.beginTransaction()
        if (containerId != null) {
            transaction.add(containerId, this, defaultTag(this))
        } else {
            transaction.add(this, defaultTag(this))
        }
        if (addToBackStack) {
            transaction.addToBackStack(backStackTag())
        }
        // Example: with addToBackStack true, commit may return 3, so stackId = 3 and removeSelf
        // later pops entry 3 inclusively; with false, the id is negative and removeSelf falls back
        // to a plain remove.
        this.stackId = transaction.commit()
        log.print("showSelf, startId=$stackId,this=$this")
    }

    /**
     * 移除当前 [Fragment]
     */
    open fun removeSelf() = removeSelf(false)

    private fun removeSelf(force: Boolean) {
        // Once the fragment is detached or its state is saved, the call does nothing, so repeated
        // calls have no effect.
        if (!isAdded || isStateSaved) return
        if (!force && removeHandler?.invoke() == true) return
        parentFragmentManager
        if (stackId >= 0) {
            // POP_BACK_STACK_INCLUSIVE pops this entry together with every entry added after it,
            // so fragments shown later above this one are removed too.
            parentFragmentManager.popBackStack(stackId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            stackId = -1
        } else {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        stackId = -1
    }

    /**
     * 用当前 [Fragment] 替换 [fragment]
     * @param fragment [BaseFragment] 被替换的 Fragment，使用其父容器和容器 ID
     * @param addToBackStack [Boolean] 是否加入回退栈，为空时沿用被替换 Fragment 的状态
     */
    fun replace(fragment: BaseFragment, addToBackStack: Boolean? = null) {
        if (fragment.isStateSaved) return
        // The new fragment goes into the replaced fragment's own container id, inside that
        // fragment's parent manager.
        val fragmentManager = fragment.parentFragmentManager
        replace(fragmentManager, fragment.id, addToBackStack)
    }

    fun replace(fm: FragmentManager, @IdRes containerId: Int, addToBackStack: Boolean? = null) {
        if (fm.isStateSaved) return
        // Whatever currently occupies the container decides whether the new fragment joins the
        // back stack.
        val old = fm.findFragmentById(containerId)
        var add = true
        if (old != null) {
            if (old is BaseFragment) {
                // This must run before old.removeSelf(true), which resets old.stackId to -1.
                // Example: an old fragment shown on the back stack has stackId 2, so add becomes
                // true and the new fragment is added to the back stack unless addToBackStack
                // overrides it.
                add = old.inBackStack(fm)
                copyBundle(old, this)
                removeHandler = old.removeHandler
                old.removeSelf(true)
            } else {
                // A fragment that is not a BaseFragment is removed with a plain commit, and add
                // stays true.
                fm.beginTransaction().remove(old).commit()
            }
        }
        val transaction = fm.beginTransaction()
        transaction.add(containerId, this, defaultTag(this))
        // An explicit addToBackStack wins; null falls back to the replaced fragment's state.
        if (addToBackStack ?: add) {
            transaction.addToBackStack(backStackTag())
        }
        this.stackId = transaction.commit()
    }

    // <editor-fold desc="扩展 Bundle">
    /**
     * 是否显示返回键
     */
    fun isShowBack() = isShowBack(arguments)
    // </editor-fold>

    /**
     * 记录 Bundle 里面的参数键值
     */
    enum class Keys {
        // The enum names serve as the bundle keys, and copyBundle carries over only these keys
        // during replace.
        KEY_SHOW_BACK,
        KEY_PADDING_STATUS_BAR
    }

    companion object {
        // Handlers called by the shared listener classes (app.click, app.listener3, lambdas).
        @JvmStatic
        fun onBackClick(fragment: BaseFragment, view: View) {
            fragment.requireActivity().onBackPressed()
        }


        /**
         * 是否把状态栏的间距padding住
         */
        private fun isPaddingStatusBar(bundle: Bundle?): Boolean =
            bundle?.getBoolean(Keys.KEY_PADDING_STATUS_BAR.name, false) ?: false


        /**
         * Defaults to true when arguments are null or the key is absent, whereas
         * isPaddingStatusBar defaults to false.
         */
        private fun isShowBack(arguments: Bundle?) =
            arguments?.getBoolean(Keys.KEY_SHOW_BACK.name, true) ?: true


        fun showBack(bundle: Bundle, showBack: Boolean = true) = bundle.putBoolean(Keys.KEY_SHOW_BACK.name, showBack)

        fun paddingStatusBar(bundle: Bundle, padding: Boolean) {
            bundle.putBoolean(Keys.KEY_PADDING_STATUS_BAR.name, padding)
        }

        /**
         * All instances of one class share this tag, so findFragmentByTag cannot tell them apart.
         */
        fun defaultTag(fragment: Fragment): String = fragment.javaClass.name

        /**
         * 是否把状态栏的间距padding住
         */
        fun <T : BaseFragment> T.paddingStatusBar(isPadding: Boolean): T {
            // Creates arguments when they are missing so the flag can be stored, and returns the
            // same fragment for chaining.
            if (arguments == null) arguments = Bundle()
            requireArguments().putBoolean(Keys.KEY_PADDING_STATUS_BAR.name, isPadding)
            return this
        }

        private fun copyBundle(src: BaseFragment, target: BaseFragment) {
            if (src.arguments == null) return
            // The copy lets keys be removed without touching src.arguments.
            val bundle = Bundle(src.arguments)
            val keys = Keys.values().map { it.name }
            bundle.keySet().toList().forEach {
                if (!keys.contains(it)) {
                    bundle.remove(it)
                } else {
                    src.log.print("copy bundle $it")
                }
            }
            if (target.arguments == null) {
                target.arguments = bundle
            } else {
                // putAll overwrites the target's values for the same keys and keeps its other
                // keys.
                target.arguments?.putAll(bundle)
            }
        }
    }


}
