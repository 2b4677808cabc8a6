// Stand-in for the server handshake of the bundled Java-WebSocket copy (renamed; no registry serves
// it under this name): it carries the status message of the server's upgrade reply.
package com.wellavia.handshake;

public class ServerHandshake {
    private final String statusMessage;

    public ServerHandshake(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /** The HTTP status message of the upgrade reply. */
    public String b() {
        return statusMessage;
    }
}
