/*
 * Opens the contact editor for a viewer when its edit control is tapped, and only viewers with
 * sceneType 1 get any response. For those, the adapter's listener supplies a comma-separated list
 * of ID type codes, and each code is turned into an IdCardTypes entry. That list, together with
 * the viewer's name, ID type, type title, id, ID number and an editMode flag, is packed into a
 * Bundle and sent to the add_contact route through NavigatorProxy.
 */
package cn.ixtanix.ultron.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;
import cn.ixtanix.ultron.view.bean.DmViewerBean;

import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import unnamed.IdCardUtil;
import unnamed.NavigatorProxy;

public class ViewerEditClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final DmBuyerViewAdapter adapter;
    final DmViewerBean viewer;

    ViewerEditClickListener(DmBuyerViewAdapter adapter2, DmViewerBean viewer2) {
        this.adapter = adapter2;
        this.viewer = viewer2;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
        } else if (this.viewer.sceneType == 1) {
            ArrayList<IdCardTypes> contactList = new ArrayList<>();
            String supportId = this.adapter.listener.getSupportIdTypes();
            // A null or empty list leaves contactList empty, but the editor is still opened, with
            // no types offered.
            if (!TextUtils.isEmpty(supportId)) {
                String[] strings = supportId.split(",");
                for (String string : strings) {
                    // Each piece must be a plain integer: "1,2" gives codes 1 and 2, while a blank
                    // or space-padded piece makes parseInt throw NumberFormatException.
                    IdCardTypes contacts = IdCardUtil.getIdCardTypes(Integer.parseInt(string));
                    // Codes that getIdCardTypes maps to null are dropped, not added as gaps.
                    if (contacts != null) {
                        contactList.add(contacts);
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("contacts", contactList);
            bundle.putString("userName", this.viewer.viewerName);
            bundle.putInt("idType", this.viewer.idType);
            bundle.putString("idTitle", this.viewer.idTypeDesc);
            bundle.putString("identityHash", this.viewer.viewerId);
            bundle.putBoolean("editMode", true);
            bundle.putString("idNumber", this.viewer.identityNo);
            // The route is built from the host name alone, and the bundle and the trailing integer
            // are handed to handleUri together with the tapped view's context.
            NavigatorProxy.INSTANCE.handleUri(v.getContext(), NavUri.fromHost("add_contact").build(), bundle, 36);
        }
    }
}
