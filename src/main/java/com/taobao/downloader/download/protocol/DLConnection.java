/*
 * Declares a download connection with a set order of use: open it for a URL with timeouts, add
 * request headers, connect, then read status, headers, length and the input stream, and finally
 * disconnect.
 */
package com.taobao.downloader.download.protocol;

import java.io.IOException;
import java.net.URL;

import unnamed.TimeoutConfig;

public interface DLConnection {
    void openConnection(URL url, TimeoutConfig timeoutConfig) throws IOException;

    void connect() throws IOException;

    void addRequestProperty(String name, String value);

    int getStatusCode() throws Exception;

    String getErrorMsg();

    String getHeaderField(String name);

    DLInputStream getInputStream() throws IOException;

    void disConnect();

    long getDownloadLength();

}
