/*
 * Displays a static Android screen: when created, it hands off to the base activity, then inflates
 * the ticket_tip_activity layout, adding no other behaviour.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class TicketTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_tip_activity);
    }
}
