/*
 * Adds nothing to UrlCacheKey; both strings go straight to its constructor.
 */
package unnamed;

public class NamedStringPair extends UrlCacheKey {
    public NamedStringPair(String urlSuffix, String versionToken) {
        super(urlSuffix, versionToken);
    }

}
