package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.impl.nav.n2t.N2TRuleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * Which route rule a tbmovie:// or damai:// link meets in the rule interceptor (Native2TargetInterceptor
 * extends NavRuleInterceptor; registered first in NavigatorProxy): any of a rule's in-actions matches unless the rule
 * is strict, a sub-action narrows a rule to links with that query value, the first rule that matches wins, and a
 * keepOrigin=1 link or a link no rule matches goes on down the chain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavRuleMatchRulesTest {

    /**
     * The rules under test; the page a matched rule would open is recorded instead of opened. No rule has an outUrl,
     * so none enters the process-wide RuleStore that other tests' routing reads.
     */
    static class Rules extends NavRuleInterceptor {
        String opened;

        @Override
        public void initRules() {
            addRule(item -> {
                item.setInActionDmV1("ProjectDetailPage");
                item.setInActionDmInner("projectdetail");
                item.setOutActionTpp("showdetail");
                return Unit.INSTANCE;
            });
            addRule(item -> {
                item.setInActionTpp("cinemalist");
                item.setStrictMode(true);
                item.setOutActionDM("CinemaList");
                return Unit.INSTANCE;
            });
            addRule(item -> {
                item.setInActionDmV1("Channel");
                item.setInSubAction("type=2");
                item.setOutActionTpp("channel2");
                return Unit.INSTANCE;
            });
            addRule(item -> {
                item.setInActionDmV1("Channel");
                item.setOutActionTpp("channel");
                return Unit.INSTANCE;
            });
        }

        @Override
        public boolean dispatchMatch(Context context, N2TRuleConfig.ItemConfig item, Uri uri, Bundle queryBundle,
                                     Integer requestCode) {
            opened = item.getOutUrl() != null ? item.getOutUrl()
                    : item.getOutActionTpp() != null ? item.getOutActionTpp() : item.getOutActionDM();
            return true;
        }
    }

    private Rules rules;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        rules = new Rules();
    }

    private String route(String link) {
        rules.opened = null;
        Uri uri = Uri.parse(link);
        boolean handled = rules.shouldInterceptor(null, uri, null, null) && rules.handleInterceptor(null, uri, null, null);
        assertEquals(link, handled, rules.opened != null);
        return rules.opened;
    }

    @Test
    public void onlyTheAppSchemesAreLookedAtAndAnyInActionMatchesUnlessTheRuleIsStrict() {
        assertFalse(rules.shouldInterceptor(null, Uri.parse("https://m.tickets.example/x"), null, null));
        assertFalse(rules.shouldInterceptor(null, Uri.parse("damai:ProjectDetailPage"), null, null));

        assertEquals("showdetail", route("damai://V1/ProjectDetailPage?id=7"));
        assertEquals("showdetail", route("damai://projectdetail?id=7"));
        assertEquals("showdetail", route("tbmovie://taobao.com/ProjectDetailPage"));
        assertEquals("CinemaList", route("tbmovie://taobao.com/cinemalist"));
        assertNull(route("damai://V1/cinemalist"));
        assertNull(route("damai://cinemalist"));
    }

    @Test
    public void aSubActionNarrowsARuleTheFirstMatchWinsAndKeepOriginOrNoRuleGoesOn() {
        assertEquals("channel2", route("damai://V1/Channel?type=2"));
        assertEquals("channel", route("damai://V1/Channel?type=1"));
        assertEquals("channel", route("damai://V1/Channel"));
        assertNull(route("damai://V1/ProjectDetailPage?id=7&keepOrigin=1"));
        assertNull(route("damai://V1/NoSuchPage"));
        assertNull(route("tbmovie://taobao.com/"));
    }
}
