/*
 * Presenter and view contracts for privacy settings: the presenter queries and updates statuses
 * identified by an int code, and the view reports and shows each code's on/off state.
 */
package com.taobao.movie.android.app.settings.privacy;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

/**
 * Presenter、View接口
 */
public interface PrivacyContract {

    interface Presenter {
        void queryStatus();

        void updateStatus(int code, int errorCode);
    }

    interface View extends ILceeView {
        boolean getViewStatus(int code);

        void updateViewStatus(boolean open, int code);
    }
}
