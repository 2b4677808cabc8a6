/*
 * Network proxy fixed to the HTTP instance type; it only forwards the context to NetworkProxy.
 */
package anetwork.channel.http;

import android.content.Context;

import anetwork.channel.aidl.adapter.NetworkProxy;

public class HttpNetwork extends NetworkProxy {

	protected final static String TAG = "ANet.HttpNetwork";
	
	public HttpNetwork(Context context) {	
		super(context, NetworkProxy.NetworkInstanceType.HTTP);
	}

}
