package com.wellavia;

import com.wellavia.framing.Framedata;

public interface WebSocket {


    /**
     * Sends one frame that the caller has already built.
     */
    public void sendFrame(Framedata framedata);
}
