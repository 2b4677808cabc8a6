/*
 * Callback for taps inside a cinema list row: onChildClick carries a type code, position and
 * cinema, onScheClick a schedule and cinema, and both say whether the row can be clicked.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

public interface CinemaChildClickListener {
	/**
	 * Callers pass type 1 for a cinema row tap and type 0 with a null cinema for the login row.
	 */
	void onChildClick(int type, int position, CinemaMo cinemaMo, boolean canclick);
    void onScheClick(ScheduleMo scheduleMo, CinemaMo cinemaMo,boolean canclick);
}
