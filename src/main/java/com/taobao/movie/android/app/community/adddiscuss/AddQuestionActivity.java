/*
 * Hosts one AddQuestionFragment in the common activity layout. Before the fragment is created, the
 * launch intent's string extras (showId, discussId, topicId/topicName) are turned into the typed
 * keys the fragment reads. Whether a show id is present decides the "source" analytics property.
 * On first create and on each new intent, the fragment is added or found again by its class-name
 * tag. Back presses are passed to the fragment, and finishing hides its soft keyboard.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.ut.UTManager;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;

import java.util.Properties;

public class AddQuestionActivity extends BaseActivity {

    private static final String ADD_QUESTION_SPM_KEY = "Page_MVAddUserQuestion";
    private static final String ADD_QUESTION_SPM_VALUE = "13324403";
    private static final String TYPE_FROM_COMMUNITY = "2";
    private static final String TYPE_FROM_DISCUSS = "1";

    AddQuestionFragment fragment;
    /**
     * Set to "1" when the intent has a showid and "2" otherwise; getProperties reports it as
     * "source".
     */
    private String mTypeFrom = TYPE_FROM_DISCUSS;

    /**
     * Maps the external (URL-style) extras onto the keys the fragment expects.
     */
    public Intent convertIntent(Intent intent) {
        // The same intent is changed and returned. The original extras stay, and the new keys sit
        // beside them; an empty showId is not copied.
        if (!TextUtils.isEmpty(intent.getStringExtra("showId"))) {
            intent.putExtra("showid", intent.getStringExtra("showId"));
        }
        if (intent.hasExtra("discussId")) {
            try {
                // For example, discussId "42" is stored as the long 42; a non-numeric or missing
                // string throws NumberFormatException, and the key is then left unset.
                intent.putExtra("KEY_DISCUSSION_AREA_ID", Long.parseLong(intent.getStringExtra("discussId")));
            } catch (NumberFormatException e) {
                // malformed id, leave the extra unset
            }
        }
        if (intent.hasExtra("topicId") && intent.hasExtra("topicName")) {
            // Both topic extras are required. The summary is only put into the intent after
            // topicId parses, so a bad id adds nothing.
            try {
                DiscussionSummary summary = new DiscussionSummary();
                summary.title = intent.getStringExtra("topicName");
                summary.id = Long.parseLong(intent.getStringExtra("topicId"));
                intent.putExtra(DiscussionSummary.class.getName(), summary);
            } catch (NumberFormatException e) {
                // malformed id, leave the extra unset
            }
        }
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish(), using a local copy of the field.
        AddQuestionFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showOrHideSoftKeyboard(false);
        }
    }

    @Override
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("source", mTypeFrom);
        properties.put("type", "2");
        return properties;
    }

    @Override
    public void onBackPressed() {
        // Back handling goes entirely to the fragment; the activity's default back behaviour is
        // not called here.
        fragment.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        UTManager.instance.setPageSpm(ADD_QUESTION_SPM_KEY, ADD_QUESTION_SPM_VALUE);
        super.onCreate(bundle);
        setEnableFc(true);
        setContentView(R.layout.common_activity);
        setUTPageName(ADD_QUESTION_SPM_KEY);
        // convertIntent runs first, so a launch that only has "showId" still counts as coming from
        // a discussion.
        if (TextUtils.isEmpty(convertIntent(getIntent()).getStringExtra("showid"))) {
            mTypeFrom = TYPE_FROM_COMMUNITY;
        } else {
            mTypeFrom = TYPE_FROM_DISCUSS;
        }
        // A null bundle means a fresh launch. Otherwise the fragment manager has already restored
        // the fragment, so it is looked up by tag to avoid adding a second copy.
        if (bundle == null) {
            (fragment = new AddQuestionFragment()).setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, AddQuestionFragment.class.getName()).commit();
        } else {
            fragment = (AddQuestionFragment) getSupportFragmentManager()
                    .findFragmentByTag(AddQuestionFragment.class.getName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Intent convertedIntent = convertIntent(intent);
        // The hosted fragment is found again by tag; if it exists, it gets the new arguments and
        // is shown, and if not, a new one is created from the converted extras.
        AddQuestionFragment fragment = (AddQuestionFragment) getSupportFragmentManager()
                .findFragmentByTag(AddQuestionFragment.class.getName());
        this.fragment = fragment;
        if (fragment != null) {
            fragment.updateArgs(convertedIntent.getExtras());
            getSupportFragmentManager().beginTransaction().show(this.fragment).commit();
        } else {
            (this.fragment = new AddQuestionFragment()).setArguments(convertedIntent.getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, this.fragment, AddQuestionFragment.class.getName()).commit();
        }
    }
}
