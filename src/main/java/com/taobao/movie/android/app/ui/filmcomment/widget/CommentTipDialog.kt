/*
 * A modal, full-screen dialog that makes the user tick an agreement toggle before they can
 * confirm. The toggle and the manage, confirm and cancel buttons all send their clicks to the
 * single onClick handler. Confirming while the toggle is ticked stores a true flag in
 * MovieCacheSet under COMMENT_DIALOG_SHOW_KEY, closes the dialog and then calls
 * listener.onDismiss. Confirming without the tick only shows a toast and leaves the dialog open.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class CommentTipDialog(context: Context, private val listener: OnDismissListener) : AppCompatDialog(context, R.style.DialogTheme), View.OnClickListener {

    fun getListener(): OnDismissListener {
        return listener
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    private var tvAgreeProtocol: IconFontTextView? = null
    /**
     * Starts false for each new dialog, so confirm is refused until the toggle is tapped at least
     * once; it is not read back from the cached flag.
     */
    private var mIsAgreeProtocol = false
    //是否同意协议
    private fun setIsAgreeProtocol(isAgree: Boolean) {
        this.mIsAgreeProtocol = isAgree
        if (isAgree) {
            tvAgreeProtocol?.setText(R.string.icon_font_checked)
            tvAgreeProtocol?.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red))
        } else {
            tvAgreeProtocol?.setText(R.string.icon_font_selected_no)
            tvAgreeProtocol?.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView = LayoutInflater.from(context).inflate(R.layout.comment_tip_dialog, null)
        setContentView(contentView)

        tvAgreeProtocol = contentView.findViewById(R.id.tv_agree_protocol)

        tvAgreeProtocol?.setOnClickListener(this)
        contentView.findViewById<TextView>(R.id.btn_comment_manage).setOnClickListener(this)
        contentView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener(this)
        contentView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(this)

        contentView.findViewById<MoImageView>(R.id.comment_tip_img).setUrl("https://img.alicdn.com/imgextra/i4/O1CN01sDLQJ01UdMoQzUuKh_!!6000000002540-49-tps-828-584.webp")
        // 设置点击返回/外部区域都不关闭
        setCancelable(false)
        // With both calls the back key and outside taps do nothing, so the buttons are the only
        // way to close the dialog.
        setCanceledOnTouchOutside(false)

        val params = window?.attributes

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT

        window?.setGravity(Gravity.CENTER)
        // 设置背景透明度
        window?.setDimAmount(0F)
        window?.setWindowAnimations(R.style.slide_in_out_bottom_anim)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_comment_manage -> {
                PageRouter.openAlfheimPage(context)
            }
            R.id.btn_confirm -> {
                if (!mIsAgreeProtocol) {
                    ToastHelper2.showToast(0, context.getString(R.string.common_tips_read_agree_service_terms), false)
                    return
                }
                // The flag is written before the listener runs, so onDismiss already sees it set.
                MovieCacheSet.getDefault().putBoolean(FilmCommentEditNewFragment.COMMENT_DIALOG_SHOW_KEY, true)
                dismiss()
                listener.onDismiss()
            }
            R.id.tv_agree_protocol -> {
                setIsAgreeProtocol(!mIsAgreeProtocol)
            }
            R.id.btn_cancel -> {
                // Closes the dialog without writing the flag or calling listener.onDismiss.
                cancel()
            }
        }
    }

}
