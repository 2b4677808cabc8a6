/*
 * Wraps a click listener together with a campaign dialog.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.campaigndialog.CampaignDialog;

public class CampaignClickWrapper implements View.OnClickListener {

    final CampaignDialog dialog;
    final View.OnClickListener listener;

    public CampaignClickWrapper(CampaignDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes clicks do nothing. The dialog field is kept but not used here.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
