/*
 * Click handler for a cinema row's more-schedules control: it calls onScheClick on the holder's
 * CinemaChildClickListener with a null schedule, the bound cinema and clickable true.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import pnf.this_.object.does.not.Exist;

public class MoreSchedulesClickListener implements View.OnClickListener {
    final CinemaInfoViewHolder holder;
    final CinemaMo cinema;

    public MoreSchedulesClickListener(CinemaInfoViewHolder viewHolder, CinemaMo mo) {
        holder = viewHolder;
        cinema = mo;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When access$000 returns null the click does nothing; receivers must accept a null
        // ScheduleMo from this path.
        if (CinemaInfoViewHolder.access$000(holder) != null) {
            CinemaInfoViewHolder.access$000(holder).onScheClick(null, cinema, true);
        }
    }
}
