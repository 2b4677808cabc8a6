/*
 * Supplies two identifiers and is statically injected into PurchaseHelper and PurchaseDataHelper:
 * the logged-in user's id and the device's UTDID.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.device.UTDevice;

@Implementation(injectType = InjectType.STATIC,
    target = {PurchaseHelper.class, PurchaseDataHelper.class})
public class DeviceInfoInjector implements NameProvider {


    @Override
    public String getName() {
        // ensureLoaded runs before the lookup. With no user the result is an empty string rather
        // than null.
        LoginManager.ensureLoaded();
        UserInfo mUserInfo = LoginManager.getUserInfo();
        return mUserInfo == null ? "" : mUserInfo.userId;
    }

    @Override
    public String getNameForContext(Context c) {
        return UTDevice.getUtdid(c);
    }
}
