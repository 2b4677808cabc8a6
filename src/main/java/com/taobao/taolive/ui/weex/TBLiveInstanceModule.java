/*
 * Exposes closeAction to Weex scripts, which dismisses the dialog of the hosting TBLiveInstance
 * and does nothing for other instance types or when no dialog is set.
 */
package com.taobao.taolive.ui.weex;

import com.taobao.avplayer.IDWObject;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class TBLiveInstanceModule extends WXModule implements IDWObject {

	public TBLiveInstanceModule() {
	}

	@WXModuleAnno
	public void closeAction() {
		if (mWXSDKInstance instanceof TBLiveInstance) {
			TBLiveInstance liveInstance = (TBLiveInstance)mWXSDKInstance;
			if (liveInstance.dialog != null) {
				liveInstance.dialog.dismiss();
			}
		}
	}
}
