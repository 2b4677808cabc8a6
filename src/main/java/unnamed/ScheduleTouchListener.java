/*
 * Touch listener for a cinema row's schedule area that replays each MotionEvent on the holder's
 * itemView, so touches there behave as touches on the whole row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;

import pnf.this_.object.does.not.Exist;

public class ScheduleTouchListener implements View.OnTouchListener {
    final CinemaInfoViewHolder holder;

    public ScheduleTouchListener(CinemaInfoViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns itemView's onTouchEvent result, so the event counts as consumed whenever the row
        // handles it.
        return holder.itemView.onTouchEvent(motionevent);
    }
}
