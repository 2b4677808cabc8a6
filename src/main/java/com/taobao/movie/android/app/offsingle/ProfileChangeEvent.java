/*
 * Carries a user's changed profile values (id, nickname, avatar URL, gender) as a plain event
 * object, built by the static create() factory.
 */
package com.taobao.movie.android.app.offsingle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProfileChangeEvent {
    private static transient ISurgeon $surgeonFlag;

    public String userId;
    public String nickname;
    public String avatarUrl;
    public String gender;

    /**
     * Stores the four arguments unchanged, nulls included. If the installed handler supports key
     * "1", that handler builds and returns the event instead.
     */
    public static ProfileChangeEvent create(String userId, String nickname, String avatarUrl, String gender) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ProfileChangeEvent) surgeon.surgeon$dispatch("1",
                    new Object[]{userId, nickname, avatarUrl, gender});
        }
        ProfileChangeEvent event = new ProfileChangeEvent();
        event.userId = userId;
        event.nickname = nickname;
        event.avatarUrl = avatarUrl;
        event.gender = gender;
        return event;
    }
}
