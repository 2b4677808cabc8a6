/*
 * Reports joining and leaving the club in YilianClubVO; join results pass the request type back,
 * so one view can tell default joins from marketing ones.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface ICommunityJoinAiyiView extends ILceeView {

    /**
     * Values for the requestType that the join callbacks receive.
     */
    public static final int FLAG_JOIN_AIYI_DEFAULT = 0;
    public static final int FLAG_JOIN_AIYI_MARKETING = 1;

    void joinAiyiSuccess(YilianClubVO yilianClubVO, int requestType);

    void joinAiyiFailed(String message, int requestType);

    void leaveAiyiSuccess(YilianClubVO yilianClubVO);

    void leaveAiyiFailed(String message);

}
