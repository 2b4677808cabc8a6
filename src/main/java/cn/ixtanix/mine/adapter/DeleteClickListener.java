/*
 * Handles a delete click on one customer row: onClick asks the adapter's IShowDelDialog to show
 * its delete-customer dialog for the bound bean's identity hash.
 */
package cn.ixtanix.mine.adapter;

import android.view.View;

import cn.ixtanix.mine.bean.CustomerBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DeleteClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CustomerListAdapter adapter;
    final CustomerBean bean;

    DeleteClickListener(CustomerListAdapter adapter, CustomerBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            // delDialog is read from the adapter at click time, and the identity hash is the only
            // value passed to it.
            this.adapter.delDialog.showDeleteCustomerDialog(this.bean.getIdentityHash());
        } else {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
        }
    }
}
