// Stand-in for the Youku passport (sign-in) SDK's configuration (com.youku.usercenter.passport.remote):
// handed to the passport service on init; Passport reads none of it.
package com.youku.usercenter.passport.remote;

public class PassportConfig {
}
