/*
 * Fills a comment share card from a ShowComment (film name, score and stars, comment text, author
 * name, level and tag badges, date) and loads the poster, so the card can be turned into a bitmap
 * for sharing. initShareView fills the views and then calls setPosterUrl, whose image callback
 * shows a blurred poster and asks BackgroundManager for a background drawable. That drawable, or a
 * solid color fallback, is kept in the background field and passed to the OnLoadSuccessListener.
 * getShareBitmap later paints it beneath a capture of the scroll container.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.util.DisplayConstants;
import com.alibaba.pictures.kit.utils.image.ImageBlurHelper;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.app.ui.render.UserLevelRenderer;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.TitleBarUtils;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.TagInfo;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DateStringUtil;
import com.taobao.movie.android.utils.DensityUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonShareView extends LinearLayout {
    private static transient IpChange $ipChange;

    protected Context context;
    TextView shareMovieContent;
    TextView shareMovieName;
    TextView shareMovieRemark;
    RatingBar shareMovieRemarkIndicator;
    /**
     * Scroll container that getShareBitmap captures; it is public, so callers can reach the whole
     * card content.
     */
    public ScrollView shareView;
    SimpleDraweeView sharePoster;
    ImageView authorLevel;
    ImageView authorMaster;
    TextView authorView;
    TextView timeView;
    TextView preView;
    TextView numberView;
    View numberViewPanel;
    /**
     * May stay null; every background callback checks it before calling.
     */
    OnLoadSuccessListener loadSuccessListener;
    /**
     * Null until initShareView runs, and getShareBitmap then returns the bare capture. After that
     * it holds either the fallback color or the drawable loaded for the poster.
     */
    private Drawable background;

    /**
     * Gets the final background once loading ends, whether the loaded drawable or the solid color
     * fallback.
     */
    public interface OnLoadSuccessListener {
        void onSuccess(Drawable drawable);
    }

    public void setLoadSuccessListener(OnLoadSuccessListener onLoadSuccessListener) {
        IpChange ipChange = $ipChange;
        // When the runtime reports support for this key, the call and its arguments go to the
        // dispatcher and the body is skipped. Every method here except the constructor starts with
        // this same check.
        if (AndroidInstantRuntime.support(ipChange, "19817")) {
            ipChange.ipc$dispatch("19817", new Object[]{this, onLoadSuccessListener});
        } else {
            this.loadSuccessListener = onLoadSuccessListener;
        }
    }

    public void setNumber(String number) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19818")) {
            ipChange.ipc$dispatch("19818", new Object[]{this, number});
        } else if (TextUtils.isEmpty(number)) {
            this.numberViewPanel.setVisibility(View.GONE);
        } else {
            this.numberView.setText(number);
            this.numberViewPanel.setVisibility(View.VISIBLE);
        }
    }

    public CommonShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // later lookups through view and through this search the same tree.
        View view = LayoutInflater.from(context).inflate(R.layout.comment_common_share_view, this);
        this.shareMovieName = view.findViewById(R.id.oscar_film_share_movie_name);
        this.shareMovieRemarkIndicator = view.findViewById(R.id.oscar_film_share_movie_remark);
        this.shareMovieRemark = view.findViewById(R.id.oscar_film_share_remark_text);
        this.shareMovieContent = view.findViewById(R.id.oscar_film_share_comment_content);
        this.sharePoster = view.findViewById(R.id.oscar_film_share_poster_image);
        // Poster spans the screen width minus side margins, keeping the poster aspect ratio
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) this.sharePoster.getLayoutParams();
        // Multiplying before dividing keeps integer precision; the height follows the poster ratio
        // applied to the screen width less 20dp on each side.
        params1.height = ((DensityUtils.getScreenWidth() - (DensityUtils.dp2px(20.0f) * 2)) * DisplayConstants.POSTER_HEIGHT) / DisplayConstants.POSTER_WIDTH;
        this.sharePoster.setLayoutParams(params1);
        this.shareView = view.findViewById(R.id.oscar_film_share_view_container);
        this.authorLevel = this.findViewById(R.id.oscar_film_share_comment_author_level);
        this.authorMaster = this.findViewById(R.id.oscar_film_share_comment_author_master);
        this.authorView = this.findViewById(R.id.oscar_film_share_comment_author);
        this.timeView = this.findViewById(R.id.oscar_film_share_comment_time);
        this.preView = this.findViewById(R.id.oscar_film_share_pre_schedule_tag_view);
        this.numberView = this.findViewById(R.id.oscar_film_share_comment_number);
        this.numberViewPanel = this.findViewById(R.id.oscar_film_share_comment_number_panel);
    }

    public void initShareView(ShowComment data, String posterUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19811")) {
            ipChange.ipc$dispatch("19811", new Object[]{this, data, posterUrl});
            return;
        }
        // Null data leaves every view untouched and starts no poster load.
        if (data != null) {
            this.shareMovieName.setText(data.showName);
            boolean isShowRemark = true;
            boolean showPreTag = true;
            // The score is hidden below 1 or when wantStatus is 1. For example, remark 8.6 shows
            // the text 8.6 and a rating of 4.3, and remark 8 shows 8.0 and 4.0.
            if (data.remark < 1 || data.wantStatus == 1) {
                isShowRemark = false;
            }
            if (isShowRemark) {
                this.shareMovieRemarkIndicator.setVisibility(View.VISIBLE);
                this.shareMovieRemark.setVisibility(View.VISIBLE);
                String remark = new DecimalFormat("0.0").format(data.remark);
                this.shareMovieRemarkIndicator.setRating(((float) data.remark) / 2.0f);
                this.shareMovieRemark.setText(remark);
            } else {
                this.shareMovieRemarkIndicator.setVisibility(View.GONE);
                this.shareMovieRemark.setVisibility(View.GONE);
            }
            boolean needShowPreSchedule = needShowPreScheduleTag(data);
            TextView textView = this.preView;
            // The tag is shown only when the comment carries a non-empty pre-schedule tag.
            if (!needShowPreSchedule) {
                showPreTag = false;
            }
            textView.setVisibility(showPreTag ? View.VISIBLE : View.GONE);
            String content = TextUtils.isEmpty(data.content) ? "" : data.content;
            // Empty or null content hides the content view rather than showing a blank line.
            if (TextUtils.isEmpty(data.content)) {
                this.shareMovieContent.setVisibility(View.GONE);
            } else {
                this.shareMovieContent.setVisibility(View.VISIBLE);
                this.shareMovieContent.setText(content);
            }
            SimpleDateFormat sdf = DateStringUtil.getDateFormat("yyyy年MM月dd日");
            String nickName = "";
            if (!TextUtils.isEmpty(data.nickName)) {
                // Names over 15 characters are cut to their first 15 followed by three dots, so a
                // 20 character name becomes 18 characters. A null or empty name leaves an empty
                // string.
                if (data.nickName.length() > 15) {
                    nickName = data.nickName.substring(0, 15) + "...";
                } else {
                    nickName = data.nickName;
                }
            }
            // commentTime is treated as seconds. The 1000L factor makes the product a long, so
            // large second counts do not overflow int arithmetic.
            String time = sdf.format(new Date(data.commentTime * 1000L));
            UserLevelRenderer.renderLevel(data.unionMemberLevel, this.authorLevel, UserInfoScene.USER_INFO_SCENE_DEFAULT);
            ImageView imageView = this.authorMaster;
            imageView.setVisibility(showMasterTag(data) ? View.VISIBLE : View.GONE);
            TextView textView2 = this.authorView;
            // The name is always followed by one space, so an empty name shows only the space.
            textView2.setText(nickName + " ");
            this.timeView.setText(time);
            // The fallback color is set before the poster load starts, so a capture taken before
            // the load ends still has a background.
            this.background = new ColorDrawable(-13158592);
            setPosterUrl(posterUrl);
        }
    }

    public void setPosterUrl(String posterUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19820")) {
            ipChange.ipc$dispatch("19820", new Object[]{this, posterUrl});
            return;
        }
        // The listener is registered before setUrl starts the request, so the callback is in place
        // whichever way the load completes.
        this.sharePoster.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onLoadSuccess(final String url, final Bitmap bitmap) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "19827")) {
                    ipChange.ipc$dispatch("19827", new Object[]{this, url, bitmap});
                    return;
                }
                // The blur runs asynchronously and replaces the poster image with the blurred
                // bitmap only if one comes back. A null result leaves the original poster showing.
                ImageBlurHelper.INSTANCE.blurAsync(url, bitmap, (blurUrl, blurred) -> {
                    if (blurred != null) {
                        CommonShareView.this.sharePoster.setImageBitmap(blurred);
                    }
                });
                // The background is loaded from the same url and bitmap, independently of the
                // blur, so the two callbacks may arrive in either order.
                BackgroundManager.getInstance().loadBackground(url, bitmap, new BackgroundManager.CallBack() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object bg) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "19911")) {
                            ipChange.ipc$dispatch("19911", new Object[]{this, bg});
                        } else if (bg == null || !(bg instanceof Drawable)) {
                            CommonShareView.this.background = new ColorDrawable(-13158592);
                            if (CommonShareView.this.loadSuccessListener != null) {
                                CommonShareView.this.loadSuccessListener.onSuccess(CommonShareView.this.background);
                            }
                        } else {
                            CommonShareView.this.background = (Drawable) bg;
                            if (CommonShareView.this.loadSuccessListener != null) {
                                CommonShareView.this.loadSuccessListener.onSuccess(CommonShareView.this.background);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "19910")) {
                            ipChange.ipc$dispatch("19910", new Object[]{this});
                            return;
                        }
                        // On failure the listener is still called, with the fallback color, so
                        // callers always receive some background.
                        CommonShareView.this.background = new ColorDrawable(-13158592);
                        if (CommonShareView.this.loadSuccessListener != null) {
                            CommonShareView.this.loadSuccessListener.onSuccess(CommonShareView.this.background);
                        }
                    }
                });
            }
        });
        // Asks the CDN helper for a version of the poster at twice the poster display constants in
        // each dimension.
        this.sharePoster.setUrl(CDNHelper.getInstance().getResizedUrl(this.context, DisplayConstants.POSTER_WIDTH * 2, DisplayConstants.POSTER_HEIGHT * 2, posterUrl));
    }

    public Bitmap getShareBitmap() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19809")) {
            return (Bitmap) ipChange.ipc$dispatch("19809", new Object[]{this});
        }
        // Captures the scroll container as it is currently laid out, so the views must be filled
        // and measured first.
        Bitmap bitmap = TitleBarUtils.captureView(this.shareView);
        if (this.background == null) {
            return bitmap;
        }
        // A new ARGB_8888 bitmap the size of the capture is filled with the background, then the
        // capture is drawn over it. Transparent parts of the card therefore show the background in
        // the shared image.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.background.setBounds(rect);
        this.background.draw(canvas);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return result;
    }

    public String getSharePosterUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19810")) {
            return (String) ipChange.ipc$dispatch("19810", new Object[]{this});
        }
        SimpleDraweeView simpleDraweeView = this.sharePoster;
        // Returns the poster view's target url, or an empty string if the poster view is null.
        return simpleDraweeView != null ? simpleDraweeView.getTargeturl() : "";
    }

    /**
     * Scans every tag without stopping early, so when several pre-schedule tags exist the last one
     * decides. For example, tags with text "a" then "" give false.
     */
    public boolean needShowPreScheduleTag(ShowComment data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19815")) {
            return ((Boolean) ipChange.ipc$dispatch("19815", new Object[]{this, data})).booleanValue();
        }
        String tag = "";
        // A null or empty tag list leaves tag empty, giving false.
        if (!CollectionUtils.isEmpty(data.tags)) {
            int i = 0;
            while (i < data.tags.size()) {
                if (TagInfo.CommentTag.PRESCHEDULE.name().equals(data.tags.get(i).type)) {
                    tag = data.tags.get(i).tag;
                }
                i++;
            }
        }
        return !TextUtils.isEmpty(tag);
    }

    /**
     * Same scan as needShowPreScheduleTag but for the master tag type, again letting the last
     * matching tag decide whether the author badge is shown.
     */
    public boolean showMasterTag(ShowComment data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "19821")) {
            return ((Boolean) ipChange.ipc$dispatch("19821", new Object[]{this, data})).booleanValue();
        }
        String tag = "";
        if (!CollectionUtils.isEmpty(data.tags)) {
            int i = 0;
            while (i < data.tags.size()) {
                if (TagInfo.CommentTag.MASTER.name().equals(data.tags.get(i).type)) {
                    tag = data.tags.get(i).tag;
                }
                i++;
            }
        }
        return !TextUtils.isEmpty(tag);
    }
}
