/*
 * Handles an edit click on one customer row by opening the add_contact screen. onClick packs the
 * bound bean's name, parsed identity type code, getClearIdentityNo value (not the masked number
 * shown in the row), type name and identity hash into a Bundle with editMode set, then hands it to
 * NavigatorProxy.
 */
package cn.ixtanix.mine.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ixtanix.mine.bean.CustomerBean;

import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.NavigatorProxy;

public class EditClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CustomerBean bean;

    EditClickListener(CustomerListAdapter adapter, CustomerBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", this.bean.getName());
            // idType is put only when the type string is non-empty and parses as an int. "2" gives
            // 2, while "A" throws, is logged, and leaves the key absent.
            if (!TextUtils.isEmpty(this.bean.getIdentityType())) {
                try {
                    bundle.putInt("idType", Integer.parseInt(this.bean.getIdentityType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bundle.putString("idNumber", this.bean.getClearIdentityNo());
            bundle.putString("idTitle", this.bean.getIdentityTypeName());
            bundle.putString("identityHash", this.bean.getIdentityHash());
            bundle.putBoolean("editMode", true);
            // The bundle and the value 1010 are passed along with the add_contact URI built from
            // NavUri, using the clicked view's context.
            NavigatorProxy.instance.handleUri(v.getContext(), NavUri.fromHost("add_contact").build(), bundle, 1010);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
    }
}
