package com.ali.user.mobile.service;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the sign-in SDK's page navigator interface: only the member the app calls, opening
 * the login page from a context with a login account and extra arguments.
 */
public interface NavigatorService {

    void openLoginPage(Context context, String account, Bundle bundle);
}
