/*
 * An empty public class in the cover widget package, with no members.
 */
package com.taobao.movie.android.commonui.widget.cover;

public class KenBurnsView {
}
