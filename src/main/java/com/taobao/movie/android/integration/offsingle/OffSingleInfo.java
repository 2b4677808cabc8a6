/*
 * Copies one FocusedUserModel into a serializable OffSingleInfo through the static factory of. The
 * user's icon, nickname, gender, highlight, follow state, level code and mixUserId are copied, and
 * nullable inputs are turned into safe defaults.
 */
package com.taobao.movie.android.integration.offsingle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.profile.model.UserLevelForMtopResult;

import java.io.Serializable;

public class OffSingleInfo implements Serializable {
    /**
     * When InstrumentAPI.support reports that this handler covers a method id, the method passes
     * its arguments to the handler and returns that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    public String userIcon;
    public String nickName;
    public String gender;
    public String highlight;
    public boolean follow;
    public String mixUserId;

    public String curLevelName;
    public String seat;

    /**
     * model must be non-null. A null isFocused becomes false, and a missing userLevelForMtopResult
     * gives an empty curLevelName rather than null.
     */
    public static OffSingleInfo of(FocusedUserModel model){
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (OffSingleInfo) $surgeonFlag.surgeon$dispatch("1", new Object[]{model});
        }
        OffSingleInfo info = new OffSingleInfo();
        info.userIcon = model.avatar;
        info.nickName = model.userNick;
        info.gender = model.gender;
        info.highlight = model.highlight;
        // Unboxing a null Boolean would throw a NullPointerException, so null is mapped to false
        // first.
        info.follow = model.isFocused == null ? false : model.isFocused.booleanValue();
        UserLevelForMtopResult userLevelForMtopResult = model.userLevelForMtopResult;
        info.curLevelName = userLevelForMtopResult == null ? "" : userLevelForMtopResult.userLevelCode;
        info.mixUserId = model.mixUserId;
        return info;
    }

}
