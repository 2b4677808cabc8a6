/*
 * Returns the Android Resources of the context held by the MicroModuleContext singleton instance.
 */
package unnamed;

import android.content.res.Resources;

import com.alipay.mobile.verifyidentity.engine.MicroModuleContext;

public final class AppResources {

	public static Resources getResources2() {
		return MicroModuleContext.getInstance().getContext().getResources();
	}

}
