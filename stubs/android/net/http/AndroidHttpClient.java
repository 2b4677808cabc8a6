// Stand-in for the platform's legacy HTTP client (android.net.http, from the optional legacy library): only closing is used.
package android.net.http;

public final class AndroidHttpClient {
    private boolean closed;

    public void close() {
        closed = true;
    }
}
