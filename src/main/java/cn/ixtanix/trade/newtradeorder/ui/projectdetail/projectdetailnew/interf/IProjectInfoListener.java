/*
 * Click callbacks for the poster and for a notice item, which may be null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.commonbusiness.notice.bean.NoticeListBean;

import org.jetbrains.annotations.Nullable;

public interface IProjectInfoListener {

    void onPosterClick();

    void onNoticeClick(@Nullable NoticeListBean bean);
}
