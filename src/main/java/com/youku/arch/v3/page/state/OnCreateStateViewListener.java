package com.youku.arch.v3.page.state;

import android.view.ViewGroup;

/**
 * Makes the view of a state, when the page first enters it; may answer null.
 */
public interface OnCreateStateViewListener {

    IStateView onCreateStateView(ViewGroup container, State newState);
}
