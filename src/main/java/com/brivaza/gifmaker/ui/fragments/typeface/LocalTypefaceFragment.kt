/*
 * Lists the fonts stored on the device and lets the user delete one. initView observes the
 * presenter's typeFaceLD, and onResume asks the presenter to reload on every resume, so the list
 * is rebuilt each time the fragment comes back. loadTypefaces creates the adapter once and
 * afterwards only swaps its list and re-attaches it to a new RecyclerView. A delete click opens a
 * confirmation dialog. Confirming runs the file removal on the ThreadPoolManager executor, waits
 * for it, then removes the row from the shared list.
 */
package com.brivaza.gifmaker.ui.fragments.typeface

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.gifmaker.R
import com.brivaza.gifmaker.presenter.TypefacePresenter
import com.brivaza.gifmaker.ui.adapters.TypefaceManageAdapter
import com.valdano.library.base.BaseFragment
import com.valdano.library.utils.FileUtils
import sticker.FontInfo
import app.support.ThreadPoolManager
import java.io.File
import java.util.concurrent.Callable

class LocalTypefaceFragment : BaseFragment() {
    /**
     * Lives as long as the fragment, not its view, so loadTypefaces can re-attach it after the
     * view is recreated.
     */
    private var mTypefaceManageAdapter: TypefaceManageAdapter? = null
    private val mTypefacePresenter: TypefacePresenter by viewModels()

    /**
     * The positive button passes the same list, position and adapter on to deleteTypeface, and the
     * negative button only dismisses the dialog.
     */
    private fun deleteConfirm(
        position: Int,
        typefaces: MutableList<FontInfo>,
        adapter: TypefaceManageAdapter
    ) {
        val context =
            this.context
        AlertDialog.Builder(
            context)
            .setTitle("删除")
            .setMessage("确认要删除当前字体吗，删除后将无法直接使用该字体").setPositiveButton(
                "确认"
            ) { dialogInterface, i ->
                deleteTypeface(
                    dialogInterface!!,
                    typefaces,
                    position,
                    adapter
                )
            }.setNegativeButton(
                "取消"
            ) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            .create().show()
    }

    override fun getRootView(): Int {
        return R.layout.fragment_local_typeface
    }

    private fun deleteTypeface(
        dialogInterface: DialogInterface,
        typefaces: MutableList<FontInfo>,
        position: Int,
        adapter: TypefaceManageAdapter
    ) {
        try {
            // get() blocks until the Callable finishes, so the list is changed only after the
            // files are gone; an exception thrown inside reaches the catch below, which skips both
            // the dismiss and the row removal.
            val success =
                ThreadPoolManager.getInstance().executor.submit(Callable {
                    if (typefaces.size != 0) {
                        val fontInfo = typefaces[position]
                        val typefacePath = fontInfo.address
                        // Deletes the whole folder holding the font file, not just the file: for
                        // an address root/fonts/A/a.ttf, root/fonts/A is removed.
                        val typefaceID = File(typefacePath)
                        val typefaceParent = typefaceID.parentFile
                        val absolutePath = typefaceParent.absolutePath
                        val pathOfTypefaceParent = File(absolutePath)
                        FileUtils.deleteDirectory(pathOfTypefaceParent)
                        // Remove the enclosing folder as well once it holds nothing else
                        val pathParentParent = typefaceParent.parentFile
                        // listFiles returns null when the path is not a readable directory, and
                        // both null and empty lead to a delete attempt; File.delete removes a
                        // directory only when it is empty.
                        val listFiles = pathParentParent.listFiles()
                        if (listFiles == null) {
                            pathParentParent.delete()
                        } else if (listFiles.size == 0) {
                            pathParentParent.delete()
                        }
                        // Returns false only for an empty list, which the caller reports with a
                        // toast.
                        true
                    } else false
                }).get()
            dialogInterface.dismiss()
            if (!success) {
                Toast.makeText(mActivity, "删除出错", Toast.LENGTH_SHORT).show()
            } else {
                // The row after the removed one shifts up, so rows from position on are rebound;
                // with 5 items and position 1, size becomes 4 and 3 rows starting at 1 are
                // refreshed.
                typefaces.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, typefaces.size - position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mRecyclerFragmentLocalTypeface: RecyclerView? = null

    private fun loadTypefaces(typefaces: List<FontInfo>) {
        // toMutableList always makes a new list, so deletions never change the list the LiveData
        // emitted.
        val tfs = typefaces.toMutableList()
        // The adapter is created once and attached to each new view. Later emissions swap the list
        // and redraw every row.
        if (mTypefaceManageAdapter == null) {
            mTypefaceManageAdapter = TypefaceManageAdapter(context, tfs)
            val linearLayoutManager = LinearLayoutManager(context)
            mRecyclerFragmentLocalTypeface!!.layoutManager = linearLayoutManager
            mRecyclerFragmentLocalTypeface!!.adapter = mTypefaceManageAdapter
            // The adapter reports which list and position to delete, and the confirmation acts on
            // exactly that list.
            mTypefaceManageAdapter!!.listener = TypefaceManageAdapter.OnDeleteClickListener { datas, position ->
                deleteConfirm(
                    position,
                    datas,
                    mTypefaceManageAdapter!!
                )
            }
            return
        }
        val tM = mTypefaceManageAdapter!!
        tM.typefaces = tfs
        // After the view is recreated the new RecyclerView has no adapter, so it gets a fresh
        // layout manager and the kept adapter.
        if (mRecyclerFragmentLocalTypeface!!.adapter !== tM) {
            mRecyclerFragmentLocalTypeface!!.layoutManager = LinearLayoutManager(context)
            mRecyclerFragmentLocalTypeface!!.adapter = tM
        }
        // A full refresh is used because the whole list may have changed.
        mTypefaceManageAdapter!!.notifyDataSetChanged()
    }

    override fun isNeedLazyLoad(): Boolean {
        return true
    }

    /**
     * Loading happens in onResume instead, so nothing is fetched here.
     */
    override fun initData() {}

    override fun initView(view: View) {
        mRecyclerFragmentLocalTypeface = view.findViewById<View>(R.id.recycler_fragment_local_typeface) as RecyclerView
        val mLdTypeface = mTypefacePresenter.typeFaceLD
        mLdTypeface.observe(viewLifecycleOwner) { newTypefaces ->
            loadTypefaces(
                newTypefaces!!
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // Reloads on every resume, so fonts added or removed on disk while the fragment was hidden
        // show up.
        mTypefacePresenter.localTypeface(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        // Handler called by the shared listener classes (app.listener.CallbackAdapter, lambdas.ListenerAdapter).
        @JvmStatic
        fun confirmDelete(fragment: LocalTypefaceFragment, typefaces: MutableList<FontInfo>, position: Int) {
            // Requires that a list emission has already created the adapter.
            fragment.deleteConfirm(position, typefaces, fragment.mTypefaceManageAdapter!!)
        }
    }
}
