// Stand-in for a WebSocket frame of the bundled Java-WebSocket copy (renamed; no registry serves it
// under this name); no caller reads a frame's members.
package com.wellavia.framing;

public interface Framedata {
}
