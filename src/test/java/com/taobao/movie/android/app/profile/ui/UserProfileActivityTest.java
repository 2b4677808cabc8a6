package com.taobao.movie.android.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;

/**
 * Job 39 (edit my profile): pg myprofile, through the app's page table, opens the profile page; it asks the gateway for
 * the user's profile (mtopuserapi.getminiuserprofile) and shows the nick, the gender, the description and the order phone;
 * the nick row opens the nick editor, which shows the nick the page loaded, and the order phone row pg edituserphone;
 * each new value is saved (MtopUserAPI.updateUserProfile) and shown on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> saved = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theProfileIsShownAndANewNickAndOrderPhoneAreSaved() {
        // the app's own MovieApplication has set up the gateway and the request layer
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.mtopuserapi.getminiuserprofile", (data, catalogue) -> {
            asked.add(String.valueOf(data.get("needYouku")));
            return new LocalGateway.Answer(null).with("userNick", "小影迷").with("gender", "F")
                    .with("highlight", "爱看科幻片").with("userPhone", "13800000000");
        });
        gateway.register("mtop.film.MtopUserAPI.updateUserProfile", (data, catalogue) -> {
            saved.add(data.containsKey("nickName") ? data.getString("nickName") : data.getString("userPhone"));
            return new LocalGateway.Answer(true);
        });

        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("action", "myprofile");
        ApplicationInitHelp.getInstance().startPage(app, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // the app's manifest takes the page table's intent to the profile page
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        assertEquals(UserProfileActivity.class.getName(), target.activityInfo.name);
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();

        long end = System.currentTimeMillis() + 30000;
        while (text(page, R.id.usernick).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("true", asked.get(0)); // the page asks for every section, Youku's too
        assertEquals("小影迷", text(page, R.id.usernick));
        assertEquals("女", text(page, R.id.gender));
        assertEquals("爱看科幻片", text(page, R.id.userdesc));
        assertEquals("13800000000", text(page, R.id.tv_order_phone_number));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_order_phone).getVisibility());

        // a tap on the nick row opens the nick editor; its new nick goes to the gateway and back to the page
        page.findViewById(R.id.user_nickname_rl).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(EditorUserNickActivity.class.getName(),
                app.getPackageManager().resolveActivity(edit.intent, 0).activityInfo.name);
        EditorUserNickActivity editor = Robolectric.buildActivity(EditorUserNickActivity.class, edit.intent).setup().get();
        // the editor fills its field from the profile that the page loaded
        assertEquals("小影迷", ((EditText) editor.findViewById(R.id.nick_edit)).getText().toString());
        ((EditText) editor.findViewById(R.id.nick_edit)).setText("影迷阿青");
        editor.findViewById(R.id.edit_phone_done).performClick();
        end = System.currentTimeMillis() + 30000;
        while (!editor.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("[影迷阿青]", saved.toString());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(page).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("影迷阿青", text(page, R.id.usernick));

        // the order phone row opens pg edituserphone with the shown number; a new number is confirmed, saved and shown
        page.findViewById(R.id.rl_order_phone).performClick();
        Intent phoneIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(EditorUserPhoneActivity.class.getName(),
                app.getPackageManager().resolveActivity(phoneIntent, 0).activityInfo.name);
        EditorUserPhoneActivity phoneEditor = Robolectric.buildActivity(EditorUserPhoneActivity.class, phoneIntent).setup().get();
        EditText phone = phoneEditor.findViewById(com.taobao.movie.android.trade.R.id.oscar_edit_phone);
        assertEquals("138 0000 0000", phone.getText().toString());
        phone.setText("13900000000");
        phoneEditor.findViewById(com.taobao.movie.android.trade.R.id.oscar_edit_phone_done).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        end = System.currentTimeMillis() + 30000;
        while (!phoneEditor.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("[影迷阿青, 13900000000]", saved.toString());
        shadowOf(page).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phoneEditor).getResultIntent());
        assertEquals("13900000000", text(page, R.id.tv_order_phone_number));
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
