/*
 * Checks the loader's busy flag through a subclass whose loadData only counts calls and calls
 * onPreExecute, so no request is sent. Results and failures are fed in directly through onSuccess
 * and onFail. The overridden onContent and onError record what the page would receive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The loader behind the schedule and sales lists: while a request is out, a second start is
 * refused; a result or a failure frees it, and a result reaches the page as content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncLoaderTest {
    private static class ListLoader extends AsyncLoader<List<String>> {
        int requests;
        List<String> shown;
        String error;

        ListLoader() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void loadData() {
            requests++;
            // Mirrors the start of a real request; the test then expects isLoading to be true.
            onPreExecute();
        }

        @Override
        protected void onContent(boolean isPreLoad, List<String> result) {
            shown = result;
        }

        @Override
        protected void onError(boolean isPreLoad, int seq, int what, String message) {
            error = message;
        }
    }

    @Test
    public void aSecondStartWaitsForTheResult() {
        ListLoader loader = new ListLoader();
        assertTrue(loader.start());
        assertTrue(loader.isLoading());
        // A refused start does not reach loadData, so requests stays at 1.
        assertFalse(loader.start());
        assertEquals(1, loader.requests);

        // A result clears the busy state and is handed on to onContent.
        loader.onSuccess(Arrays.asList("A", "B"));
        assertFalse(loader.isLoading());
        assertEquals(Arrays.asList("A", "B"), loader.shown);
        // After the result, a new start is accepted and loadData runs a second time.
        assertTrue(loader.start());
        assertEquals(2, loader.requests);
    }

    @Test
    public void aFailureFreesTheLoaderAndReachesThePage() {
        ListLoader loader = new ListLoader();
        loader.start();
        // Only the message is checked, as it arrives through onError.
        loader.onFail(1, 500, "busy");
        assertFalse(loader.isLoading());
        assertEquals("busy", loader.error);
        assertTrue(loader.start());
    }
}
