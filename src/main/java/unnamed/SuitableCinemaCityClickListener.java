/*
 * Click handler for the city control. It records a city click event, then has the fragment build
 * its city popup.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaCityClickListener implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaCityClickListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUTButtonClick("City_Click");
        fragment.createCityPopup();
    }

}
