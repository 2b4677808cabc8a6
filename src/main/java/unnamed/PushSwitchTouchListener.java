/*
 * Takes over touch handling for the push switch and calls onSwitchClicked on finger lift, which
 * decides the new state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import pnf.this_.object.does.not.Exist;

class PushSwitchTouchListener implements View.OnTouchListener
{

    final PushSwitchViewHolder holder;

    PushSwitchTouchListener(PushSwitchViewHolder pushSwitchViewHolder)
    {
        holder = pushSwitchViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        Exist.b(Exist.a() ? 1 : 0);
        if (MotionEvent.ACTION_UP == motionEvent.getAction())
        {
            holder.onSwitchClicked();
        }
        // Returning true consumes every event, so the switch's default toggle never runs.
        return true;
    }
}
