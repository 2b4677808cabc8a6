/*
 * Hosts one AddDiscussFragment in the shared content layout and feeds it the launching intent's
 * extras. convertIntent rewrites those extras in place before the fragment sees them: it copies
 * "showId" into "showid", turns the string "discussId" into a long area id, and packs "topicId"
 * with "topicName" into a DiscussionSummary. The fragment is found again by its class-name tag in
 * three cases: on recreation, on onNewIntent, and through the field used by back and finish. Back
 * presses go to the fragment, and finishing hides its soft keyboard.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;

import java.util.Properties;

public class AddDiscussActivity extends BaseActivity {
    private static transient IpChange $ipChange;

    /**
     * Source codes reported through getProperties: "2" when the intent has no show id, "1" when it
     * has one.
     */
    private static final String TYPE_FROM_COMMUNITY = "2";
    private static final String TYPE_FROM_DISCUSS = "1";
    AddDiscussFragment fragment;
    private String mTypeFrom = TYPE_FROM_DISCUSS;

    public AddDiscussActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "1203688002");
        if (bSupport) {
            ipChange.ipc$dispatch("1203688002", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setEnableFc(true);
        setContentView(R.layout.common_activity);

        setUTPageName("Page_MVAddDiscuss");

        // convertIntent changes and returns the same intent, so getIntent().getExtras() below
        // already holds the converted keys.
        Intent newIntent = convertIntent(getIntent());

        // This runs after the "showId" copy, so either spelling marks the page as opened from a
        // show.
        if (TextUtils.isEmpty(newIntent.getStringExtra("showid"))) {
            mTypeFrom = TYPE_FROM_COMMUNITY;
        } else {
            mTypeFrom = TYPE_FROM_DISCUSS;
        }
        // On recreation the fragment manager restores the fragment, so it is only looked up by tag
        // rather than added a second time.
        if (savedInstanceState == null) {
            fragment = new AddDiscussFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, AddDiscussFragment.class.getName()).commit();
        } else {
            fragment = (AddDiscussFragment) getSupportFragmentManager()
                    .findFragmentByTag(AddDiscussFragment.class.getName());
        }
    }

    @Override
    public Properties getProperties() {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "-667431906");
        if (bSupport) {
            return (Properties) ipChange.ipc$dispatch("-667431906", new Object[]{this});
        }
        // mTypeFrom is set only in onCreate, while "type" is always "1".
        Properties properties = new Properties();
        properties.put("source", mTypeFrom);
        properties.put("type", TYPE_FROM_DISCUSS);
        return properties;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "1926947421");
        if (bSupport) {
            ipChange.ipc$dispatch("1926947421", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        Intent newIntent = convertIntent(intent);
        // If a fragment already exists, it is reused with the new arguments. Otherwise one is
        // added exactly as onCreate does.
        fragment = (AddDiscussFragment) getSupportFragmentManager()
                .findFragmentByTag(AddDiscussFragment.class.getName());
        if (fragment != null) {
            fragment.updateArgs(newIntent.getExtras());
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            fragment = new AddDiscussFragment();
            fragment.setArguments(newIntent.getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, AddDiscussFragment.class.getName()).commit();
        }
    }

    public Intent convertIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "-2034843512");
        if (bSupport) {
            return (Intent) ipChange.ipc$dispatch("-2034843512", new Object[]{this, intent});
        }
        // An empty "showId" leaves any existing "showid" untouched.
        if (!TextUtils.isEmpty(intent.getStringExtra("showId"))) {
            intent.putExtra("showid", intent.getStringExtra("showId"));
        }
        // For example, "42" becomes the long 42 under KEY_DISCUSSION_AREA_ID. A non-numeric or
        // missing string makes parseLong throw NumberFormatException, and then the key is simply
        // not added.
        if (intent.hasExtra("discussId")) {
            try {
                intent.putExtra("KEY_DISCUSSION_AREA_ID", Long.parseLong(
                        intent.getStringExtra("discussId")));
            } catch (NumberFormatException e) {
            }
        }
        // Both extras are needed. For example, topicId "7" with topicName "News" stores a
        // DiscussionSummary with id 7 and title "News", keyed by the class name. A bad id skips
        // the put.
        if (intent.hasExtra("topicId") && intent.hasExtra("topicName")) {
            try {
                DiscussionSummary temp = new DiscussionSummary();
                temp.title = intent.getStringExtra("topicName");
                temp.id = Long.parseLong(intent.getStringExtra("topicId"));
                intent.putExtra(DiscussionSummary.class.getName(), temp);
            } catch (NumberFormatException e) {
            }
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "-360559711");
        if (bSupport) {
            ipChange.ipc$dispatch("-360559711", new Object[]{this});
            return;
        }
        // super.onBackPressed is never called, so the activity closes only if the fragment handles
        // it. When the fragment is not alive, back does nothing.
        if (UiUtils.isBaseFragmentAlive(fragment)) {
            fragment.onBackPressed();
        }
    }

    @Override
    public void finish() {
        IpChange ipChange = $ipChange;
        boolean bSupport = AndroidInstantRuntime.support(ipChange, "1326331770");
        if (bSupport) {
            ipChange.ipc$dispatch("1326331770", new Object[]{this});
            return;
        }
        super.finish();
        // The keyboard is hidden after super.finish. The null check covers a finish that happens
        // before the fragment is assigned.
        if (fragment != null) {
            fragment.showOrHideSoftKeyboard(false);
        }
    }
}
