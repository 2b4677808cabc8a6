/*
 * Shows a badge-claim dialog. setupView binds the views, sends an exposure event, loads the
 * background image, resets the agreement to unchecked and builds the agreement text. The claim
 * button forwards to the caller's listener and switches to a loading state only while the
 * agreement is checked; otherwise it shows a toast. Dismissal is passed on to the caller's
 * listener. The companion reads and writes a separate agreed flag in MovieCacheSet.
 */
package com.taobao.movie.android.app.oscar.ui.community.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.taobao.movie.android.app.presenter.community.YilianMillionActivityVO
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.MovieCacheSet
import unnamed.AppEntry
import unnamed.ResourceUtils
import unnamed.ToastUtil
import unnamed.UtTracker
import unnamed.trackClick

/**
 * data supplies the agreement texts and link, badgeGetClickListener performs the claim, and
 * dismissListener is told after the dialog closes.
 */
class MillionCelebrationsDialog(
    val data: YilianMillionActivityVO,
    private val badgeGetClickListener: View.OnClickListener,
    private var dismissListener: DialogInterface.OnDismissListener?
) : BaseDialogFragment() {

    // region UI

    private var closeIcon: View? = null

    /**
     * 领取按钮
     */
    private var badgeGetView: TextView? = null

    /**
     * loading 进度条
     */
    private var loadingView: ProgressBar? = null

    /**
     * 协议复选框
     */
    private var agreementProtocolCheckView: CheckBox? = null

    /**
     * 协议文字
     */
    private var agreementProtocolText: TextView? = null

    /**
     * The click handlers read this field rather than the CheckBox, so every change must go through
     * setIsAgreeProtocol.
     */
    private var agreementProtocolState = false

    class UrlClickSpan(private val url: String) : ClickableSpan() {
        override fun onClick(view: View) {
            // Opens the agreement link as a page, using the context of the tapped view.
            AppEntry.session.from(view.context).withUrl(url).toPage()
        }
    }

    // endregion

    // region lifecycle

    override fun getContentViewId(): Int {
        return R.layout.dialog_community_millions_get_badge_layout
    }

    override fun onConfigWindow(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Lets the back key close the dialog, which also reaches dismissListener through
        // onDismiss.
        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return super.onCreateView(inflater, group, bundle)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Runs after the base handling, for the close icon and for a cancel alike.
        dismissListener?.onDismiss(di)
    }

    override fun setupView(view: View) {
        // trace
        UtTracker.exposure().eventName("CommemorativeCertificateExpose").spm("CommemorativeCertificate.dpop")
            .param("type", "1").send()

        agreementProtocolCheckView = view.findViewById(R.id.cb_millions_agreement)
        agreementProtocolText = view.findViewById(R.id.tv_millions_agreement)
        badgeGetView = view.findViewById(R.id.tv_millions_get)
        loadingView = view.findViewById(R.id.pb_millions_loading)
        closeIcon = view.findViewById(R.id.iv_millions_close_btn)

        // UI
        CommonImageProloadUtil.loadBackground(
            view.findViewById(R.id.millions_content),
            "https://images.example/millions-background.webp"
        )
        // Each setup starts unchecked; the stored flag from isAgreed is not consulted here.
        setIsAgreeProtocol(false)
        bindAgreement()

        // event
        agreementProtocolCheckView?.setOnClickListener {
            // Toggling from the field and re-applying isChecked keeps the box and the field equal
            // even after the CheckBox's own toggle.
            setIsAgreeProtocol(!agreementProtocolState)
        }
        badgeGetView?.setOnClickListener {
            // Unchecked: only the privacy toast appears and the listener is not called. Checked:
            // the listener runs, loading shows, and the click is tracked.
            if (agreementProtocolState) {
                badgeGetClickListener.onClick(it)
                // Hides the button, so it cannot be tapped again; nothing in this dialog shows it
                // again.
                showLoading()
                UtTracker.trackClick(
                    "RecevieClick", "CommemorativeCertificate.dbtn",
                    false
                )
            } else {
                val tips = ResourceUtils.getString(R.string.community_million_privacy_tips)
                ToastUtil.show(0, tips, false)
            }
        }
        closeIcon?.setOnClickListener {
            dismiss()
        }
    }

    // endregion

    // region logic

    /**
     * 设置协议
     */
    private fun bindAgreement() {
        // Both parts are needed; otherwise the text view keeps its layout text.
        if (data.contractPre.isNullOrEmpty() || data.contractUrlDesc.isNullOrEmpty()) {
            return
        }
        agreementProtocolText?.let {
            // With contractPre "Read " (5 chars) and contractUrlDesc "Terms", the underline and
            // link cover 5..10, and the white color covers the whole 0..10.
            val fullText =
                SpannableStringBuilder(data.contractPre).append(data.contractUrlDesc).apply {
                    // 链接文案设置下划线
                    setSpan(
                        UnderlineSpan(),
                        data.contractPre.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // span
                    data.contractUrl?.let { url ->
                        setSpan(
                            UrlClickSpan(url),
                            data.contractPre.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // ClickableSpan only receives taps with this movement method, so without a
                        // contractUrl the link text is underlined but not tappable.
                        it.movementMethod = LinkMovementMethod.getInstance()
                    }

                    // 协议文字颜色
                    setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            it.text = fullText
        }
    }

    private fun setIsAgreeProtocol(isAgree: Boolean) {
        agreementProtocolState = isAgree
        // Setting isChecked does not fire the click listener, so this causes no feedback loop.
        agreementProtocolCheckView?.isChecked = isAgree
    }

    private fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        badgeGetView?.visibility = View.GONE
    }

    // endregion

    companion object {
        /**
         * The preference key for the persisted agreement flag.
         */
        private const val COMMUNITY_MILLIONS = "community_millions"

        fun isAgreed(): Boolean {
            // Returns false until markAgreed has stored true.
            return MovieCacheSet.getDefault().getBoolean(COMMUNITY_MILLIONS, false)
        }

        fun markAgreed() {
            // Nothing here clears the flag once it is set.
            MovieCacheSet.getDefault().putBoolean(COMMUNITY_MILLIONS, true)
        }
    }

}
