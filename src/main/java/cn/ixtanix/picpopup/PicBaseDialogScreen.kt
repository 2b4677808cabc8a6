/*
 * Base dialog that subclasses fill through getLayoutResId: onCreate inflates that layout into a
 * transparent, untitled root frame and sizes it with DialogConstantUtil.calcDialogWidth, using the
 * host activity, the context and a 351 dp base. The dialog registers on the default EventBus in
 * onCreate and again in onStart. A "responsiveLayout_dialog" event recomputes the width and passes
 * it to onWidthChanged. handleDismiss unregisters the dialog from the bus and then calls
 * onDismissed, and onCreate installs a PicDialogDismissListener built from this dialog. Most
 * methods first offer their call to the hot-patch hook under their own key and skip their body
 * when the hook supports it.
 */
package cn.ixtanix.picpopup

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
import cn.ixtanix.common.util.LogUtil
import cn.ixtanix.common.utilcopy.ScreenInfo
import com.alibaba.pictures.bricks.view.DialogConstantUtil
import com.alibaba.pictures.picturesbiz.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe
import unnamed.PicDialogDismissListener

abstract class PicBaseDialogScreen : Dialog {

    /**
     * Only the non-hooked branch of onCreate assigns this, so it stays null when hook key 8
     * handles inflation; updateLayoutWidth then skips resizing but still records the width.
     */
    private var contentView: View? = null
    private var context: Context
    /**
     * Set in onCreate only when the constructor's context is an Activity; otherwise it stays null
     * and calcDialogWidth receives null.
     */
    private var activity: Activity? = null
    private var rootLayout: FrameLayout? = null
    /**
     * Width in pixels last written by updateLayoutWidth; the event path hands it to
     * onWidthChanged.
     */
    private var width: Int = 0

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
        this.context = context
    }

    /**
     * Read during onCreate, so it must return a valid layout before the dialog is first shown.
     */
    abstract fun getLayoutResId(): Int


    override fun onCreate(bundle: Bundle?) {
        val surgeon = `$surgeonFlag`
        // When the hook handles key 7, the whole setup is skipped, including the bus registration
        // and the dismiss listener.
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, bundle))
            return
        }
        super.onCreate(bundle)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (window != null) {
            window.setBackgroundDrawableResource(com.alibaba.pictures.picturesbiz.R.color.transparent)
        }
        setContentView(R.layout.pic_to_dialog_base_layout)
        rootLayout = findViewById(R.id.pic_layout_root)

        val surgeon1 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon1, "8")) {
            surgeon1!!.`surgeon$dispatch`("8", arrayOf<Any?>(this))
        } else {
            // The layout is inflated with a null parent, so its root's own layout params are
            // dropped; the MATCH_PARENT params built below replace them, and updateLayoutWidth
            // later edits their width.
            contentView = layoutInflater.inflate(getLayoutResId(), null)
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.CENTER_HORIZONTAL

            rootLayout?.addView(contentView, lp)
        }

        EventBus.getDefault().register(this)
        if (context is Activity) {
            activity = context as Activity
        }
        LogUtil.log("PicBaseDialogScreen", "onCreate")
        // Runs after contentView has been added with its params, so the computed width can be
        // written onto them.
        updateLayoutWidth()
        setOnDismissListener(PicDialogDismissListener(this))
    }

    override fun onStart() {
        super.onStart()
        // onCreate runs once, so a dialog shown again after dismiss registers here; a repeat
        // register is ignored.
        EventBus.getDefault().register(this)
    }


    @Subscribe(eventType = ["responsiveLayout_dialog"])
    fun onEventMainThread(event: Event?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, event))
            return
        }
        // This repeats the subscription's type filter; a null event or any other type does
        // nothing.
        if (event?.type == "responsiveLayout_dialog") {
            LogUtil.log("PicBaseDialogScreen", "onEventMainThread")
            updateLayoutWidth()
            onWidthChanged(width)
        }
    }

    private fun updateLayoutWidth() {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this))
            return
        }

        val surgeon1 = `$surgeonFlag`
        val widthInDialog = DialogConstantUtil.calcDialogWidth(
            activity,
            context,
            if (InstrumentAPI.support(surgeon1, "13")) {
                surgeon1!!.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as Int
            } else {
                ScreenInfo.dpToPx(context, 351f)
            }
        )
        LogUtil.log("PicBaseDialogScreen", "\u5c4f\u5e55\u5bbd\u5ea6finalWidth=$widthInDialog")
        LogUtil.log("PicBaseDialogScreen", "\u6700\u7ec8\u5c4f\u5e55\u5bbd\u5ea6=$widthInDialog")

        val surgeon2 = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon2, "15")) {
            surgeon2!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, widthInDialog))
        } else {
            // params.width is overwritten in place and then set back on the view, so the new width
            // is applied.
            contentView?.let { view ->
                val params = view.layoutParams
                params.width = widthInDialog
                view.layoutParams = params
            }
        }
        width = widthInDialog
    }

    fun getScreenContext(): Context {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Context
        }
        return context
    }

    /**
     * Does nothing in the base class unless the hook supports key 11; subclasses override it and
     * are reached from handleDismiss after the bus unregistration.
     */
    open fun onDismissed(dialogInterface: DialogInterface?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, dialogInterface))
        }
    }

    /**
     * Reached only from the event path; the width pass in onCreate does not call it, so overrides
     * see only later changes.
     */
    open fun onWidthChanged(width: Int) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, width))
        }
    }

    fun getRootLayout(): FrameLayout? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            return surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as FrameLayout?
        }
        return rootLayout
    }

    companion object {
        // Hot-patch hook; when set, calls are dispatched through it.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Unregistering here pairs with the registration in onStart, so a dismissed dialog stops
         * getting layout events until it is shown again.
         */
        @JvmStatic
        fun handleDismiss(screen: PicBaseDialogScreen, dialogInterface: DialogInterface?) {
            val surgeon = `$surgeonFlag`
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`("16", arrayOf<Any?>(screen, dialogInterface))
            } else {
                EventBus.getDefault().unregister(screen)
                screen.onDismissed(dialogInterface)
            }
        }
    }
}
