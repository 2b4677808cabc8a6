/*
 * Types the reply to the play-record query as a list of play record entries; it adds no members of
 * its own.
 */
package com.taobao.movie.android.app.profile.biz.motp;

import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class UserPlayResponse extends BaseResponseT<List<UserPlayRecordInfo>>{

}
