package com.ali.user.mobile.account.bind;

/**
 * Stand-in for the generated (annotation-processed) subclass of the account-bind page, the class
 * that the SDK starts; it adds nothing to NewAccountBindActivity.
 */
public final class NewAccountBindActivity_ extends NewAccountBindActivity {
}
