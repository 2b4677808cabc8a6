// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): the builder of the Apache transport (its
// ApacheHttpTransport.Builder); it keeps the proxy and builds a transport that sends nothing (see
// k).
package com.google.api.client.b.a.c;

import com.google.api.client.b.s;

import java.net.Proxy;

public class a {
    private Proxy proxy;

    public a setProxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public s build() {
        return new s();
    }
}
