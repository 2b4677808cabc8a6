/*
 * Click handler for the login button that asks the owning profile holder to start login.
 */
package unnamed;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final UserProfileViewHolder holder;

    LoginClickListener(UserProfileViewHolder h) {
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        holder.requestLogin();
    }
}
