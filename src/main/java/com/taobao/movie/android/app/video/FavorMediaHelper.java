/*
 * Shows feedback toasts for follow actions and pushes a new favor flag into matching list rows.
 * Callers pass a request outcome to showFavorToast, and pass the media, or just its id, to the
 * update methods. updateFavorStatusByMedia only reads media.id and hands it to
 * updateFavorStatusById, which walks the adapter.
 */
package com.taobao.movie.android.app.video;

import android.text.TextUtils;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.ToastUtil;

public class FavorMediaHelper {

    public static void showFavorToast(boolean follow, int bizErrorCode, boolean result, MediaMo media, String statusMessage) {

        // A null author returns silently, even in the non-follow error branch. An empty author
        // still continues and gets the thank-you text with no name prefix.
        if (media == null || media.author == null) {
            return;
        }
        // When follow is true, result picks between the thank-you and the unfollowed message. When
        // false, bizErrorCode or statusMessage picks the failure text.
        if (follow) {
            if (result) {
                ToastUtil.showToastMessage(0, TextUtils.isEmpty(media.author) ? "感谢关注" : media.author + "：感谢关注", false);
            } else {
                ToastUtil.showToastMessage(0, "已取消关注", false);
            }
        } else {
            if (bizErrorCode == 2) {//网络错误
                ToastUtil.showToastMessage(0, ResHelper.getString(R.string.movie_network_error), false);
            } else {
                // Any code other than 2, such as 0 or 1, shows statusMessage, or a generic retry
                // text when it is null or empty.
                ToastUtil.showToastMessage(0, TextUtils.isEmpty(statusMessage) ? "系统异常，请稍后再试" : statusMessage, false);
            }
        }
    }

    public static void updateFavorStatusByMedia(CustomRecyclerAdapter adapter, boolean flag, MediaMo media) {
        if (media != null) {
            String videoId = media.id;
            updateFavorStatusById(adapter, flag, videoId);
        }
    }

    /**
     * Scans every position instead of stopping at the first hit, so each row whose SmartVideoMo
     * media id equals id gets the flag. A null adapter or empty id does nothing.
     */
    public static void updateFavorStatusById(CustomRecyclerAdapter adapter, boolean flag, String id) {
        if (adapter != null && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item instanceof IFavorMediaStatus && item.getData() instanceof SmartVideoMo && ((SmartVideoMo) item.getData()).media != null && TextUtils.equals(((SmartVideoMo) item.getData()).media.id, id)) {
                    IFavorMediaStatus status = (IFavorMediaStatus) item;
                    status.updateFavorMediaStatus(flag);
                }
            }
        }
    }


}
