/*
 * Lets a page ask its host to switch to the tab at index i.
 */
package com.taobao.movie.android.onearch.fragment.tab;

public interface ITabFragmentContainer {
    void switchTab(int i);
}
