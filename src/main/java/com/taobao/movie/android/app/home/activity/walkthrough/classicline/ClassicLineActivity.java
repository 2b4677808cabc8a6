/*
 * Shows a three-page walkthrough in a ViewPager, where each page pairs a main image with a bottom
 * button background taken from one row of lineImages. While the user swipes, LineTransformer
 * swings the pages along an arc, and an IndicatorView is given the page count. When the adapter
 * builds a page, it records whether that page is the third and last one, both in the lastestPage
 * field and in a private preferences file, and it keeps that page's button in bottomButton.
 * openShareActivity reads the flag back, restores the third page's button image if the flag is
 * set, and starts the share screen with a screen capture attached. Back steps to the previous page
 * until the first one is reached.
 */
package com.taobao.movie.android.app.home.activity.walkthrough.classicline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IndicatorView;
import com.taobao.movie.android.share.ShareActivity;

import unnamed.ClassicLineCloseListener;
import unnamed.ClassicLineLayoutListener;
import unnamed.ClassicLinePageChangeListener;
import unnamed.ClassicLineShareClickListener;
import unnamed.ScreenCapUtil;
import unnamed.StatReporter;
import unnamed.WalkThroughHelper;

public class ClassicLineActivity extends BaseActivity {
    private ViewPager viewPager;
    private IndicatorView indicator;
    private View shareIcon;

