/*
 * Routes a network success result to one of three static handlers on the add-contacts activity,
 * chosen by the integer fixed at construction, casting the result to the bean type that handler
 * expects.
 */
package unnamed;

import cn.ixtanix.commonbusiness.contacts.bean.AddContactsBean;
import cn.ixtanix.commonbusiness.contacts.bean.QueryCardTypeBean;
import cn.ixtanix.commonbusiness.contacts.ui.activity.AddContactsActivity;

import com.alibaba.pictures.dolores.business.SuccessAction;

// Switch class for lambdas
public final class AddContactsSuccessAction
        implements SuccessAction
{

    @Override
    public final void onSuccess(Object obj)
    {
        switch(type)
        {
        case 0:
            AddContactsActivity.onQueryCardTypeSuccess(activity, (QueryCardTypeBean)obj);
            return;

        case 1:
            AddContactsActivity.onAddContactsSuccess(activity, (AddContactsBean)obj);
            return;
        }
        // Any type other than 0 or 1, for example 2 or -1, falls through to the modify handler, so
        // the result must then be an AddContactsBean or the cast throws.
        AddContactsActivity.onModifyContactsSuccess(activity, (AddContactsBean)obj);
    }

    public final int type;
    public final AddContactsActivity activity;

    public AddContactsSuccessAction(AddContactsActivity addcontactsactivity, int i)
    {
        type = i;
        activity = addcontactsactivity;
    }
}
