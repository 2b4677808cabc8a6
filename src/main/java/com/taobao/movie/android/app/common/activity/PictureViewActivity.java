/*
 * Full-screen image viewer that reads image URLs from the launching intent and hosts a
 * PictureViewPagerFragment for them. onCreate sets up the window, layout and tracking page name,
 * turns the "imgUrls" extra into a list and passes it to showImages. showImages copies every
 * intent extra into the fragment's arguments and commits the fragment into the content container.
 * Each method first offers its call to the static $surgeonFlag through InstrumentAPI and runs its
 * own body only when that key is not supported.
 */
package com.taobao.movie.android.app.common.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.common.fragment.PictureViewPagerFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonutil.kotlin.ExtensionsKt;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DataUtil;

import java.util.ArrayList;

public class PictureViewActivity extends StateManagerActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Of these keys, the code here reads or writes only "imgUrls", "id" and "showAllPhoto"; every
     * other extra reaches the fragment through the copied Bundle.
     */
    public static final String FROM_UT_PAGE_NAME = "utPageName";
    public static final String ID = "id";
    public static final String INTENT_EXTRA_IMAGEATTRS = "imageAttrs";
    public static final String INTENT_EXTRA_IMAGE_URLS = "imgUrls";
    public static final String INTENT_EXTRA_POSITION = "position";
    public static final String KEY_SHOW_ALL_PHOTO = "showAllPhoto";
    public static final String NOTITLE = "notitle";
    public static final String ORI_URL = "oriUrl";
    public static final int REQ_CATEGORY_FILM_PIC = 1;
    public static final int REQ_CATEGORY_NEWS_PIC = 8;
    public static final int REQ_CATEGORY_NULL = 0;
    public static final int REQ_CATEGORY_POSTER = 2;
    public static final int REQ_CATEGORY_WORK_PIC = 4;
    public static final String SHOW_COMMENT_MO = "showCommentMo";
    public static final String SOURCE = "source";
    public static final int SOURCE_ARTICLE = 3;
    public static final int SOURCE_ARTICLE_COMMENT = 7;
    public static final int SOURCE_ARTISTE = 2;
    public static final int SOURCE_CINEMA = 5;
    public static final int SOURCE_COMMUNITY_DISCUSS_ZONE = 10;
    public static final int SOURCE_DEFAULT = -1;
    public static final int SOURCE_FILM = 1;
    public static final int SOURCE_FILM_DISCUSS_ZONE = 9;
    public static final int SOURCE_FOLLOW_TOPIC = 6;
    public static final int SOURCE_PERSONAL = 8;
    public static final String SUBSOURCE = "subsource";
    public static final int SUBSOURCE_ALL = 3;
    public static final int SUBSOURCE_CENTER = 2;
    public static final int SUBSOURCE_COMMENT_PIC = 4;
    public static final int SUBSOURCE_TOP = 1;
    public static final String WATERMARK = "waterMark";
    protected Fragment fragment;
    /**
     * Set in onCreate from the content container, so getRootView returns null before then.
     */
    private View rootView;

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.rootView;
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setImmersive(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity);
        setUTPageName("Page_MVPhotoBrowser");
        startExpoTrack(this);
        this.rootView = findViewById(R.id.content);
        // An ArrayList extra is used as is and a single String becomes a one-element list. Any
        // other type, or no value, leaves the list empty, so showImages returns false and nothing
        // is shown.
        Object urls = getIntent().getExtras().get("imgUrls");
        ArrayList<String> imgUrls = new ArrayList<>();
        if (urls instanceof ArrayList) {
            imgUrls = (ArrayList) urls;
        } else if (urls instanceof String) {
            imgUrls.add((String) urls);
        }
        showImages(imgUrls);
    }

    protected boolean showImages(ArrayList<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, list})).booleanValue();
        }
        // Returns false without creating a fragment when the activity is no longer valid or there
        // is no URL to show.
        if (!UiUtils.isActivityValid(this) || DataUtil.isEmpty(list)) {
            return false;
        }
        this.fragment = new PictureViewPagerFragment();
        Bundle b = new Bundle(getIntent().getExtras());
        // Falls back to the "showid" extra when no "id" is given; if neither is present, getString
        // yields null and null is stored.
        if (!b.containsKey("id")) {
            b.putString("id", b.getString("showid"));
        }
        // Category 2, the value of REQ_CATEGORY_POSTER, turns on showAllPhoto by default, but a
        // value the caller already supplied is kept.
        if (!b.containsKey(KEY_SHOW_ALL_PHOTO) && ExtensionsKt.getBundleInt(b, "category", 0) == 2) {
            b.putBoolean(KEY_SHOW_ALL_PHOTO, true);
        }
        b.putStringArrayList("imgUrls", list);
        this.fragment.setArguments(b);
        // The fragment is added on first show and replaced when one already occupies the
        // container, so a second call swaps in a new pager. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment, "PictureView").commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.fragment, "PictureView").commitAllowingStateLoss();
        }
        showState("CoreState");
        return true;
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        return false;
    }
}
