// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a JSON factory (its JsonFactory).
package com.google.api.client.c;

public abstract class d {
}
