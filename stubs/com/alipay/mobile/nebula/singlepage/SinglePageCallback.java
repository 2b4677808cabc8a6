// Stand-in for the web/mini-app container: told when a single page has been made.
package com.alipay.mobile.nebula.singlepage;

public interface SinglePageCallback {
}
