package com.taobao.movie.android.common.userprofile;

/**
 * The name under which some pages reach the user's profile and member state; it is the one
 * UserProfileWrapper instance.
 */
public class UserProfileManager {

    public static UserProfileWrapper getInstance() {
        return UserProfileWrapper.getInstance();
    }
}
