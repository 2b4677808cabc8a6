// Stand-in for Google's HTTP/OAuth client under the names of the shrunk copy that the music SDK
// carries (no registry serves these names): a data object whose @r-keyed fields are sent as
// parameters (its GenericData).
package com.google.api.client.util;

public class o {
}
