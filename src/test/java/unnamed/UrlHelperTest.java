/*
 * Robolectric tests for UrlHelper that feed literal URLs or a Bundle and compare the exact string
 * or extras returned. The runner supplies the Android Uri and Bundle classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The link rules the navigator rests on (links from outside and every page opened by URL): adding parameters
 * with or without overwriting, a URL's query into the page's extras, the no-alert mark and the
 * byte-order mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlHelperTest {

    @Test
    public void addParamsKeepsValuesAlreadyInTheUrlAndPutsNewNamesFirst() {
        // The existing cinemaid keeps 1 and the passed 2 is ignored, while the new showid=9 goes
        // in front of the existing query. A name without a value leaves the URL unchanged, and an
        // empty URL stays empty.
        assertEquals("tbmovie://movie.example/seatpick?showid=9&cinemaid=1",
                UrlHelper.addParams("tbmovie://movie.example/seatpick?cinemaid=1", "cinemaid", "2", "showid", "9"));
        assertEquals("https://h.example/p?a=1", UrlHelper.addParams("https://h.example/p?a=1", "odd"));
        assertEquals("", UrlHelper.addParams("", "a", "1"));
    }

    @Test
    public void aForcedParamReplacesTheOldValueAndANullValueDropsIt() {
        String url = "https://h.example/p?sqm=a&x=1#top";
        // With force, sqm=a becomes sqm=b in place, keeping the order and the #top fragment. A
        // null value removes the pair together with its joining &. Without force, an existing name
        // is left alone.
        assertEquals("https://h.example/p?sqm=b&x=1#top", UrlHelper.addParam(url, true, "sqm", "b"));
        assertEquals("https://h.example/p?x=1#top", UrlHelper.addParam(url, true, "sqm", null));
        assertEquals(url, UrlHelper.addParam(url, false, "sqm", "b"));
    }

    @Test
    public void queryValuesFillTheExtrasButEmptyOnesLeaveThemAlone() {
        Bundle extras = new Bundle();
        extras.putString("b", "keep");
        // The repeated a keeps its first value, 1. The empty b leaves the preset keep, and a bare
        // c adds nothing.
        Bundle result = UrlHelper.fillBundleFromQuery(Uri.parse("tbmovie://movie.example/x?a=1&b=&a=2&c"), extras);
        assertEquals("1", result.getString("a"));
        assertEquals("keep", result.getString("b"));
        assertFalse(result.containsKey("c"));
        assertEquals("7", UrlHelper.toBundle(Uri.parse("tbmovie://movie.example/x?showid=7")).getString("showid"));
    }

    @Test
    public void theNoAlertMarkIsReadFromTheUrlOrTheExtrasAndNeverOverwritten() {
        // needAlert=false is appended only when the name is absent, so an existing true is kept.
        // isNeedAlert returns true when the false mark is in the URL or in the extras, and false
        // when neither holds it.
        assertEquals("https://h.example/p?needAlert=false", UrlHelper.addNoAlertParam("https://h.example/p"));
        assertEquals("https://h.example/p?needAlert=true", UrlHelper.addNoAlertParam("https://h.example/p?needAlert=true"));
        assertTrue(UrlHelper.isNeedAlert("https://h.example/p?needAlert=false", null));
        Bundle extras = new Bundle();
        extras.putString("needAlert", "false");
        assertTrue(UrlHelper.isNeedAlert("https://h.example/p", extras));
        assertFalse(UrlHelper.isNeedAlert("https://h.example/p", new Bundle()));
    }

    @Test
    public void aByteOrderMarkAtEitherEndIsRemoved() {
        // U+FEFF is removed only at the start or end; one inside the text stays.
        assertEquals("tbmovie://movie.example/home", UrlHelper.removeBom("\ufefftbmovie://movie.example/home"));
        assertEquals("tbmovie://movie.example/home", UrlHelper.removeBom("tbmovie://movie.example/home\ufeff"));
        assertEquals("a\ufeffb", UrlHelper.removeBom("a\ufeffb"));
    }

    /**
     * of puts the app scheme and a leading slash before seatpick, and appendParam encodes the
     * space as %20.
     */
    @Test
    public void builtLinksUseTheAppSchemeWithAnAbsolutePathAndEncodedValues() {
        // the host the navigator takes as the app's own
        assertEquals("tbmovie://taobao.com/seatpick?k=a%20b",
                UrlHelper.TbMovieUrlBuilder.of("seatpick").appendParam("k", "a b").build());
    }
}
