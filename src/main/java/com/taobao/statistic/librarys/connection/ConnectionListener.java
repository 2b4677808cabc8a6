package com.taobao.statistic.librarys.connection;

import android.content.Context;

/**
 * Told by ConnectionChangeReceiver when the network changes: the access type and its subtype, as
 * NetworkUtil.getNetworkState gives them.
 */
public interface ConnectionListener {

    void onConnectionChanged(Context context, String access, String accessSubType);
}
