/*
 * Shows one-time want-see guidance on a detail screen, either as a bubble anchored to the want-see
 * icon or as a dialog. Both paths record their shown state in SharedPrefsStore before drawing
 * anything. The bubble also sets the dialog's key, so showing the bubble suppresses the dialog
 * later. The bubble's window sits in a Ref.ObjectRef shared by a delayed runnable and two click
 * listeners, all of which end by dismissing it. The dialog reports exposure events through
 * reportExposure when it is dismissed.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.ixtanix.common.app.widget.WantSeeGuideDialog
import cn.ixtanix.uikit.util.TDialog
import cn.ixtanix.wantsee.GuideUtProvider
import com.alibaba.pictures.bricks.view.ArrowsDrawable
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.picturesbiz.R
import java.lang.reflect.Field
import kotlin.jvm.internal.Ref

object WantSeeGuidePopup {

    /**
     * Returns false only for a missing or finishing activity, or when the bubble was already
     * shown. Once the keys are written it returns true, even if the icon is absent or setup
     * throws.
     */
    fun showLikeBubble(activity: Activity?, provider: GuideUtProvider?): Boolean {
        if (activity == null || activity.isFinishing) {
            return false
        }
        val key = SharedPrefsStore.getString("key_want_see_bubble")
        if (!key.isNullOrEmpty()) {
            return false
        }
        // The keys are written before the UI is built, so a failure below is never retried.
        SharedPrefsStore.putString("key_want_see", "key_want_see")
        SharedPrefsStore.putString("key_want_see_bubble", "key_want_see_bubble")
        try {
            // The icon id is looked up reflectively in the host package's R$id class; an absent
            // field throws and is caught.
            val r: Class<*> = Class.forName(activity.packageName + ".R\$id")
            val yt_icon_id: Field = r.getField("project_detail_my_want_icon")
            val iconView = activity.findViewById<View?>(yt_icon_id.getInt(null))
            if (iconView != null) {
                val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                val contentView = inflater.inflate(R.layout.layout_detail_like_popup, null)
                val popupWindow = Ref.ObjectRef<PopupWindow?>()
                popupWindow.element =
                    PopupWindow(contentView, DensityUtil5.dpToPxInt(activity, 150), ViewGroup.LayoutParams.WRAP_CONTENT)
                // The bubble is not focusable and is not dismissed by outside touches, so it stays
                // until the timer, a tap on it, or the close button.
                popupWindow.element!!.isFocusable = false
                popupWindow.element!!.isOutsideTouchable = false
                // The -80dp x offset shifts the bubble left of the icon's left edge, directly
                // below the icon.
                popupWindow.element!!.showAsDropDown(
                    iconView,
                    -DensityUtil5.dpToPxInt(activity, 80),
                    0
                )
                val delayedContentView = popupWindow.element!!.getContentView()
                // Dismisses the bubble after 5000ms if it was not closed earlier.
                delayedContentView.postDelayed(
                    BindRunnable(popupWindow),
                    5000L
                )
                val clickContentView = popupWindow.element!!.getContentView()
                // A null provider is passed here, so tapping the bubble navigates but
                // onGoMineClick sends no click event.
                clickContentView.setOnClickListener(ClickActionListener(activity,null,popupWindow))
                val bubbleContentView = popupWindow.element!!.getContentView()
                val view = bubbleContentView
                    .findViewById<View>(R.id.top_bar_wantsee_tip_close)
                view.setOnClickListener(MoreClickListener(popupWindow))
                // Sizes are converted from dp on each call and turned into Float by multiplying by
                // 1f.
                val arrawDrawable = ArrowsDrawable(
                    Gravity.TOP,
                    DensityUtil5.dpToPxInt(activity, 8) * 1f
                )
                arrawDrawable.setRadius(
                    DensityUtil5.dpToPxInt(
                        activity, 3
                    ) * 1f
                )
                arrawDrawable.setArrowHeight(
                    DensityUtil5.dpToPxInt(
                        activity, 8
                    ) * 1f
                )
                arrawDrawable.setArrowWidth(
                    DensityUtil5.dpToPxInt(
                        activity, 12
                    ) * 1f
                )
                arrawDrawable.setPadding(
                    0,
                    DensityUtil5.dpToPxInt(activity, 5),
                    0,
                    DensityUtil5.dpToPxInt(activity, 5)
                )
                arrawDrawable.setArrowOffset(
                    DensityUtil5.dpToPxInt(
                        activity,
                        90
                    ) * 1f
                )
                arrawDrawable.setColor(Color.parseColor("#E6000000"))
                // The arrow drawable becomes the background of the wrapper view, so the arrow is
                // drawn as part of the bubble itself.
                bubbleContentView.findViewById<ViewGroup>(R.id.popup_content_view_wrap)
                    .background = arrawDrawable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Shows the dialog at most once, and only when the app's client name matches APPClient.DM;
     * returns true once the dialog has been shown.
     */
    fun showWantSeeGuide(activity: Activity?, provider: GuideUtProvider?): Boolean {
        if (activity == null || activity.isFinishing) {
            return false
        }
        val key = SharedPrefsStore.getString("key_want_see")
        // An earlier bubble or dialog blocks this, since both write "key_want_see".
        if (!key.isNullOrEmpty() || AppEnvironment.instance.appClientName != APPClient.DM.clientName) {
            return false
        }
        SharedPrefsStore.putString("key_want_see", "key_want_see")
        val dialog: TDialog = WantSeeGuideDialog(
            activity,
            GuideDialogListener(activity, provider)
        )
        // The dismiss listener passes the duration it reports on to reportExposure.
        dialog.setDismissListener { duration -> reportExposure(provider, duration) }
        dialog.show()
        return true
    }

    /**
     * The clicked view is ignored; only the shared window is dismissed.
     */
    private fun dismissPopupOnClick(popupWindow: Ref.ObjectRef<PopupWindow?>, view: View?) {
        popupWindow.element!!.dismiss()
    }

    private fun reportExposure(provider: GuideUtProvider?, duration: Long) {
        // Exposure is logged only when the duration exceeds 500ms: a duration of 500 is dropped
        // and 501 is sent.
        if (provider == null || duration <= 500L) {
            return
        }
        val guideExposeArgMap = provider.guideExposeArgMap
        val spmB = provider.spmB
        // Three exposure events go out, for the pop, close and see elements, each with the same
        // provider arguments.
        UtTracker.tracker.exposure().newDog(spmB, "pop", "pop")
            .apply {
                if (guideExposeArgMap != null) {
                    for (entry in guideExposeArgMap.entries) {
                        this.addArg(
                            entry.key,
                            entry.value
                        )
                    }
                }
                send()
            }
        UtTracker.tracker.exposure().newDog(spmB, "pop", "close")
            .apply {
                if (guideExposeArgMap != null) {
                    for (entry in guideExposeArgMap.entries) {
                        this.addArg(
                            entry.key,
                            entry.value
                        )
                    }
                }
                send()
            }
        UtTracker.tracker.exposure().newDog(spmB, "pop", "see")
            .apply {
                if (guideExposeArgMap != null) {
                    for (entry in guideExposeArgMap.entries) {
                        this.addArg(
                            entry.key,
                            entry.value
                        )
                    }
                }
                send()
            }
    }

    private fun dismissPopup(popupWindow: Ref.ObjectRef<PopupWindow?>) {
        popupWindow.element!!.dismiss()
    }

    /**
     * Does the same navigation and click event as GuideDialogListener.onWantSeeBtnClick, then
     * dismisses the bubble.
     */
    private fun onGoMineClick(
        activity: Activity,
        provider: GuideUtProvider?,
        popupWindow: Ref.ObjectRef<PopupWindow?>,
        view: View?
    ) {
        NavigatorProxy.handleUri(activity, NavUris.myWantSeeUri().build())
        if (provider != null) {
            val goMineBtnArgMap = provider.guideGoMineBtnArgMap
            val spmB = provider.spmB
            UtTracker.tracker.click().newCat(spmB, "pop", "see")
                .setNavEnabled(true)
                .apply {
                    if (goMineBtnArgMap != null) {
                        for (entry in goMineBtnArgMap.entries) {
                            this.addArg(
                                entry.key,
                                entry.value
                            )
                        }
                    }
                    send()
                }
        }
        // The window is dismissed even when no provider was supplied.
        popupWindow.element!!.dismiss()
    }

    private class ClickActionListener internal constructor(
        private val activity: Activity,
        private val provider: GuideUtProvider?,
        private val popupWindow: Ref.ObjectRef<PopupWindow?>
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            WantSeeGuidePopup.onGoMineClick(this.activity, this.provider, popupWindow, view)
        }
    }

    /**
     * This runnable is posted with a 5000ms delay, so it can run after a click has already
     * dismissed the bubble.
     */
    private class BindRunnable internal constructor(private val popupWindow: Ref.ObjectRef<PopupWindow?>) :
        Runnable {
        override fun run() {
            WantSeeGuidePopup.dismissPopup(this.popupWindow)
        }
    }

    private class MoreClickListener internal constructor(private val popupWindow: Ref.ObjectRef<PopupWindow?>) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            WantSeeGuidePopup.dismissPopupOnClick(this.popupWindow, view)
        }
    }
}
