package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The spectators kept for a show's ticket-grab reminder (the show's reservation bar, the reminders' sync): a show for
 * which none were kept counts none, since the store reads a key it never wrote as empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AudienceCacheUtilTest {
    @Test
    public void aShowWithNoSpectatorsKeptCountsNone() {
        assertEquals(0, AudienceCacheUtil.Companion.getAudienceCount("42", RuntimeEnvironment.getApplication()));
    }
}
