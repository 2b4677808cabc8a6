package com.ali.user.mobile.account.bind;

import android.os.Bundle;

/**
 * Stand-in for the sign-in SDK's bind callback: only the member the SDK calls here, told that the
 * account bind failed (no data with it when the bind page could not be had).
 */
public interface OnBindCaller {

    void onBindError(Bundle data);
}
