/*
 * Serializable aggregate returned when member data changes, grouping identity, level-up layout,
 * current level, profile fields, gifts, banners, guide and promotion objects. Most of its fields
 * are references that stay null unless they are filled in.
 */
package com.taobao.movie.android.integration.profile.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.member.model.BirthDayVO;

import java.io.Serializable;
import java.util.List;

public class MemberChangeResultVO implements Serializable {

    public MemberIdentity pfMemberIdentity;

    public MemberLevelUpLayout levelUpLayout;
    public MemberCurLevelWindowVO memberCurLevel;

    public String userIcon;
    public String userNick;
    public String userTips;
    public String birthday;

    /**
     * Boxed Booleans, so null means no value was given, which is different from false.
     */
    public Boolean updNickStatus;
    public Boolean updIconStatus;
    /**
     * A primitive boolean cannot be null whatever the annotation says; it defaults to false when
     * unset.
     */
    @NonNull
    public boolean updBirthdayStatus;

    @Nullable
    public BirthDayVO birthdayVo;



    public SimpleVO upgradeGift;
    /**
     * Defaults to 0 when no value is given.
     */
    public int happyCoin;
    public boolean versionGiftDrawed;
    public SimpleVO versionGift;
    public SimpleVO userBanner;

    public List<UserBenefitsVo> userCarousel;

    public MemberGuide memberGuide;
    public BogoResultVO bogoResultVO;
    //优酷赠送气泡信息
    public YoukuActivationGiftVO youkuActivationGift;
}
