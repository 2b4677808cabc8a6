/*
 * Full-screen image previewer that finds a list of image URLs and hosts a pager fragment to show
 * them. onCreate reads the list from the intent and, when it is missing or empty, falls back to a
 * JSON list cached under "allUrl". It then hands the list to showImages, which puts a new
 * PreviewPagerFragment into the content container and gives it a copy of the intent extras as
 * arguments. The intent key constants are the names callers use to pass URLs, selection data, the
 * start position and display flags.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;

import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import unnamed.JsonUtils3;
import unnamed.UiUtils;

public class PicturePreviewActivity extends StateManagerActivity {

    private static transient ISurgeon $surgeonFlag;
    public static final String INTENT_EXTRA_IMAGE_URLS = "imgUrls";
    public static final String INTENT_EXTRA_URLS_SELECTED = "selectedUrls";
    public static final String INTENT_EXTRA_POSITION = "position";
    public static final String INTENT_EXTRA_NO_TITLE = "notitle"; // boolean
    public static final String INTENT_EXTRA_LONGPIC_ATTRS = "longpic_attrs"; // boolean
    /**
     * Content container looked up in onCreate; getRootView returns null before onCreate has run.
     */
    private View rootView;
    /**
     * Reassigned on every successful showImages call, since each call builds a fresh fragment.
     */
    protected Fragment fragment;

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return rootView;
    }

    public static final String NEEDSELECT = "needselect";
    public static final String MAXNUM = "maxNum";
    public static final String SELECTEDNUM = "selectedNum";

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity);
        setUTPageName("Page_MVPhotoBrowser");
        rootView = findViewById(R.id.content);
        Intent intent = getIntent();
        ArrayList<String> imgUrls = intent.getStringArrayListExtra(INTENT_EXTRA_IMAGE_URLS);
        // 没有传入图片地址时从缓存读取
        if (CollectionUtils6.isEmpty(imgUrls)) {
            String url = MovieCacheSet.getDefault().getString("allUrl");
            // A parse failure is only printed, and imgUrls keeps its earlier null or empty value,
            // so showImages then returns false and nothing is shown.
            if (!TextUtils.isEmpty(url)) {
                try {
                    imgUrls = JsonUtils3.parser.parseArrayList(url, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        showImages(imgUrls);

    }

    protected boolean showImages(ArrayList<String> imgUrls) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, imgUrls});
        }
        // Returns false without touching fragments when UiUtils reports the activity not alive or
        // there are no URLs.
        if (!UiUtils.isActivityAlive(this) || CollectionUtils6.isEmpty(imgUrls)) {
            return false;
        }

        fragment = new PreviewPagerFragment();
        // The fragment receives the intent extras, such as position and selection keys, rather
        // than the imgUrls argument itself.
        Bundle bundle = new Bundle(getIntent().getExtras());
        fragment.setArguments(bundle);
        // Adds when the container is empty and replaces otherwise, so repeated calls leave one
        // preview fragment; commitAllowingStateLoss lets the commit proceed after state is saved
        // instead of throwing.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "PicturePreview").commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "PicturePreview").commitAllowingStateLoss();
        }
        showState("CoreState");
        return true;
    }


    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // The preview draws no activity title bar.
        return false;
    }

}