    /**
     * Public static setter that takes the activity explicitly, so code outside this class can
     * update the private flag; it returns the value it stored.
     */
    public static boolean setLastestPage(ClassicLineActivity activity, boolean lastestPage) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        activity.lastestPage = lastestPage;
        return lastestPage;
    }

    public static View getShareIcon(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return activity.shareIcon;
    }
    public static IndicatorView getIndicator(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return activity.indicator;
    }
    private Button bottomButton;
    /**
     * Set on every page build, so it holds the state of the page built most recently. ViewPager
     * builds neighbouring pages ahead of display, so this is not necessarily the visible page.
     */
    private boolean lastestPage = false;

    private Handler handler = new Handler();
    /**
     * Filled at the end of onCreate and read by LineTransformer to get the arc radius.
     */
    Point screenSize = new Point();
    /**
     * One row per page: column 0 is the main image and column 1 is the bottom button background.
     * The row count sets both the page count and the indicator total.
     */
    private int[][] lineImages = new int[][]{
            {R.drawable.walk_through_line1_main, R.drawable.walk_through_line1_bottom},
            {R.drawable.walk_through_line2_main, R.drawable.walk_through_line2_bottom},
            {R.drawable.walk_through_line3_main, R.drawable.walk_through_line3_bottom}
    };

    public static boolean isLastestPage(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return activity.lastestPage;
    }

    /**
     * Same row layout as lineImages; the main image matches the third page and only the bottom
     * image differs.
     */
    private int[][] shareImages = new int[][]{
            {R.drawable.walk_through_line3_main, R.drawable.walk_through_line3_bottom_share}
    };

    public static int[][] getShareImages(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return activity.shareImages;
    }
    public static Button getBottomButton(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return activity.bottomButton;
    }

    public static void openShareActivityFrom(ClassicLineActivity activity) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        activity.openShareActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protal_activity_classic_line);
        // Called with the launch intent before WalkThroughHelper.toHome is read on the next line.
        WalkThroughHelper.readToHomeExtra(getIntent());
        if(WalkThroughHelper.toHome) {
            StatReporter.reportQuizAnswer(0);
        }
        // getSupportActionBar may return null, so the bar is hidden only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initViews();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
    }

    public void initViews() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        shareIcon = findViewById(R.id.share_icon);
        shareIcon.setFocusable(true);
        shareIcon.setFocusableInTouchMode(true);
        shareIcon.setOnClickListener(new ClassicLineShareClickListener(ClassicLineActivity.this));

        viewPager.setAdapter(new LinePagerAdapter());
        viewPager.setPageTransformer(true, new LineTransformer());

        // Opaque ARGB colours for the focused dot and the other dots; the total becomes 3 from the
        // three image rows.
        indicator.setFocusColor(0xFFD4D5E0);
        indicator.setUnfocusColor(0xFF9092AE);
        indicator.setTotal(lineImages.length);

        viewPager.setOnPageChangeListener(new ClassicLinePageChangeListener(ClassicLineActivity.this));

    }


    @Override
    public void onBackPressed() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // On page 0 the activity closes as usual; on any later page back moves one page left
        // instead.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    // Rotates pages and moves them along an arc whose radius is half the screen height.
    class LineTransformer implements ViewPager.PageTransformer {

        private LineTransformer() {
        }

        @Override
        public void transformPage(View page, float position) {
            // Example: a 1920 px tall screen gives offset 960; at position 0.5 the page rotates
            // 45°, with trX ≈ 960·sin(π/4) ≈ 679 and trY ≈ 960 − 960·cos(π/4) ≈ 281. At ±1 it
            // reaches ±90°, trX ±960 and trY 960, so pages travel on a circle centred offset below
            // their resting point.
            int offset = screenSize.y / 2;
            // Pages more than one width away are off-screen and keep their last transform.
            if (position < -1 || position > 1) return;
            page.setRotation(90 * position);
            float trX = (float) (offset * Math.sin(position * Math.PI / 2));
            float trY = (float) (offset - offset * Math.cos(position * Math.PI / 2));
            page.setTranslationX(trX);
            page.setTranslationY(trY);
        }
    }

    public class LinePagerAdapter extends PagerAdapter {

        private float scale = 0.6146f;

        private LinePagerAdapter() {
        }

        public static float getScale(LinePagerAdapter adapter) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            return adapter.scale;
        }

        @Override
        public int getCount() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            return lineImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Each page object is the inflated root view itself, the same one instantiateItem
            // returns.
            return view != null && view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            final View v = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.protal_classic_line_item, null);
            final View lineVIew = v.findViewById(R.id.walk_through_line);
            final ImageView mainIcon = v.findViewById(R.id.walk_through_line_main);
            final Button bottomIcon = v.findViewById(R.id.walk_through_line_bottom);
            // Overwritten on every build, so it points at the button of the last page built.
            bottomButton = bottomIcon;
            mainIcon.setImageResource(lineImages[position][0]);

            LogCatLog.e("dev_user", "ClassicLineActivity instantiateItem position = " + position + " mImages.length-1 = " + (lineImages.length-1));
            // True only at index 2, and only while lineImages has exactly three rows; with any
            // other length the flag is always stored as false.
            if(position == (lineImages.length - 1) && position == 2){
                setLastestPage(ClassicLineActivity.this, true);
                // commit writes synchronously, so openShareActivity, which reads this same file
                // and key, sees the value at once.
                SharedPreferences sharedPreferences = getSharedPreferences("isLastestPage", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("lastestPage", true);
                editor.commit();
            }else{
                setLastestPage(ClassicLineActivity.this, false);
                SharedPreferences sharedPreferences = getSharedPreferences("isLastestPage", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("lastestPage", false);
                editor.commit();
            }
            bottomIcon.setBackgroundResource(lineImages[position][1]);
            // Registered before the view is attached, so the listener receives this page's views
            // and the adapter when the first layout pass runs.
            lineVIew.getViewTreeObserver().addOnGlobalLayoutListener(new ClassicLineLayoutListener(LinePagerAdapter.this, lineVIew, mainIcon, bottomIcon));
            // Only the final page's button gets the close listener; buttons on earlier pages have
            // no click handler set here.
            if (position == lineImages.length - 1) {
                bottomIcon.setOnClickListener(new ClassicLineCloseListener(LinePagerAdapter.this));
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        }
    }

    private void openShareActivity() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The extra flags the share screen as opened from this walkthrough, and no transition
        // animation is played.
        Intent intent = new Intent(ClassicLineActivity.this, ShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("walkthrough_film_classic_line", true);
        // The capture is added to the intent before startActivity runs at the end of this method.
        ScreenCapUtil.appendScreenCapture(ClassicLineActivity.this, intent);
        shareIcon.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        SharedPreferences locationSharedPref = getSharedPreferences("isLastestPage", Context.MODE_PRIVATE);
        // Replaces the in-memory flag with the persisted one, which is the value written by the
        // page built most recently.
        lastestPage = locationSharedPref.getBoolean("lastestPage", false);
        if(lastestPage){
            // Uses the third page's regular bottom image from lineImages, not the share variant in
            // shareImages.
            bottomButton.setBackgroundResource(lineImages[2][1]);
        }
        startActivity(intent);
    }
}
