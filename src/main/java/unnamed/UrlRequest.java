/*
 * Adds the target URL and the response charset to the options that RequestTask3 reads.
 */
package unnamed;

import android.support.annotation.NonNull;

public class UrlRequest<T> extends RequestOptions {
    public String url;
    @NonNull
    public String charset;

}
