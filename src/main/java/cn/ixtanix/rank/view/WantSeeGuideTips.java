package cn.ixtanix.rank.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.ixtanix.ultron.R;

/**
 * Guide that points the user to "want to see" on a project page: a title, a subtitle and a close
 * button (ids want_see_guide_title, want_see_guide_subtitle, want_see_guide_close). It hides itself
 * after 5 s. Only one guide shows at a time across pages (isShowing / setShowing).
 */
public class WantSeeGuideTips extends FrameLayout {

    private static final long SHOW_DURATION = 5000L;
    private static final long ANIM_DURATION = 300L;

    private static boolean sShowing;

    @Nullable
    private ScenesSource scenesSource;
    private long projectId;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public WantSeeGuideTips(Context context) {
        this(context, null);
    }

    public WantSeeGuideTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WantSeeGuideTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Why the guide timer was started on the project page. */
    public enum GuideType {
        Expand,
        ResultBack,
        SkuBack
    }

    /** What the guide shows: one shared instance for entering the page, one after "want to see". */
    public static class ScenesSource {

        public static final ScenesSource Enter = new ScenesSource();
        public static final ScenesSource WantSee = new ScenesSource();

        private String title;
        private String subTitle;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    public static boolean isShowing() {
        return sShowing;
    }

    public static void setShowing(boolean showing) {
        sShowing = showing;
    }

    public void setScenesSource(@Nullable ScenesSource source) {
        this.scenesSource = source;
        if (source == null) {
            return;
        }
        setText(R.id.want_see_guide_title, source.getTitle());
        setText(R.id.want_see_guide_subtitle, source.getSubTitle());
        View close = findViewById(R.id.want_see_guide_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(WantSeeGuideTips.this, v);
                }
            });
        }
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /** Makes the guide visible and fades it in on the next frame. */
    public void showAnim() {
        setVisibility(View.VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                showGuide(WantSeeGuideTips.this);
            }
        });
    }

    /** Hides the guide at once. */
    public void cancel() {
        removeCallbacks(autoHide);
        clearAnimation();
        setVisibility(View.GONE);
        sShowing = false;
    }

    /** Body of the delayed show: the fade-in, then the hide timer. */
    public static void showGuide(@Nullable WantSeeGuideTips tips) {
        if (tips == null) {
            return;
        }
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(ANIM_DURATION);
        tips.startAnimation(alpha);
        tips.removeCallbacks(tips.autoHide);
        tips.postDelayed(tips.autoHide, SHOW_DURATION);
    }

    /** The close button. */
    public static void onViewClick(@Nullable WantSeeGuideTips tips, View view) {
        if (tips != null) {
            tips.cancel();
        }
    }

    private void setText(int id, @Nullable String text) {
        View v = findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
            v.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoHide);
        super.onDetachedFromWindow();
    }
}
