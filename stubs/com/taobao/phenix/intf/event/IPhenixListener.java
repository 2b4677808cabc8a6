// Stand-in for the image pipeline's event listener (com.taobao.phenix.intf.event).
package com.taobao.phenix.intf.event;

public interface IPhenixListener<T extends PhenixEvent> {
    boolean onHappen(T event);
}
