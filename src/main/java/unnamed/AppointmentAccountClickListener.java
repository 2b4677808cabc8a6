/*
 * A tap on a live preview's anchor hands the account's URL to Nav with the tapped view's context,
 * and Nav decides the page to show.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.nav.Nav;
import com.taobao.movie.android.live.business.common.VideoAppointmentItem;
import com.taobao.taolive.ui.component.AppointmentItemHolder;

/** A tap on a live preview's anchor opens the anchor's page, when the preview names one. */
public class AppointmentAccountClickListener implements View.OnClickListener {
    private final AppointmentItemHolder holder;
    private final VideoAppointmentItem item;

    public AppointmentAccountClickListener(AppointmentItemHolder holder, VideoAppointmentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null accountDO or a null or empty URL ends the tap with no navigation, because
        // TextUtils.isEmpty covers both null and "".
        if (item.accountDO != null && !TextUtils.isEmpty(item.accountDO.accountUrl)) {
            Nav.a(v.getContext()).a(item.accountDO.accountUrl);
        }
    }
}
