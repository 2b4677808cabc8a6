/*
 * Applies a follow or favorite result to a recycler list and reports it to the user with a toast.
 * updateFavorStatus takes the id from a MediaMo and hands off to updateFavorStatusById, which
 * walks every adapter item and updates those that show that media. Each public method first offers
 * its arguments to the $surgeonFlag patch hook and returns if the hook takes them.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.IFavorMediaStatus;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class FavorStatusHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void updateFavorStatus(CustomRecyclerAdapter customRecyclerAdapter, boolean favorStatus, final MediaMo mediaMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{customRecyclerAdapter, favorStatus, mediaMo});
            return;
        }
        if (mediaMo == null) {
            return;
        }

        updateFavorStatusById(customRecyclerAdapter, favorStatus, mediaMo.id);
    }

    public static void updateFavorStatusById(CustomRecyclerAdapter customRecyclerAdapter, boolean favorStatus, String objectId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{customRecyclerAdapter, favorStatus, objectId});
            return;
        }
        if (customRecyclerAdapter == null || TextUtils.isEmpty(objectId)) {
            return;
        }

        // Every item is checked, so all copies of the same media in the list are updated. A match
        // must implement IFavorMediaStatus and hold a SmartVideoMo whose media id equals objectId.
        for (int i = 0; i < customRecyclerAdapter.getItemCount(); i++) {
            com.taobao.listitem.recycle.RecyclerDataItem item = customRecyclerAdapter.getItem(i);
            if (item instanceof IFavorMediaStatus
                    && item.getData() instanceof SmartVideoMo
                    && ((SmartVideoMo) item.getData()).media != null
                    && TextUtils.equals(((SmartVideoMo) item.getData()).media.id, objectId)) {
                ((IFavorMediaStatus) item).updateFavorMediaStatus(favorStatus);
            }
        }
    }

    public static void showFavorToast(boolean success, int status, boolean favorStatus, MediaMo mo, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{success, status, favorStatus, mo, msg});
            return;
        }
        // When the author is missing, the method returns before any toast, so failures for such a
        // MediaMo are also not shown.
        if (mo == null || mo.author == null) {
            return;
        }
        if (success) {
            if (!favorStatus) {
                ToastHelper2.showToast(0, "已取消关注", false);
            } else {
                String authorName = mo.author;
                // An empty author name gives the plain thanks text; otherwise the name and a
                // full-width colon are put in front of that text.
                ToastHelper2.showToast(0, TextUtils.isEmpty(authorName) ? "感谢关注"
                        : StringBuilderHelper.appendToString(new StringBuilder(), mo.author, "：感谢关注"), false);
            }

        } else {
            // Status 2 maps to the localized network-error string; any other failure shows the
            // server message, or a generic retry text when that message is empty.
            if (status == 2) {
                ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.movie_network_error), false);
            } else {
                ToastHelper2.showToast(0, TextUtils.isEmpty(msg) ? "系统异常，请稍后再试" : msg, false);
            }
        }
    }
}
