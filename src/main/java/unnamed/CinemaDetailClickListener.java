/*
 * Opens the cinema detail screen for the cinema shown in a CinemaInfoHeader, passing its id and
 * model as intent extras, after logging a button click on the header's activity when one is set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaInfoHeader;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class CinemaDetailClickListener implements View.OnClickListener {
    final CinemaInfoHeader header;

    public CinemaDetailClickListener(final CinemaInfoHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        // The activity may be null; only the tracking call is skipped then, because navigation
        // goes through header.context.
        if (header.activity != null) {
            ((BaseActivity)header.activity).onUTButtonClick("CinemaDetail");
        }
        Intent intent = new Intent();
        intent.setClass(header.context, CinemaDetailActivity.class);
        intent.putExtra("KEY_CINEMA_ID", header.cinemaId);
        intent.putExtra("KEY_OSCAR_CINEMA_MO", header.cinemaMo);
        header.context.startActivity(intent);
    }
}
