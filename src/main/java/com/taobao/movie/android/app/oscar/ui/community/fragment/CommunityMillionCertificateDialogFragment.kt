/*
 * Shows a dialog that renders a commemorative certificate from a MillionCelebrationsVO and lets
 * the user save or share an image of it. newInstance serializes the VO into the fragment
 * arguments, and setupView reads it back to bind views, style backgrounds, fill in text and wire
 * the click handlers. Save and share each capture a bitmap of layoutCertificate when clicked, so
 * the image shows whatever is on screen at that moment. Every button action sends a click-tracking
 * event, and exposure events are submitted from setupView.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.share.common.share.ShareMenuHelper
import com.taobao.movie.android.app.presenter.community.millioncelebrations.MillionCelebrationsVO
import com.taobao.movie.android.app.share.ShareKind
import com.taobao.movie.android.commonui.BaseDialogFragment
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.TppShareUtils
import unnamed.AppEntry
import unnamed.ChooserPermissionRequester
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil4
import unnamed.PermissionListenerAdapter
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.TrackingBuilder
import unnamed.ViewCaptureUtils

class CommunityMillionCertificateDialogFragment : BaseDialogFragment() {
    /**
     * All view references are assigned in setupView. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvNickName: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvNumber: TextView
    private lateinit var tvEggTitle: TextView
    private lateinit var tvEggDesc: TextView
    private lateinit var btnSave: View
    private lateinit var btnShare: View
    private lateinit var btnClose: View
    private lateinit var ivLabel: MoImageView
    private lateinit var layoutCertificate: View
    private lateinit var ivIcon: MoImageView
    private lateinit var ivMark: MoImageView

    companion object {
        /**
         * Bundle key that newInstance writes the VO under and setupView reads it back from.
         */
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(vo: MillionCelebrationsVO): CommunityMillionCertificateDialogFragment {
            return CommunityMillionCertificateDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, vo)
                }
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_community_million_certificate
    }

    /**
     * The order matters here: views are looked up first, then styled, then bound from the VO, and
     * the exposure event is submitted last.
     */
    override fun setupView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvNickName = view.findViewById(R.id.tv_nickname)
        tvTime = view.findViewById(R.id.tv_time)
        tvNumber = view.findViewById(R.id.tv_number)
        tvEggTitle = view.findViewById(R.id.tv_egg_title)
        tvEggDesc = view.findViewById(R.id.tv_egg_desc)
        btnSave = view.findViewById(R.id.btn_save)
        btnShare = view.findViewById(R.id.btn_share)
        btnClose = view.findViewById(R.id.btn_close)
        ivLabel = view.findViewById(R.id.iv_label)
        layoutCertificate = view.findViewById(R.id.layout_certificate)
        ivIcon = view.findViewById(R.id.iv_icon)
        ivMark = view.findViewById(R.id.iv_mark)
        // The egg section is only toggled and styled within this method, so it is kept as a local
        // rather than a field.
        val layoutEgg: View = view.findViewById(R.id.layout_egg)
        btnClose.setOnClickListener { v -> handleCloseClick(v) }
 
        // The content card gets an 18dp radius on every corner. The egg section below sets its
        // first two radii to zero and its last two to 18dp.
        ShapeBuilder
            .create().setCornerRadius(DensityUtil4.dp2px(18f)).setSolidColor(Color.WHITE).applyTo(view.findViewById(R.id.layout_content))
        ShapeBuilder
            .create().setCornerRadii(0f, 0f, DensityUtil4.dp2px(18f), DensityUtil4.dp2px(18f)).setSolidColor(ResourceUtils.getColor(R.color.tpp_gray_6))
            .applyTo(view.findViewById(R.id.layout_egg))
        // Save and share share the same 22.5dp radius. Save is drawn as a 1px red outline, and
        // share is filled red.
        ShapeBuilder
            .create().setCornerRadius(DensityUtil4.dp2px(22.5f)).setStroke(1, ResourceUtils.getColor(R.color.tpp_primary_red)).applyTo(btnSave)
        ShapeBuilder
            .create().setCornerRadius(DensityUtil4.dp2px(22.5f)).setSolidColor(ResourceUtils.getColor(R.color.tpp_primary_red)).applyTo(btnShare)
 
        ivIcon.setUseOriginalUrl(true)
        ivIcon.setUrl("https://images.example/certificate_icon.png")
 
        ivMark.setUseOriginalUrl(true)
        ivMark.setUrl("https://images.example/certificate_mark.png")
 
        // The safe cast gives null when the argument is missing or of another type. In that case
        // the whole let block is skipped, so the texts keep their layout defaults and save and
        // share get no listeners, while close and the exposure event still work.
        val vo: MillionCelebrationsVO? = (arguments?.getSerializable(KEY_DATA) as? MillionCelebrationsVO)
        vo?.let {
            tvTitle.text = it.title
            tvContent.text = it.content
            tvDesc.text = it.contentDesc
            tvNickName.text = it.nickname
            tvTime.text = ResourceUtils.getFormattedString(R.string.community_million_join_date, it.joinDateStr)
            tvNumber.text = ResourceUtils.getFormattedString(R.string.community_million_join_no, it.joinNo)
 
            // The label image is shown only when receiveType is exactly 1. A null or any other
            // value hides it.
            if (it.receiveType != null && it.receiveType == 1) {
                ivLabel.setUrl(it.joinDescUrl)
                ivLabel.visibility = View.VISIBLE
            } else {
                ivLabel.visibility = View.GONE
            }
 
            val eggResultVO = it.eggResultVO
            if (eggResultVO != null) {
                layoutEgg.visibility = View.VISIBLE
                tvEggTitle.text = eggResultVO.eggTitle
                // An icon-font arrow glyph from resources is appended to the description so it
                // reads as a link.
                tvEggDesc.text = eggResultVO.eggDesc.plus( ResourceUtils.getString4(R.string.icon_font_arrow_right))
                tvEggDesc.setOnClickListener { v -> handleEggDescClick(eggResultVO, v) }
 
                // The egg exposure event is sent only when the egg section is actually shown.
                TrackingBuilder().apply {
                    pageName = "EastereggsExpose"
                    spm = "CommemorativeCertificate.deastereggs"
                }.submit()
            } else {
                layoutEgg.visibility = View.GONE
            }
 
            btnSave.setOnClickListener { v -> handleSaveClick(v) }
            // The listener captures this VO, so share uses its content and contentDesc as the
            // share text.
            btnShare.setOnClickListener { v -> handleShareClick(it, v) }
        }
 
        // This event is submitted on every setupView call, even when no VO was found.
        TrackingBuilder().apply {
            pageName = "CommemorativeCertificateExpose"
            spm = "CommemorativeCertificate.dpop"
            addProperty { "type" to "2" }
        }.submit()
    }

    /**
     * The share click is recorded first. If the capture returns null or the fragment has no
     * activity, nothing is shared, but the click event is still sent.
     */
    private fun handleShareClick(vo: MillionCelebrationsVO, view: View) {
        TppShareUtils.recordShareClick(ShareKind.COMMUNITY_MILLION_CERTIFICATE.kindName)
        val bitmap = ViewCaptureUtils.captureView(layoutCertificate)
        val activity = activity
        if (bitmap != null && activity != null) {
            TppShareUtils.shareCertificate(activity, vo.content, vo.contentDesc, bitmap)
        }
 
        ClickTrackBuilder().apply {
            setEventId("ShareClick")
            setSpm("CommemorativeCertificate.dshare")
        }.send()
    }

    private fun handleEggDescClick(vo: MillionCelebrationsVO.EggResultVO, view: View) {
        // Navigation to eggDescUrl starts before the dialog is dismissed, and context is read
        // while the fragment is still attached.
        AppEntry.session.from(context).withUrl(vo.eggDescUrl).toPage()
 
        ClickTrackBuilder().apply {
            setEventId("EastereggsClick")
            setSpm("CommemorativeCertificate.deastereggs")
            setAutoExpose(true)
        }.send()
 
        dismiss()
    }

    private fun handleSaveClick(view: View) {
        // The capture happens inside the grant callback, so nothing is saved if permission is
        // refused. The SaveClick event below is sent right away, whatever the outcome.
        ChooserPermissionRequester.request(context, object : PermissionListenerAdapter() {
            override fun onPermissionGranted() {
                val bitmap = ViewCaptureUtils.captureView(layoutCertificate)
                if (bitmap != null) {
                    // Context may be null by the time the callback fires if the dialog was closed
                    // in the meantime; then the bitmap is dropped.
                    context?.let {
                        ShareMenuHelper(it).saveBitmap(bitmap)
                    }
                }
            }
        })
 
        ClickTrackBuilder().apply {
            setEventId("SaveClick")
            setSpm("CommemorativeCertificate.dsave")
        }.send()
    }

    /**
     * Closing only dismisses the dialog and sends no tracking event.
     */
    private fun handleCloseClick(view: View) {
        dismiss()
    }
}
