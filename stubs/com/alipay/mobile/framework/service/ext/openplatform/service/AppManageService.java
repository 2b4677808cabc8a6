// Stand-in for the client framework's app-management service type (no package registry serves it);
// no such service is registered here.
package com.alipay.mobile.framework.service.ext.openplatform.service;

public interface AppManageService {
    void updateAppInfosByJsonInfo(String appJson);
}
