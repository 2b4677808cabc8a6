package com.taobao.movie.android.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home popups while the main screen has focus: the first alert shows at once; later ones
 * wait in a one-place cache that keeps the best priority (lowest number) and skips a second popup of
 * the showing kind; the waiting one shows when focus comes back after the first closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayManagerTest {
    static final List<String> SHOWN = new ArrayList<>();

    abstract static class Popup implements OverlayDelegate {
        final String name;
        final int priority;

        Popup(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        public void show() { SHOWN.add(name); }
        public void dismiss() { }
        public int priority() { return priority; }
        public int type() { return ALERT; }
    }

    @TaskAlias(code = 101)
    static class Coupon extends Popup {
        Coupon(String name, int priority) { super(name, priority); }
    }

    @TaskAlias(code = 102)
    static class Update extends Popup {
        Update(String name, int priority) { super(name, priority); }
    }

    @TaskAlias(code = 103)
    static class RedPacket extends Popup {
        RedPacket(String name, int priority) { super(name, priority); }
    }

    @Test
    public void oneAlertAtATimeAndTheBestWaitingOneFollows() {
        OverlayManager manager = OverlayManager.getInstance();
        manager.clear();
        manager.onWindowFocusChanged(true);

        Coupon coupon = new Coupon("coupon", 5);
        manager.push(coupon);
        assertSame(coupon, manager.getCurrentOverlay());
        manager.push(new Update("update", 3));
        manager.push(new RedPacket("red packet 7", 7));
        RedPacket best = new RedPacket("red packet 1", 1);
        manager.push(best);
        manager.push(new Coupon("second coupon", 0));
        assertEquals(Arrays.asList("coupon"), SHOWN);

        manager.onDismiss();
        manager.onWindowFocusChanged(true);
        assertEquals(Arrays.asList("coupon", "red packet 1"), SHOWN);
        assertSame(best, manager.getCurrentOverlay());
    }
}
