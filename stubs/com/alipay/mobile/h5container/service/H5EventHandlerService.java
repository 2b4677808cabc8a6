// Stand-in for the web/mini-app container (H5 API): the event handler service (looked up by name; none is registered here).
package com.alipay.mobile.h5container.service;

public interface H5EventHandlerService {
}
