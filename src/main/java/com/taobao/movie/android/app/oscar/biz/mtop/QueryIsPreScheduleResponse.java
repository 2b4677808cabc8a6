/*
 * Types the pre-schedule reply with BaseResponseT over TagInfo, yet also declares its own
 * returnValue of type CommentTagInfo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CommentTagInfo;
import com.taobao.movie.android.model.show.TagInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryIsPreScheduleResponse extends BaseResponseT<TagInfo>{

    public CommentTagInfo returnValue;
}
