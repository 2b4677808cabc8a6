/*
 * Shows a one-time "want see" guide, either as a dialog or as a bubble anchored under a view found
 * by reflection, and reports exposure and click events through DogCat. Two preference keys decide
 * what is shown: the dialog checks and sets key_want_see, while the bubble checks
 * key_want_see_bubble and sets both keys. Showing the bubble therefore also suppresses the dialog
 * afterwards. Each entry point returns true only on the call that writes its keys.
 */
package cn.ixtanix.wantsee

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import unnamed.SharedPrefsStore
import cn.ixtanix.common.app.widget.WantSeeGuideDialog
import cn.ixtanix.commonbusiness.nav.DMPageMini
import cn.ixtanix.uikit.util.TDialog

import com.alibaba.pictures.bricks.util.DensityUtil
import com.alibaba.pictures.bricks.view.ArrowsDrawable
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.pictures.ut.DogCat

import java.lang.reflect.Field

object WantSeeGuideUtil {
    /*
     * 点击关闭按钮移除PopupWindow
     */
    fun dismissPopup(popup: PopupWindow, anchorView: View) {
        popup.dismiss()
    }

    /**
     * 曝光埋点
     */
    fun trackGuideExposure(provider: GuideUtProvider?, dismissTime: Long) {
        // Events are sent only when a provider exists and dismissTime is strictly above 500, so
        // exactly 500 reports nothing. One exposure is committed for each of the three pairs
        // pop/pop, pop/close and pop/see, and all three carry the same provider argument map.
        if (provider != null && dismissTime > 500) {
            val exposureArgMap = provider.guideExposeArgMap
            val spmB = provider.spmB
            DogCat.instance.exposure(null).setSpm(spmB, "pop", "pop").apply {
                // A null argument map leaves the event with only its spm set.
                exposureArgMap?.forEach { entry ->
                    put(entry.key, entry.value)
                }
            }.commit()
            DogCat.instance.exposure(null).setSpm(spmB, "pop", "close").apply {
                exposureArgMap?.forEach { entry ->
                    put(entry.key, entry.value)
                }
            }.commit()
            DogCat.instance.exposure(null).setSpm(spmB, "pop", "see").apply {
                exposureArgMap?.forEach { entry ->
                    put(entry.key, entry.value)
                }
            }.commit()
        }
    }

    /**
     * 跳转我的想看页面并关闭气泡
     */
    fun goMineAndDismiss(context: Activity, provider: GuideUtProvider?, popup: PopupWindow, anchorView: View) {
        // Navigation runs first, then the click is tracked with the go-mine argument map, then the
        // popup is dismissed. With a null provider only the tracking step is skipped.
        NavigatorProxy.handleUri(context, DMPageMini.getMyWantSeeUri().build())
        provider?.let {
            val btnArgMap = it.guideGoMineBtnArgMap
            val spmB = it.spmB
            DogCat.instance.click().setSpm(spmB, "pop", "see").apply {
                btnArgMap?.forEach { entry ->
                    put(entry.key, entry.value)
                }
            }.commit()
        }
        dismissPopup(popup, anchorView)
    }

