/*
 * Supplies the community Fragment to show, or null when there is none.
 */
package com.taobao.movie.android.app.oscar.ui.community.listener;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface ICommunityFragmentCreator {

    @Nullable
    Fragment getCommunityFragment();
}
