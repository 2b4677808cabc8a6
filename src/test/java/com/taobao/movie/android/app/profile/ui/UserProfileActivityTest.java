package com.taobao.movie.android.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Edit my profile: pg myprofile shows the signed-in user's profile (mtopuserapi.getminiuserprofile); the
 * nick row opens the nick editor, which shows the nick the page loaded, the gender row the gender editor and the order
 * phone row pg edituserphone; each new value is saved (MtopUserAPI.updateUserProfile), shown on the page, and the
 * next read of the profile gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void theProfileIsShownAndANewNickGenderAndOrderPhoneAreSaved() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        Catalogue.User user = catalogue.users.get(Login.getUserId());
        // the phone the user gave for an order (the ordering is another area's page)
        catalogue.profile(user.id).phone = "13800000000";
        Activity page = FromStart.open(main, "tbmovie://taobao.com/myprofile");
        assertTrue(page instanceof UserProfileActivity);
        assertTrue(FromStart.waitFor(() -> "影迷小王".equals(text(page, R.id.usernick))));

        // the nick row opens the nick editor, filled with the nick the page loaded; the new nick is saved and shown
        page.findViewById(R.id.user_nickname_rl).performClick();
        ShadowActivity.IntentForResult edit = startedForResult(page);
        EditorUserNickActivity editor = (EditorUserNickActivity) FromStart.build(edit.intent);
        assertEquals("影迷小王", ((EditText) editor.findViewById(R.id.nick_edit)).getText().toString());
        ((EditText) editor.findViewById(R.id.nick_edit)).setText("影迷阿青");
        editor.findViewById(R.id.edit_phone_done).performClick();
        assertTrue(FromStart.waitFor(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(page).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("影迷阿青", text(page, R.id.usernick));
        assertEquals("影迷阿青", user.nick);

        // the gender row opens the gender editor; 女 is picked and saved
        page.findViewById(R.id.user_gender_rl).performClick();
        ShadowActivity.IntentForResult genderEdit = startedForResult(page);
        Activity genderEditor = FromStart.build(genderEdit.intent);
        assertTrue(genderEditor instanceof EditorUserGenderActivity);
        FromStart.tap(genderEditor, "女");
        FromStart.tap(genderEditor, "保存");
        assertTrue(FromStart.waitFor(genderEditor::isFinishing));
        shadowOf(page).receiveResult(genderEdit.intent, Activity.RESULT_OK, shadowOf(genderEditor).getResultIntent());
        assertEquals("女", text(page, R.id.gender));

        // the order phone row opens pg edituserphone with the phone; a new number is confirmed, saved and shown
        assertEquals("13800000000", text(page, R.id.tv_order_phone_number));
        page.findViewById(R.id.rl_order_phone).performClick();
        Activity phoneEditor = FromStart.next(page);
        Intent phoneIntent = phoneEditor.getIntent();
        assertEquals(EditorUserPhoneActivity.class, phoneEditor.getClass());
        ((EditText) phoneEditor.findViewById(com.taobao.movie.android.trade.R.id.oscar_edit_phone)).setText("13900000000");
        phoneEditor.findViewById(com.taobao.movie.android.trade.R.id.oscar_edit_phone_done).performClick();
        FromStart.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(FromStart.waitFor(phoneEditor::isFinishing));
        shadowOf(page).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phoneEditor).getResultIntent());
        assertEquals("13900000000", text(page, R.id.tv_order_phone_number));

        // the next read of the profile (the page opened again) gives the new values
        Activity again = FromStart.open(main, "tbmovie://taobao.com/myprofile");
        assertTrue(FromStart.waitFor(() -> "影迷阿青".equals(text(again, R.id.usernick)) && "女".equals(text(again, R.id.gender))));
        assertEquals("13900000000", text(again, R.id.tv_order_phone_number));
    }

    /** The page that a row started for its result (taken from the page's started pages as well). */
    private static ShadowActivity.IntentForResult startedForResult(Activity page) {
        FromStart.idleFor(300);
        shadowOf(page).getNextStartedActivity();
        return shadowOf(page).getNextStartedActivityForResult();
    }

    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
