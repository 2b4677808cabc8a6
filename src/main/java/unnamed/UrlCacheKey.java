/*
 * Cache key made of a non-null url and an optional label. equals and hashCode both combine the
 * two, so keys that differ only by label are distinct. toString shows the url alone.
 */
package unnamed;

import android.net.Uri;

import com.taobao.alivfssdk.fresco.cache.common.CacheKey;

import java.util.Objects;

/**
 * Cache key based on a url.
 */
public class UrlCacheKey implements CacheKey {
    final String url;
    public final String label;

    public UrlCacheKey(final String url, final String label) {
        this.url = Objects.requireNonNull(url);
        this.label = label;
    }

    @Override
    public boolean containsUri(Uri uri) {
        // Matches when the uri's string form occurs anywhere inside url, not only when the two are
        // equal.
        return url.contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UrlCacheKey other = (UrlCacheKey)o;
        if (this.url != null) {
            if (!this.url.equals(other.url)) {
                return false;
            }
        } else if (other.url != null) {
            return false;
        }
        return this.label != null ? this.label.equals(other.label) : other.label == null;
    }

    @Override
    public int hashCode() {
        // Standard 31 * url hash + label hash, with 0 for a null label, consistent with equals.
        int result = this.url != null ? this.url.hashCode() : 0;
        result *= 31;
        return result + (this.label != null ? this.label.hashCode() : 0);
    }

    @Override
    public String toString() {
        return this.url;
    }
}
