/*
 * Shows a bottom-sheet tip about a similar show, built from a ProjectItemBean passed in the
 * fragment arguments, and closes itself 5.5 seconds after it starts. The close timer is posted to
 * a main-looper Handler in onStart and removed in onStop. The tips view's close callback also
 * dismisses the dialog.
 */
package cn.ixtanix.rank.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean
import com.alibaba.pictures.picturesbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 相似演出海报提示弹窗，展示后 5.5 秒自动关闭
 */
class WantSeePosterTipsDialog : BottomSheetDialogFragment() {

    // 同一个实例用于 postDelayed 和 removeCallbacks
    private val cancelRunnable = Runnable {
        // Dismisses only while the fragment is still added to its activity. If it has already been
        // removed, the callback does nothing.
        if (isAdded) {
            this.dismissAllowingStateLoss()
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.want_see_poster_tips_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_want_see_poster_tips, container, false)
        val posterTips = view.findViewById<WantSeePosterTips>(R.id.want_see_poster_tips)

        val projectItemBean = arguments?.getSerializable("projectItemBean") as? ProjectItemBean
        projectItemBean?.let {
            // Writes into the posterTipsSource object reached through the WantSeePosterTips type
            // rather than a per-dialog copy. If the argument is missing or not a ProjectItemBean,
            // the fields keep whatever values they held before.
            WantSeePosterTips.TipsData.posterTipsSource.apply {
                title = "哇～又发现了相似好演出"
                desc = "小鹿超懂你，可以点击了解更多哦～"
                image = projectItemBean.verticalPic
                schema = projectItemBean.schema
            }
        }

        posterTips.setPageSource(WantSeePosterTips.TipsData.posterTipsSource)
        posterTips.setOnClose {
            this.dismissAllowingStateLoss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // A new 5500 ms timer is posted on every onStart. Because onStop removes it, a dialog
        // stopped after 3 s and started again stays up another full 5.5 s.
        handler.postDelayed(cancelRunnable, 5500)

        val dialog = dialog
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onStop() {
        // Removal matches by Runnable identity, so it only cancels the pending dismissal if the
        // same cancelRunnable instance is used here and in postDelayed.
        handler.removeCallbacks(cancelRunnable)
        super.onStop()
    }
}
