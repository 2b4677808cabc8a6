/*
 * One dialog click listener class serves two call sites. The type tag set by the chosen
 * constructor decides which static handler onClick forwards to. That handler gets the stored
 * number, the two stored objects cast back to their original types, the dialog and the clicked
 * button.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;

public final class ClickDispatcher4 implements DialogInterface.OnClickListener {
    public final int type;
    public final int number;
    public final Object first;
    public final Object second;

    /**
     * Type 0 stores a String in first and a DialogClickHost in second.
     */
    public ClickDispatcher4(int number, String first, DialogClickHost second) {
        this.type = 0;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 1 stores the fragment and the schedule. In onClick, any type other than 0 takes this
     * branch.
     */
    public ClickDispatcher4(SelectSeatFragment first, FastSelectScheduleVO second, int number) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                DialogClickHost.handleDialogClick(this.number, (String) this.first, (DialogClickHost) this.second, dialogInterface, which);
                return;
            default:
                SelectSeatFragment.runSwitchSchedule((SelectSeatFragment) this.first, (FastSelectScheduleVO) this.second, this.number, dialogInterface, which);
                return;
        }
    }
}
