/*
 * Checks DeeplinkHelper's classification of parsed Uris. App links need one of the two app
 * schemes, and web links need http or https. Both need an accepted host with no port and a page
 * under the right prefix whose key the helper knows. extractPageKey returns the path after the
 * prefix, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Deep links: a link opens a movie page ("/t/...") or a show page ("/m/...") only with the
 * app or web scheme, the official host and a page key the app knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkHelperTest {
    private static final DeeplinkHelper LINKS = DeeplinkHelper.INSTANCE;

    @Test
    public void aMovieLinkNeedsTheSchemeTheHostAndAKnownMoviePage() {
        assertTrue(LINKS.isAppMovieLink(Uri.parse("tbmovie://tickets.example/t/movie-detail?showid=1")));
        // A pre. subdomain of the host is accepted.
        assertTrue(LINKS.isAppMovieLink(Uri.parse("damai://pre.tickets.example/t/seat")));
        assertFalse(LINKS.isAppMovieLink(Uri.parse("tbmovie://tickets.example/t/unknown-page")));
        assertFalse(LINKS.isAppMovieLink(Uri.parse("tbmovie://other.example/t/movie-detail")));
        // The same host with an explicit port is refused.
        assertFalse(LINKS.isAppMovieLink(Uri.parse("tbmovie://tickets.example:8080/t/movie-detail")));
        // An https link is a web link, not an app link; the next line checks the web side.
        assertFalse(LINKS.isAppMovieLink(Uri.parse("https://tickets.example/t/movie-detail")));
        assertTrue(LINKS.isWebMovieLink(Uri.parse("https://tickets.example/t/movie-detail")));
        // Schemes other than http and https are not web links.
        assertFalse(LINKS.isWebMovieLink(Uri.parse("ftp://tickets.example/t/movie-detail")));
        // A null Uri gives false instead of an exception.
        assertFalse(LINKS.isAppMovieLink(null));
    }

    @Test
    public void aShowLinkUsesTheShowPagesOnly() {
        assertTrue(LINKS.isAppShowLink(Uri.parse("damai://tickets.example/m/show-detail?id=9")));
        assertTrue(LINKS.isWebShowLink(Uri.parse("http://tickets.example/m/category")));
        // A key known under /t/ is refused under /m/.
        assertFalse(LINKS.isAppShowLink(Uri.parse("damai://tickets.example/m/movie-detail")));
        // A show key under /t/ is refused.
        assertFalse(LINKS.isAppShowLink(Uri.parse("damai://tickets.example/t/show-detail")));
    }

    @Test
    public void thePageKeyIsThePathAfterItsThreeCharacterPrefix() {
        // The prefix /m/ is three characters, and the key is the rest of the path.
        assertEquals("category", LINKS.extractPageKey(Uri.parse("damai://tickets.example/m/category")));
        // Nothing after the prefix gives null, not an empty string.
        assertNull(LINKS.extractPageKey(Uri.parse("damai://tickets.example/m/")));
        // An unknown prefix gives null.
        assertNull(LINKS.extractPageKey(Uri.parse("damai://tickets.example/x/category")));
    }
}
