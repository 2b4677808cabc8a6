/*
 * Click listener that forwards each click and its view to one of three static handlers on the scan
 * activity, picked by the action number given at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

// Switch class for lambdas
public final class ScanCodeClickListener
        implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch(action)
        {

        case 0:
            ScanCodeActivity.onQrTabClick(activity, view);
            return;

        case 1:
            ScanCodeActivity.onTicketTabClick(activity, view);
            return;
        }
        // Any action besides 0 and 1 goes to the insert-layout handler.
        ScanCodeActivity.onInsertLayoutClick(activity, view);
    }

    public final int action;
    public final ScanCodeActivity activity;

    public ScanCodeClickListener(ScanCodeActivity scancodeactivity, int i)
    {
        action = i;
        activity = scancodeactivity;
    }
}
