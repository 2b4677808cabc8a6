/*
 * Observer contract: notifyDataChanged receives a code, a message and the CinemaListDataHolder.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;

public interface CinemaListDataObserver {
    void notifyDataChanged(int i, String str, CinemaListDataHolder cinemaListDataHolder);

    void preLoad();
}
