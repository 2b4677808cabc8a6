package com.taobao.movie.android.app.member.ui.util;

import mtopsdk.mtop.global.SDKConfig;

/** The black-diamond rank description page of the current mtop environment. */
public final class RankDescUrlProvider {

    private RankDescUrlProvider() {
    }

    /** The page of MemberRankDescUrlMap for the global env mode; null for an env it has no entry for. */
    public static String getRankDescUrl() {
        return new MemberRankDescUrlMap().get(SDKConfig.getInstance().getGlobalEnvMode());
    }
}
