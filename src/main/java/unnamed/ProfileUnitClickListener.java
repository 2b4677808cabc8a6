/*
 * Click handler for a profile unit view. It reads two values through access$000 and access$100,
 * logs in first when the access$000 item has hasRedDot, and otherwise runs that item's action at
 * once.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitView;

public class ProfileUnitClickListener implements View.OnClickListener {
    final ProfileUnitView unitView;

    public ProfileUnitClickListener(ProfileUnitView unitView2) {
        this.unitView = unitView2;
    }

    @Override
    public void onClick(View v) {
        // Both values must be non-null, or the click is ignored.
        if (ProfileUnitView.access$000(this.unitView) != null && ProfileUnitView.access$100(this.unitView) != null) {
            if (ProfileUnitView.access$000(this.unitView).hasRedDot) {
                LoginManager.getInstance();
                LoginManager.login(ProfileUnitView.access$100(this.unitView), new ProfileUnitLoginListener(this));
            } else {
                ProfileUnitView.access$000(this.unitView).performAction();
            }
        }
    }
}
