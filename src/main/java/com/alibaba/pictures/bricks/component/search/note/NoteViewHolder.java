/*
 * Binds one note item of a feed list into a card view. The card shows either a picture or video
 * cover, or a gradient text block, followed by the author, a stats or label line, a member badge
 * and an optional linked-project strip. The constructor looks up the child views once and caches
 * pixel sizes and a pioneer-mode flag. bindView then rewrites every region from the given NoteBean
 * and keeps the bean and position in temp and pos, so onClick and the project-strip click can pass
 * them to the OnItemClickListener. Every method except the constructors first asks InstrumentAPI
 * whether its numbered id is supported; if it is, the arguments go to surgeon$dispatch and the
 * method's own body is skipped.
 */
package com.alibaba.pictures.bricks.component.search.note;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.common.member.UserLevelRenderScene;
import cn.ixtanix.commonbusiness.search.bean.MarketTagBean;
import cn.ixtanix.uikit.tag.DMCommonTagView;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.NoteBean;
import com.alibaba.pictures.bricks.bean.PerformFilmVipDO;
import com.alibaba.pictures.bricks.bean.ProjectInNote;
import com.alibaba.pictures.bricks.component.search.content.BaseViewHolder;
import com.alibaba.pictures.bricks.util.ImageUrlUtil;
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil;
import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout;
import cn.ixtanix.uikit.number.DMDigitTextView;
import com.alibaba.pictures.bricks.view.GifCareImageView;
import com.alibaba.pictures.bricks.view.HWRatioLayout;
import com.alibaba.pictures.bricks.view.RoundImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.velnotor.oneservice.image.ImageLoaderProviderProxy;

import unnamed.AppEnvironment;
import unnamed.DensityUtil;
import unnamed.DisplayUtil;
import unnamed.ImageLoader;
import unnamed.MemberBadgeRenderer;
import unnamed.NoteColorGradient;
import unnamed.VideoReviewingPlaceholder;

public class NoteViewHolder extends BaseViewHolder<NoteBean> implements View.OnClickListener {
    /**
     * Routing hook read at the top of each method, each with its own string id from "1" to "6".
     * When InstrumentAPI.support accepts it, the call is handed to surgeon$dispatch and that
     * method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Pixel sizes are computed once in the constructor through dip2px. They stay 0 when the item
     * view has no context. This one is the padding applied on all four sides of the stroke layout
     * for highlighted notes.
     */
    private int highLightPadding;
    private int highLightStrokeWidth;
    private int cornerRadius;
    /**
     * Note from the latest bindView. Both click listeners read it at click time, so a click always
     * reports the most recent binding. It stays null until the first bind.
     */
    public NoteBean temp;
    /**
     * Adapter position from the latest bindView, passed along with the note to the click
     * callbacks.
     */
    public int pos;
    private OnItemClickListener<NoteBean> mListener;
    private BricksStrokeLinearLayout mStrokeLinearLayout;
    private HWRatioLayout mS1HwLayout;
    private GifCareImageView mS1PicImg;
    private TextView mS1TitleTv;
    private ImageView mS1FeatureV;
    private View mS2TextUi;
    private TextView mS2TextTv;
    private View mBottomUi;
    private RoundImageView mHead;
    private TextView mUserNameTv;
    private View mWatchCountUi;
    private TextView mWatchCountTv;
    private TextView mWatchCountIcon;
    private TextView mCommenText;
    private View mVideoIcon;
    private View mVideoIconOld;
    private TextView mPlayTimetv;

    /**
     * Read once in the constructor. When true, pioneer variants of the image placeholders and
     * feature badges are used.
     */
    private boolean mIsPioneer = false;

    private LinearLayout llDna;
    private ImageView imDna;
    private DMDigitTextView tvDnaSimilarity;

    private ViewGroup tagsParent;

    /**
     * Inflates the note card layout into parent and delegates to the view-based constructor, which
     * finds all child views in it.
     */
    public NoteViewHolder(Context context, ViewGroup parent,
                          OnItemClickListener<NoteBean> listener) {
        this(BaseViewHolder.inflateItemView(context, parent,
            R.layout.bricks_item_discover_feed_note), listener);
    }

