/*
 * Each socket is made by sending an HTTP/1.0 CONNECT to the proxy and reading the reply header
 * byte by byte. Only on a 200 status is the socket wrapped in an SSLSocket from the delegate
 * factory and handshaken. Every createSocket overload funnels into the four-argument one, and the
 * cipher suite queries pass straight to the delegate.
 */
package com.taobao.android.ssologinwrapper.remote.httpscer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens TLS connections through an HTTP proxy: each socket first connects to the proxy, asks it
 * with CONNECT for a tunnel to the real host, and then runs the TLS of the given factory over
 * that tunnel. A proxy that does not answer 200 fails the connection with an IOException.
 */
public class SSLTunnelSocketFactory extends SSLSocketFactory {

    private final String tunnelHost;
    private final int tunnelPort;
    private final SSLSocketFactory dfactory;
    private final String userAgent;

    public SSLTunnelSocketFactory(String proxyHost, int proxyPort, SSLSocketFactory factory, String userAgent) {
        this.tunnelHost = proxyHost;
        this.tunnelPort = proxyPort;
        // A null factory falls back to the platform default SSL socket factory, so dfactory is
        // never null afterwards.
        this.dfactory = factory != null ? factory : (SSLSocketFactory) SSLSocketFactory.getDefault();
        this.userAgent = userAgent;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return createSocket(null, host, port, true);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException {
        return createSocket(null, host, port, true);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return createSocket(null, host.getHostName(), port, true);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress clientAddress, int clientPort) throws IOException {
        return createSocket(null, address.getHostName(), port, true);
    }

    /** The socket given is not used: the connection always goes through a new tunnel. */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket tunnel = new Socket(tunnelHost, tunnelPort);
        try {
            // If the proxy refuses or breaks off, the proxy connection is closed before the error
            // propagates.
            doTunnelHandshake(tunnel, host, port);
        } catch (IOException e) {
            tunnel.close();
            throw e;
        }
        // The TLS layer is given the real host and port, not the proxy's. With autoClose true,
        // which every other overload passes, closing the TLS socket also closes the tunnel.
        SSLSocket result = (SSLSocket) dfactory.createSocket(tunnel, host, port, autoClose);
        result.startHandshake();
        return result;
    }

    private void doTunnelHandshake(Socket tunnel, String host, int port) throws IOException {
        OutputStream out = tunnel.getOutputStream();
        StringBuilder request = new StringBuilder();
        request.append("CONNECT ").append(host).append(':').append(port).append(" HTTP/1.0\r\n");
        if (userAgent != null) {
            request.append("User-Agent: ").append(userAgent).append("\r\n");
        }
        request.append("\r\n");
        // The request goes out as ASCII bytes: CONNECT host:443 HTTP/1.0, an optional User-Agent
        // line, and the blank line that ends the header.
        out.write(request.toString().getBytes("ASCII"));
        out.flush();

        // The reply header ends with an empty line; only its first line (the status) matters.
        InputStream in = tunnel.getInputStream();
        StringBuilder statusLine = new StringBuilder();
        boolean inStatusLine = true;
        int newlines = 0;
        int read = 0;
        // newlines counts line feeds since the last visible character, skipping carriage returns,
        // so it reaches 2 only at the blank line. For HTTP/1.0 200 OK\r\n\r\n the status holds
        // HTTP/1.0 200 OK, and the loop stops at the fourth byte after it.
        while (newlines < 2) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("Unexpected EOF from proxy");
            }
            // The 8193rd byte read throws.
            if (++read > 8192) {
                throw new IOException("Proxy reply header too long");
            }
            if (b == '\n') {
                inStatusLine = false;
                newlines++;
            } else if (b != '\r') {
                newlines = 0;
                if (inStatusLine) {
                    statusLine.append((char) b);
                }
            }
        }
        String status = statusLine.toString();
        String[] parts = status.split(" ");
        // The code is the second space-separated word. HTTP/1.0 200 OK passes, while a 407 or a
        // status line with no space fails.
        if (parts.length < 2 || !"200".equals(parts[1])) {
            throw new IOException("Unable to tunnel through " + tunnelHost + ":" + tunnelPort
                    + ". Proxy returns \"" + status + "\"");
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return dfactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return dfactory.getSupportedCipherSuites();
    }
}
