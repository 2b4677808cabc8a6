/*
 * Handles the result of a favorite request for one show in the film search list. Before the call
 * it shows a progress dialog, and it dismisses that dialog on success or failure. On success it
 * passes the show id, want count and a derived status to FavoriteManager, and for type 0 it also
 * shows a wanted tip. The activity, dialog helper and fragment are taken once from the item's page
 * context. bindShow must run before the result arrives, because onSuccess returns early while no
 * show is bound.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.dolores.response.BizResponseType
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.app.search.v2.component.film.FilmPresent
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.commonui.utils.ActivityUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.page.GenericFragment

@StabilityInferred(parameters = 0)
class FavoriteShowListener(present: FilmPresent, item: GenericItem<ItemValue>?) : MtopResultListener<ShowResultIndexMo> {
    private var show: ShowMo? = null
    private var favoriteType = 0
    /**
     * When true, both onFail and onSuccess reload the fragment's page container if
     * OscarUtilV2.isFragmentDestroyed(fragment) returns true.
     */
    private var reloadOnFail = false
    private var dialogHelper: DialogHelper? = null

    private var fragment: GenericFragment? = null
    private var activity: Activity? = null

    init {
        activity = item?.pageContext?.activity
        if (activity != null) {
            // Without an activity the helper stays null, and every dialog call below is skipped.
            dialogHelper = DialogHelper(activity)
        }
        fragment = item?.pageContext?.fragment
    }

    fun bindShow(showMo: ShowMo, favoriteType: Int, reloadOnFail: Boolean) {
        this.show = showMo
        this.favoriteType = favoriteType
        this.reloadOnFail = reloadOnFail
    }

    override fun onFail(code: Int, subCode: Int, message: String?) {
        if (dialogHelper != null) {
            dialogHelper!!.dismissProgressDialog()
        }
        // A session-expired code skips the reload, but the failure toast below is shown for every
        // code.
        if (code != BizResponseType.RESULT_CODE_SESSION_EXPIRED.code) {
            if (reloadOnFail && OscarUtilV2.isFragmentDestroyed(fragment)) {
                fragment?.pageContainer?.reload()
            }
        }
        ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.error_system_failure), false)
    }

    override fun onSuccess(result: ShowResultIndexMo?) {
        val favoriteResult = result
        if (dialogHelper != null) {
            dialogHelper!!.dismissProgressDialog()
        }
        val tempShow = show
        if (favoriteResult == null || tempShow == null) {
            return
        }
        // A status present in the result is kept as is; only a null status is replaced, by 1 for
        // type 0 and by 0 for type 1, and it stays null for any other type. Example: type 1 with a
        // null status notifies 0 with hasWanted false.
        val deleteStatus: Int?
        var hasWanted = false
        var needShowTips = false
        if (favoriteType == 0) {
            deleteStatus = favoriteResult.status ?: 1
            hasWanted = true
            needShowTips = true
        } else {
            if (favoriteType == 1) {
                deleteStatus = favoriteResult.status ?: 0
            } else {
                deleteStatus = favoriteResult.status
            }
        }
        // Tips need type 0 and a live activity, since WantedTipHelper is built from that activity.
        if (needShowTips && ActivityUtils.isActivityAlive(activity)) {
            val wantedTipHelper = WantedTipHelper(
                activity
            )
            wantedTipHelper.showWantedTipForScene(
                true,
                favoriteResult,
                tempShow.id,
                FavoriteManager.FavoriteScene.HOME_SEARCH_FILM
            )
        }
        val manager = FavoriteManager.getInstance()
        manager.notifyFavorite(
            tempShow.id,
            hasWanted,
            tempShow.wantCount,
            deleteStatus
        )
        if (reloadOnFail && OscarUtilV2.isFragmentDestroyed(fragment)) {
            fragment?.pageContainer?.reload()
        }
    }

    override fun hitCache(isCache: Boolean, cacheData: ShowResultIndexMo?) {}
    override fun onPreExecute() {
        if (dialogHelper != null) {
            dialogHelper!!.showProgressDialog("", true, true)
        }
    }
}
