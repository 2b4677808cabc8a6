/*
 * Opens the message center when the profile screen's entry is tapped, by having MovieNavigator run
 * the messagecenter action from the fragment's activity with no extra arguments.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.ProfileFragment;

public class MessageCenterClickListener implements android.view.View.OnClickListener {

    final ProfileFragment fragment;
    public MessageCenterClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MovieNavigator.gotoAction((Context) fragment.getBaseActivity(), "messagecenter", (Bundle) null);
    }
}
