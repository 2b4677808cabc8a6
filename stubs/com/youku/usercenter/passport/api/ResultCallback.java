// Stand-in for the Youku passport (sign-in) SDK's result callback (com.youku.usercenter.passport.api):
// the type Passport's init takes for its result; Passport passes none and calls none of it.
package com.youku.usercenter.passport.api;

public interface ResultCallback<T> {
}
