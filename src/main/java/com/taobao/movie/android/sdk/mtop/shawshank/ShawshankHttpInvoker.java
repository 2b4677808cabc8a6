/*
 * Contract for fetching a response body for a request string, throwing IOException on failure.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import java.io.IOException;

public interface ShawshankHttpInvoker {
    String performRequest(String httpRequest) throws IOException;
}
