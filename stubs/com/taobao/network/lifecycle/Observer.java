// Stand-in for the network lifecycle hooks of the network monitoring SDK (no package registry serves it): observers can register; no network event is ever produced here.
package com.taobao.network.lifecycle;

public interface Observer {
    void call(Object value);
}
