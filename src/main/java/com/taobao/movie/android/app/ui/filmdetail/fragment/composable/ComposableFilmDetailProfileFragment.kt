/*
 * Base for film profile fragments: onCreate reads the show id and name from the arguments,
 * getMTitleBar lazily builds a title bar whose back button finishes the host activity, and
 * copyToClipboard lets subclasses copy text. The bar's title comes from the KEY_PROFILE_ITEM
 * profile name, or the title field when that name is empty, so setTitle only matters if called
 * before the bar is first built.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.composable

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.taobao.movie.android.app.home.compose.ComposableStateManagerFragment
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowProfileMo
import unnamed.ResourceUtils
import unnamed.ToastHelper2

abstract class ComposableFilmDetailProfileFragment : ComposableStateManagerFragment() {

    private var titleBar: MTitleBar? = null
    /**
     * Fallback title used when the profile item has no name.
     */
    private var title: String? = ResourceUtils.getString4(R.string.film_detail_background_title)

    protected var showId: String? = null
    protected var showName: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    /**
     * Does nothing without a context; otherwise replaces the primary clip with plain text labelled
     * COPY and shows a toast.
     */
    protected fun copyToClipboard(data: String, context: Context?) {
        if (context == null) return
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("COPY", data)
        clipboardManager.setPrimaryClip(clipData)
        ToastHelper2.showToast(0, "已复制到剪贴板", false)
    }

    /**
     * todo modify compose
     */
    override fun getMTitleBar(): MTitleBar? {
        // Built once and cached, so later title changes never reach an existing bar.
        if (titleBar == null) {
            titleBar = MTitleBar(baseActivity).apply {
                // requireArguments throws when the fragment has no arguments; a missing key yields
                // null and the fallback title.
                val profileMo = requireArguments().getSerializable("KEY_PROFILE_ITEM") as ShowProfileMo?
                if (profileMo != null && !TextUtils.isEmpty(profileMo.name)) {
                    setTitle(profileMo.name)
                } else {
                    // Qualified so the fragment's title field is read inside the bar's apply
                    // scope.
                    setTitle(this@ComposableFilmDetailProfileFragment.title)
                }
                setLeftButtonText(getString(R.string.icon_font_titlebar_back))
                setLeftButtonListener {
                    baseActivity.finish()
                }
            }
        }
        return titleBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields stay null when there are no arguments or the keys are absent.
        arguments?.let {
            showId = it.getString("showid")
            showName = it.getString("showname")
        }

    }

}
