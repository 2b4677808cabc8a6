// Stand-in for the image pipeline's request ticket (com.taobao.phenix.intf).
package com.taobao.phenix.intf;

public interface IPhenixTicket {
    boolean cancel();

    boolean theSame(String key);
}
