package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the region picker (AliUserRegisterChoiceRegionActivity): a plain list whose rows
 * carry their group letter above the first row of each group.
 */
public class AUPinnedHeaderListView extends ListView {

    public AUPinnedHeaderListView(Context context) {
        super(context);
    }

    public AUPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
