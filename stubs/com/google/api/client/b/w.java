// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a form-encoded request body of a data object's fields
// (its UrlEncodedContent).
package com.google.api.client.b;

public class w implements d {
    private final Object data;

    public w(Object data) {
        this.data = data;
    }
}
