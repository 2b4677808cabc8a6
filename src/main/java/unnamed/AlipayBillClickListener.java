/*
 * Opens the Alipay bill detail for a ticket's payment when clicked, by firing a VIEW intent at an
 * alipays scheme URI that carries the ticket detail's alipayOrderId as tradeNO.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taobao.movie.android.app.product.ui.fragment.TicketDetailFragment;

public class AlipayBillClickListener implements android.view.View.OnClickListener {

    final TicketDetailFragment fragment;

    public AlipayBillClickListener(TicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Any failure, such as a null ticketDetailMo or no installed app that handles the alipays
        // scheme, is caught and ignored, so the click then does nothing.
        try {
            intent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("alipays://platformapi/startApp?appId=20000076&actionType=toBillDetails&tradeNO="
                            + fragment.ticketDetailMo.alipayOrderId));
            fragment.startActivity(intent);
        } catch (Exception e) {
        }

    }
}
