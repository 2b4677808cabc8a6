/*
 * Shows the ticket list screen by inflating the ticket layout and adding a new TicketFragment into
 * its container view.
 */
package com.taobao.movie.android.arch;

import android.os.Bundle;

import com.pnf.dex2jar0;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

@Deprecated
public class TicketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        // The fragment goes into R.id.container, so activity_ticket must contain a view with that
        // id.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new TicketFragment()).commit();
    }
}
