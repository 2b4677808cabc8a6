// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a clock (its Clock); SYSTEM reads the system time.
package com.google.api.client.util;

public interface i {
    i SYSTEM = System::currentTimeMillis;

    long currentTimeMillis();
}
