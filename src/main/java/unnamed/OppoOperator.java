/*
 * A push client whose alias methods do nothing. setCallback reads an app key and secret from the
 * app's manifest meta-data and passes them, with the context, to onRegisterOppo.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import com.taobao.accs.utl.ALog;

import org.android.agoo.assist.AssistCallback;

public class OppoOperator extends AssistPushClient {

    @Override
    public void setAlias(String str) {
    }

    @Override
    public void removeAlias(String str) {
    }

    @Override
    public void setCallback(AssistCallback assistCallback) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would be null.
            ApplicationInfo applicationInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            String string = applicationInfo.metaData.getString("org.android.agoo.oppo.app_key");
            String string2 = applicationInfo.metaData.getString("org.android.agoo.oppo.app_secret");
            assistCallback.onRegisterOppo(this.context, string, string2);
        } catch (Exception e) {
            ALog.e("OppoOperator", "onRegister", e, new Object[0]);
        }
    }
}
