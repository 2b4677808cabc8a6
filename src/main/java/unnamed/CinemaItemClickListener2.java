/*
 * Click handler for a cinema row: it calls CinemaChildClickListener.onChildClick with type 1, the
 * position and cinema fixed at construction, and the holder's getCanClick value.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import pnf.this_.object.does.not.Exist;

public class CinemaItemClickListener2 implements View.OnClickListener {
    final CinemaInfoViewHolder holder;
    final CinemaChildClickListener listener;
    final int position;
    final CinemaMo cinema;

    public CinemaItemClickListener2(CinemaInfoViewHolder viewHolder, CinemaChildClickListener clickListener, int i, CinemaMo mo) {
        holder = viewHolder;
        listener = clickListener;
        position = i;
        cinema = mo;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // getCanClick is read at click time rather than stored, so it gives the holder's state
        // when the row is tapped.
        listener.onChildClick(1, position, cinema, holder.getCanClick());
    }
}
