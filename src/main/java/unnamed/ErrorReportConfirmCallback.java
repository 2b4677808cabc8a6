/*
 * Keeps the error report activity's selected count in step with its checkable items. A change adds
 * 1 when checked and -1 when unchecked, unless isIgnore is true. The submit button is refreshed in
 * either case.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaErrorReportActivity;

import pnf.this_.object.does.not.Exist;

public class ErrorReportConfirmCallback implements CheckableItem.ConfirmCallback {
    final CinemaErrorReportActivity activity;

    public ErrorReportConfirmCallback(CinemaErrorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean onOrOff, boolean isIgnore) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!isIgnore) {
            CinemaErrorReportActivity.addSelectedCount(this.activity, onOrOff ? 1 : -1);
        }
        CinemaErrorReportActivity.refreshSubmitButton(this.activity);
    }
}
