/*
 * When a dialog is cancelled, passes false to LoginManager through access$4100 for the held
 * LoginManager.
 */
package unnamed;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
    final LoginManager owner;


    LoginCancelListener(LoginManager owner) {

        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        LoginManager.access$4100(owner, false);
    }
}
