/*
 * Comments-and-likes response typed as a list of UserSyncMsgItem, plus an untyped messageMoList.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class UserCommentAndLikeResponse extends BaseResponseT<List<UserSyncMsgItem>> {
    public List messageMoList;
}
