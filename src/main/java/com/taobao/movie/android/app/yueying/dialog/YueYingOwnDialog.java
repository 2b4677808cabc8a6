/*
 * Profile popup for the current user. It hides the follow button and listens for
 * `ProfileChangeEvent` on EventBus while shown. Each event copies its non-null fields into the
 * bound model and rebinds. Gender or avatar changes are also reported to the caller's listener.
 * Registration starts when the popup goes from hidden to shown, and ends on dismiss or when an
 * event arrives while the popup cannot display.
 */
package com.taobao.movie.android.app.yueying.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;

import de.greenrobot.event.EventBus;

import unnamed.ProfileChangeEvent;
import unnamed.UiUtils;

public class YueYingOwnDialog extends YueYingBaseDialog {
    private YueYingOwnDialogListener listener;

    private YueYingOwnDialog(BaseActivity activity) {
        super(activity);
    }


    public static YueYingOwnDialog of(BaseActivity activity){
        return new YueYingOwnDialog(activity);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    public void loadData(String mixUserId,YueYingOwnDialogListener listener) {
        // Stored before loading so the listener is in place when the first profile event arrives
        // after `show()`.
        this.listener=listener;
        super.loadData(mixUserId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean show() {
        // Visibility is captured before `super.show()`, so registration happens only on the
        // hidden-to-shown transition and a repeated `show()` never registers twice.
        boolean showing=isShowing();
        boolean b= super.show();
        if(b && !showing) {
            EventBus.getDefault().register(this);
        }
        return b;
    }

    /**
     * greenrobot EventBus delivers to `onEventMainThread` methods on the main thread, so views can
     * be rebound directly.
     */
    public void onEventMainThread(ProfileChangeEvent event){
        if(UiUtils.isContextAlive(context) && isShowing() && mo!=null) {
            if(event==null)
                return;
            // only gender and avatar changes are reported to the listener
            boolean hasChange=false;
            if(event.gender!=null) {
                mo.gender = event.gender;
                hasChange=true;
            }
            // Highlight and nickname are copied without setting `hasChange`. They are still
            // redrawn by the `bindView` below.
            if(event.highlight!=null) {
                mo.highlight = event.highlight;
            }
            if(event.userNick!=null) {
                mo.userNick = event.userNick;
            }
            if(event.avatar!=null) {
                mo.avatar = event.avatar;
                hasChange=true;
            }
            if(listener!=null && hasChange) {
                listener.onUserProfileChange(mo);
            }
            bindView(mo);
        }else {
            // Any event that arrives while the context is dead, the popup is hidden or nothing is
            // bound removes the subscription.
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void bindView(@NonNull FocusedUserModel data) {
        if(data==null) {
            return;
        }
        super.bindView(data);
        // A user cannot follow themselves, so the button the base class labels is hidden.
        followTv.setVisibility(View.GONE);
    }

    public interface YueYingOwnDialogListener{
        void onUserProfileChange(FocusedUserModel data);
    }
}
