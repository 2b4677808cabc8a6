/*
 * Tab data request callback that ignores the result and only writes a debug log entry.
 */
package com.alibaba.pictures.bricks.channel.activity

import com.alibaba.pictures.bricks.bean.tab.PageTabListBean
import unnamed.ApiResult2
import unnamed.AppEntry

class RequestTabDataCallback : (ApiResult2<PageTabListBean?>) -> Unit {
    override fun invoke(result: ApiResult2<PageTabListBean?>) {
        AppEntry.getDeviceInfo().d("ChannelPageTab", "requestTabData: ")
    }
}
