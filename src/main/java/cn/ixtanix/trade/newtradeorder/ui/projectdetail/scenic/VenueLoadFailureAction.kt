/*
 * Handles a failed venue load by closing the loading dialog and reporting an error built from the
 * response's code and message.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import androidx.fragment.app.FragmentActivity

import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.page.state.State

import unnamed.ContentFormatter

/**
 * 场馆加载失败处理
 */
class VenueLoadFailureAction(private val fragment: ScenicDetailFragment,
                             private val activity: FragmentActivity,
                             private val response: IResponse) : () -> Unit {
  override fun invoke() {
    fragment.hideLoadingDialog(activity)
    val content = ContentFormatter.format(response.retCode, response.retMessage);
    // If items are already shown, a toast leaves them visible; with none loaded the whole page
    // switches to the failed state.
    if (fragment.pageLoader.realItemCount > 0) {
      BricksToastUtil.show(content)
    } else {
      fragment.pageStateManager.setState(State.FAILED)
    }
  }
}
