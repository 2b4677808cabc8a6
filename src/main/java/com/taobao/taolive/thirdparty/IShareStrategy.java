/*
 * Passes a ShareModel to an implementation, which carries out the share.
 */
package com.taobao.taolive.thirdparty;

import com.taobao.taolive.ui.model.ShareModel;

public interface IShareStrategy {
    void share(ShareModel shareModel);
}
