/*
 * Maps each of three environment modes (test, prepare, online) to its member description page URL,
 * filling all entries in the constructor; a mode not put here gets null from get.
 */
package com.taobao.movie.android.app.member.ui.util;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;

import mtopsdk.mtop.domain.EnvModeEnum;

public final class MemberDescriptionUrlMap extends HashMap<EnvModeEnum, String> {
    public static transient volatile IpChange $ipChange;

    public MemberDescriptionUrlMap() {
        // Only the online entry uses https; test and prepare use plain http.
        put(EnvModeEnum.TEST, "http://m.waptest.ticketsite.example/tickets/moviemember/pages/description/index.html");
        put(EnvModeEnum.PREPARE, "http://m.wapa.ticketsite.example/tickets/moviemember/pages/description/index.html");
        put(EnvModeEnum.ONLINE, "https://m.ticketsite.example/tickets/moviemember/pages/description/index.html");
    }
}
