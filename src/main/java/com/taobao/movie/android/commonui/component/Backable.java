/*
 * A component that receives back presses and answers with a boolean.
 */
package com.taobao.movie.android.commonui.component;

public interface Backable {
    boolean onBackPressed();
}
