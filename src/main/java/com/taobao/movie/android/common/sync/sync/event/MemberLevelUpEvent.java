/*
 * Holds a member flag and a show count as plain int fields.
 */
package com.taobao.movie.android.common.sync.sync.event;

public class MemberLevelUpEvent {
    public int memberFlag;
    public int showTimes;
}
