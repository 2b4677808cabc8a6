package unnamed;

import android.content.Context;
import android.os.Bundle;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;

import com.alibaba.pictures.picturesbiz.NavUri;

import java.util.ArrayList;

/**
 * Opens the add-contact page (route "add_contact") for a result: the page that asks is named under
 * "bundleName", the identity card types it accepts under "contacts".
 */
public final class AddContactsLauncher {
    private AddContactsLauncher() {
    }

    public static void launch(Context context, int requestCode, String from, ArrayList<IdCardTypes> cardTypes) {
        Bundle bundle = new Bundle();
        bundle.putString("bundleName", from);
        bundle.putParcelableArrayList("contacts", cardTypes);
        NavigatorProxy.INSTANCE.handleUri(context, NavUri.fromHost("add_contact").build(), bundle, requestCode);
    }
}