    public NoteViewHolder(View view, OnItemClickListener<NoteBean> listener) {
        super(view);
        Context context = view.getContext();
        // Without a context the three cached sizes keep their default 0, so highlighted cards get
        // no padding and the corners and stroke have zero size.
        if (context != null) {
            cornerRadius = dip2px(context, 6);
            highLightPadding = dip2px(context, 3);
            highLightStrokeWidth = dip2px(context, 3);
        }
        mListener = listener;
        mStrokeLinearLayout = view.findViewById(R.id.note_stroke_layout);
        mS1HwLayout = view.findViewById(R.id.note_s1_hw_layout);
        mS1PicImg = view.findViewById(R.id.note_s1_img);
        mS1TitleTv = view.findViewById(R.id.note_s1_title);
        mS1FeatureV = view.findViewById(R.id.note_si_feature);
        mS2TextUi = view.findViewById(R.id.note_s2_ui);
        mS2TextTv = view.findViewById(R.id.note_s2_text);
        mBottomUi = view.findViewById(R.id.bottom_layout);

        mHead = view.findViewById(R.id.user_head);
        mUserNameTv = view.findViewById(R.id.user_name);
        mWatchCountUi = view.findViewById(R.id.watch_count_ui);
        mWatchCountTv = view.findViewById(R.id.watch_count);
        mWatchCountIcon = view.findViewById(R.id.watch_count_icon);

        mCommenText = view.findViewById(R.id.new_common_text);

        mVideoIcon = view.findViewById(R.id.video_icon);
        mVideoIconOld = view.findViewById(R.id.video_icon_old);
        mPlayTimetv = view.findViewById(R.id.icon_play_mini_tv);

        llDna = view.findViewById(R.id.ll_dna);
        imDna = view.findViewById(R.id.iv_dna_pic);
        tvDnaSimilarity = view.findViewById(R.id.tv_dna_similarity);
        tagsParent = view.findViewById(R.id.market_tag_container);

        // The flag comes from the app config provider. When no provider is registered, pioneer
        // styling stays off.
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            mIsPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        } else {
            mIsPioneer = false;
        }

    }

    /**
     * Rebinds every region of a recycled card, in this order: colors, video icon, media or text
     * body, feature badge, author, label line, avatar, badge, click, exposure hooks, project
     * strip. Most branches set both VISIBLE and GONE explicitly, because the holder may still show
     * the previous note's state.
     */
    @Override
    public void bindView(NoteBean temp, int pos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, temp, pos});
            return;
        }
        // These must be stored before the click listener is attached, because onClick reads these
        // fields and not the view tag.
        this.temp = temp;
        this.pos = pos;

        // Default palette for normal cards. A highlighted note swaps all four colors for white
        // tones that are readable on the highlight background.
        int titleColor = Color.BLACK;
        int userNameColor = Color.parseColor("#666666");
        int watchCountTVColor = Color.GRAY;
        int watchCountIconColor = Color.parseColor("#663C3F44");
        // Highlighted notes get padding plus a two-color gradient stroke around the card. Normal
        // notes reset the padding to 0 and get a 1px translucent stroke. Without that reset, a
        // recycled holder would keep the highlight padding.
        if (temp.highLight) {
            titleColor = Color.WHITE;
            userNameColor = Color.WHITE;
            watchCountTVColor = Color.parseColor("#99FFFFFF");
            watchCountIconColor = Color.parseColor("#66FFFFFF");
            mBottomUi.setBackgroundResource(R.drawable.bricks_bg_note_high_light);

            mStrokeLinearLayout.setPadding(highLightPadding, highLightPadding, highLightPadding, highLightPadding);
            int[] strokeColor = new int[]{Color.parseColor("#FF4E6E"), Color.parseColor("#FF833C")};
            mStrokeLinearLayout.setCornerAndStroke(cornerRadius, highLightStrokeWidth, strokeColor);
        } else {
            watchCountTVColor = Color.parseColor("#9C9CA5");
            titleColor = Color.BLACK;
            watchCountIconColor = Color.parseColor("#663C3F44");
            mBottomUi.setBackgroundResource(R.drawable.bricks_bg_note_none_hight_light);

            mStrokeLinearLayout.setPadding(0, 0, 0, 0);
            mStrokeLinearLayout.setCornerAndStroke(cornerRadius, 1, Color.parseColor("#0D000000"));
        }
        mS1TitleTv.setTextColor(titleColor);
        mUserNameTv.setTextColor(userNameColor);
        mWatchCountTv.setTextColor(watchCountTVColor);
        mWatchCountIcon.setTextColor(watchCountIconColor);

        boolean hasVideoUnderReviewStatus = temp.isHasVideoUnderReviewStatus();
        boolean isShowVideoIcon = temp.isShowVideoIcon();
        // A video with a non-empty formatted duration shows the newer icon with the time text. A
        // video with no duration falls back to the older icon, which has no time. Non-video notes
        // hide both icons.
        if (isShowVideoIcon) {
            if (temp.videoInfo != null && !TextUtils.isEmpty(temp.videoInfo.formatVideoTime())) {
                mVideoIcon.setVisibility(View.VISIBLE);
                mVideoIconOld.setVisibility(View.GONE);
                mPlayTimetv.setText(temp.videoInfo.formatVideoTime());
            } else {
                mVideoIcon.setVisibility(View.GONE);
                mVideoIconOld.setVisibility(View.VISIBLE);
            }
        } else {
            mVideoIconOld.setVisibility(View.GONE);
            mVideoIcon.setVisibility(View.GONE);
        }

        // Picture notes, videos and videos still under review use the image card with the title
        // below it. Every other note uses the gradient text card, so the two layouts are never
        // visible together.
        if (temp.isPicNote() || isShowVideoIcon || hasVideoUnderReviewStatus) {
            mS2TextUi.setVisibility(View.GONE);
            mS1HwLayout.setVisibility(View.VISIBLE);
            mS1TitleTv.setVisibility(View.VISIBLE);
            mS1TitleTv.setText(temp.content);

            // hwRatio is height over width, so 1.5 gives a card 1.5 times taller than it is wide.
            // A ratio of zero or below falls back to a square card.
            if (temp.hwRatio > 0) {
                mS1HwLayout.setHwRatio(temp.hwRatio);
            } else {
                mS1HwLayout.setHwRatio(1F);
            }

            String picUrl = temp.pic;
            // For videos the cover URL replaces the note picture. This happens before the review
            // check, but that check takes priority and loads no URL at all.
            if (isShowVideoIcon) {
                picUrl = temp.getVideoCoverUrl();
            }
            // Under review, a local placeholder drawable is shown and no network load is started.
            if (hasVideoUnderReviewStatus) {
                mS1PicImg.setImageDrawable(new VideoReviewingPlaceholder());
            } else {
                try {
                    if (!TextUtils.isEmpty(picUrl)) {
                        int width;
                        int height;
                        Context context = itemView.getContext();
                        // Requests about half the screen width minus 15dp, matching a two-column
                        // grid. For example, 1080px at density 3 gives 540 - 45 = 495px.
                        int screenWidth = (int) (DisplayMetrics.getwidthPixels(DisplayUtil.getDisplayMetrics(context)) / 2f - DisplayUtil.dp2px(context, 15f));
                        width = screenWidth;
                        // request at most 800px wide images
                        if (width > 800) {
                            width = 800;
                        }
                        // Height follows the card's ratio. With width 495 and hwRatio 1.2, the
                        // height is (int) 594.0 = 594. With no ratio the request is square.
                        if (temp.hwRatio > 0) {
                            height = (int) (width * temp.hwRatio);
                        } else {
                            height = width;
                        }
                        // The compressed URL and the bitmap request use the same width and height,
                        // so the server image and the decoded size match.
                        String compressPicUrl = ImageUrlUtil.getCompressedUrl(picUrl, width, height);
                        int placeHolder = R.drawable.bricks_uikit_default_image_bg_gradient;
                        if (mIsPioneer) {
                            placeHolder = R.drawable.pioneer_search_ball_list_default_bg;
                        }
                        ImageLoader.with(itemView.getContext())
                                .asBitmap()
                                .load(compressPicUrl, width, height)
                                .placeholder(placeHolder)
                                .error(placeHolder)
                                .into(mS1PicImg);
                    }
                } catch (Exception e) {
                    // Any exception while measuring or starting the load is only printed. The
                    // image view keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        } else {
            mS2TextUi.setVisibility(View.VISIBLE);
            mS1HwLayout.setVisibility(View.GONE);
            mS1TitleTv.setVisibility(View.GONE);

            NoteColorGradient colorGradient;
            // A negative colorIndex means no gradient has been chosen yet. The new gradient picks
            // one and writes its index back into the bean, so the same note keeps the same colors
            // when it is rebound or scrolled back into view.
            if (temp.colorIndex < 0) {
                colorGradient = new NoteColorGradient();
                temp.colorIndex = colorGradient.getColorIndex();
            } else {
                colorGradient = new NoteColorGradient(temp.colorIndex);
            }
            // The gradient runs from top-left to bottom-right.
            GradientDrawable gradientDrawable = colorGradient.createDrawable(GradientDrawable.Orientation.TL_BR);
            mS2TextUi.setBackground(gradientDrawable);
            mS2TextTv.setText(temp.content);
        }

        // A strategy note shows the strategy badge even if it is also a feature note. Only
        // otherwise is the feature badge considered.
        if (temp.containsStrategy()) {
            mS1FeatureV.setVisibility(View.VISIBLE);
            if (mIsPioneer) {
                mS1FeatureV.setImageResource(R.drawable.bricks_pioneer_feed_note_card_stragety);
            } else {
                mS1FeatureV.setImageResource(R.drawable.bricks_feed_note_card_stragety);
            }
        } else if (temp.isFeature()) {
            mS1FeatureV.setVisibility(View.VISIBLE);
            if (mIsPioneer) {
                mS1FeatureV.setImageResource(R.drawable.bricks_pioneer_feed_note_card_feature);
            } else {
                mS1FeatureV.setImageResource(R.drawable.bricks_feed_note_card_feature);
            }
        } else {
            mS1FeatureV.setVisibility(View.GONE);
        }
        // When publishUser has a non-empty nickname or avatar, it overwrites the bean's flat
        // fields. Empty values keep whatever the flat fields already held.
        if (temp.publishUser != null && !TextUtils.isEmpty(temp.publishUser.nickname)) {
            temp.nickname = temp.publishUser.nickname;
        }
        if (temp.publishUser != null && !TextUtils.isEmpty(temp.publishUser.headImg)) {
            temp.headImg = temp.publishUser.headImg;
        }
        mUserNameTv.setText(temp.nickname);
        // A publisher label decides the info line by labelType. RELATION shows the title as grey
        // text. ACHIEVEMENT shows the title unchanged in orange with the pub icon. DNA appends a
        // percent sign, so "85" becomes "85%", and uses purple with the DNA icon.
        if (temp.publishUser != null && temp.publishUser.label != null) {
            if ("RELATION".equals(temp.publishUser.label.labelType)) {
                mWatchCountUi.setVisibility(View.GONE);
                llDna.setVisibility(View.GONE);
                mCommenText.setVisibility(View.VISIBLE);
                mCommenText.setText(temp.publishUser.label.labelTitle);
                mCommenText.setTextColor(Color.parseColor("#9C9CA5"));
            } else if ("ACHIEVEMENT".equals(temp.publishUser.label.labelType)) {
                llDna.setVisibility(View.VISIBLE);
                mWatchCountUi.setVisibility(View.GONE);
                mCommenText.setVisibility(View.GONE);
                String dnaStr = temp.publishUser.label.labelTitle;
                tvDnaSimilarity.setText(dnaStr);
                tvDnaSimilarity.setTextColor(Color.parseColor("#FF903C"));
                imDna.setImageResource(R.drawable.bricks_card_note_tag_pub);
            } else if ("DNA".equals(temp.publishUser.label.labelType)) {
                llDna.setVisibility(View.VISIBLE);
                mWatchCountUi.setVisibility(View.GONE);
                mCommenText.setVisibility(View.GONE);
                String dnaStr = temp.publishUser.label.labelTitle;
                tvDnaSimilarity.setText(dnaStr + "%");
                tvDnaSimilarity.setTextColor(Color.parseColor("#af8cfc"));
                imDna.setImageResource(R.drawable.bricks_icon_discover_content_detail_dna_mini);
            }

        } else if (TextUtils.isEmpty(temp.ipvuv)) {
            mWatchCountUi.setVisibility(View.GONE);
            mCommenText.setVisibility(View.GONE);

            if (TextUtils.isEmpty(temp.similarity)) {
                llDna.setVisibility(View.GONE);
            } else {
                llDna.setVisibility(View.VISIBLE);
                String dnaStr = temp.similarity + "%";
                tvDnaSimilarity.setText(dnaStr);
                tvDnaSimilarity.setTextColor(Color.parseColor("#af8cfc"));
                imDna.setImageResource(R.drawable.bricks_icon_discover_content_detail_dna_mini);
            }

        } else {
            // A non-empty ipvuv shows the watch count and hides both the DNA line and the label
            // text.
            mWatchCountUi.setVisibility(View.VISIBLE);
            mWatchCountTv.setText(temp.ipvuv);
            llDna.setVisibility(View.GONE);
            mCommenText.setVisibility(View.GONE);
        }

        // The avatar gets a 1px translucent dark border. The same default account drawable serves
        // as both the loading and the error image.
        this.mHead.setBorder(1, Color.parseColor("#1A000000"));
        String url = temp.headImg;
        ImageLoaderProviderProxy.loadinto(url, mHead, R.drawable.bricks_uikit_account_place_holder_default,
                R.drawable.bricks_uikit_account_place_holder_default);


        //vip
        ImageView userHeadTag = itemView.findViewById(R.id.user_head_tag);
        // The member badge is rendered only when the publisher carries vip data, using its
        // memberFlag and memberVersion. Otherwise the tag view is hidden, so a recycled card does
        // not keep another user's badge.
        if (null != temp.publishUser && null != temp.publishUser.performFilmVipDO) {
            PerformFilmVipDO performFilmVipDO = temp.publishUser.performFilmVipDO;
            MemberBadgeRenderer.INSTANCE.render(userHeadTag, UserLevelRenderScene.NOTE_FEED_CARD_ITEM, performFilmVipDO.memberFlag, performFilmVipDO.memberVersion);
        } else {
            userHeadTag.setVisibility(View.GONE);
        }
        // The whole card becomes clickable for this note. The tag holds the bean, but onClick
        // itself reads the temp field.
        itemView.setTag(temp);
        itemView.setOnClickListener(this);

        // Exposure hooks run after all visibility is set, so the DNA hook fires only when the DNA
        // line actually ended up visible for this note.
        hookExposeItem(itemView, this.temp, pos);
        if (llDna.getVisibility() == View.VISIBLE) {
            hookExposeDnaItem(llDna, this.temp, pos);
        }

        // The project strip is bound last and handles its own null checks, including a null
        // project.
        bindProjectInfo(temp);
    }

    /**
     * Fills the linked-project strip and the bottom attractive-label row from temp.project, hiding
     * each part whose data is missing. When there is no note or no project, both areas are hidden.
     */
    private void bindProjectInfo(NoteBean temp) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, temp});
            return;
        }

        if (temp != null && temp.project != null) {
            ProjectInNote project = temp.project;
            if (!TextUtils.isEmpty(project.name)) {
                // The strip appears only when the project has a name. Its click goes to
                // onEditClick and not to onItemClick, carrying the note and position current at
                // click time.
                this.itemView.findViewById(R.id.ll_card_note_proj).setVisibility(View.VISIBLE);
                this.itemView.findViewById(R.id.ll_card_note_proj).setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        if (mListener != null && NoteViewHolder.this.temp != null) {
                            mListener.onEditClick(NoteViewHolder.this.temp, pos);
                        }

                    }
                });
                ImageView ivPic = this.itemView.findViewById(R.id.ll_card_note_proj_img);
                Context _content = this.itemView.getContext();
                // The poster is requested at 27 by 36 dp, the size of the strip thumbnail.
                int width = DisplayUtil.dp2px(_content, 27f);
                int height = DisplayUtil.dp2px(_content, 36f);
                ImageLoader.with(_content).asBitmap().load(project.verticalPic, width, height)
                        .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                        .error(R.drawable.bricks_uikit_default_image_bg_gradient)
                        .into(ivPic);

                TextView tvName = this.itemView.findViewById(R.id.ll_card_note_proj_name);
                tvName.setText(project.name);

                // Tag views are removed on every bind, so tags from earlier notes do not pile up
                // in the container. The container stays hidden unless a price and a top tag are
                // both present.
                tagsParent.removeAllViews();
                tagsParent.setVisibility(View.GONE);

                // With no lowest price, the prefix, price and suffix views are hidden and the
                // pending view is shown. No market tag is added in this case.
                if (TextUtils.isEmpty(project.priceLow)) {
                    this.itemView.findViewById(R.id.dfp_price_prefix).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.dfp_price_postfix).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.dfp_price).setVisibility(View.GONE);
                    this.itemView.findViewById(R.id.dfp_price_pending).setVisibility(View.VISIBLE);
                } else {
                    TextView priceTv = ((TextView) this.itemView.findViewById(R.id.dfp_price));
                    this.itemView.findViewById(R.id.dfp_price_prefix).setVisibility(View.VISIBLE);
                    this.itemView.findViewById(R.id.dfp_price_postfix).setVisibility(View.VISIBLE);
                    this.itemView.findViewById(R.id.dfp_price).setVisibility(View.VISIBLE);
                    priceTv.setText(project.priceLow);
                    this.itemView.findViewById(R.id.dfp_price_pending).setVisibility(View.GONE);

                    // A top tag is drawn only when it has a non-empty shortTag. addMarketTagView
                    // adds it into tagsParent, and its padding is removed.
                    MarketTagBean topTag = project.gotTopTag(true);
                    if (topTag != null && !TextUtils.isEmpty(topTag.shortTag)) {
                        tagsParent.setVisibility(View.VISIBLE);

                        DMCommonTagView tagView = topTag.addMarketTagView(tagsParent, true);
                        tagView.setHasPandding(false);
                        DensityUtil densityUtil = DensityUtil.INSTANCE;
                        // Sizes are fixed for the small strip: tag image 29.33 by 12 dp, tag text
                        // 8dp, and text view height 12dp.
                        tagView.setImgHeight(densityUtil.dp2px(tagsParent.getContext(), 29.333334f), densityUtil.dp2px(tagsParent.getContext(), 12f));
                        if (tagView.getTagView() != null) {
                            tagView.getTagView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
                            tagView.getTagView().getLayoutParams().height = densityUtil.dp2pxFromInt(tagsParent.getContext(), 12);
                        }
                    } else {
                        tagsParent.setVisibility(View.GONE);
                    }
                }


                // The score view is shown with the score text only when itemScore is non-empty.
                if (!TextUtils.isEmpty(project.itemScore)) {
                    this.itemView.findViewById(R.id.ll_card_note_proj_score).setVisibility(View.VISIBLE);
                    ((TextView) this.itemView.findViewById(R.id.ll_card_note_proj_score)).setText(project.itemScore);
                } else {
                    this.itemView.findViewById(R.id.ll_card_note_proj_score).setVisibility(View.GONE);
                }

            } else {
                this.itemView.findViewById(R.id.ll_card_note_proj).setVisibility(View.GONE);
            }

            // The attractive-label row is checked even when the project name is empty. An empty
            // icon URL falls back to the bundled tip icon, and any other URL is loaded remotely.
            if (temp.project.attractiveLabel != null && !TextUtils.isEmpty(project.attractiveLabel.title)) {
                this.itemView.findViewById(R.id.note_card_bottom_ll).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(project.attractiveLabel.icon)) {
                    ((ImageView) this.itemView.findViewById(R.id.note_card_bottom_icon)).setImageResource(R.drawable.bricks_home_card_note_tipicon);
                } else {
                    ImageLoaderProviderProxy.loadinto(project.attractiveLabel.icon, (ImageView) this.itemView.findViewById(R.id.note_card_bottom_icon));
                }
                ((TextView) this.itemView.findViewById(R.id.note_card_bottom_desc)).setText(project.attractiveLabel.title);
            } else {
                this.itemView.findViewById(R.id.note_card_bottom_ll).setVisibility(View.GONE);
            }
            // Returning here keeps the two hide calls below for notes without a project.
            return;
        }

        // Reached for a null note or a note without a project. Both project areas are hidden so a
        // recycled card shows neither.
        this.itemView.findViewById(R.id.ll_card_note_proj).setVisibility(View.GONE);
        this.itemView.findViewById(R.id.note_card_bottom_ll).setVisibility(View.GONE);
    }

    /**
     * Handles a click on the whole card. Nothing happens before any bind. A video still under
     * review shows a toast and stops, so the item callback never receives it. Otherwise the
     * listener gets the last bound note and position.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        if (temp == null) {
            return;
        }

        if (temp.isHasVideoUnderReviewStatus()) {
            BricksToastUtil.INSTANCE.show("\u8be5\u89c6\u9891\u8fd8\u5728\u5904\u7406\u4e2d\u54e6~");
            return;
        }

        if (mListener != null && temp != null) {
            mListener.onItemClick(temp, pos);
        }
    }

    public void hookExposeItem(View view, NoteBean data, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, data, position});
            return;
        }
    }

    public void hookExposeDnaItem(View view, NoteBean data, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, data, position});
            return;
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating, which rounds to the nearest pixel. For example, 6dp at density 2.75 gives 16.5 +
     * 0.5 = 17. Any exception, including one from a null context, returns 0.
     */
    public static int dip2px(Context context, float dpValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{context, dpValue})).intValue();
        }
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
    }

}
