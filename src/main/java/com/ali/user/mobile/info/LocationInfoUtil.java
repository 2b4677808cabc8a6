/*
 * Declares LocationInfoUtil, a public class with no fields or methods.
 */
package com.ali.user.mobile.info;

public class LocationInfoUtil {
}
