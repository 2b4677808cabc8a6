/*
 * Result holder for an HTTP response: header value lists by name and the raw body bytes.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class HttpResponse2
{
    public Map<String, List<String>> headers;
    public byte[] body;
}
