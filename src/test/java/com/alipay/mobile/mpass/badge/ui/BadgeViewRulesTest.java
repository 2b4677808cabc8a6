package com.alipay.mobile.mpass.badge.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Badges, as the main tabs (TabButton), the profile header and the settings rows show them: "new" wins over
 * a number, a number over a dot, a dot over "惠"; a number shows 1..99 and a plain bubble from 100 on, counting only
 * the numbered badges; no count hides the badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeViewRulesTest {

    private static WidgetInfo counts(Object... styleAndCount) {
        WidgetInfo info = new WidgetInfo();
        for (int i = 0; i < styleAndCount.length; i += 2) {
            info.putMsgCount((String) styleAndCount[i], (Integer) styleAndCount[i + 1]);
        }
        return info;
    }

    /** What the badge shows: "dot", the text in its bubble, or "" when hidden. */
    private static String shown(BadgeView badge) {
        if (badge.pointImageView.getVisibility() == View.VISIBLE) {
            return "dot";
        }
        if (badge.txtTextView.getVisibility() == View.VISIBLE) {
            return "[" + badge.txtTextView.getText() + "]";
        }
        return "";
    }

    @Test
    public void theStrongestStyleWinsANumberCountsOnlyNumberedBadgesAndStopsAt99() {
        BadgeView badge = new BadgeView(RuntimeEnvironment.getApplication());
        badge.updateWidgetInfo(counts("num", 3, "point", 1));
        assertEquals("[3]", shown(badge));
        badge.updateWidgetInfo(counts("num", 99));
        assertEquals("[99]", shown(badge));
        badge.updateWidgetInfo(counts("num", 100));
        assertEquals("[]", shown(badge));
        badge.updateWidgetInfo(counts("new", 1, "num", 5));
        assertEquals("[]", shown(badge));
        badge.updateWidgetInfo(counts("point", 2, "hui", 1));
        assertEquals("dot", shown(badge));
        badge.updateWidgetInfo(counts("hui", 1));
        assertEquals("[惠]", shown(badge));
        badge.updateWidgetInfo(null);
        assertEquals("", shown(badge));
    }
}
