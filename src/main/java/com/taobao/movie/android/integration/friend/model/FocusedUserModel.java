/*
 * Serializable user profile value with follower counts, show lists, identity, level and privacy
 * entries; its one method decides from the privacy entries.
 */
package com.taobao.movie.android.integration.friend.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.UserLevelForMtopResult;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryResponse;

import java.io.Serializable;
import java.util.List;

public class FocusedUserModel implements Serializable {
    public String avatar;

    public int fansNum;

    public int focusNum;

    public String fromUserId;

    public String gender;

    public int masterTag;

    public String mixUserId;

    public String userId;

    public String userNick;

    public String highlight;

    public boolean certified;

    public String ipCityName;

    public MemberIdentity pfMemberIdentity;

    public Boolean isFocused;

    public String markName;

    public List<ShowMo> watchedShows;

    public List<ShowMo> wantedShows;

    public UserLevelForMtopResult userLevelForMtopResult;

    public List<PrivacyQueryResponse> userPrivacyList;

    /**
     * wantedNum, watchedNum and commentNum start at -1 instead of 0, so an unassigned count
     * differs from a real zero.
     */
    public int wantedNum = -1;

    public int watchedNum = -1;

    public int commentNum = -1;
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns true as soon as any privacy entry reports want, watched or comment as off, and false
     * for a null or empty list or when no entry does; entries must be non-null. Example: entries
     * [all on, comment off] give true at the second entry.
     */
    public boolean canShowPrivacyTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (userPrivacyList == null || userPrivacyList.size() == 0) return false;
        for (PrivacyQueryResponse item : userPrivacyList) {
            if(item.isWantOff() || item.isWatchedOff() || item.isCommentOff()) {
                return true;
            }
        }
        return false;
    }
}
