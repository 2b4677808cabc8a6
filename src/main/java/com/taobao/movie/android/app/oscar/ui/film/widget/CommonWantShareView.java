/*
 * Builds a shareable card for a film the user wants to see: it inflates a layout, fills it from a
 * WantShowIndexMo and an optional ShowComment, and renders it to a bitmap. initShareView chooses
 * between a score row, a release-date line or neither, then fills the comment text, author nick,
 * level, master tag and date before handing the poster URL to setPosterUrl. When the poster loads,
 * it is swapped for a blurred copy and a background drawable is fetched into shareBackground, the
 * state that getShareBitmap later paints beneath the snapshot of shareView. The listener must be
 * set before the poster finishes loading to receive that background.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.util.DisplayConstants;
import com.alibaba.pictures.kit.utils.image.ImageBlurHelper;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.app.ui.render.UserLevelRenderer;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.TitleBarUtils;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.TagInfo;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DateStringUtil;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.shawshank.time.TimeProvider;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AdvertiseFilter;

public class CommonWantShareView extends LinearLayout {
    protected Context context;
    TextView shareMovieName;
    TextView shareMovieReleaseTime;
    TextView shareMovieContent;
    RatingBar shareMovieRemarkIndicator;
    TextView shareMovieRemark;
    SimpleDraweeView sharePoster;
    View remarkContainer;
    ImageView authorLevel;
    ImageView authorMaster;
    TextView authorView;
    TextView timeView;
    TextView numberView;
    View numberViewPanel;
    public ScrollView shareView;
    private Drawable shareBackground;
    OnLoadSuccessListener loadSuccessListener;

    public interface OnLoadSuccessListener {
        void onSuccess(Drawable drawable);
    }

    public CommonWantShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.comment_want_share_view, this);
        shareMovieName = view.findViewById(R.id.oscar_film_share_movie_name);
        shareMovieReleaseTime = view.findViewById(R.id.oscar_film_share_movie_release_time);
        remarkContainer = view.findViewById(R.id.oscar_film_share_remark_container);
        shareMovieRemarkIndicator = view.findViewById(R.id.oscar_film_share_movie_remark);
        shareMovieRemark = view.findViewById(R.id.oscar_film_share_remark_text);
        shareMovieContent = view.findViewById(R.id.oscar_film_share_comment_content);
        sharePoster = view.findViewById(R.id.oscar_film_share_poster_image);
        MarginLayoutParams params = (MarginLayoutParams) sharePoster.getLayoutParams();
        // Poster height keeps the poster aspect ratio across the screen width minus 20dp on each
        // side; on a 1080px screen where 20dp is 60px this is 960 * POSTER_HEIGHT / POSTER_WIDTH,
        // multiplied first so integer division loses less precision.
        params.height = ((DensityUtils.getScreenWidth() - (DensityUtils.dp2px(20.0F) * 2)) * DisplayConstants.POSTER_HEIGHT) / DisplayConstants.POSTER_WIDTH;
        sharePoster.setLayoutParams(params);
        shareView = view.findViewById(R.id.oscar_film_share_view_container);
        authorLevel = findViewById(R.id.oscar_film_share_comment_author_level);
        authorMaster = findViewById(R.id.oscar_film_share_comment_author_master);
        authorView = findViewById(R.id.oscar_film_share_comment_author);
        timeView = findViewById(R.id.oscar_film_share_comment_time);
        numberView = findViewById(R.id.oscar_film_share_comment_number);
        numberViewPanel = findViewById(R.id.oscar_film_share_comment_number_panel);
    }

    /**
     * Stored and called from setPosterUrl's background callbacks on both success and failure, so
     * it must be in place before the poster load completes.
     */
    public void setLoadSuccessListener(OnLoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
    }

    public void setNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            numberViewPanel.setVisibility(View.GONE);
        } else {
            numberView.setText("我想看的第" + number + "部电影");
            numberViewPanel.setVisibility(VISIBLE);
        }
    }

    /**
     * A null showDetail leaves every view untouched; a null showComment makes the author, level,
     * master tag and date come from the signed-in user's profile and the current time.
     */
    public void initShareView(ShowComment showComment, WantShowIndexMo showDetail) {
        if (showDetail == null) {
            return;
        }
        shareMovieName.setText(showDetail.showName);
        if (showDetail != null) {
            String showOpenString = getShowOpenString(getContext(), showDetail);
            Date openTime = getShowOpenDate(showDetail);
            // The score is shown only when the open date parses, lies before the current time and
            // a remark exists; an unparseable date or missing remark falls through to the
            // release-date text.
            if (null != openTime && openTime.getTime() < TimeProvider.currentTimeMillis() && showDetail.remark != null) {
                shareMovieReleaseTime.setVisibility(View.GONE);
                remarkContainer.setVisibility(View.VISIBLE);
                shareMovieRemark.setVisibility(View.VISIBLE);
                shareMovieRemarkIndicator.setVisibility(View.VISIBLE);
                // One decimal place, so a remark of 8.0 shows as "8.0" and 7.46 as "7.5"; the star
                // bar gets its value from AdvertiseFilter.toRating instead.
                DecimalFormat df = new DecimalFormat("0.0");
                String score = df.format(showDetail.remark);
                shareMovieRemarkIndicator.setRating(AdvertiseFilter.toRating((showDetail.remark.doubleValue())));
                shareMovieRemark.setText(score);
            } else if (!TextUtils.isEmpty(showOpenString)) {//显示上映时间
                remarkContainer.setVisibility(View.GONE);
                shareMovieReleaseTime.setVisibility(View.VISIBLE);
                shareMovieReleaseTime.setText(showOpenString);
            } else {//没有上映时间
                remarkContainer.setVisibility(View.GONE);
                shareMovieReleaseTime.setVisibility(View.GONE);
            }
        }
        String shareText = "";
        if ((showComment != null) && (!TextUtils.isEmpty(showComment.content))) {
            shareText = showComment.content;
        }
        if (TextUtils.isEmpty(shareText)) {
            shareMovieContent.setVisibility(View.GONE);
        } else {
            shareMovieContent.setVisibility(View.VISIBLE);
            shareMovieContent.setText(shareText);
        }
        SimpleDateFormat sdf = DateStringUtil.getDateFormat("yyyy年MM月dd日");
        String userNick = null;
        if (showComment != null) {
            userNick = showComment.nickName;
        } else {
            UserProfile profile = UserProfileWrapper.getInstance().getUserProfile();
            if (profile != null) {
                userNick = profile.userNick;
            }
        }
        // Nicks over 15 characters keep their first 15 and gain "...", so a 20-character nick
        // becomes 18 characters.
        if (!TextUtils.isEmpty(userNick)&&userNick.length()>15) {
            userNick = userNick.substring(0, 15) + "...";
        }
        // Level comes from the comment's unionMemberLevel when a comment is given, otherwise from
        // the current user's member level.
        UserLevelRenderer.render(null != showComment ? showComment.unionMemberLevel : Integer.valueOf(UserProfileWrapper.getInstance().getMemberLevel()), authorLevel, UserInfoScene.USER_INFO_SCENE_DEFAULT);
        authorMaster.setVisibility(showMasterTag(showComment) ? View.VISIBLE : View.GONE);
        authorView.setText(userNick + " ");
        if (showComment != null) {
            // commentTime is multiplied by 1000L to turn seconds into the milliseconds Date
            // expects; the long literal keeps the product from overflowing int.
            timeView.setText(sdf.format(new Date(showComment.commentTime * 1000L)));
        } else {
            timeView.setText(sdf.format(new Date()));
        }
        // Default dark background, so getShareBitmap still has something to paint under the
        // snapshot if the poster background never arrives.
        shareBackground = new ColorDrawable(0xFF373740);
        setPosterUrl(showDetail.background);
    }

    public void setPosterUrl(String url) {
        // The listener is registered before setUrl starts the load so the success callback cannot
        // be missed.
        sharePoster.setLoadSuccessListener(new MovieUrlImageViewFuture.LoadSuccessListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                // Blurring runs asynchronously and independently of the background load; the
                // poster is replaced only when a blurred bitmap comes back.
                ImageBlurHelper.INSTANCE.blurAsync(url, bitmap, (blurUrl, blurred) -> {
                    if (blurred != null) {
                        sharePoster.setImageBitmap(blurred);
                    }
                });
                BackgroundManager.getInstance().loadBackground(url, bitmap, new BackgroundManager.CallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Any result that is not a Drawable falls back to the same dark colour as
                        // onFail, so the listener always receives a usable drawable.
                        if (result != null && result instanceof Drawable) {
                            shareBackground = (Drawable) result;
                        } else {
                            shareBackground = new ColorDrawable(0xFF373740);
                        }
                        if (loadSuccessListener != null) {
                            loadSuccessListener.onSuccess(shareBackground);
                        }
                    }

                    @Override
                    public void onFail() {
                        shareBackground = new ColorDrawable(0xFF373740);
                        if (loadSuccessListener != null) {
                            loadSuccessListener.onSuccess(shareBackground);
                        }
                    }
                });
            }
        });
        // Requests a CDN image resized to twice the poster constants in each dimension.
        sharePoster.setUrl(CDNHelper.getInstance().getResizedUrl(context, DisplayConstants.POSTER_WIDTH * 2, DisplayConstants.POSTER_HEIGHT * 2, url));
    }

    public Bitmap getShareBitmap() {
        // The snapshot of shareView is drawn over shareBackground, stretched to the snapshot's
        // size on a new ARGB_8888 bitmap; the background goes first so transparent parts of the
        // snapshot show it. With no background the raw snapshot is returned.
        Bitmap bitmap = TitleBarUtils.getViewBitmap(shareView);
        if (shareBackground != null) {
            Bitmap targetBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(targetBitmap);
            shareBackground.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            shareBackground.draw(canvas);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return targetBitmap;
        }
        return bitmap;
    }

    public String getSharePosterUrl() {
        // Returns the URL last requested by the poster view, or an empty string when there is no
        // poster view.
        if (sharePoster != null) {
            return sharePoster.getTargeturl();
        }
        return "";
    }

    /**
     * 判断是否展示 达人的标签
     * 如果传递的是showComment 则使用其内部的tag进行判断
     * 否则使用个人信息中的masterTag了配置判断
     */
    public boolean showMasterTag(ShowComment showComment) {
        if (showComment != null) {
            String tagName = "";
            if (!CollectionUtils.isEmpty(showComment.tags)) {
                // Every tag is scanned and the text of the last MASTER-typed tag wins; a MASTER
                // tag with empty text still counts as no tag.
                for (int i = 0; i < showComment.tags.size(); i++) {
                    if (TagInfo.CommentTag.MASTER.name().equals(showComment.tags.get(i).type)) {
                        tagName = showComment.tags.get(i).tag;
                    }
                }
            }
            return !TextUtils.isEmpty(tagName);
        } else {
            UserProfile profile = UserProfileWrapper.getInstance().getUserProfile();
            // Without a comment, only a profile masterTag equal to 1 shows the tag; a missing
            // profile hides it.
            if (profile != null && profile.masterTag == 1) {
                return true;
            }
            return false;
        }
    }

    /**
     * 获取上映时间的展示文案，无法解析时返回null
     */
    public String getShowOpenString(Context context, WantShowIndexMo showDetail) {
        if (showDetail == null || TextUtils.isEmpty(showDetail.openTime)) {
            return null;
        }
        Date openDate = getShowOpenDate(showDetail);
        if (openDate == null) {
            return null;
        }
        try {
            // The display pattern mirrors the precision of the raw string, so an input with hours
            // and minutes is shown with hours and minutes.
            SimpleDateFormat sdf = DateStringUtil.getDateFormat(getOpenTimeShowFormat(showDetail.openTime));
            String openDateString = sdf.format(openDate);
            // Four string resources cover the combinations of a known open country and a
            // re-release.
            if (!TextUtils.isEmpty(showDetail.openCountry)) {
                if (showDetail.isReopen) {
                    return context.getString(R.string.film_open_day_postfix4, openDateString, showDetail.openCountry);
                }
                return context.getString(R.string.film_open_day_postfix2, openDateString, showDetail.openCountry);
            } else {
                if (showDetail.isReopen) {
                    return context.getString(R.string.film_open_day_postfix3, openDateString);
                }
                return context.getString(R.string.film_open_day_postfix, openDateString);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public Date getShowOpenDate(WantShowIndexMo showDetail) {
        if (showDetail == null || TextUtils.isEmpty(showDetail.openTime)) {
            return null;
        }
        Date openDate = null;
        try {
            // The parse pattern is picked from the string's shape; a ParseException leaves
            // openDate null, which callers treat as no known open date.
            SimpleDateFormat sdf = DateStringUtil.getDateFormat(getOpenTimeFormat(showDetail.openTime));
            openDate = sdf.parse(showDetail.openTime);
        } catch (ParseException e) {
        }
        return openDate;
    }

    public String getOpenTimeFormat(String openTime) {
        // Each regex must match the whole string; a null openTime throws inside the try and, like
        // any unmatched shape, falls back to the date-only pattern.
        try {
            if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                return "yyyy-MM-dd HH:mm:ss";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}")) {
                return "yyyy-MM-dd HH:mm";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}")) {
                return "yyyy-MM-dd HH";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return "yyyy-MM-dd";
            }
        } catch (Exception e) {
        }
        return "yyyy-MM-dd";
    }

    public String getOpenTimeShowFormat(String openTime) {
        // Branches match getOpenTimeFormat one for one, so the displayed pattern always has the
        // same fields as the pattern used to parse.
        try {
            if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}:\\d{2}")) {
                return "yyyy年MM月dd日 HH:mm:ss";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}:\\d{2}")) {
                return "yyyy年MM月dd日 HH:mm";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}\\s\\d{2}")) {
                return "yyyy年MM月dd日 HH";
            } else if (openTime.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return "yyyy年MM月dd日";
            }
        } catch (Exception e) {
        }
        return "yyyy年MM月dd日";
    }
}
