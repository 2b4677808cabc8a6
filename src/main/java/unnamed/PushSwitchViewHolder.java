/*
 * Row holder for the push notification switch. refresh copies the current push state into the
 * switch and installs PushSwitchTouchListener, which routes taps to onSwitchClicked. Enabling
 * happens at once, while disabling waits for confirmation through PushConfirmListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

public class PushSwitchViewHolder extends RecyclerView.ViewHolder
{
    private BaseActivity activity;
    /**
     * Package-visible so PushConfirmListener can uncheck it after push is disabled.
     */
    CompoundButton switchView;

    public PushSwitchViewHolder(View itemView, BaseActivity activity)
    {
        super(itemView);
        this.activity = activity;
        switchView = itemView.findViewById(R.id.ckbox_push_switch);
    }

    public void refresh()
    {
        Exist.b(Exist.a() ? 1 : 0);
        boolean checked = PushSwitchUtil.isPushActive();
        switchView.setChecked(checked);
        // The touch listener is installed on each refresh, replacing any earlier one.
        switchView.setOnTouchListener(new PushSwitchTouchListener(this));
    }

    final void onSwitchClicked()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The state read here is the state before the tap, because the touch listener blocks the
        // default toggle. Unchecked means enable now. Checked asks for confirmation, and nothing
        // happens when activity is null.
        if (!switchView.isChecked())
        {
            PushSwitchUtil.enablePush();
            switchView.setChecked(true);
        }
        else if (activity != null)
        {
            // Ask for confirmation before turning push off
            activity.alert(null, activity.getString(R.string.push_des), activity.getString(R.string.confirm), new PushConfirmListener(this), activity.getString(R.string.cancel), null);
        }
    }

}
