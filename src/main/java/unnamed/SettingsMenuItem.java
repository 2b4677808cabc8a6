/*
 * Profile menu entry that opens the "settings" action and then, if its context is a BaseActivity,
 * reports the "my_setting_click" event.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class SettingsMenuItem extends ProfileMenuItem {
    final ProfileItemProvider provider;
    final Context context;

    public SettingsMenuItem(ProfileItemProvider provider, Context c) {
        this.provider = provider;
        this.context = c;
    }

    @Override
    public void performAction() {
        MovieNavigator.gotoAction(context, "settings", (Bundle) null);
        // A context that isn't a BaseActivity still navigates but reports nothing.
        if (context instanceof  BaseActivity){
            ((BaseActivity)context).onUTButtonClick("my_setting_click");
        }
    }
}
