/*
 * Declares the home module to the mobile framework. The constructor builds an application
 * description for the HomeApp class under the home app id, and a receiver description that ties
 * FrameworkStartedReceiver to framework-init, client-start and activity-lifecycle message codes;
 * each description is added to an inherited field.
 */
package com.taobao.movie.android.app.home;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.taobao.movie.android.app.home.activity.FrameworkStartedReceiver;
import com.taobao.movie.android.integration.MovieAppId;

public class MetaInfo extends BaseMetaInfo {

	public MetaInfo() {
		ApplicationDescription description = new ApplicationDescription();
		description.setName("HomeApp").setClassName("com.taobao.movie.android.app.home.app.HomeApp").setAppId(MovieAppId.HOME);
		a.add(description);

		BroadcastReceiverDescription syncReceiverDescription = new BroadcastReceiverDescription();
		syncReceiverDescription.setClassName(FrameworkStartedReceiver.class.getName());
		// The message codes are set as one array, so a further event for this receiver goes into
		// this array.
		syncReceiverDescription.setMsgCode(new String[] { "com.alipay.mobile.framework.INITED", // 程序启动

				"com.alipay.mobile.framework.ACTIVITY_CREATE",

				"com.alipay.mobile.framework.ACTIVITY_RESUME",

				"com.alipay.mobile.framework.ACTIVITY_PAUSE",

				"com.alipay.mobile.framework.USERLEAVEHINT",

				"com.alipay.mobile.framework.ACTIVITY_DESTROY",

				"com.alipay.mobile.framework.ACTIVITY_START",

				"com.alipay.mobile.client.STARTED"

		});
		c.add(syncReceiverDescription);
	}

}
