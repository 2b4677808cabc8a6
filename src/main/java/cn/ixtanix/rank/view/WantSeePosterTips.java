package cn.ixtanix.rank.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.ixtanix.ultron.R;

import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy;
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.pictures.moimage.MoImageView;

/**
 * "Want to see" poster tips: a small card with a poster, a title (with suffix) and a subtitle that
 * slides in at the bottom of a page and hides itself after 5.5 s, on its close button, or when the
 * host cancels it. A tap on the card opens the schema of its page source.
 * Its child views carry the ids want_see_poster_bg, _img, _title, _title_suffix, _subtitle,
 * _arrow and _close.
 */
public class WantSeePosterTips extends FrameLayout {

    /** hide() types handed to {@link ActionListener#hide(long)}. */
    public static final long HIDE_CLOSE = 1L;
    public static final long HIDE_TIMEOUT = 2L;
    public static final long HIDE_OUT_CANCEL = 3L;
    public static final long HIDE_CLICK = 4L;

    private static final long SHOW_DURATION = 5500L;
    private static final long ANIM_DURATION = 300L;

    /** True from showAnim() until the poster hides; only one poster shows at a time. */
    private static boolean sPosterShowing;

    @Nullable
    private PageSource pageSource;
    @Nullable
    private ActionListener listener;
    @Nullable
    private Runnable onClose;
    private long projectId;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide(HIDE_TIMEOUT);
        }
    };

    public WantSeePosterTips(Context context) {
        this(context, null);
    }

    public WantSeePosterTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WantSeePosterTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Callbacks of the host: a tap on the card, and the poster hiding (with its HIDE_ type). */
    public interface ActionListener {
        void click();

        void hide(long type);
    }

    /**
     * What the poster shows. {@link #ProjectDetail} is the shared source of the project detail page;
     * {@link TipsData} holds the sources of the home float and of the poster dialog.
     */
    public static class PageSource {

        public static final PageSource ProjectDetail = new PageSource();

        private String title;
        private String titleSuffix;
        private String subTitle;
        private String posterUrl;
        private String titleType;
        private String schema;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleSuffix() {
            return titleSuffix;
        }

        public void setTitleSuffix(String titleSuffix) {
            this.titleSuffix = titleSuffix;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public String getTitleType() {
            return titleType;
        }

        public void setTitleType(String titleType) {
            this.titleType = titleType;
        }

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }
    }

    /**
     * Page source filled from popup or list data: the vertical picture (or image) is the poster, and
     * desc stands in for the subtitle.
     */
    public static class TipsData extends PageSource {

        /** Source of the home "want to see" float. */
        public static final TipsData instance = new TipsData();
        /** Source of {@link WantSeePosterTipsDialog}. */
        public static final TipsData posterTipsSource = new TipsData();

        private String verticalPic;
        private String desc;
        private String image;

        public String getVerticalPic() {
            return verticalPic;
        }

        public void setVerticalPic(String verticalPic) {
            this.verticalPic = verticalPic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public String getPosterUrl() {
            String url = super.getPosterUrl();
            if (TextUtils.isEmpty(url)) {
                url = TextUtils.isEmpty(verticalPic) ? image : verticalPic;
            }
            return url;
        }

        @Override
        public String getSubTitle() {
            String sub = super.getSubTitle();
            return TextUtils.isEmpty(sub) ? desc : sub;
        }
    }

    public static boolean isPosterShowing() {
        return sPosterShowing;
    }

    public static void setPosterShow(boolean show) {
        sPosterShowing = show;
    }

    @Nullable
    public PageSource getPageSource() {
        return pageSource;
    }

    /** Keeps the source and shows its texts and poster. */
    public void setPageSource(@Nullable PageSource source) {
        this.pageSource = source;
        if (source == null) {
            return;
        }
        setText(R.id.want_see_poster_title, source.getTitle());
        setText(R.id.want_see_poster_title_suffix, source.getTitleSuffix());
        setText(R.id.want_see_poster_subtitle, source.getSubTitle());
        View img = findViewById(R.id.want_see_poster_img);
        if (img instanceof MoImageView) {
            ((MoImageView) img).setUrl(source.getPosterUrl());
        }
        bindClicks();
    }

    @Nullable
    public ActionListener getListener() {
        return listener;
    }

    public void setListener(@Nullable ActionListener listener) {
        this.listener = listener;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /** Runs after the poster hid itself (close button, timeout, tap). */
    public void setOnClose(@Nullable Runnable onClose) {
        this.onClose = onClose;
    }

    /** Notes on this device that the poster was shown for the project. */
    public void mark(long projectId) {
        LocalKVProxy.INSTANCE.putString("want_see_poster_" + projectId, "1");
    }

    /** Makes the poster visible and slides it in on the next frame. */
    public void showAnim() {
        setVisibility(View.VISIBLE);
        sPosterShowing = true;
        post(new Runnable() {
            @Override
            public void run() {
                showPoster(WantSeePosterTips.this);
            }
        });
    }

    /** The host leaves the page (another tab, for one): the poster hides at once. */
    public void outCancel() {
        hide(HIDE_OUT_CANCEL);
    }

    /** Body of the delayed show: the slide-in, then the hide timer. */
    public static void showPoster(@Nullable WantSeePosterTips tips) {
        if (tips == null) {
            return;
        }
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(ANIM_DURATION);
        tips.startAnimation(set);
        tips.removeCallbacks(tips.autoHide);
        tips.postDelayed(tips.autoHide, SHOW_DURATION);
    }

    /** Click on the card or on its close button. */
    public static void onViewClick(@Nullable WantSeePosterTips tips, View view) {
        if (tips == null) {
            return;
        }
        if (view != null && view.getId() == R.id.want_see_poster_close) {
            tips.hide(HIDE_CLOSE);
            return;
        }
        if (tips.listener != null) {
            tips.listener.click();
        }
        PageSource source = tips.pageSource;
        if (source != null && !TextUtils.isEmpty(source.getSchema())) {
            NavigatorProxy.INSTANCE.handleUrl(tips.getContext(), source.getSchema());
        }
        tips.hide(HIDE_CLICK);
    }

    private void hide(long type) {
        removeCallbacks(autoHide);
        clearAnimation();
        boolean wasShowing = getVisibility() == View.VISIBLE;
        setVisibility(View.GONE);
        sPosterShowing = false;
        if (!wasShowing) {
            return;
        }
        if (listener != null) {
            listener.hide(type);
        }
        if (onClose != null && type != HIDE_OUT_CANCEL) {
            onClose.run();
        }
    }

    private void bindClicks() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(WantSeePosterTips.this, v);
            }
        };
        setOnClickListener(click);
        View close = findViewById(R.id.want_see_poster_close);
        if (close != null) {
            close.setOnClickListener(click);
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
