package com.youku.arch.v3.page.state;

import android.view.View;

/**
 * A view shown for one page state; update gives it the state's code and message.
 */
public interface IStateView {

    View getContentView();

    void setContentView(View contentView);

    void update(String eventState, String eventMessage);
}
