/*
 * Dialog button handler that, when pressed, saves the seat fragment's current selection and then
 * refreshes its seat data, reaching the fragment through the owning lock listener.
 */
package unnamed;

import android.content.DialogInterface;

class AcknowledgeClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final SeatLockListener owner;
    
    AcknowledgeClickListener(SeatLockListener seatlocklistener)
    {
        owner = seatlocklistener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.fragment.saveSelected();
        owner.fragment.refreshSeat();
    }
}
