/*
 * Handles the result of a favorite request for one show. bindShow must be called before the
 * response arrives, because onSuccess reads the show and the favorite type it stores. onPreExecute
 * shows a progress dialog, and both onFail and onSuccess dismiss it. A successful result
 * broadcasts the new favorite state through FavoriteManager, while a failure shows a generic error
 * toast.
 */
package unnamed

import android.app.Activity
import com.alibaba.pictures.dolores.response.BizResponseType
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.commonui.component.DialogHelper
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.OscarUtilV2
import com.youku.arch.v3.page.GenericFragment

class FavoriteResultListener(
  private var activity: Activity?,
  private var fragment: GenericFragment?
) : MtopResultListener<ShowResultIndexMo> {
  private var showMo: ShowMo? = null
  private var favoriteType: Int = 0
  private var shouldReload: Boolean = false
  /**
   * Null when no activity was given, so every dialog call below is then skipped.
   */
  private var dialogHelper: DialogHelper? = null

  init {
    activity?.let {
      dialogHelper = DialogHelper(it)
    }
  }

  fun bindShow(showMo: ShowMo, favoriteType: Int, shouldReload: Boolean) {
    this.showMo = showMo
    this.favoriteType = favoriteType
    this.shouldReload = shouldReload
  }

  override fun hitCache(isHit: Boolean, data: ShowResultIndexMo?) {
    data as ShowResultIndexMo?
  }

  override fun onFail(resultCode: Int, returnCode: Int, returnMessage: String?) {
    dialogHelper?.dismissProgressDialog()
    if (resultCode != BizResponseType.RESULT_CODE_SESSION_EXPIRED.code && shouldReload && OscarUtilV2.isFragmentDestroyed(
        fragment
      )) {
      fragment?.pageContainer?.reload()
    }
    // The error toast is shown on every failure, session expiry included.
    ToastHelper2.showToast(0, ResourceUtils.getString(R.string.error_system_failure), false)
  }

  override fun onPreExecute() {
    dialogHelper?.showProgressDialog("", true, true)
  }

  override fun onSuccess(result: ShowResultIndexMo?) {
    val mo = result as ShowResultIndexMo?
    dialogHelper?.dismissProgressDialog()
    // A null result stops here, after the dialog is closed, so nothing is broadcast.
    mo ?: return
    showMo?.let {
      // A missing status defaults by type: favoriteType 0 with a null status gives 1, type 1 gives
      // 0, and any other type passes null on.
      val status: Int? = if (favoriteType == 0) {
        mo.status ?: 1
      } else if (favoriteType == 1) {
        mo.status ?: 0
      } else {
        mo.status
      }
      // Only type 0 counts as added, and only then is the wanted tip shown.
      val added: Boolean = (favoriteType == 0)
      if (added && UiUtils.isActivityAlive(activity)) {
        WantedTipHelper(activity).showWantedTipForScene(
          true, mo, it.id, FavoriteManager.FavoriteScene.HOME_SEARCH_FILM
        )
      }
      FavoriteManager.getInstance()
        .notifyFavorite(it.id, added, it.wantCount, status)
      if (shouldReload && OscarUtilV2.isFragmentDestroyed(fragment)) {
        fragment?.pageContainer?.reload()
      }
    }
  }
}
