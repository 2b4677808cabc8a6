/*
 * Wraps the page content as the SUCCESS state's view, so StateView can show and hide it like the
 * other state views.
 */
package com.youku.arch.v3.page.state;

import android.view.View;

/** The SUCCESS state's view: the page content itself. */
public class StateSuccessView implements IStateView {

    private View contentView;

    public StateSuccessView(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * The content shows no state code or message.
     */
    @Override
    public void update(String eventState, String eventMessage) {
    }
}
