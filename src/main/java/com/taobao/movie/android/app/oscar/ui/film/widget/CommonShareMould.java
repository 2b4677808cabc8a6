/*
 * Fills an inflated share card from a ShowComment and a poster URL, then renders its scroll
 * container to a Bitmap for sharing. initShareView sets the spaced-out film title, the score, the
 * comment text, the signature and the poster, and calls setPosterUrl itself. getSharePoster should
 * be called after the card is filled; it hides the select button only while capturing. The stored
 * context is used for screen density and is cast to Activity to read the display size.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.commonui.widget.UserNickView2;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.Utils.ShareUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateUtils;
import unnamed.ImageUrlBuilder;
import unnamed.UserInfo;

/**
 * 评论、影厅卫视分享到外部的模板类
 */
public class CommonShareMould extends LinearLayout {

    /**
     * Inflates the card layout into this view and caches its children; these fields are used by
     * every other method.
     */
    public CommonShareMould(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.comment_common_share_mould, this);
        this.shareMovieName = (TextView) view.findViewById(R.id.oscar_film_share_movie_name);
        this.shareMovieRemarkIndicator = (RatingBar) view.findViewById(R.id.oscar_film_share_movie_remark);
        this.shareMovieRemark = (TextView) view.findViewById(R.id.oscar_film_share_remark_text);
        this.shareMovieContent = (TextView) view.findViewById(R.id.oscar_film_share_comment_content);
        this.shareCommentSign = (UserNickView2) view.findViewById(R.id.oscar_film_share_comment_sign);
        this.sharePoster = (CommonShareImageVIew) view.findViewById(R.id.oscar_film_share_poster_image);
        this.remarkContainer = view.findViewById(R.id.oscar_film_share_remark_container);
        this.shareView = (ScrollView) view.findViewById(R.id.oscar_film_share_view_container);
        sharePoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        shareSelectBtn = (ImageView) view.findViewById(R.id.oscar_film_share_select_btn);
    }

    TextView shareMovieName;
    RatingBar shareMovieRemarkIndicator;
    TextView shareMovieRemark;
    TextView shareMovieContent;
    UserNickView2 shareCommentSign;
    CommonShareImageVIew sharePoster;
    View remarkContainer;
    ScrollView shareView;
    ImageView shareSelectBtn;
    /**
     * Must be an Activity whenever setPosterUrl gets a non-empty URL, because it is cast to read
     * the window's display size.
     */
    protected Context context;

    public void initShareView(ShowComment showComment, String posterUrl) {
        // A null comment leaves every view untouched, the poster included.
        if (null != showComment) {

            // 处理电影片名
            Spannable filmTitleSpannable = buildTitleSpannable(showComment.showName, 20, 10);
            if (null == filmTitleSpannable) {
                shareMovieName.setVisibility(View.GONE);
            } else {
                shareMovieName.setVisibility(View.VISIBLE);
                shareMovieName.setText(filmTitleSpannable);
            }

            // 处理评论分数
            if (showComment.remark >= 1 && showComment.wantStatus != 1) {
                remarkContainer.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("0.0");
                String text = df.format(showComment.remark);
                shareMovieRemarkIndicator.setRating(showComment.remark / 2.0f);
                shareMovieRemark.setText(text);
            } else {
                remarkContainer.setVisibility(View.GONE);
            }

            // 处理评论内容
            String commentContent = "";
            if (!TextUtils.isEmpty(showComment.content)) {
                commentContent = showComment.content;
            }
            // Null or empty content hides the text view, so no blank gap is left.
            if (TextUtils.isEmpty(showComment.content)) {
                shareMovieContent.setVisibility(View.GONE);
            } else {
                shareMovieContent.setVisibility(View.VISIBLE);
                shareMovieContent.setText(commentContent);
            }

            // 处理评论签名
            SimpleDateFormat mDateFormat = DateUtils.getDateFormat("yyyy年MM月dd日");
            String nickName = "";
            if (!TextUtils.isEmpty(showComment.nickName)) {
                // Names longer than 15 chars keep their first 15 plus "...": a 20-char name
                // becomes 18 chars.
                nickName = showComment.nickName.length() > 15 ? showComment.nickName.substring(0, 15) + "..."
                        : showComment.nickName;
            }
            String userTag = showComment.userTag;
            String avatar = "";
            if (!TextUtils.isEmpty(showComment.avatar)) {
                avatar = showComment.avatar;
            } else {
                // With no avatar on the comment, one is built from the user id.
                avatar = UserInfo.buildAvatarUrl(showComment.userId + "");
            }
            // commentTime is treated as seconds; the long literal makes the millisecond product
            // long before the Date is built.
            String coolTitle = "评于" + mDateFormat.format(new Date(showComment.commentTime * 1000L));
            // The nickname is HTML-encoded before being wrapped in a font tag, so characters like
            // "<" in it show literally instead of being parsed as markup.
            Spanned nickNameSpanned = Html.fromHtml("<font color=#88849c>" + TextUtils.htmlEncode(nickName) + "</font>");
            shareCommentSign.setUserNickInfo(avatar, nickNameSpanned, userTag, null, -1.0F, coolTitle);

            // 显示影厅卫视的海报
            setPosterUrl(posterUrl);
        }
    }

    public void setPosterUrl(String posterUrl) {
        dex2jar.b(dex2jar.a() ? 1 : 0);

        // A null or empty URL keeps whatever poster the view already shows.
        if (!TextUtils.isEmpty(posterUrl)) {
            Rect screenRect = new Rect();
            ((Activity) context).getWindowManager().getDefaultDisplay().getRectSize(screenRect);
            // The full screen size is passed along with the raw URL to build the image URL that is
            // loaded.
            String url = ImageUrlBuilder.buildUrl(context, screenRect.width(), screenRect.height(), posterUrl);
            sharePoster.setUrl(url);
        }

    }

    /**
     * 处理电影名称的格式：每个字后插入空格，字使用较大字号，空格使用较小字号，交叉显示
     *
     * @param sourceText   源字符串
     * @param biggerSize   放大尺寸
     * @param smallerSize  缩小尺寸
     * @return 转换后的spannable
     */
    private Spannable buildTitleSpannable(String sourceText, int biggerSize, int smallerSize) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // Null or empty input returns null, and initShareView then hides the title.
        if (null == sourceText || sourceText.length() == 0) {
            return null;
        }
        // Appends a space after every char, so n chars give a string of length 2n.
        char[] charArray = sourceText.toCharArray();
        StringBuilder blankSourceBuilder = new StringBuilder();
        for (char c : charArray) {
            blankSourceBuilder.append(c).append(" ");
        }
        Spannable spannable = new SpannableString(blankSourceBuilder.toString());
        // The step is 2 because of the extra i += 1, so even indexes get the bigger size and odd
        // ones the smaller. For "ABC" the text is "A B C ", i runs 0, 2, 4, and spans cover [0,1)
        // and [1,2) up to [4,5) and [5,6).
        for (int i = 0; i < blankSourceBuilder.length() - 1; i++) {
            spannable.setSpan(new AbsoluteSizeSpan(dipToPx(biggerSize)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(dipToPx(smallerSize)), i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i += 1;
        }
        return spannable;
    }

    /**
     * Converts dip to px with rounding: 10 dip at density 1.5 is 15.5, truncated to 15; 20 dip at
     * 3.0 gives 60.
     */
    private int dipToPx(float dip) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 获取分享图片，截图时隐藏选择按钮
     * @param channel : 分享的渠道
     */
    public Bitmap getSharePoster(int channel) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // The select button is hidden so it is left out of the capture, then shown again before
        // returning.
        shareSelectBtn.setVisibility(View.GONE);
        Bitmap bitmap = null;
        // The WeChat friend channel passes false to getBitmapByView; every other channel passes
        // true.
        if (channel == ShareChannel.WEIXIN_FRIEND.value) {
            bitmap = ShareUtil.getBitmapByView(shareView, false);
        } else {
            bitmap = ShareUtil.getBitmapByView(shareView, true);
        }
        shareSelectBtn.setVisibility(View.VISIBLE);
        return bitmap;
    }

    /**
     * The listener goes on the select button, not on the poster image.
     */
    public void setPosterClickListener(OnClickListener listener) {
        shareSelectBtn.setOnClickListener(listener);
    }
}
