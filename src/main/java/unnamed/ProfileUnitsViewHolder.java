/*
 * Holds the ticket, voucher and cards unit views of the profile list and fills each one from the
 * provider, together with the activity passed to updateData.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitView;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class ProfileUnitsViewHolder extends RecyclerView.ViewHolder {
    private ProfileUnitView myCardsView;
    private ProfileUnitView myTicketView;
    private ProfileUnitView myVoucherView;

    /**
     * The three views are looked up once here; a layout missing any of those ids makes bind throw
     * NullPointerException.
     */
    public ProfileUnitsViewHolder(View itemView) {
        super(itemView);
        this.myTicketView = (ProfileUnitView) itemView.findViewById(R.id.my_ticket);
        this.myVoucherView = (ProfileUnitView) itemView.findViewById(R.id.my_voucher);
        this.myCardsView = (ProfileUnitView) itemView.findViewById(R.id.my_cards);
    }

    public void bind(ProfileItemProvider provider, BaseActivity activity) {
        // Provider items 1, 2 and 9 go to the ticket, voucher and cards views, in that order.
        this.myTicketView.updateData(provider.getItem(1), activity);
        this.myVoucherView.updateData(provider.getItem(2), activity);
        this.myCardsView.updateData(provider.getItem(9), activity);
    }
}
