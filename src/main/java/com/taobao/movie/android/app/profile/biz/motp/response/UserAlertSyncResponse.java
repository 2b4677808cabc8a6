/*
 * Response wrapper whose BaseResponseT payload is a List of NoticeAlertMo; it declares no members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class UserAlertSyncResponse extends BaseResponseT<List<NoticeAlertMo>> {
}
