package com.taobao.movie.android.app.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.Accounts;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Privacy settings: pg privacy_setting shows the SMS switch as the gateway keeps it (mtop.film.user.sms.get);
 * turned on, it is kept (user.sms.set) and the page opened again shows it on. pg personal_privacy_setting shows the
 * user's privacy choices (MtopMindAPI.batchQueryUserPrivacy); hiding the want-to-see list is kept
 * (modifyUserPrivacy) and shown on the next read.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest {

    @Test
    public void theSmsSwitchAndAPrivacyChoiceAreKeptForTheNextRead() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity page = FromStart.open(main, "tbmovie://taobao.com/privacy_setting");
        assertTrue(page instanceof PrivacySettingsActivity);
        SwitchButton sms = page.findViewById(R.id.privacy_setting_sms_switch);
        FromStart.idleFor(1000);
        assertFalse(sms.isChecked());
        sms.performClick();
        assertTrue(FromStart.waitFor(() -> !smsFlags().smsOn.isEmpty()));
        assertEquals("[SMS_MARKETING]", smsFlags().smsOn.toString());
        Activity again = FromStart.open(main, "tbmovie://taobao.com/privacy_setting");
        assertTrue(FromStart.waitFor(() -> ((SwitchButton) again.findViewById(R.id.privacy_setting_sms_switch)).isChecked()));

        Activity personal = FromStart.open(main, "tbmovie://taobao.com/personal_privacy_setting");
        assertTrue(personal instanceof UserPrivacySettingsActivity);
        CheckBox wanted = personal.findViewById(R.id.switch_want_watch);
        assertTrue(FromStart.waitFor(wanted::isChecked));
        wanted.performClick();
        assertTrue(FromStart.waitFor(() -> Integer.valueOf(0).equals(((LocalGateway) MtopConfig.inProcessGateway).catalogue
                .profile(Login.getUserId()).privacy.get(3))));
        Activity reread = FromStart.open(main, "tbmovie://taobao.com/personal_privacy_setting");
        CheckBox wantedAgain = reread.findViewById(R.id.switch_want_watch);
        assertTrue(FromStart.waitFor(() -> ((CheckBox) reread.findViewById(R.id.switch_movie_seen)).isChecked()));
        assertFalse(wantedAgain.isChecked());
    }

    /** The SMS flags the gateway keeps for the signed-in user. */
    private static Accounts.Profile smsFlags() {
        return ((LocalGateway) MtopConfig.inProcessGateway).catalogue.profile(Login.getUserId());
    }
}
