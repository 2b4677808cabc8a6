/*
 * Listens for an image load on a billboard feed item and, when a Bitmap arrives and the item has
 * data, passes it with the item's coverUrl to BackgroundManager, whose callback then fills the
 * holder's contentBgCover with the returned Drawable and contentBg with the original bitmap. Each
 * method first asks AndroidInstantRuntime whether the static $ipChange supports that method's key
 * string; if so, the call goes to ipc$dispatch with the same arguments and its result is used
 * instead. The item and holder are fixed at construction.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.integration.feed.model.FeedBillBoardMo;

public class FeedBillboardContainerItem$1 implements MoImageView.SimpleRequestListener {

    /**
     * Static, so one dispatcher is consulted by every instance of this listener.
     */
    private static transient IpChange $ipChange;
    final FeedBillboardContainerItem.ViewHolder holder;
    final FeedBillboardContainerItem item;

    FeedBillboardContainerItem$1(FeedBillboardContainerItem feedBillboardContainerItem, FeedBillboardContainerItem.ViewHolder viewHolder) {
        this.item = feedBillboardContainerItem;
        this.holder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Object obj, String str) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-68697746")) {
            // True is returned only when a background load was started; a null or non-Bitmap
            // resource, or an item without data, returns false and starts nothing.
            if ((obj instanceof Bitmap) && this.item.data != null) {
                final Bitmap bitmap = (Bitmap) obj;
                BackgroundManager.getInstance().loadBackground(((FeedBillBoardMo) this.item.data).coverUrl, bitmap, new BackgroundManager.CallBack() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object obj) {
                        IpChange ipChange = $ipChange;
                        if (!AndroidInstantRuntime.support(ipChange, "1787362405")) {
                            if (obj instanceof Drawable) {
                                // The holder is read from the outer listener when the callback
                                // fires, and both images are set together only after a Drawable
                                // arrives, so contentBg keeps its old image until then.
                                FeedBillboardContainerItem.ViewHolder viewHolder = FeedBillboardContainerItem$1.this.holder;
                                if (viewHolder != null) {
                                    viewHolder.contentBgCover.setImageDrawable((Drawable) obj);
                                    FeedBillboardContainerItem$1.this.holder.contentBg.setImageBitmap(bitmap);
                                }
                            }
                        } else {
                            ipChange.ipc$dispatch("1787362405", new Object[]{this, obj});
                        }
                    }

                    @Override
                    public void onFail() {
                        IpChange ipChange = $ipChange;
                        if (!AndroidInstantRuntime.support(ipChange, "-108611904")) {
                            return;
                        }
                        ipChange.ipc$dispatch("-108611904", new Object[]{this});
                    }
                });
                return true;
            }
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("-68697746", new Object[]{this, obj, str})).booleanValue();
    }

    @Override
    public boolean onLoadFailed(@Nullable Exception exc, final String str) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-367543194")) {
            return false;
        }
        return ((Boolean) ipChange.ipc$dispatch("-367543194", new Object[]{this, exc, str})).booleanValue();
    }
}
