package com.taobao.movie.android.app.order.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.app.order.ui.fragment.SalesOrderFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.trade.R;

/**
 * The sales order page: holds a SalesOrderFragment that gets the intent extras as its arguments,
 * as SalesListActivity does for the sales list.
 */
public class SalesOrderActivity extends BaseActivity {

    private SalesOrderFragment fragment;

    @Override
    public void onBackPressed() {
        // The fragment handles back first, then the default back behaviour still runs.
        if (fragment != null) {
            fragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_container);
        fragment = (SalesOrderFragment) getSupportFragmentManager().findFragmentByTag(SalesOrderFragment.class.getName());
        if (fragment == null) {
            fragment = new SalesOrderFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content, fragment, SalesOrderFragment.class.getName());
            transaction.commitAllowingStateLoss();
        }
    }
}
