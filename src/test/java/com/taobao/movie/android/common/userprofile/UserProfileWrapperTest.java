package com.taobao.movie.android.common.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's session (profile tab, member centre): signed out, the member
 * level is 0 without asking the gateway and nobody is the current user; the member data held in
 * memory counts as fresh for five minutes either side of now.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileWrapperTest {

    @Test
    public void signedOutTheMemberLevelIsZeroAndNobodyIsTheCurrentUser() {
        List<String> answers = new ArrayList<>();
        UserProfileWrapper session = UserProfileWrapper.getInstance();
        session.getMemberLevel(new MemberLevelListener() {
            @Override
            public void onSuccess(int level) {
                answers.add("level " + level);
            }

            @Override
            public void onFailure() {
                answers.add("failure");
            }
        });
        assertEquals(1, answers.size());
        assertEquals("level 0", answers.get(0));
        assertFalse(session.isCurrentUser("m1"));
    }

    @Test
    public void memberDataIsFreshWithinFiveMinutesEitherSide() {
        UserProfileWrapper session = UserProfileWrapper.getInstance();
        long now = System.currentTimeMillis();
        assertTrue(session.isRecentlySynced(now - 290_000));
        assertTrue(session.isRecentlySynced(now + 290_000));
        assertFalse(session.isRecentlySynced(now - 310_000));
        assertFalse(session.isRecentlySynced(0));
    }
}
