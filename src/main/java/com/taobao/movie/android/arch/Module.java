/*
 * Empty marker type for objects that FragmentModule implements and Controller.addModule accepts.
 */
package com.taobao.movie.android.arch;

public interface Module {
}
