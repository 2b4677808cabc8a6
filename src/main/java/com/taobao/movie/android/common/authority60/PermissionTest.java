/*
 * Declares one no-argument boolean check, returned by its test method.
 */
package com.taobao.movie.android.common.authority60;

public interface PermissionTest {
    boolean test();
}
