/*
 * One click listener type serves two click targets of a DmChoseAddressListFragment, and the stored
 * index chooses which fragment handler runs on each click.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.ultron.secondpage.chooseaddress.DmChoseAddressListFragment;
import cn.ixtanix.ultron.secondpage.chooseaddress.DmChoseAddressListFragment$getAddressData$1;

public final class ChooseAddressClickListener implements View.OnClickListener {
    public final int index;

    public final DmChoseAddressListFragment fragment;

    public ChooseAddressClickListener(DmChoseAddressListFragment dmChoseAddressListFragment, int i) {
        this.index = i;
        this.fragment = dmChoseAddressListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 routes to the add-address handler, and any other value, such as 1, routes to the
        // address-item handler; the clicked view is passed through in both cases.
        switch (this.index) {
            case 0:
                DmChoseAddressListFragment.onAddAddressClick(this.fragment, view);
                return;
            default:
                DmChoseAddressListFragment$getAddressData$1.onAddressItemClick(this.fragment, view);
                return;
        }
    }
}
