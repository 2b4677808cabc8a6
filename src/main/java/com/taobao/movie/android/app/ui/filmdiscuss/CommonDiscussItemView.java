/*
 * Renders one discussion item as a list row and turns taps on it into tracker events. The
 * constructors inflate the layout and bind the views. bindData stores the item, tracker, listener
 * and position, then doBindData fills either the normal zone (text, up to three thumbnails, topic,
 * hot reply) or the movie-group block, sets the like and reply counters, and recomputes menuState
 * from whether the signed-in user wrote the item. Click handlers read the stored fields, so
 * bindData must run before any tap. The overflow icon opens ExtraMenuPopup, which shows rows
 * according to menuState and passes report and delete choices to ActionListener.
 */
package com.taobao.movie.android.app.ui.filmdiscuss;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.movie.android.app.ui.filmdiscuss.view.AdjustImageView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.home.R2;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.live.utils.DensityUtil;
import com.taobao.movie.android.report.ReportDialog;

import unnamed.ImageLoader;
import unnamed.UtTracker;
import unnamed.AccountUtils;
import unnamed.UserManager;
import unnamed.ActivityUtils;
import unnamed.TrackUtil;
import unnamed.ViewAnimUtils;
import unnamed.ImageUrlUtils;
import unnamed.DialogBuilder;
import unnamed.ListUtils;
import unnamed.DateUtil;
import unnamed.DensityUtils;
import unnamed.CountUtils;

/**
 * 公共评论条目View
 */

public class CommonDiscussItemView extends FrameLayout{

    /**
     * Whole-row container; a tap on it is reported through clickGotoDiscussDetail.
     */
    @BindView(R2.id.root_view)
    LinearLayout rootView;

    @BindView(R2.id.iv_user_icon)
    SimpleDraweeView ivUserIcon;

    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;

