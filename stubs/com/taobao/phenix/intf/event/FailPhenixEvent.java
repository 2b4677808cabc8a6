// Stand-in for the image pipeline's failure event (com.taobao.phenix.intf.event).
package com.taobao.phenix.intf.event;

import com.taobao.phenix.intf.PhenixTicket;

public class FailPhenixEvent extends PhenixEvent {
    private final int resultCode;

    public FailPhenixEvent(PhenixTicket ticket, String url, int resultCode) {
        super(ticket, url);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
