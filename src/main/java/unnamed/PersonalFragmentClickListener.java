/*
 * Routes a click to one of four PersonalFragment handlers, chosen by the action code given at
 * construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;

public final class PersonalFragmentClickListener implements View.OnClickListener {
    public final int             action;
    public final PersonalFragment fragment;

    public PersonalFragmentClickListener(PersonalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 0 loads more, 1 reloads and 2 handles toolbar back; any other code, such as 3 or -1,
        // opens the user profile.
        switch (action) {
            case 0:
                PersonalFragment.onLoadMoreClicked(fragment, v);
                break;
            case 1:
                PersonalFragment.onReloadClicked(fragment, v);
                break;
            case 2:
                PersonalFragment.onToolbarBackClicked(fragment, v);
                break;

            default:
                PersonalFragment.onUserProfileClicked(fragment, v);
                break;
        }
    }
}
