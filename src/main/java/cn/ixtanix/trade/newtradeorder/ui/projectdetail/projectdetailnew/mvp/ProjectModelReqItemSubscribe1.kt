/*
 * Handles the response to a sale-reminder subscribe or unsubscribe request, with the direction
 * fixed by the subscribe flag given at construction. On success it reports true to the listener
 * and then shows either a confirmation dialog or a cancel toast. On failure it shows only an error
 * toast.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FollowRelationBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.BizListener
import cn.ixtanix.uikit.view.DMThemeDialog
import com.alibaba.pictures.picturesbiz.R
import kotlin.Unit

class ProjectModelReqItemSubscribe1 internal constructor(
    private val subscribe: Boolean,
    private val listener: BizListener<Boolean>,
    private val model: ProjectModel
) : Function1<FollowRelationBean, Unit> {
    override fun invoke(bean: FollowRelationBean) {
        // Only an exact true takes the success path, so a null success flag counts as failure.
        if (bean.success == true) {
            if (subscribe) {
                listener.bizFinish(true)
                // 提示预约成功
                DMThemeDialog(model.context).setTitleText("开售提醒预约成功")
                    .setContentText("开售前第一时间通过APP消息推送提醒你～")
                    .setDialogTheme(DMThemeDialog.DMDialogTheme.THEME_NOTIFICATION)
                    .setConfirmButton(
                        "知道了",
                        model.context.resources.getColor(R.color.color_ffffff)
                    ) { _, _ ->
                    }.setCloseButton(true, null).show()
            } else {
                //取消订阅
                ToastUtil.getInstance().showMessage(model.context, "开售提醒已取消，开启提醒可以及时收到开售通知哦～")
                listener.bizFinish(true)
            }
        } else {
            // The listener is not called here, so the caller gets no completion callback when the
            // request fails.
            ToastUtil.getInstance().showMessage(model.context, "麦麦开小差了，请稍后重试哦～")
        }
    }
}
