/*
 * Full-screen picture viewer. onCreate reads the image URLs from the intent extras and turns them
 * into a list. showImages then copies the extras, fills in defaults for the id and show-all flag,
 * and places a new PictureViewPagerFragment in the content container. Every method first checks
 * $surgeonFlag; when InstrumentAPI.support accepts that method's index, the call is dispatched
 * there and the body below is skipped. The constants define the extra keys and the category,
 * source and sub-source codes that the fragment and its listeners compare against.
 */
package com.taobao.movie.android.picviewer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.component.StateManagerActivity;

import java.util.ArrayList;

import unnamed.BooleanUtil;
import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import unnamed.UiUtils;

public class PictureViewActivity extends StateManagerActivity {
    /**
     * A static hook shared by every instance. The quoted index identifies which method is being
     * dispatched.
     */
    private static transient ISurgeon $surgeonFlag;

    public static final String ID = "id";
    public static final String INTENT_EXTRA_IMAGE_URLS = "imgUrls";
    public static final String INTENT_EXTRA_IMAGEATTRS = "imageAttrs";
    public static final String WATERMARK = "waterMark";
    public static final String SOURCE = "source";
    public static final String SUBSOURCE = "subsource";
    public static final String SHOW_COMMENT_MO = "showCommentMo";
    public static final String FROM_UT_PAGE_NAME = "utPageName";
    public static final String INTENT_EXTRA_POSITION = "position";
    public static final String ORI_URL = "oriUrl";
    public static final String KEY_SHOW_ALL_PHOTO = "showAllPhoto";
    public static final String NOTITLE = "notitle";

    // category
    public static final int REQ_CATEGORY_NULL = 0;
    /**
     * The non-null categories are distinct powers of two (1, 2, 4, 8). showImages compares the
     * "category" extra only against REQ_CATEGORY_POSTER.
     */
    public static final int REQ_CATEGORY_FILM_PIC = 1;
    public static final int REQ_CATEGORY_POSTER = 2;
    public static final int REQ_CATEGORY_WORK_PIC = 4;
    public static final int REQ_CATEGORY_NEWS_PIC = 1 << 3;

    // source
    public static final int SOURCE_DEFAULT = -1;
    /**
     * FILM is 1 and ARTISTE is 2; the rest are plain integers 3 to 10. Codes are compared by
     * equality, for example SaveButtonClickListener tests SOURCE_FILM.
     */
    public static final int SOURCE_FILM = 0X01;
    public static final int SOURCE_ARTISTE = 0X01 << 1;
    public static final int SOURCE_ARTICLE = 3;
    public static final int SOURCE_CINEMA = 5;
    public static final int SOURCE_FOLLOW_TOPIC = 6;
    public static final int SOURCE_ARTICLE_COMMENT = 7;
    public static final int SOURCE_COMMUNITY_DISCUSS_ZONE = 10;
    public static final int SOURCE_FILM_DISCUSS_ZONE = 9;
    public static final int SOURCE_PERSONAL = 8;

    // sub source
    public static final int SUBSOURCE_TOP = 0X01;
    /**
     * TOP is 1, CENTER is 2, ALL is 3 and COMMENT_PIC is 4. SaveButtonClickListener maps the first
     * three to "top", "photos" and "allphoto".
     */
    public static final int SUBSOURCE_CENTER = 0X01 << 1;
    public static final int SUBSOURCE_ALL = 3;
    public static final int SUBSOURCE_COMMENT_PIC = 4;

    /**
     * A new instance is created and assigned on each successful showImages call.
     */
    protected Fragment fragment;
    /**
     * Assigned in onCreate from R.id.content. Until then getRootView returns null.
     */
    private View rootView;

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (View) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return rootView;
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // The window is made transparent before super.onCreate and setContentView, so it is
        // configured before any content is attached.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity);

        setUTPageName("Page_MVPhotoBrowser");
        startExpoTrack(PictureViewActivity.this);

        rootView = findViewById(R.id.content);

        Bundle bundle = getIntent().getExtras();

        // The extra may be an ArrayList or a single String. A String becomes a one-item list; any
        // other type leaves the list empty, so showImages returns false.
        Object imgUrlsObject = bundle.get(INTENT_EXTRA_IMAGE_URLS);

        ArrayList<String> imageUrls = new ArrayList<>();
        // This cast is unchecked, so the element types are not verified here.
        if (imgUrlsObject instanceof ArrayList) {
            imageUrls = (ArrayList<String>) imgUrlsObject;
        } else if (imgUrlsObject instanceof String) {
            imageUrls.add((String) imgUrlsObject);
        }

        showImages(imageUrls);
    }

    /**
     * Returns false and changes nothing if the activity is no longer alive or the list is empty.
     * Otherwise it installs a new fragment, switches to "CoreState" and returns true.
     */
    protected boolean showImages(ArrayList<String> imgUrls) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, imgUrls});
        }
        if (!UiUtils.isActivityAlive(this) || CollectionUtils6.isEmpty(imgUrls)) {
            return false;
        }
        fragment = new PictureViewPagerFragment();

        // Works on a copy of the extras, so the keys added below do not alter the intent's own
        // bundle.
        Bundle arguments = new Bundle(getIntent().getExtras());

        // Falls back to the "showid" extra. If that is also absent, ID is stored with a null
        // value.
        if (!arguments.containsKey(ID)) {
            arguments.putString(ID, arguments.getString("showid"));
        }

        // Applies only when the caller did not set the flag. Category 2 (poster) turns it on;
        // category 1, for example, leaves it unset.
        if (!arguments.containsKey(KEY_SHOW_ALL_PHOTO) && BooleanUtil.getInt(arguments, "category", REQ_CATEGORY_NULL) == REQ_CATEGORY_POSTER) {
            arguments.putBoolean(KEY_SHOW_ALL_PHOTO, true);
        }

        // Overwrites the extra with the normalised list, so a single String extra reaches the
        // fragment as a list.
        arguments.putStringArrayList(INTENT_EXTRA_IMAGE_URLS, imgUrls);

        fragment.setArguments(arguments);
        // The fragment is added when the container is empty and replaced otherwise, so a repeated
        // call swaps the fragment instead of stacking another one. commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, "PictureView")
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, fragment, "PictureView")
                    .commitAllowingStateLoss();
        }
        showState("CoreState");
        return true;
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onBackPressed();
    }
}
