/*
 * Shows a bottom-sheet "want to see" tip and closes it automatically 5.5 seconds after it starts.
 * Its content comes from WantSeeTips.SourceHolder.SourceConstants rather than from fragment
 * arguments. The close timer is posted in onStart and removed in onStop.
 */
package cn.ixtanix.rank.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.pictures.picturesbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 想看提示弹窗，展示后 5.5 秒自动关闭
 */
class WantSeeTipsDialog : BottomSheetDialogFragment() {

    // 同一个实例用于 postDelayed 和 removeCallbacks
    private val cancelRunnable = Runnable {
        if (isAdded) {
            this.dismissAllowingStateLoss()
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.want_see_tips_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_want_see_tips, container, false)
        val wantSeeTips = view.findViewById<WantSeeTips>(R.id.want_see_tips)
        // The page source is read at view creation, so the dialog shows whatever that holder
        // contains at that moment.
        wantSeeTips.setPageSource(WantSeeTips.SourceHolder.SourceConstants.pageSource)
        wantSeeTips.setOnClose {
            this.dismissAllowingStateLoss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // Reposted on each onStart. With removal in onStop, the 5.5 s countdown restarts after the
        // dialog returns from the background.
        handler.postDelayed(cancelRunnable, 5500)

        val dialog = dialog
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onStop() {
        // Removes the pending dismissal before the stop continues, so no dismiss runs while the
        // fragment is stopped.
        handler.removeCallbacks(cancelRunnable)
        super.onStop()
    }
}
