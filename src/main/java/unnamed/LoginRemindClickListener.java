/*
 * Forwards a view click to one of two static handlers on the login reminder activity, chosen by an
 * int code given at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.activity.LoginRemindFloatActivity;

public final class LoginRemindClickListener implements View.OnClickListener {

    public final int type;
    public final LoginRemindFloatActivity activity;

    public LoginRemindClickListener(LoginRemindFloatActivity loginRemindFloatActivity, int i) {
        this.type = i;
        this.activity = loginRemindFloatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 0 goes to onCloseClicked. Every other value, not just 1, goes to onBenefitClicked.
        switch (this.type) {
            case 0:
                LoginRemindFloatActivity.onCloseClicked(this.activity, view);
                return;
            default:
                LoginRemindFloatActivity.onBenefitClicked(this.activity, view);
                return;
        }
    }
}
