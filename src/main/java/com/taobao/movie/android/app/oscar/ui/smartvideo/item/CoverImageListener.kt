/*
 * Picks a dominant color from a loaded cover bitmap and tints the card's top overlays with it.
 * When the image is ready, onResourceReady sends a Bitmap to dispatchCoverColor on a background
 * task. That method computes the color through BackgroundManager and posts animateCover to the UI
 * thread. animateCover fades in a solid overlay and a bottom-to-top gradient, stores the color in
 * item.index, and refreshes the buy button once the purchase open time has passed on the server
 * clock. Each method first checks InstrumentAPI for its own key; when that key is supported, the
 * method forwards its arguments through the surgeon flag and skips its body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable

import androidx.core.graphics.ColorUtils

import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.presenter.community.FilmFestivalVO
import com.taobao.movie.android.commonui.utils.BackgroundManager

import unnamed.EventBus2

class CoverImageListener(
    private val viewHolder: CommunityAiyiItem.ViewHolder,
    private val item: CommunityAiyiItem,
    private val festivalVo: FilmFestivalVO
) : MoImageView.SimpleRequestListener {
    companion object {
        /**
         * Shared by all instances. When InstrumentAPI.support accepts it for a method's key, that
         * method dispatches through it instead of running its own code.
         */
        @Transient private var `$surgeonFlag`: ISurgeon? = null

        fun animateCover ( `viewHolder`: CommunityAiyiItem.ViewHolder, color_: Int, `item`: CommunityAiyiItem, `festivalVo`: FilmFestivalVO) : Unit {
            var color = color_;
            if(InstrumentAPI.support(`$surgeonFlag`,"3")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(`viewHolder`,color,`item`,`festivalVo`) /* [viewHolder, color, item, festivalVo] */);
                return;
            }
            // The alpha is reset to 0 first, so each call fades from fully transparent up to 0.3
            // rather than from whatever alpha a previous cover left.
            viewHolder.binding.overlayTopCard.setAlpha(0.0f);
            viewHolder.binding.overlayTopCard.setBackgroundColor(color);
            viewHolder.binding.overlayTopCard.animate()
                .alpha(0.3f)
                .start();
            viewHolder.binding.overlayTopCardGradient.setAlpha(0.0f);
            viewHolder.binding.overlayTopCardGradient.setBackground(
                GradientDrawable().also {
                    // The gradient runs from the opaque color at the bottom to the same RGB with
                    // zero alpha at the top. For example, 0xFF336699 fades to 0x00336699.
                    it.setColors(
                        intArrayOf(
                            color,
                            ColorUtils.setAlphaComponent(color, 0)
                        )
                    )
                    it.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                }
            );
            viewHolder.binding.overlayTopCardGradient.animate()
                .alpha(1.0f)
                .start();
            // The color is kept on the item so that PurchaseCountdownTimer.onFinish can reuse it
            // as the buy button color.
            item.index = color;
            val purchaseOpenTime = festivalVo.purchaseOpenTime
            // The open time is compared as a long against TimeSyncer's server time. A null open
            // time or one still in the future leaves the buy button untouched here.
            if (purchaseOpenTime != null && purchaseOpenTime.toLong() <= TimeSyncer.instance.getServerTime()) CommunityAiyiItem.updateBuyButtonItem(item,viewHolder, festivalVo, color);
        }

        fun dispatchCoverColor ( `object_`: Any?, `viewHolder`: CommunityAiyiItem.ViewHolder, `item`: CommunityAiyiItem, `festivalVo`: FilmFestivalVO) : Unit {
            if(InstrumentAPI.support(`$surgeonFlag`,"4")) {
                `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(`object_`,`viewHolder`,`item`,`festivalVo`) /* [object_, viewHolder, item, festivalVo] */);
                return;
            }
            // The cast holds because onResourceReady only schedules this call for Bitmap
            // resources.
            val color : Int = BackgroundManager.getInstance().getDominantColor(`object_` as Bitmap);
            // This method runs on a background task, so the view changes in animateCover are
            // posted to the UI thread.
            val task = Runnable { animateCover(`viewHolder`, color, `item`, `festivalVo`) };
            EventBus2.getInstance().runOnUiThread(task);
        }
    }


    override fun onResourceReady(resource: Any?, model: String?, width: Int, height: Int): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`,"2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this,resource,model,width,height) /* [resource, model, width, height] */) as Boolean;
        }
        // Any resource that is not a Bitmap gets no color extraction, so the overlays stay as they
        // are.
        if (resource is Bitmap) {
            val task = Runnable { dispatchCoverColor(resource, viewHolder, item, festivalVo) };
            EventBus2.getInstance().runInBackground(task);
        }

        return false;
    }

     /**
      * A failed load leaves the overlays and buy button unchanged.
      */
     override fun onLoadFailed( e: Exception?, model: String?): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`,"1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this,e,model) /* [e, model] */) as Boolean;
        }
        return false;
    }
}
