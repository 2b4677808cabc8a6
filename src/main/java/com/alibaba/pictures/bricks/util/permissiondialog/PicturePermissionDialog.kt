/*
 * Builds a centered permission-explanation dialog with a top image, a title, optional tip text and
 * up to two buttons. The constructor picks one of two layouts, based on the pioneer flag from
 * AppEnvironment, and sizes the top area from a computed content width. Chained setters then fill
 * in the image, the text and the buttons, and each returns the dialog for chaining. Either button
 * dismisses the dialog before passing the matching DialogInterface button constant to its
 * listener. Layout sizes are recomputed through updateLayoutSizes both at construction and
 * whenever the responsive callback fires.
 */
package com.alibaba.pictures.bricks.util.permissiondialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.pictures.bricks.view.CornerFrameLayout
import com.alibaba.pictures.bricks.view.MaxHeightLinearLayout
import com.alibaba.pictures.bricks.view.TBaseDialog
import com.alibaba.pictures.kit.R
import com.alibaba.pictures.kit.R.dimen

import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.DisplayUtils3

class PicturePermissionDialog(context: Context) : TBaseDialog(context, R.style.TMDialogStyle) {

    enum class TMDialogPermissionType {
        THEME_PERMISSION_LOCATION, // 位置定位权限
        THEME_PERMISSION_NOTIFICATION, // 通知权限
        THEME_PERMISSION_ALBUM, // 存储权限
        THEME_PERMISSION_CAMERA, // 相机权限
        THEME_PERMISSION_CALENDAR,  // 日历权限
        THEME_PERMISSION_CONTACTS,  // 联系人权限
        THEME_PERMISSION_MICROPHONE,  // 麦克风权限
    }

    /**
     * Increased once by each setConfirmButton or setCancelButton call whose button view exists, so
     * calling the same setter twice counts twice.
     */
    private var buttonCount = 0
    /**
     * Read once in init and never changed, so the chosen layout and every later sizing or icon
     * choice stay consistent for this dialog.
     */
    private val pioneerMode: Boolean

    private var rootLayout: MaxHeightLinearLayout? = null
    private var topLayoutTop: View? = null
    private var topLayoutBottom: View? = null
    private var topImage: ImageView? = null

    private var container: LinearLayout? = null

    private var permissionTopLayout: CornerFrameLayout? = null

    private var titleView: TextView? = null

    private var contentScroll: ScrollView? = null
    private var contentContainer: FrameLayout? = null

    private var tipView: TextView? = null

    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    /**
     * Written only by updateLayoutSizes; it is the width in pixels shared by the top views, the
     * image and the container.
     */
    private var contentWidth = 0

