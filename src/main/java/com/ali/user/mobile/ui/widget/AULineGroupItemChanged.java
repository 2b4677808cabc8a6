/*
 * Callback taking the previous view and the new line item of a group.
 */
package com.ali.user.mobile.ui.widget;

import android.view.View;

public interface AULineGroupItemChanged {

    public void itemChanged(View old, AULineGroupItemInterface newItem);

}
