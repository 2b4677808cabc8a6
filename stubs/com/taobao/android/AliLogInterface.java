// Stand-in for the Taobao adapter SDK's log interface (com.taobao.android.AliLogInterface): the
// calls PageLog makes, one a level.
package com.taobao.android;

public interface AliLogInterface {

    void logi(String tag, String msg);

    void logw(String tag, String msg);

    void loge(String tag, String msg);
}