    /**
     * 展示想看气泡
     */
    fun showWantSeeBubble(
        activity: Activity?,
        provider: GuideUtProvider?
    ): Boolean {
        if (activity != null && !activity.isFinishing) {
            if (SharedPrefsStore.getString("key_want_see_bubble").isNullOrEmpty()) {
                // Both keys are written before any view work. Even if the lookup below throws, the
                // bubble is never retried, and the guide dialog, which checks key_want_see, is
                // suppressed as well.
                SharedPrefsStore.putString("key_want_see", "key_want_see")
                SharedPrefsStore.putString("key_want_see_bubble", "key_want_see_bubble")
                try {
                    // The host package's id class is loaded at runtime; for package a.b this is
                    // a.b.R$id. The static int field is then read with a null receiver, and a
                    // missing class or field throws into the catch below.
                    val targetR = Class.forName(activity.packageName + ".R" + "$" + "id")
                    val field: Field = targetR.getField("project_detail_my_want_icon")
                    val targetView1: View? = activity.findViewById(field.getInt(null))
                    // If the anchor is not in the current layout, nothing is shown, but the method
                    // still returns true.
                    if (targetView1 != null) {
                        val inflater = activity.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater

                        val popupView = inflater.inflate(
                            R.layout.layout_detail_like_popup,
                            null
                        )

                        val popup = PopupWindow(
                            popupView,
                            DensityUtil.instance.dpToPxInt(activity, 150),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        // The bubble takes no input focus and ignores outside taps. It closes only
                        // through the timer, the close button or a tap on the bubble itself.
                        popup.isFocusable = false
                        popup.isOutsideTouchable = false
                        // The bubble sits directly below the anchor with no vertical gap, shifted
                        // 80 dp left of the anchor's left edge.
                        val xOff = -DensityUtil.instance.dpToPxInt(activity, 80)
                        val yOff = 0
                        popup.showAsDropDown(targetView1, xOff, yOff)
                        // 5秒后自动关闭气泡
                        popupView.postDelayed({ popup.dismiss() }, 5000)
                        // 点击气泡跳转并关闭，点击关闭按钮关闭气泡
                        popupView.setOnClickListener { goMineAndDismiss(activity, provider, popup, it) }
                        // The close button only dismisses the bubble and records no click event,
                        // unlike a tap on the bubble body.
                        popupView.findViewById<View>(R.id.top_bar_wantsee_tip_close)
                            .setOnClickListener { dismissPopup(popup, it) }
                        // 以下是设置小箭头的代码
                        val arr = ArrowsDrawable(
                            Gravity.TOP,
                            1f * DensityUtil.instance.dpToPxInt(activity, 8)
                        )
                        // Every arrow size goes through the integer pixel conversion before
                        // becoming a float, so fractional pixels are dropped.
                        arr.setRadius(1f * DensityUtil.instance.dpToPxInt(activity, 3))
                        arr.setArrowHeight(1f * DensityUtil.instance.dpToPxInt(activity, 8))
                        arr.setArrowWidth(1f * DensityUtil.instance.dpToPxInt(activity, 12))
                        arr.setPadding(
                            0,
                            DensityUtil.instance.dpToPxInt(activity, 5),
                            0,
                            DensityUtil.instance.dpToPxInt(activity, 5)
                        )
                        arr.setArrowOffset(1f * DensityUtil.instance.dpToPxInt(activity, 90))
                        arr.setColor(Color.parseColor("#E6000000"))
                        val wrapBg =
                            popupView.findViewById<View>(R.id.popup_content_view_wrap) as ViewGroup
                        // The arrow drawable becomes the background of the inner wrap view, not of
                        // the popup window.
                        wrapBg.background = arr
                    }
                } catch (ex: Exception) {
                    // Failures are only printed, and the method still returns true because the
                    // keys are already stored.
                    ex.printStackTrace()
                }
                return true
            }
        }
        // False means a null or finishing activity, or that the bubble key was already set.
        return false
    }

    /**
     * 首次进入时展示想看引导弹窗
     */
    fun showWsGuideDialogIfNeed(activity: Activity?, provider: GuideUtProvider?): Boolean {
        if (activity != null && !activity.isFinishing) {
            // The dialog is shown once, and only when the app client name equals the DM client
            // name.
            if (SharedPrefsStore.getString("key_want_see").isNullOrEmpty() && AppInfoProxy.instance.getAppClientName() == APPClient.DM.clientName) {
                // Only key_want_see is set here, so a later bubble call can still show the bubble.
                SharedPrefsStore.putString("key_want_see", "key_want_see")
                val dialog: TDialog = WantSeeGuideDialog(activity, object : WantSeeGuideDialog.Listener {
                    override fun onCloseBtnClick() {
                        provider?.let {
                            val btnArgMap = it.guideCloseBtnArgMap
                            val spmB = it.spmB
                            DogCat.instance.click().setSpm(spmB, "pop", "close").apply {
                                btnArgMap?.forEach { entry ->
                                    put(entry.key, entry.value)
                                }
                            }.commit()
                        }
                    }

                    override fun onWantSeeBtnClick() {
                        NavigatorProxy.handleUri(activity, DMPageMini.getMyWantSeeUri().build())
                        provider?.let {
                            val btnArgMap = it.guideGoMineBtnArgMap
                            val spmB = it.spmB
                            DogCat.instance.click().setSpm(spmB, "pop", "see").apply {
                                btnArgMap?.forEach { entry ->
                                    put(entry.key, entry.value)
                                }
                            }.commit()
                        }
                    }
                }).apply {
                    // Exposure is reported on dismissal with the dialog's showTime, so a dialog
                    // closed at 500 or sooner produces no exposure events.
                    setDismissListener { showTime -> trackGuideExposure(provider, showTime) }
                }

                dialog.show();
                return true
            }
        }
        return false
    }
}
