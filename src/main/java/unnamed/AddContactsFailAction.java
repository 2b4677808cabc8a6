/*
 * Routes a failed API result to one of three static failure handlers on AddContactsActivity,
 * picked by the action type fixed when the object is built.
 */
package unnamed;

import cn.ixtanix.commonbusiness.contacts.ui.activity.AddContactsActivity;

import com.alibaba.pictures.dolores.business.FailAction;

public final class AddContactsFailAction implements FailAction {
    public final int actionType;
    public final AddContactsActivity activity;

    public AddContactsFailAction(AddContactsActivity addContactsActivity, int actionType) {
        this.actionType = actionType;
        this.activity = addContactsActivity;
    }

    @Override
    public final void onFail(ApiResult apiResult) {
        // Type 0 goes to the request handler and 1 to the submit handler; every other value,
        // negative ones included, falls through to the query handler.
        switch (this.actionType) {
            case 0:
                AddContactsActivity.onRequestFail(this.activity, apiResult);
                return;
            case 1:
                AddContactsActivity.onSubmitFail(this.activity, apiResult);
                return;
        }
        AddContactsActivity.onQueryFail(this.activity, apiResult);
    }
}
