/*
 * Runs a profile row's action on click. A row marked hasRedDot goes through login first, and
 * ProfileItemLoginListener decides whether the action runs afterwards.
 */
package unnamed;

import android.view.View;

class ProfileItemClickListener implements View.OnClickListener {
    final ProfileItemViewHolder holder;

    ProfileItemClickListener(ProfileItemViewHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public void onClick(View v) {
        // A holder that has not been bound yet has no action, so the click is ignored.
        if (this.holder.action != null) {
            if (this.holder.action.hasRedDot) {
                LoginManager.getInstance();
                LoginManager.login(this.holder.activity, new ProfileItemLoginListener(this));
            } else {
                this.holder.action.performAction();
            }
        }
    }
}