    @BindView(R2.id.tv_city_tag)
    RoundedTextView tvCityTag;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.favor_btn)
    MIconfontTextView favorBtn;

    @BindView(R2.id.tv_favor_count)
    TextView tvFavorCount;

    @BindView(R2.id.tv_reply_count)
    TextView tvReplyCount;

    /**
     * doBindData sets this view's visibility first, then reads it back to decide whether the
     * images, topic and hot reply are filled or the movie-group block gets the data.
     */
    @BindView(R2.id.normal_discuss_zone)
    View normalDiscussZone;

    @BindView(R2.id.tv_discuss_content)
    TextView tvDiscussContent;

    @BindView(R2.id.ll_image_zone)
    LinearLayout llImageZone;

    @BindView(R2.id.iv_first_image)
    AdjustImageView ivFirstImage;

    @BindView(R2.id.tv_first_pic_tip)
    RoundedTextView tvFirstPicTip;

    @BindView(R2.id.iv_second_image)
    AdjustImageView ivSecondImage;

    @BindView(R2.id.tv_second_pic_tip)
    RoundedTextView tvSecondPicTip;

    /**
     * The third slot is the only one that can get the extra layer, and it gets it only when the
     * item has more than three images.
     */
    @BindView(R2.id.iv_third_image)
    AdjustImageView ivThirdImage;

    @BindView(R2.id.tv_third_pic_tip)
    RoundedTextView tvThirdPicTip;

    /**
     * Shows "+N" for the images beyond the third, for example "+2" for five images; hidden
     * otherwise.
     */
    @BindView(R2.id.tv_image_count)
    TextView tvImageCount;

    /**
     * Overflow icon; showExtraMenu uses its screen position and height to place the popup.
     */
    @BindView(R2.id.iv_extend)
    ImageView ivExtend;

    @BindView(R2.id.ll_topic_zone)
    LinearLayout llTopicZone;

    @BindView(R2.id.tv_topic_content)
    TextView tvTopicContent;

    @BindView(R2.id.ll_hot_zone)
    LinearLayout llHotZone;

    @BindView(R2.id.tv_hot_content)
    TextView tvHotContent;

    /**
     * Shown instead of normalDiscussZone when the item carries a movieDate.
     */
    @BindView(R2.id.movie_group_zone)
    MovieDateBlockView movieGroupZone;

    @BindView(R2.id.tv_local_info)
    TextView tvLocalInfo;

    @BindView(R2.id.cineam_address)
    TextView cineamAddress;

    @BindView(R2.id.iv_poster)
    SimpleDraweeView ivPoster;

    @BindView(R2.id.group_state)
    TextView groupState;

    @BindView(R2.id.show_desc)
    TextView showDesc;

    @BindView(R2.id.people)
    TextView people;

    @BindView(R2.id.show_time)
    TextView showTime;

    @BindView(R2.id.group_desc)
    TextView groupDesc;


    /**
     * The bound item. Click handlers read it, and clickDoFlavor changes its like state and count
     * in place before rebinding.
     */
    private DiscussionMo discussion;
    /**
     * Adapter position as given by the caller. Click reports send it unchanged, but the topic
     * track name uses position + 1.
     */
    private int position;

    /**
     * Every click handler uses it, so it must be set through bindData before the row can be
     * tapped.
     */
    private UtTracker utTracker;

    /**
     * Set by bindData or setExtraListener. Popup actions do nothing when it is null.
     */
    private ActionListener listener;

    /**
     * Rebuilt at the end of every doBindData call and read when the popup is constructed.
     */
    private MenuState menuState;

    public CommonDiscussItemView(Context context) {
        super(context);
        initView(context);
    }

    public CommonDiscussItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonDiscussItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.oscar_common_discuss_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The fields are stored before doBindData runs because doBindData and the click handlers read
     * discussion and position from the fields.
     */
    public void bindData(DiscussionMo discussion, UtTracker utTracker, ActionListener listener, int position) {
        this.utTracker = utTracker;
        this.listener = listener;
        this.discussion = discussion;
        this.position = position;
        doBindData(discussion);
    }

    /**
     * Each section is set to a visible or hidden state on every call, so a recycled row does not
     * keep the previous item's sections. Steps run in this order: choose the layout, user header,
     * content, the mode-specific zone, counters, then menuState.
     */
    public void doBindData(DiscussionMo item) {


        // A non-null movieDate selects the movie-group layout; any other item uses the normal
        // discussion layout.
        if (item.movieDate != null) {
            ActivityUtils.setVisibility(normalDiscussZone, View.GONE);
            ActivityUtils.setVisibility(movieGroupZone, View.VISIBLE);
        } else {
            ActivityUtils.setVisibility(normalDiscussZone, View.VISIBLE);
            ActivityUtils.setVisibility(movieGroupZone, View.GONE);
        }
        //头像
        if (!TextUtils.isEmpty(item.avatar)) {
            ivUserIcon.setImageURI(buildAvatarUrl(item.avatar));
        }

        //用户昵称
        if (!TextUtils.isEmpty(item.userNick)) {
            tvNickName.setText(item.userNick);
        } else {
            tvNickName.setText("");
        }

        // If the logged-in user wrote this item, the city tag is hidden. Otherwise the first entry
        // of tagList is shown, or the tag is hidden when the list is empty. The same comparison
        // decides menuState at the end.
        String curUserId = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(curUserId) && !TextUtils.isEmpty(discussion.mixUserId) && discussion.mixUserId.equals(curUserId)) {
            ActivityUtils.setVisibility(tvCityTag, View.GONE);
        } else if (!ListUtils.isEmpty(item.tagList)) {
            ActivityUtils.setVisibility(tvCityTag, View.VISIBLE);
            tvCityTag.setText(item.tagList.get(0));
        } else {
            ActivityUtils.setVisibility(tvCityTag, View.GONE);
        }

        tvTime.setText(DateUtil.formatPublishTime(item.publishTime));

        if(!TextUtils.isEmpty(item.location)){
            ActivityUtils.setVisibility(tvLocalInfo,View.VISIBLE);
            tvLocalInfo.setText(item.location);
        }else {
            ActivityUtils.setVisibility(tvLocalInfo,View.GONE);
        }

        if (!TextUtils.isEmpty(item.content)) {
            ActivityUtils.setVisibility(tvDiscussContent, View.VISIBLE);
            tvDiscussContent.setText(item.content);
        } else {
            ActivityUtils.setVisibility(tvDiscussContent, View.GONE);
        }

        // Reads back the visibility chosen at the top, so the image, topic and hot-reply work runs
        // only in normal mode.
        if (normalDiscussZone.getVisibility() == View.VISIBLE) {
            //图片
            if (!ListUtils.isEmpty(item.imageList)) {
                ActivityUtils.setVisibility(llImageZone, View.VISIBLE);
                // With one image, the second and third slots are INVISIBLE rather than GONE, which
                // keeps their layout space in the row.
                if (item.imageList.size() == 1) {
                    ActivityUtils.setVisibilities(View.VISIBLE, ivFirstImage);
                    ActivityUtils.setVisibilities(View.INVISIBLE, ivSecondImage, ivThirdImage);
                    ActivityUtils.setVisibilities(View.GONE, tvImageCount, tvSecondPicTip, tvThirdPicTip);
                    ivFirstImage.setNeedAddLayer(false);
                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(0).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivFirstImage);
                    // Image type 2 gets the tip "长图", type 3 gets "GIF", and null or any other
                    // type hides the tip. The two- and three-image branches repeat this rule for
                    // each slot.
                    if (item.imageList.get(0).type != null && (item.imageList.get(0).type == 2 || item.imageList.get(0).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvFirstPicTip);
                        tvFirstPicTip.setText(item.imageList.get(0).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvFirstPicTip);
                    }

                } else if (item.imageList.size() == 2) {
                    ActivityUtils.setVisibility(ivThirdImage, View.INVISIBLE);
                    ActivityUtils.setVisibilities(View.VISIBLE, ivFirstImage, ivSecondImage);
                    ActivityUtils.setVisibilities(View.GONE, tvImageCount, tvThirdPicTip);
                    ivFirstImage.setNeedAddLayer(false);
                    ivSecondImage.setNeedAddLayer(false);
                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(0).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivFirstImage);
                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(1).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivSecondImage);

                    if (item.imageList.get(0).type != null && (item.imageList.get(0).type == 2 || item.imageList.get(0).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvFirstPicTip);
                        tvFirstPicTip.setText(item.imageList.get(0).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvFirstPicTip);
                    }
                    if (item.imageList.get(1).type != null && (item.imageList.get(1).type == 2 || item.imageList.get(1).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvSecondPicTip);
                        tvSecondPicTip.setText(item.imageList.get(1).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvSecondPicTip);
                    }
                } else {
                    ActivityUtils.setVisibilities(View.VISIBLE, ivFirstImage, ivSecondImage, ivThirdImage);

                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(0).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivFirstImage);
                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(1).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivSecondImage);
                    ImageLoader.with(getContext()).load(buildThumbUrl(item.imageList.get(2).url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().placeholder(R.drawable.oscar_default_image).into(ivThirdImage);
                    ivFirstImage.setNeedAddLayer(false);
                    ivSecondImage.setNeedAddLayer(false);
                    if (item.imageList.size() > 3) {
                        ivThirdImage.setNeedAddLayer(true);
                        tvImageCount.setText("+" + (item.imageList.size() - 3));
                        ActivityUtils.setVisibility(tvImageCount, View.VISIBLE);
                    } else {
                        ivThirdImage.setNeedAddLayer(false);
                        ActivityUtils.setVisibility(tvImageCount, View.GONE);
                    }

                    if (item.imageList.get(0).type != null && (item.imageList.get(0).type == 2 || item.imageList.get(0).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvFirstPicTip);
                        tvFirstPicTip.setText(item.imageList.get(0).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvFirstPicTip);
                    }
                    if (item.imageList.get(1).type != null && (item.imageList.get(1).type == 2 || item.imageList.get(1).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvSecondPicTip);
                        tvSecondPicTip.setText(item.imageList.get(1).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvSecondPicTip);
                    }
                    if (item.imageList.get(2).type != null && (item.imageList.get(2).type == 2 || item.imageList.get(2).type == 3)) {
                        ActivityUtils.setVisibilities(View.VISIBLE, tvThirdPicTip);
                        tvThirdPicTip.setText(item.imageList.get(2).type == 2 ? "长图" : "GIF");
                    } else {
                        ActivityUtils.setVisibilities(View.GONE, tvThirdPicTip);
                    }

                }

            } else {
                ActivityUtils.setVisibility(llImageZone, View.GONE);
            }

            //话题
            if (item.subjectId != null && !TextUtils.isEmpty(item.subjectTitle)) {
                ActivityUtils.setVisibility(llTopicZone, View.VISIBLE);
                tvTopicContent.setText(item.subjectTitle);

                TrackUtil.setTrackName(llTopicZone,"discuss." + (position+1) + "_topic");
                TrackUtil.setTrackArgs(llTopicZone,new String[]{"id",String.valueOf(item.subjectId)});

            } else {
                ActivityUtils.setVisibility(llTopicZone, View.GONE);
            }


            //神回复
            if (!ListUtils.isEmpty(item.hotCommentList)) {
                ActivityUtils.setVisibility(llHotZone, View.VISIBLE);
                tvHotContent.setText(item.hotCommentList.get(0).nickName + "：" + item.hotCommentList.get(0).content);
            } else {
                ActivityUtils.setVisibility(llHotZone, View.GONE);
            }

        } else {
            // In movie-group mode, only movieDate is handed to the block view; images, topic and
            // hot reply are left untouched.
            movieGroupZone.setData(item.movieDate);
        }
        //点赞数
        if (item.favorCount > 0) {
            tvFavorCount.setText(CountUtils.formatFavorCount(item.favorCount));
        } else {
            tvFavorCount.setText("赞");
        }

        //赞状态
        if (item.favor) {
            favorBtn.setText(R.string.iconf_is_add_favor);
            favorBtn.setTextColor(0xfffc3a3e);
        } else {
            favorBtn.setText(R.string.iconf_add_favor);
            favorBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_1006));
        }

        //评论数
        if (item.commentCount > 0) {
            tvReplyCount.setText(CountUtils.formatCommentCount(item.commentCount));
        } else {
            tvReplyCount.setText("评论");
        }

        // The author of the item gets delete only. Any other user, or a visitor with no user id,
        // gets report only. Share is off in all three cases.
        if(!TextUtils.isEmpty(curUserId)){
            if (!TextUtils.isEmpty(discussion.mixUserId) && discussion.mixUserId.equals(curUserId)){
                menuState = new MenuState(false,false,true);
            }else {
                menuState = new MenuState(false,true,false);
            }
        }else {
            menuState = new MenuState(false,true,false);
        }
    }


    /**
     * Avatar tap: sends the tracker event with a null extra, then reports the click. The cast
     * requires the host context to be a BaseActivity.
     */
    @OnClick(R2.id.iv_user_icon)
    public void cliclGotoUserDetail() {
        utTracker.onEvent(61447, discussion, null);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussAvatarTapped", "index", String.valueOf(position));
    }

    @OnClick(R2.id.iv_extend)
    public void clickDoReportOrDelete(){
        showExtraMenu();
    }

    /**
     * First image tap: the tracker gets index 0, while the click report uses the one-based "1".
     */
    @OnClick(2131494100)
    public void clickPicturePreview() {
        utTracker.onEvent(61449, discussion, 0);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussImageTapped", "image_index", "1", "index", String.valueOf(position));

    }

    /**
     * When the second image slot is visible, its tap is an image preview with index 1. Otherwise
     * it is reported the same way as a tap on the row itself.
     */
    @OnClick(2131496023)
    public void clickPicturePreview2() {
        if (ivSecondImage.getVisibility() == View.VISIBLE) {
            utTracker.onEvent(61449, discussion, 1);
            ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussImageTapped", "image_index", "2", "index", String.valueOf(position));
        } else {
            utTracker.onEvent(61459, discussion, false);
            ((BaseActivity)getContext()).onUTButtonClick("moreTapped", "index", String.valueOf(position));
        }

    }

    /**
     * Same rule as clickPicturePreview2, applied to the third slot with index 2.
     */
    @OnClick(2131496395)
    public void clickPicturePreview3() {
        if (ivThirdImage.getVisibility() == View.VISIBLE) {
            utTracker.onEvent(61449, discussion, 2);
            ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussImageTapped", "image_index", "3", "index", String.valueOf(position));
        } else {
            utTracker.onEvent(61459, discussion, false);
            ((BaseActivity)getContext()).onUTButtonClick("moreTapped", "index", String.valueOf(position));
        }

    }

    @OnClick(R2.id.ll_topic_zone)
    public void clickGotoTopicList() {
        utTracker.onEvent(61456, discussion, null);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussTopicTapped", "index", String.valueOf(position));
    }

    /**
     * The tracker's boolean result decides whether the like is toggled here. It receives the
     * current state as 1 (liked) or 0. On true, the count and state are flipped, the whole row is
     * rebound, and the click is reported either way.
     */
    @OnClick({R2.id.favor_btn, R2.id.tv_favor_count})
    public void clickDoFlavor() {
         /* 赞 */
        if (utTracker.onEvent(61457, discussion, discussion.favor ? 1 : 0)) {
            if (discussion.favor) {
                discussion.favorCount--;
                discussion.updateFavorState(false);
            } else {
                discussion.favorCount++;
                discussion.updateFavorState(true);
            }

            doBindData(discussion);

            // After rebinding, the button shows the liked glyph only if the tap turned the like
            // on, so the animation plays on liking and not on unliking.
            if (getContext().getString(R.string.iconf_is_add_favor).equalsIgnoreCase(favorBtn.getText().toString())) {
                ViewAnimUtils.playFavorAnim(favorBtn);
            }

        }
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussFavTapped", "index", String.valueOf(position));
    }


    /**
     * The row, the content text and the image-slot fallbacks send this event with false; the reply
     * controls and the hot reply send the same event with true.
     */
    @OnClick(R2.id.root_view)
    public void clickGotoDiscussDetail() {
        utTracker.onEvent(61459, discussion, false);
        ((BaseActivity)getContext()).onUTButtonClick("moreTapped", "index", String.valueOf(position));
    }

    @OnClick({R2.id.reply_btn, R2.id.tv_reply_count})
    public void clickGotoDiscussDetailNeed() {
        utTracker.onEvent(61459, discussion, true);
        ((BaseActivity)getContext()).onUTButtonClick("moreTapped", "index", String.valueOf(position));

    }

    @OnClick(R2.id.ll_hot_zone)
    public void clickHotDiscuss() {
        utTracker.onEvent(61459, discussion, true);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussHotTapped", "index", String.valueOf(position));
    }

    @OnClick(R2.id.share_btn)
    public void clickDoShare() {
        utTracker.onEvent(61458, discussion, null);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussShareTapped", "index", String.valueOf(position));
    }

    @OnClick(R2.id.tv_discuss_content)
    public void clickContent(){
        utTracker.onEvent(61459, discussion, false);
        ((BaseActivity)getContext()).onUTButtonClick("FilmDetailDiscussMainTapped", "index", String.valueOf(position));
    }

    /**
     * Unlike the other handlers, this passes the item's movieDate rather than the whole
     * discussion.
     */
    @OnClick(R2.id.movie_group_zone)
    public void clickMovieGroupDetail(){
        utTracker.onEvent(61461, discussion.movieDate, null);
    }

    /**
     * The popup is anchored TOP|RIGHT, so x is measured from the screen's right edge. With a
     * 1080px screen, the icon's left edge at 1000 and 10dp = 30px, x = 50, which puts the popup's
     * right edge 30px right of the icon's left edge. y centers a 35dp-high popup on the icon. At
     * density 3 with the icon top at 400 and height 60: 400 - (52.5 - 30) = 377.5, truncated to
     * 377.
     */
    private void showExtraMenu() {
        ExtraMenuPopup menu = new ExtraMenuPopup();
        int[] location = new int[2];
        ivExtend.getLocationOnScreen(location);
        int x = getResources().getDisplayMetrics().widthPixels - location[0] - DensityUtil.dip2px(getContext(), 10.0F);

        int y = (int)(location[1] -( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,35,getResources().getDisplayMetrics())/2 - ivExtend.getHeight()/2));
        menu.showAtLocation(ivExtend, Gravity.TOP | Gravity.RIGHT,x,y);
    }

    /**
     * Replaces the listener passed to bindData; the next bindData call overwrites it again.
     */
    public void setExtraListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Relative paths are turned into a resized URL, a square of one third of the screen width.
     * Strings starting with "http" (which also covers "https"), empty strings and null are
     * returned unchanged.
     */
    private String buildThumbUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            return ImageUrlUtils.getResizedUrl(getContext(), DensityUtils.getScreenWidth()/3, DensityUtils.getScreenWidth()/3, url, true);
        } else {
            return url;
        }
    }

    /**
     * 构建用户头像的URL，只处理相对路径
     */
    private String buildAvatarUrl(String avatar) {
        if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
            return ImageUrlUtils.getFullUrl(getContext(), avatar,true);
        } else {
            return avatar;
        }
    }

    /**
     * Inner class, so it reads menuState and listener from the enclosing row. showExtraMenu builds
     * a new one for every tap, so it always reflects the latest bind.
     */
    public class ExtraMenuPopup extends PopupWindow implements View.OnClickListener {
        public ExtraMenuPopup() {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.user_nick_extra_view, null);

            // With a null menuState, every row keeps its layout default. Hiding share or report
            // also hides the shared divider; enabling delete makes the delete row visible and
            // hides its divider.
            if(menuState != null){
                if(!menuState.showShare){
                    contentView.findViewById(R.id.share).setVisibility(View.GONE);
                    contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                if(!menuState.showReport){
                    contentView.findViewById(R.id.report).setVisibility(View.GONE);
                    contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                if(menuState.showDelete){
                    contentView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.divider_d).setVisibility(View.GONE);
                }

            }

            // Click listeners are attached even to hidden rows; a hidden row cannot be tapped, so
            // this has no effect on them.
            contentView.findViewById(R.id.share).setOnClickListener(this);
            contentView.findViewById(R.id.report).setOnClickListener(this);
            contentView.findViewById(R.id.delete).setOnClickListener(this);

            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(contentView);

            // Focusable, outside-touchable and a transparent background together let a tap outside
            // the popup dismiss it.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0));
        }

        /**
         * When listener is null, every row only closes the popup. When it is set, share does
         * nothing, report goes through login, and delete asks for confirmation first.
         */
        @Override
        public void onClick(View v) {

            if (listener != null) {
                if(v.getId() == R.id.share){
                    // share has no action here; the popup is only dismissed
                }else if(v.getId() == R.id.report){
                    // The context must be an Activity for this cast. Only login status 0 opens the
                    // report dialog; every other status is ignored.
                    AccountUtils.requireLogin((Activity) getContext(), new LoginExtService.OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int loginStatus) {
                            switch (loginStatus) {

                                case 0:
                                    new ReportDialog(getContext(), new ReportDialog.OnReasonSelectedListener() {
                                        @Override
                                        public void onReasonSelected(ReportDialog.ReportReason reason) {
                                            // Checked again because the listener may have been
                                            // replaced or cleared while the login or dialog was
                                            // open.
                                            if (listener != null) {
                                                listener.onReport(reason.code,reason.text);
                                            }
                                        }
                                    }).show();
                                    break;

                                default:

                                    break;
                            }
                        }
                    });
                }else if(v.getId() == R.id.delete){
                    // Deleting needs confirmation. The positive button calls onDelete, and the
                    // negative button just closes the dialog.
                    new DialogBuilder.Builder(v.getContext())
                            .setMessage(R.string.comment_delete)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.onDelete();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            // Runs for every row right after the tap, so the popup closes while the login flow or
            // dialogs continue on their own.
            dismiss();
        }
    }

    /**
     * Implemented by the host. onDelete follows a confirmed delete, and onReport receives the
     * chosen reason's code and text.
     */
    public interface ActionListener {
        public void onDelete();

        public void onReport(int stype, String text);
    }

    /**
     * Three flags read by ExtraMenuPopup; the constructor keeps exactly the values passed in.
     */
    static class MenuState{
        public boolean showReport;
        public boolean showShare;
        public boolean showDelete;

        public MenuState(boolean showShare,boolean showReport,boolean showDelete){
            this.showReport = true;
            this.showDelete = false;
            this.showShare = showShare;
            this.showReport = showReport;
            this.showDelete = showDelete;
        }
    }
}
