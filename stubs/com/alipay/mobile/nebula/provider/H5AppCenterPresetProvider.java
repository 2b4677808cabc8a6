// Stand-in for the web/mini-app container (app center): the container is not in this build;
// the provider of the host's preset apps (none is registered here).
package com.alipay.mobile.nebula.provider;

import com.alipay.mobile.nebula.appcenter.H5PresetPkg;

public interface H5AppCenterPresetProvider {
    H5PresetPkg getH5PresetPkg();
}
