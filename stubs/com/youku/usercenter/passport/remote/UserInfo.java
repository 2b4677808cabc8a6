// Stand-in for the Youku passport (sign-in) SDK's user record (com.youku.usercenter.passport.remote):
// what Passport.getUserInfo returns; with no passport service it is never filled.
package com.youku.usercenter.passport.remote;

public class UserInfo {
}
