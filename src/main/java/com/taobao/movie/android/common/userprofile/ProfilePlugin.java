/*
 * Same isIntercept and onExecPlugin pair as MemberPlugin, but fixed to UserProfile.
 */
package com.taobao.movie.android.common.userprofile;

import com.taobao.movie.android.integration.profile.model.UserProfile;

public interface ProfilePlugin {
    boolean isIntercept(UserProfile userProfile);

    void onExecPlugin(UserProfile userProfile);
}
