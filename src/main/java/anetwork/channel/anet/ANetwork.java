/*
 * Network entry point that binds the shared proxy to the SPDY instance type.
 */
package anetwork.channel.anet;

import android.content.Context;

import anetwork.channel.aidl.adapter.NetworkProxy;

public class ANetwork extends NetworkProxy {

  public ANetwork(Context context) {
    super(context, NetworkInstanceType.SPDY);
  }
}
