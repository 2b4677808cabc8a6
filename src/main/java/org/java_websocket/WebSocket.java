/*
 * Minimal WebSocket contract exposing only sending a single frame.
 */
package org.java_websocket;

import org.java_websocket.framing.Framedata;

public interface WebSocket {


    public void sendFrame(Framedata framedata);
}
