/*
 * Lets a host report which of its fragments is currently visible.
 */
package com.taobao.movie.android.commonui.wrapper;

import androidx.fragment.app.Fragment;

public interface IFragmentContainer {
    public Fragment getVisibleFragment();
}
