/*
 * Routes the result from one activity launch back to the address list fragment. The action number
 * chosen at construction decides which of two static handlers gets the result. The result object
 * must be a DmChoseAddressListFragment.ActivityResultInfo, or the cast throws.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import cn.ixtanix.ultron.secondpage.chooseaddress.DmChoseAddressListFragment;

public final class ChoseAddressResultCallback implements ActivityResultCallback {
    public final int action;
    public final DmChoseAddressListFragment fragment;

    public ChoseAddressResultCallback(DmChoseAddressListFragment dmChoseAddressListFragment, int i) {
        this.action = i;
        this.fragment = dmChoseAddressListFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Action 0 handles an added address; every other value, not just 1, is treated as a
        // modification result.
        switch (this.action) {
            case 0:
                DmChoseAddressListFragment.handleAddAddressResult(this.fragment, (DmChoseAddressListFragment.ActivityResultInfo) obj);
                return;
            default:
                DmChoseAddressListFragment.handleModifyAddressResult(this.fragment, (DmChoseAddressListFragment.ActivityResultInfo) obj);
                return;
        }
    }
}
