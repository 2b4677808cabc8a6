/*
 * Dialog data that holds a list of multiscreen clients; getType returns 1, unlike the resolution
 * items, which return 2.
 */
package com.taobao.movie.android.video.model;

import com.taobao.movie.android.video.commonui.data.IBaseDialogData;
import com.youku.multiscreen.Client;

import java.util.List;

public class DeviceInfoResponse implements IBaseDialogData {

    public List<Client> listData;

    @Override
    public int getType() {
        return 1;
    }
}
