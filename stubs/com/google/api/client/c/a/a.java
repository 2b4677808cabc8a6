// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): the Jackson JSON factory (its JacksonFactory).
package com.google.api.client.c.a;

public class a extends com.google.api.client.c.d {
}
