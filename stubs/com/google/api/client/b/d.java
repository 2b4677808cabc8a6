// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a request body (its HttpContent).
package com.google.api.client.b;

public interface d {
}
