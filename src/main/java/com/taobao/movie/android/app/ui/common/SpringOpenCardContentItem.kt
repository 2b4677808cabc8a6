/*
 * Inflates a dialog content layout once and shows or hides its child views according to the status
 * in an OpenCardContentData. Callers pass data to setContentData, which stores it and redraws the
 * views. The error state's button either resets the status to 0, redraws as loading and asks the
 * RefreshClick to reload, or asks it to dismiss the dialog. adjustImageHeight sizes the content
 * image on its own, keeping the source aspect ratio across the screen width minus 30dp.
 */
package com.taobao.movie.android.app.ui.common

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil

/**
 * contentData is a var so that setContentData can replace it and the refresh button can change its
 * status; refreshClick receives both button actions.
 */
class SpringOpenCardContentItem (private var contentData:OpenCardContentData?, context: Context, private val refreshClick:RefreshClick) {
    private var contentView:View ?= null

    init {
        // Inflated without a parent, so the caller's container supplies the layout params; child
        // views are looked up again on every refresh rather than cached.
        contentView = LayoutInflater.from(context).inflate(R.layout.spring_open_card_dialog_content, null, false)
    }


    fun getContentView(): View? {
        return contentView
    }


    // status: 0 = loading, 1 = loaded, 2 = network error (refreshable), other = error (dismiss only)
    fun refreshViews(){
        val subtitle = contentView?.findViewById<TextView>(R.id.tv_spring_dialog_subtitle)
        val errorIcon = contentView?.findViewById<ImageView>(R.id.iv_spring_dialog_content_error)
        val contentImage = contentView?.findViewById<MoImageView>(R.id.iv_spring_dialog_content)
        val loading = contentView?.findViewById<View>(R.id.pb_loading_item)
        val loadingDes = contentView?.findViewById<TextView>(R.id.tv_loading_des)
        val refreshBt = contentView?.findViewById<TextView>(R.id.btn_spring_open_card_refresh)
        val loadingContain = contentView?.findViewById<View>(R.id.cl_open_card_loading_contain)

        // Set before the status switch so that the loaded state uses the url unchanged.
        contentImage?.setUseOriginalUrl(true)
        // A null contentData or a null status falls through to the else branch, which shows the
        // dismiss-only error.
        when(contentData?.status){
            0 -> {
                subtitle?.visibility = View.GONE
                errorIcon?.visibility = View.GONE
                contentImage?.visibility = View.GONE
                loading?.visibility = View.VISIBLE
                loadingDes?.visibility = View.GONE
                refreshBt?.visibility = View.GONE
                loadingContain?.visibility = View.VISIBLE
            }
            1 -> {
                // A null or empty message hides the subtitle rather than showing an empty line.
                if(!TextUtils.isEmpty(contentData?.message)){
                    subtitle?.visibility = View.VISIBLE
                    subtitle?.text = contentData?.message
                }else{
                    subtitle?.visibility = View.GONE
                }

                errorIcon?.visibility = View.GONE
                contentImage?.visibility = View.VISIBLE
                loadingContain?.visibility = View.GONE
                contentImage?.setUrl(contentData?.url)
                loading?.visibility = View.GONE
                loadingDes?.visibility = View.GONE
                refreshBt?.visibility = View.GONE

            }
            2 -> {
                subtitle?.visibility = View.GONE
                errorIcon?.visibility = View.VISIBLE
                contentImage?.visibility = View.GONE
                loading?.visibility = View.GONE
                loadingDes?.visibility = View.VISIBLE
                loadingContain?.visibility = View.VISIBLE
                loadingDes?.text = contentData?.errorMessage
                refreshBt?.visibility = View.VISIBLE
                refreshBt?.text = "刷新"
                errorIcon?.setImageResource(R.drawable.sys_network_error_icon)

                // The status is set to 0 and redrawn before dialogRefresh runs, so the spinner is
                // already visible while the reload happens; a later setContentData replaces this
                // state.
                refreshBt?.setOnClickListener {
                    contentData?.status = 0
                    refreshViews()
                    refreshClick.dialogRefresh()
                }
            }
            else -> {
                subtitle?.visibility = View.GONE
                errorIcon?.visibility = View.VISIBLE
                contentImage?.visibility = View.GONE
                loading?.visibility = View.GONE
                loadingDes?.visibility = View.VISIBLE
                loadingContain?.visibility = View.VISIBLE
                loadingDes?.text = contentData?.errorMessage
                refreshBt?.visibility = View.VISIBLE
                refreshBt?.text = "知道了"
                CommonImageProloadUtil.loadImageSrc(errorIcon, "https://img.cdn.example/tfs/TB17BtgsKL2gK0jSZFmXXc7iXXa-720-720.png")

                // This button only dismisses the dialog; it leaves the status unchanged.
                refreshBt?.setOnClickListener {
                    refreshClick.dialogDismiss()
                }
            }
        }
    }

    fun setContentData(contentData: OpenCardContentData?) {
        // Replaces the data outright; passing null redraws as the dismiss-only error.
        this.contentData = contentData
        refreshViews()
    }

    fun adjustImageHeight(imageWidth:Int, imageHeight:Int){
        var contentImage = contentView?.findViewById<MoImageView>(R.id.iv_spring_dialog_content)
        // The image's layout params must be LinearLayout params, or this cast throws.
        var params = contentImage?.layoutParams as LinearLayout.LayoutParams
        // Height is imageHeight / imageWidth × (screen width − 30dp). For example, a 720×360 image
        // on a 1080px screen where 30dp is 90px gives 0.5 × 990 = 495px. imageWidth must be
        // nonzero.
        params.height = (imageHeight * 1f / imageWidth * (DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f))).toInt()
        contentImage.layoutParams = params
    }

    /**
     * dialogRefresh is called from status 2 after the view already shows loading; dialogDismiss is
     * called from any other error status.
     */
    interface RefreshClick{
        fun dialogDismiss()
        fun dialogRefresh()
    }

    /**
     * status is the only var because the refresh button changes it in place.
     */
    data class OpenCardContentData(
        var status :Int?,
        val message:String?,
        val url :String?,
        val errorMessage :String?,
    )
}
