/*
 * Confirm button handler for the push-off dialog: disables push through PushSwitchUtil and then
 * unchecks the switch to match.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class PushConfirmListener implements DialogInterface.OnClickListener
{
    final PushSwitchViewHolder holder;

    PushConfirmListener(PushSwitchViewHolder pushSwitchViewHolder)
    {
        holder = pushSwitchViewHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        Exist.b(Exist.a() ? 1 : 0);
        PushSwitchUtil.disablePush();
        holder.switchView.setChecked(false);
    }
}
