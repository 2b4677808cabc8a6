/*
 * Builds a vertical stack of fixed-height rows that can show a promotion, a star meeting, a
 * special schedule tag, a derivation offer, a tip line and a "friends watched" row. Call
 * setFriendAbout before setDerivationInfo, because visibility and the row count read the friend
 * data that the inner adapter holds. setDerivationInfo decides which items reach the adapter, then
 * rebuilds the children by calling the adapter's getView once per position. The adapter is never
 * attached to a list view; it only serves as a view factory and an ordering of items. Row clicks
 * navigate through the AppEntry session, and the UtTracker, TrackHelper and DerivationTrack
 * helpers report exposures and clicks.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.friend.model.SnsUserMo;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleTag;
import com.taobao.movie.android.integration.oscar.model.StarMeeting;

import java.util.ArrayList;
import java.util.List;

import unnamed.DerivationTrack;
import unnamed.AppEntry;
import com.alibaba.pictures.moimage.MoImageViewState;
import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.CollectionUtil;
import unnamed.UtTracker;
import unnamed.TrackHelper;
import unnamed.ViewChainHelper;

public class DerivationContainer extends LinearLayout {
    /**
     * Holds the items and friend data for the current rows; it is created once in initView and
     * reused by every setDerivationInfo call.
     */
    private DerivationItemAdapter adapter;
    private Context mContext;
    private int colorTickets;
    /**
     * Defaults to true; when true, each bound derivation row reports a CouponBannerExpose event.
     */
    private boolean needAutoExpose = true;
    /**
     * Optional; when set, it receives the derivation id before a derivation row navigates.
     */
    private PromotionClickListener promotionListener;
    /**
     * Set through setFriendAbout; it is sent with special-show tracking events and with the friend
     * row's comment-list navigation.
     */
    private String showId;

    public DerivationContainer(Context context) {
        super(context);
        initView(context);
    }

    public DerivationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DerivationContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 设置衍生ui
     */
    public void setDerivationInfo(PromotionMo promotionMo, StarMeeting starMeeting, SpecialScheduleTag specialScheduleTag, List<DerivationMo> derivationList) {
        // Same as the five-argument overload with no tips line.
        setDerivationInfo(promotionMo, starMeeting, specialScheduleTag, derivationList, null);
    }

    /**
     * Uses the same test as the adapter's getCount for counting a friend row, so a container whose
     * only content is the friend row still stays visible.
     */
    private boolean hasFriend() {
        return adapter.friendNum > 0 &&
                adapter.snsUserMo != null &&
                !TextUtils.isEmpty(adapter.snsUserMo.avatar);
    }

    /**
     * Every constructor funnels here; the layout is forced vertical so the rows stack top to
     * bottom.
     */
    private void initView(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        adapter = new DerivationItemAdapter();
        colorTickets = ResourceUtils.getColor(UIConstants.ActivityTagType.CINEAMQUAN.color_2);
    }

    public void hideTopDivider() {
        // Only the first row is affected. Call this after setDerivationInfo, because that method
        // removes and re-inflates every child, which brings the divider back.
        View child = getChildAt(0);
        if (child != null) {
            View topDivider = child.findViewById(R.id.top_divider);
            if (topDivider != null) {
                topDivider.setVisibility(GONE);
            }
        }
    }

    /**
     * Updates only the adapter state; nothing is redrawn until the next setDerivationInfo call.
     */
    public void setFriendAbout(String showId, int friendNum, SnsUserMo friendMo) {
        this.showId = showId;
        adapter.setFriendAbout(friendNum, friendMo);
    }

    public void setNeedAutoExpose(boolean needAutoExpose) {
        this.needAutoExpose = needAutoExpose;
    }

    public void setPromotionClickListener(PromotionClickListener l) {
        this.promotionListener = l;
    }

    public void setDerivationInfo(PromotionMo promotionMo, StarMeeting starMeeting, SpecialScheduleTag specialScheduleTag, List<DerivationMo> derivationList, String tips) {
        // The container hides itself when no source would yield a row. The test looks at
        // promotionMo and starMeeting even though the branch below may drop them, so the view can
        // stay visible with fewer rows than this check suggests.
        if (CollectionUtil.isEmpty(derivationList)
                && promotionMo == null && starMeeting == null && specialScheduleTag == null
                && TextUtils.isEmpty(tips)
                && !hasFriend()) {    //无优惠
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (CollectionUtil.isNotEmpty(derivationList)) {
                // 点映派 只展示点映信息
                if (derivationList.get(0).advertiseType > 0 && (starMeeting != null || specialScheduleTag != null)) {
                    adapter.setDerivationList(null, starMeeting, specialScheduleTag, null, tips);
                } else {
                    // Otherwise only the first derivation is kept, together with the special tag
                    // and the tips; the promotion and star meeting are dropped. A list of three
                    // derivations therefore yields one derivation row.
                    List<DerivationMo> newDerivationList = new ArrayList<>(1);
                    newDerivationList.add(derivationList.get(0));
                    adapter.setDerivationList(null, null, specialScheduleTag, newDerivationList, tips);
                }
            } else {
                // With no derivations, every other source is passed through unchanged.
                adapter.setDerivationList(promotionMo, starMeeting, specialScheduleTag, derivationList, tips);
            }
            // Children are always rebuilt from scratch, so the rows match the adapter's current
            // count and order.
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (getChildAt(i) == null) {
                    // Each row spans the full width and is 33dp tall, whatever its content.
                    addView(adapter.getView(i, null, null), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) DensityUtil.dpToPx(33)));
                } else {
                    adapter.getView(i, getChildAt(i), null);
                }
            }
        }
    }

    /**
     * Orders the items as promotion, special schedule tag, star meeting, derivations and then
     * tips, with the friend row placed last through view type 1. State is set only through
     * setDerivationList and setFriendAbout.
     */
    public class DerivationItemAdapter extends BaseAdapter {
        private List<DerivationMo> derivationList;
        private PromotionMo promotionMo;
        private StarMeeting starMeeting;
        private SpecialScheduleTag specialScheduleTag;
        private SnsUserMo snsUserMo;
        private int friendNum;

        private String tips;

        @Override
        public int getCount() {
            int size = 0;
            if (derivationList != null) {
                size = derivationList.size();
            }
            if (promotionMo != null) {
                size++;
            }
            if (starMeeting != null) {
                size++;
            }
            if (specialScheduleTag != null) {
                size++;
            }
            if (!TextUtils.isEmpty(tips)) {
                size++;
            }
            if (friendNum > 0 && snsUserMo != null && !TextUtils.isEmpty(snsUserMo.avatar)) {
                size++;
            }
            return size;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            if (promotionMo != null) {
                if (position == 0)
                    return promotionMo;
                position--;
            }

            if (specialScheduleTag != null) {
                if (position == 0)
                    return specialScheduleTag;
                position--;
            }

            if (starMeeting != null) {
                if (position == 0)
                    return starMeeting;
                position--;
            }

            if (!CollectionUtil.isEmpty(derivationList) && position < derivationList.size())
                return derivationList.get(position);

            return tips;
        }


        /**
         * Replaces all five item sources at once; a null argument clears that source. The friend
         * data is left untouched.
         */
        public void setDerivationList(PromotionMo promotionMo, StarMeeting starMeeting, SpecialScheduleTag specialScheduleTag, List<DerivationMo> list, String tips) {
            this.promotionMo = promotionMo;
            this.starMeeting = starMeeting;
            this.specialScheduleTag = specialScheduleTag;
            this.derivationList = list;
            this.tips = tips;
        }

        /**
         * The friend row needs a positive friendNum and a non-null snsUserMo with a non-empty
         * avatar to be counted.
         */
        public void setFriendAbout(int friendNum, SnsUserMo snsUserMo) {
            this.friendNum = friendNum;
            this.snsUserMo = snsUserMo;
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is the shared derivation-item layout and type 1 is the friend layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The friend row is always the last position, so with a count of 4 and a friend
            // present, position 3 gets type 1.
            if (friendNum > 0 && snsUserMo != null && position == getCount() - 1) { // 朋友最后展示
                return 1;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                ViewHolder holder = new ViewHolder();
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.oscar_film_derivation_item, null);
                    holder.title = (TextView) convertView.findViewById(R.id.derivation_icon_title);
                    holder.tag = (RoundedTextView) convertView.findViewById(R.id.activity_tag);
                    holder.arrow = (MIconfontTextView) convertView.findViewById(R.id.arrow);
                    holder.icon = (MoImageView) convertView.findViewById(R.id.derivation_icon);
                    holder.actionText = (TextView) convertView.findViewById(R.id.action_text);
                    holder.topDivider = convertView.findViewById(R.id.top_divider);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Resets the background and divider because the advertiseType -4 branch changes
                // both, so a reused row starts from the defaults.
                int transparent = R.color.transparent;
                convertView.setBackgroundColor(ResourceUtils.getColor(transparent));
                Object obj = getItem(position);
                holder.topDivider.setVisibility(View.VISIBLE);
                // The promotion row hides the icon and action text and shows the activity tag and
                // title. Tapping it opens the promotion info page, with the PromotionMo serialized
                // into the bundle.
                if (obj instanceof PromotionMo) {
                    final PromotionMo promotion = (PromotionMo) obj;
                    holder.icon.setVisibility(View.GONE);
                    holder.actionText.setVisibility(View.GONE);
                    holder.arrow.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_99));
                    holder.title.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
                    WidgetHelper.setTextWithVisibility(holder.tag, promotion.activityTag);
                    WidgetHelper.setTextWithVisibility(holder.title, getShortActivityTitle(promotion.activityTitle));

                    convertView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("PROMOTION_KEY", promotion);
                            AppEntry.getSession().from(getContext()).withAction("promotioninfo", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
                        }
                    });
                } else if (obj instanceof StarMeeting) {
                    // The star meeting row uses purple tag styling. A display event fires each
                    // time the row is bound, and a tap opens schedulesUrl and records a click
                    // event with the same URL.
                    final StarMeeting meeting = (StarMeeting) obj;
                    holder.icon.setVisibility(View.GONE);
                    holder.actionText.setVisibility(View.GONE);
                    WidgetHelper.setTextWithVisibility(holder.tag, meeting.tag);
                    WidgetHelper.setTextWithVisibility(holder.title, getShortActivityTitle(meeting.title));
                    holder.arrow.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_99));
                    holder.title.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
                    holder.tag.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
                    holder.tag.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_secondary_purple));
                    convertView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppEntry.getSession().from(getContext()).withUrl(meeting.schedulesUrl).toPage(0);
                            TrackHelper.trackControlOnPage("Page_MVFilmList", "StarMeetingClick", "schedulesUrl", meeting.schedulesUrl);
                        }
                    });
                    TrackHelper.trackControlOnPage("Page_MVFilmList", "StarMeetingDisplay", "schedulesUrl", meeting.schedulesUrl);
                } else if (obj instanceof SpecialScheduleTag) {
                    // 点映信息
                    UtTracker.tracker.bindView(convertView).setEventName("SpecialShowExpose")
                            .setSpm("specialshow", "ditem_" + position)
                            .addProperty("show_id", showId)
                            .commit();
                    final SpecialScheduleTag special = (SpecialScheduleTag) obj;
                    holder.icon.setVisibility(View.VISIBLE);
                    int tagHeight = 15;
                    // Scales the tag image to 15dp high and keeps its aspect ratio with integer
                    // math, capping the width at 60dp. For example, 120x40 gives 120*15/40 = 45dp,
                    // while 200x40 gives 75, which is capped to 60.
                    int tagWidth = Math.min(special.tagWidth * tagHeight / special.tagHeight, 60);
                    if (holder.icon.getLayoutParams() != null) {
                        holder.icon.getLayoutParams().width = DensityUtil.dpToPxInt(tagWidth);
                        holder.icon.getLayoutParams().height = DensityUtil.dpToPxInt(tagHeight);
                    }
                    // Reuses the icon's existing rounding parameters when present; otherwise it
                    // creates new ones, so the corners are always 3dp.
                    MoImageViewState.RoundingParams roundingParams = holder.icon.getRoundingParams();
                    if (roundingParams != null) {
                        roundingParams.setCornerRadius(DensityUtil.dpToPxInt(3));
                    } else {
                        roundingParams = MoImageViewState.RoundingParams.fromCornersRadius(DensityUtil.dpToPxInt(3));
                    }
                    holder.icon.setRoundingParams(roundingParams);
                    holder.icon.setUrl(special.tagUrl);
                    holder.actionText.setVisibility(View.GONE);
                    holder.tag.setVisibility(View.GONE);
                    WidgetHelper.setTextWithVisibility(holder.title, special.tagTip);
                    // The arrow shows only when a jump URL exists; the click listener below is
                    // attached in either case.
                    if (TextUtils.isEmpty(special.tagJumpUrl)) {
                        holder.arrow.setVisibility(View.GONE);
                    } else {
                        holder.arrow.setVisibility(View.VISIBLE);
                        holder.arrow.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_99));
                    }
                    convertView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            UtTracker.tracker.builder().setEventName("SpecialShowClick")
                                    .setSpm("specialshow", "ditem_" + position)
                                    .addProperty("show_id", showId)
                                    .commit();
                            AppEntry.getSession().from(getContext()).withUrl(special.tagJumpUrl).toPage(0);
                        }
                    });
                    holder.title.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
                } else if (obj instanceof DerivationMo) {
                    final DerivationMo derivation = (DerivationMo) obj;
                    WidgetHelper.setTextWithVisibility(holder.title, derivation.title);
                    WidgetHelper.setTextWithVisibility(holder.actionText, derivation.subTitle);
                    WidgetHelper.setTextWithVisibility(holder.tag, derivation.label);
                    // advertiseType -4 gets a dedicated icon, no divider and no label.
                    // isSuiXinKanThemeWhite picks between a transparent background with gray text
                    // and a pink background with red text.
                    if (derivation.advertiseType == -4) {
                        holder.topDivider.setVisibility(View.GONE);
                        holder.tag.setVisibility(View.GONE);
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.icon.setBackground(ResourceUtils.getDrawable(R.drawable.icon_suixinkan));
                        if (derivation.isSuiXinKanThemeWhite) {
                            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
                            holder.title.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_0));
                            holder.actionText.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
                            holder.arrow.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
                        } else {
                            convertView.setBackgroundColor(ResourceUtils.getColor(R.color.FFE4E8));
                            holder.title.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                            holder.actionText.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                            holder.arrow.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                        }
                    } else {
                        // Other derivations get default colors and a red label tag.
                        holder.actionText.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                        holder.arrow.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_99));
                        holder.title.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_text_gray_66));
                        holder.tag.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                        holder.tag.setBackgroundColor(ResourceUtils.getColor(R.color.tpp_primary_red));

                        // Coupon-type rows (-2) bind a view-chain exposure here and also send a
                        // coupon click event in the click handler.
                        if (derivation.advertiseType == -2) {
                            ViewChainHelper.bindChain(UtTracker.tracker, convertView, "FilmListCouponShow", "FilmListCouponShow.1");
                        }

                        // advertiseType -1 shows the red-packet icon in place of the text label.
                        if (derivation.advertiseType == -1) {
                            holder.icon.setVisibility(View.VISIBLE);
                            holder.tag.setVisibility(View.GONE);
                            holder.icon.setImageResource(R.drawable.red_packet_tag_icon);
                        }

                    }

                    convertView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The listener is notified before navigation, with the numeric id
                            // converted to a string.
                            if (promotionListener != null) {
                                promotionListener.promotionClick(String.valueOf(derivation.id));
                            }

                            if (derivation.advertiseType == -2) {
                                TrackHelper.trackControl("Page_MVFilmList", "FilmListCouponClick");
                            }
                            // Every derivation click records CouponBannerClick and then opens the
                            // derivation's links URL.
                            DerivationTrack.trackShow("CouponBannerClick", "marketingarea.dcouponbanner", derivation);
                            AppEntry.getSession().from(getContext()).withUrl(derivation.links).toPage(0);
                        }
                    });

                    // 需要自动曝光时上报曝光
                    if (needAutoExpose) {
                        DerivationTrack.trackClick(convertView, "CouponBannerExpose", "marketingarea.dcouponbanner", derivation);
                    }

                } else if (obj instanceof String) {
                    // The tips row only sets the title; the icon, tag and action text keep
                    // whatever state the inflated or reused view already had.
                    String temp = (String) obj;
                    WidgetHelper.setTextWithVisibility(holder.title, temp);
                }
            } else {
                // The friend row uses its own layout. With a reused convertView, its subviews are
                // looked up again instead of through a holder.
                String name;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.oscar_film_derivation_item2, null);
                }

                SimpleDraweeView drawee = convertView.findViewById(R.id.derivation_friend_icon);
                TextView title = convertView.findViewById(R.id.derivation_friend_icon_title);
                TextView ext = convertView.findViewById(R.id.derivation_friend_icon_ext);
                // getCount only counts this row when the avatar is non-empty, but the type test
                // does not check the avatar, so the row hides the image when the avatar is
                // missing.
                if (TextUtils.isEmpty(snsUserMo.avatar)) {
                    drawee.setVisibility(GONE);
                } else {
                    drawee.setVisibility(VISIBLE);
                    drawee.setUrl(snsUserMo.avatar);
                }
                // A single friend without a nickname gets an empty title and the singular text.
                // Otherwise markName is preferred over userNick. With more than one friend, the
                // plural string is formatted with the count, for example 3.
                if (friendNum == 1) {
                    if (TextUtils.isEmpty(snsUserMo.userNick)) {
                        name = "";
                        title.setText(name);
                        ext.setText(getResources().getString(R.string.friend_watch_num1));
                    } else {
                        name = TextUtils.isEmpty(snsUserMo.markName) ? snsUserMo.userNick : snsUserMo.markName;
                        title.setText(name);
                        ext.setText(getResources().getString(R.string.friend_watch_num1));
                    }
                } else if (friendNum > 1) {
                    name = TextUtils.isEmpty(snsUserMo.markName) ? snsUserMo.userNick : snsUserMo.markName;
                    title.setText(name);
                    ext.setText(getResources().getString(R.string.friend_watch_num2, friendNum));
                }
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the comment list for showId with the friend tab selected.
                        Bundle bd = new Bundle();
                        bd.putString("showid", showId);
                        bd.putString("commenttab", "FRIEND");
                        AppEntry.getSession().from(getContext()).withAction("commentlist", INavigator.ActionBizType.TPP).withParams(bd).toPage(0);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Caches the subviews of the type-0 layout on the row's tag, so a reused row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public TextView title;
        public RoundedTextView tag;
        public MIconfontTextView arrow;
        public MoImageView icon;
        public TextView actionText;
        public View topDivider;
    }

    /**
     * Returns the title unchanged; the promotion and star meeting rows pass their titles through
     * here.
     */
    private static String getShortActivityTitle(String title) {
        return title;
    }


    /**
     * Implemented by hosts that must react to a derivation tap; it receives the derivation id as a
     * string.
     */
    public interface PromotionClickListener {
        public void promotionClick(String targetId);
    }
}
