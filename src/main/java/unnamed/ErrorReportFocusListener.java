/*
 * Records a tracking event under the error report activity's simple name each time the watched
 * field gains focus. Losing focus records nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaErrorReportActivity;

class ErrorReportFocusListener implements View.OnFocusChangeListener{
    final CinemaErrorReportAdapter.ErrorReportViewHolder holder;
    final CinemaErrorReportAdapter adapter;

    ErrorReportFocusListener(CinemaErrorReportAdapter.ErrorReportViewHolder h,CinemaErrorReportAdapter adapter){
        holder = h;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            TbsStats.trackEvent(CinemaErrorReportActivity.class.getSimpleName(), "Edit_Click", new String[0]);
        }
    }
}
