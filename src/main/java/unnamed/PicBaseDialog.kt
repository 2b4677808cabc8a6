/*
 * Abstract dialog that places a subclass layout, named by layoutResId, inside a shared root frame
 * and sets its width from PicBaseDialogScreen.getDialogWidth. When a "responsiveLayout_dialog"
 * event arrives on the EventBus, it sets that width again and passes the new value to
 * onWidthChanged. onCreate builds the views, registers with the bus and installs a dismiss
 * listener. handleDismiss unregisters and calls onDialogDismissed, and onStart registers again
 * whenever a dismiss has cleared the flag.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.alibaba.pictures.picturesbiz.R
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

abstract class PicBaseDialog(
    private val context: Context,
    @StyleRes themeResId: Int
) : Dialog(context, themeResId) {

    companion object {
        @JvmStatic
        fun handleDismiss(dialog: PicBaseDialog, di : DialogInterface?) {
            // The flag is cleared before the subclass hook runs, so a later onStart on the same
            // dialog registers it again.
            EventBus.getDefault().unregister(dialog)
            dialog.eventRegistered = false
            dialog.onDialogDismissed(di)
        }
    }

    private var activity: Activity? = null

    /**
     * Guards against registering twice, since both onCreate and onStart try to register.
     */
    private var eventRegistered = false

    fun getOwnerContext(): Context = context

    open fun onDialogDismissed(di : DialogInterface?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.pic_to_dialog_base_layout)
        rootLayout = findViewById(R.id.pic_layout_root)

        // layoutResId is read here, so a subclass must have it ready by the time onCreate runs.
        contentView = layoutInflater.inflate(layoutResId, null)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        rootLayout?.addView(contentView, layoutParams)

        // Registration happens only after contentView exists, because a received event calls
        // updateDialogWidth, which changes the content's layout params.
        EventBus.getDefault().register(this)
        eventRegistered = true
        if (context is Activity) {
            activity = context
        }

        LogUtil.error("PicBaseDialogScreen", "onCreate")
        updateDialogWidth()

        setOnDismissListener { handleDismiss(this,it) }
    }

    override fun onStart() {
        super.onStart()
        if (!eventRegistered) {
            EventBus.getDefault().register(this)
            eventRegistered = true
        }
    }

    @Subscribe(eventType = ["responsiveLayout_dialog"])
    fun onEventMainThread(event: Event?) {
        if (event?.type == "responsiveLayout_dialog") {
            LogUtil.error("PicBaseDialogScreen", "onEventMainThread")
            updateDialogWidth()
            onWidthChanged(screenWidth)
        }
    }

    var rootLayout: FrameLayout? = null
        private set
    private var contentView: View? = null

    private var screenWidth = 0
    open fun onWidthChanged(width: Int) {
    }

    private fun updateDialogWidth() {
        // Third argument is 351 dp converted to pixels; activity stays null when the dialog was
        // built with a non-Activity context.
        val finalWidth = PicBaseDialogScreen.getDialogWidth(activity, context, DensityUtils.dpToPx(context, 351f))
        LogUtil.error("PicBaseDialogScreen", "屏幕宽度finalWidth=$finalWidth")

        LogUtil.error("PicBaseDialogScreen", "最终屏幕宽度=$finalWidth")

        // 更新dialog 内容的宽度
        contentView?.let {
            // Non-null once addView in onCreate has attached the params; before onCreate,
            // contentView is null and this block is skipped.
            val len = it.layoutParams
            len.width = finalWidth
            it.layoutParams = len
        }
        screenWidth = finalWidth
    }

    abstract val layoutResId: Int
}
