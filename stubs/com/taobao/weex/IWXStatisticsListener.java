// Stand-in for the Weex UI engine (com.taobao.weex): the status listener of an instance; only the
// failure report is kept, as no other stage (engine start, download, first screen) happens here.
package com.taobao.weex;

public interface IWXStatisticsListener {

    void onException(String instanceId, String errCode, String msg);
}
