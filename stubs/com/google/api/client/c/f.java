// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): the parser of JSON response bodies (its
// JsonObjectParser).
package com.google.api.client.c;

public class f {
    private final d jsonFactory;

    public f(d jsonFactory) {
        this.jsonFactory = jsonFactory;
    }
}
