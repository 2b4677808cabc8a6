// Stand-in for the DLNA open-platform SDK's reply to the danmaku toggle command (no registry serves
// it): it carries no fields and is always valid.
package com.renretra.lib.dlnaopenplatform.biz;

import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;

import java.io.Serializable;

public class DopDanmakuToggleResp implements IDataObj, Serializable {
    @Override
    public boolean checkValid() {
        return true;
    }
}