    init {
        // Only an Activity context is kept in activity; updateLayoutSizes passes activity when set
        // and otherwise falls back to context.
        if (context is Activity) {
            this.activity = context
        }

        // A null config provider counts as false, so the standard layout is used.
        pioneerMode = AppEnvironment.appConfigProvider?.isPioneerOpen ?: false

        val v = if (pioneerMode) layoutInflater.inflate(R.layout.picture_theme_dialog_pioneer, null)
        else layoutInflater.inflate(R.layout.picture_theme_dialog, null)

        // A hard cast, so construction throws if this id is missing or is not a
        // MaxHeightLinearLayout; the safe casts below leave the field null instead.
        rootLayout = v.findViewById<View>(R.id.damai_theme_dialog_layout) as MaxHeightLinearLayout
        topLayoutTop = v.findViewById<View>(R.id.damai_theme_dialog_top_layout_top)
        topLayoutBottom = v.findViewById<View>(R.id.damai_theme_dialog_top_layout_bottom)
        topImage = v.findViewById<View>(R.id.damai_theme_dialog_top_image) as? ImageView

        container = v.findViewById<View>(R.id.damai_theme_dialog_container) as? LinearLayout


        // The permission top layout is looked up only in pioneer mode; otherwise it stays null and
        // its resize step is skipped.
        if (pioneerMode) {
            permissionTopLayout = v.findViewById<View>(R.id.permission_top_layout) as? CornerFrameLayout
        }

        if (pioneerMode) {
            confirmButton = v.findViewById<TextView>(R.id.damai_theme_dialog_confirm_btn)
            titleView = v.findViewById<TextView>(R.id.damai_theme_dialog_title)
        } else {
            confirmButton = v.findViewById<TextView>(R.id.damai_theme_dialog_confirm_btn)
            titleView = v.findViewById<TextView>(R.id.damai_theme_dialog_title)
        }


        contentScroll = v.findViewById<ScrollView>(R.id.damai_theme_dialog_content_layout)
        contentContainer = v.findViewById<FrameLayout>(R.id.damai_theme_dialog_content_container)

        cancelButton = v.findViewById<TextView>(R.id.damai_theme_dialog_cancel_btn)

        tipView = v.findViewById<TextView>(R.id.damai_theme_dialog_tip_content)
        val bottomSpace = v.findViewById<View>(R.id.damai_theme_dialog_bottom_space)
        val mHeight = DisplayHelper.instance.screenHeight()
        // The bottom spacer is 5% of the screen height, truncated; for example, a 2000 px screen
        // gives a 100 px spacer.
        val pad = (mHeight * 0.05).toInt()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,

            pad
        )
        bottomSpace.layoutParams = params
        // Sizes are applied before setContentView so the views carry their final layout params
        // from the first layout pass.
        updateLayoutSizes(rootLayout)
        setContentView(v)
        // The callback ignores the width it receives and reruns updateLayoutSizes, which reads
        // dialogWidth again.
        setResponsiveAction { width -> refreshLayout(this, width) }
    }

    /**
     * Computes contentWidth from the dialog width, half the root's max height and the top image's
     * dimensions, then applies it to each view that exists. A null rootLayout falls back to 345 dp
     * as the max height.
     */
    private fun updateLayoutSizes(rootLayout: MaxHeightLinearLayout?) {
        val imageW = context.getResources().getDimension(dimen.pic_theme_top_image_bg_w).toInt()
        val imageH = context.getResources().getDimension(dimen.pic_theme_top_image_h).toInt()
        val dialogWidth = dialogWidth
        val maxH: Int = if (rootLayout != null) rootLayout.getMaxHeight() else DisplayHelper.instance.dpToPxInt(
            345f
        )
        // Half the max height is the height limit passed to fitWidth; a 690 px max height gives
        // 345.
        val containerH = (maxH * 0.5).toInt()

        val pad = 50

        contentWidth = DisplayUtils3.fitWidth(
            activity ?: context,
            dialogWidth, containerH,
            pad, imageH, imageW
        )

        // Integer arithmetic keeps a 275:115 width-to-height ratio; contentWidth 550 gives 115 *
        // 550 / 275 = 230. Pioneer mode ignores this value and uses half the width instead, so 550
        // gives 275.
        var topHeight = 115 * contentWidth / 275
        if (topLayoutTop != null) {
            val topParams = topLayoutTop!!.layoutParams
            // Params are only edited when the view already has them; a view without params keeps
            // its size.
            if (topParams != null) {
                topParams.width = contentWidth
                topParams.height = if (pioneerMode) (contentWidth * 0.5f).toInt()
                else topHeight
                topLayoutTop!!.layoutParams = topParams
            }
        }
        if (topLayoutBottom != null) {
            val bottomParams = topLayoutBottom!!.layoutParams
            if (bottomParams != null) {
                bottomParams.width = contentWidth
                bottomParams.height = if (pioneerMode) (contentWidth * 0.5f).toInt()
                else topHeight
                topLayoutBottom!!.layoutParams = bottomParams
            }
        }

        // The standard layout uses a square image at 60% of the content width (550 gives 330 by
        // 330). Pioneer mode uses full width at half height (550 by 275). Both casts assume the
        // image sits in a FrameLayout.
        if (!pioneerMode) {
            if (topImage != null) {
                val imageParams = topImage!!.layoutParams as FrameLayout.LayoutParams
                imageParams.width = (contentWidth * 0.6f).toInt()
                imageParams.height = imageParams.width
                topImage!!.layoutParams = imageParams
            }
        } else {
            if (topImage != null) {
                val imageParams = topImage!!.layoutParams as FrameLayout.LayoutParams
                imageParams.width = contentWidth
                imageParams.height = (contentWidth * 0.5f).toInt()
                topImage!!.layoutParams = imageParams
            }
        }

        if (container != null) {
            // The cast assumes the container's parent is a LinearLayout; only the width is changed
            // and the height is left as set in the layout.
            val containerParams = container!!.layoutParams as LinearLayout.LayoutParams
            containerParams.width = contentWidth
            container!!.layoutParams = containerParams
        }

        if (pioneerMode) {
            if (permissionTopLayout != null) {
                val topLayoutParams = permissionTopLayout!!.layoutParams as LinearLayout.LayoutParams
                topLayoutParams.width = contentWidth
                permissionTopLayout!!.layoutParams = topLayoutParams
            }
        }
    }

    /**
     * Controls both the back-key cancel and the outside-touch cancel together.
     */
    fun setDismissible(dismissible: Boolean): PicturePermissionDialog {
        setCancelable(dismissible)
        this.setCanceledOnTouchOutside(dismissible)
        return this@PicturePermissionDialog
    }

    fun setTipContent(content: CharSequence?): PicturePermissionDialog {
        // Empty or null content leaves the tip and its scroll view as they were; otherwise the
        // scroll view is made visible.
        if (tipView != null && contentScroll != null && !TextUtils.isEmpty(content)) {
            tipView?.text = content
            contentScroll?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Maps each permission type to a drawable, choosing the pioneer variant when pioneerMode is
     * set. If topImage was not found, the image is left unset.
     */
    fun setPermissionType(theme: TMDialogPermissionType): PicturePermissionDialog {
        val imageResource =
            when (theme) {
                TMDialogPermissionType.THEME_PERMISSION_LOCATION ->
                    if (pioneerMode) R.drawable.picture_theme_location_pioneer_icon
                    else R.drawable.picture_theme_location_icon

                TMDialogPermissionType.THEME_PERMISSION_NOTIFICATION ->
                    if (pioneerMode) R.drawable.picture_theme_notification_pioneer_icon
                    else R.drawable.picture_theme_notification_icon

                TMDialogPermissionType.THEME_PERMISSION_ALBUM ->
                    if (pioneerMode) R.drawable.picture_theme_album_pioneer_icon
                    else R.drawable.picture_theme_location_icon

                TMDialogPermissionType.THEME_PERMISSION_CAMERA ->
                    if (pioneerMode) R.drawable.picture_theme_camera_pioneer_icon
                    else R.drawable.picture_theme_camera_icon

                TMDialogPermissionType.THEME_PERMISSION_CALENDAR ->
                    if (pioneerMode) R.drawable.picture_theme_calendar_pioneer_icon
                    else R.drawable.picture_theme_calendar_icon

                TMDialogPermissionType.THEME_PERMISSION_CONTACTS ->
                    if (pioneerMode) R.drawable.picture_theme_phones_pioneer_icon
                    else R.drawable.picture_theme_phones_icon

                TMDialogPermissionType.THEME_PERMISSION_MICROPHONE ->
                    if (pioneerMode) R.drawable.picture_theme_microphone_pioneer_icon
                    else R.drawable.picture_theme_microphone_icon

                else ->
                    R.drawable.picture_theme_notification_icon
            }

        topImage?.setImageResource(imageResource)

        return this
    }

    /**
     * Each call replaces the click listener and makes the button visible. A null listener still
     * dismisses the dialog on click.
     */
    fun setConfirmButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): PicturePermissionDialog {

        if (confirmButton != null) {
            confirmButton?.text = text
            confirmButton?.visibility = View.VISIBLE
            buttonCount++
            confirmButton?.setOnClickListener { v -> onPositiveClick(this@PicturePermissionDialog, listener, v) }
        }
        return this
    }

    fun setCancelButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): PicturePermissionDialog {
        if (cancelButton != null) {
            cancelButton?.text = text
            cancelButton?.visibility = View.VISIBLE
            buttonCount++
            cancelButton?.setOnClickListener { v -> onCancelClick(this@PicturePermissionDialog, listener, v) }
        }
        return this
    }

    fun setTitleRes(resId: Int): PicturePermissionDialog {
        // A resId of 0 yields empty text, and the resolver's null result is turned into empty text
        // too, so setTitleText leaves the title unchanged in both cases.
        val text = if (resId == 0) "" else ColorResolver.instance.getString(resId) ?: ""
        return setTitleText(text)
    }

    fun setTitleText(title: CharSequence?): PicturePermissionDialog {
        // The title view is only updated and shown for non-empty text.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView?.text = title
            titleView?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Exposes the content container, whose width updateLayoutSizes keeps equal to contentWidth.
     */
    fun getContainer():View?{
        return container
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        // The guard makes dismiss a no-op when the dialog is not showing, so both button handlers
        // can call it even after an earlier dismissal.
        if (this.isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The non-null assertion throws if the dialog has no window. The window is centered and
        // spans the full width, while its height follows the content.
        val window = this.window
        window!!.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    companion object {
        @JvmStatic
        fun onPositiveClick(
            dialog: PicturePermissionDialog,
            listener: DialogInterface.OnClickListener?,
            v: View?
        ) {
            // Dismissal runs before the listener, so the dialog has already been dismissed by the
            // time the listener receives BUTTON_POSITIVE. The view argument is not used.
            dialog.dismiss()

            listener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        }

        @JvmStatic
        fun onCancelClick(
            dialog: PicturePermissionDialog,
            listener: DialogInterface.OnClickListener?,
            v: View?
        ) {
            // Same order as the positive path, but the listener receives BUTTON_NEGATIVE.
            dialog.dismiss()
            listener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        }

        @JvmStatic
        fun refreshLayout(dialog: PicturePermissionDialog, width: Int) {
            dialog.updateLayoutSizes(dialog.rootLayout)
        }
    }
}
