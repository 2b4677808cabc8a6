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

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;

/**
 * "Want to see" tip shown after the user marks a show: a title, a subtitle (or content), an
 * optional lottie, and a close button. It hides itself after 5 s; a tap opens the source's jumpUrl.
 * Its child views carry the ids want_see__bottombar_tip_texttop, want_see__bottombar_tip_subtitle,
 * want_see_bottombar_tip_close and want_see_fairy_lottie.
 */
public class WantSeeTips extends FrameLayout {

    private static final long SHOW_DURATION = 5000L;
    private static final long ANIM_DURATION = 300L;

    @Nullable
    private PageSource pageSource;
    @Nullable
    private Runnable onClose;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public WantSeeTips(Context context) {
        this(context, null);
    }

    public WantSeeTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WantSeeTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What the tip shows, one shared instance per page that shows it. */
    public static class PageSource {

        public static final PageSource Default = new PageSource();
        public static final PageSource HomePage = new PageSource();
        public static final PageSource HomeNewPage = new PageSource();
        public static final PageSource ProjectDetail = new PageSource();

        /** Source filled from popup data. */
        public static class SourceHolder {
            public static final PageSource shared = new PageSource();
        }

        private String title;
        private String subTitle;
        private String content;
        private String lottie;
        private String jumpUrl;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLottie() {
            return lottie;
        }

        public void setLottie(String lottie) {
            this.lottie = lottie;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /** Source of {@link WantSeeTipsDialog}. */
    public static class SourceHolder {
        public static class SourceConstants {
            public static final PageSource pageSource = new PageSource();
        }
    }

    @Nullable
    public PageSource getPageSource() {
        return pageSource;
    }

    /** Keeps the source and shows its texts and lottie. */
    public void setPageSource(@Nullable PageSource source) {
        this.pageSource = source;
        if (source == null) {
            return;
        }
        setText(R.id.want_see__bottombar_tip_texttop, source.getTitle());
        setText(R.id.want_see__bottombar_tip_subtitle,
                TextUtils.isEmpty(source.getSubTitle()) ? source.getContent() : source.getSubTitle());
        View lottie = findViewById(R.id.want_see_fairy_lottie);
        if (lottie instanceof LottieAnimationView) {
            if (TextUtils.isEmpty(source.getLottie())) {
                lottie.setVisibility(View.GONE);
            } else {
                lottie.setVisibility(View.VISIBLE);
                ((LottieAnimationView) lottie).setAnimationFromUrl(source.getLottie());
            }
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTipClick(WantSeeTips.this, v.getContext(), v);
            }
        });
        View close = findViewById(R.id.want_see_bottombar_tip_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClick(WantSeeTips.this, v);
                }
            });
        }
    }

    /** Runs when the tip hides itself (timeout, close button, tap). */
    public void setOnClose(@Nullable Runnable onClose) {
        this.onClose = onClose;
    }

    /** Makes the tip visible and fades it in on the next frame. */
    public void showAnim() {
        setVisibility(View.VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                showTips(WantSeeTips.this);
            }
        });
    }

    /** Hides the tip at once. */
    public void cancel() {
        removeCallbacks(autoHide);
        clearAnimation();
        boolean wasShowing = getVisibility() == View.VISIBLE;
        setVisibility(View.GONE);
        if (wasShowing && onClose != null) {
            onClose.run();
        }
    }

    /** Body of the delayed show: the fade-in, then the hide timer. */
    public static void showTips(@Nullable WantSeeTips tips) {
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
    public static void onViewClick(@Nullable WantSeeTips tips, View view) {
        if (tips != null) {
            tips.cancel();
        }
    }

    /** A tap on the tip: opens the source's page, then hides. */
    public static void onTipClick(@Nullable WantSeeTips tips, Context context, View view) {
        if (tips == null) {
            return;
        }
        PageSource source = tips.pageSource;
        if (source != null && !TextUtils.isEmpty(source.getJumpUrl())) {
            NavigatorProxy.INSTANCE.handleUrl(context, source.getJumpUrl());
        }
        tips.cancel();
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
