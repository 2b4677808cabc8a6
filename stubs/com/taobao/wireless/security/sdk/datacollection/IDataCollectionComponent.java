// Stand-in for the older security SDK's device-data collection component (com.taobao.wireless.security.sdk): the type only; the stand-in manager offers no instance of it.
package com.taobao.wireless.security.sdk.datacollection;

public interface IDataCollectionComponent {

    void setNick(String nick);
}
