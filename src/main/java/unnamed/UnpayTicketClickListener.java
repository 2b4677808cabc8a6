/*
 * Dialog click handler that, for any button, opens the "unpayticket" action through
 * MovieNavigator, using the activity obtained from the owning listener's hintHelper and a bundle
 * whose "action" is "unpayticket". When $surgeonFlag handles key "1", the click is passed to
 * surgeon$dispatch instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class UnpayTicketClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PresaleController.CouponQueryListener owner;

    UnpayTicketClickListener(PresaleController.CouponQueryListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        Bundle bundle = BundleUtils.create("action", "unpayticket");
        MovieNavigator.gotoActionAuto(PresaleController.getActivity(this.owner.hintHelper), "unpayticket", bundle);
    }
}
