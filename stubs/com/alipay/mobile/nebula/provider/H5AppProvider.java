// Stand-in for the web/mini-app container: the app provider of the publishing platform (none is registered here).
package com.alipay.mobile.nebula.provider;

public interface H5AppProvider {
}
