/*
 * Click handler that opens the "selectschedule" action for a cinema and passes its id, name and
 * address in a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.item.detail.CinemaItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class CinemaScheduleClickListener implements View.OnClickListener {
    final CinemaItem item;

    public CinemaScheduleClickListener(CinemaItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Each value is read through a different CinemaItem accessor and cast to CinemaInfo. It is
        // stored under its own string key, which must match the keys the target action reads.
        bundle.putString("KEY_CINEMA_ID", CinemaItem.CinemaInfo.getId((CinemaItem.CinemaInfo) CinemaItem.getInfoCopy(item)));
        bundle.putString("KEY_CINEMA_NAME", CinemaItem.CinemaInfo.getName((CinemaItem.CinemaInfo) CinemaItem.getInfoAlt(item)));
        bundle.putString("KEY_OSCAR_CINEMA_ADDR", CinemaItem.CinemaInfo.getAddress((CinemaItem.CinemaInfo) CinemaItem.getInfoOther(item)));
        MovieNavigator.gotoAction(CinemaItem.getActivity(item), "selectschedule", bundle);
    }
}
