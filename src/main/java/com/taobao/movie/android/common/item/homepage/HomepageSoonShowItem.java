/*
 * Binds a show record (ShowMo) into one list card: poster, badges, name, release date label, a
 * bottom strip holding a score, a want count or a special title, and a favor button.
 * fillViewHolder drives the binding and picks one of showScoreRemark, showFavorCount or
 * showSpecialTitle for the strip. Those three methods each fetch the item's current holder through
 * getViewHolder() and toggle the same group of views, so the last call decides what the strip
 * shows. pageType and tabName choose which exposure and click events are reported. Clicks on the
 * card and on the favor area are passed on as numeric event codes instead of being handled here.
 */
package com.taobao.movie.android.common.item.homepage;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.orangemodel.ImageRoundConfig;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.commonui.moimage.ImageCorners;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.ut.ExposureDog;
import com.taobao.movie.android.ut.UtTracker;
import com.taobao.movie.android.utils.ResourceUtil;
import unnamed.ShapeBuilder;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DateStringUtil;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.shawshank.time.TimeProvider;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdvertiseFilter;
import unnamed.AppLogger;
import unnamed.ClickTracker;
import unnamed.DebouncedClickListener;

public class HomepageSoonShowItem extends RecyclerExtDataItem {
    /**
     * Shared by all instances; each method passes it with its own key to
     * AndroidInstantRuntime.support and, when that reports true, hands its arguments to
     * ipc$dispatch and skips its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Compared with "soonshow" and "expectMovie" to choose the exposure control name and the click
     * event. It is also sent as the "page" and "position" click arguments.
     */
    String pageType;
    /**
     * Used only as the "tab_name" argument of the tab content click, sent as "" when null or
     * empty.
     */
    String tabName;

    /**
     * Casts to this item's ViewHolder, so a holder of any other type throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        fillViewHolder((ViewHolder) viewHolder);
    }

    /**
     * Does nothing while data is null. The strip and favor helpers it calls act on
     * getViewHolder(), not on the holder passed in, and silently skip when that returns null.
     */
    public void fillViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25159")) {
            ipChange.ipc$dispatch("25159", new Object[]{this, viewHolder});
        } else if (this.data != null) {
            // Only the two known page types get an exposure record; any other pageType, including
            // null, binds without one.
            ExposureDog exposureDog = null;
            if ("soonshow".equals(this.pageType)) {
                exposureDog = UtTracker.getInstance().newExposureDog(viewHolder.itemView).setControlName("SoonShowMovieShown");
            } else if ("expectMovie".equals(this.pageType)) {
                exposureDog = UtTracker.getInstance().newExposureDog(viewHolder.itemView).setControlName("ExpectMovieShown");
            }
            // The spm prefix is "soonshow." for both page types, e.g. layout position 3 gives
            // "soonshow.3".
            if (exposureDog != null) {
                exposureDog.setSpm("soonshow." + viewHolder.getLayoutPosition()).addExArg("showId", getShowId()).track();
            }
            viewHolder.showPoster.setUrl(((ShowMo) this.data).poster);
            // The mark badge is GONE (8) for a null or empty showMark and VISIBLE (0) otherwise,
            // so recycled holders never keep old text.
            if (TextUtils.isEmpty(((ShowMo) this.data).showMark)) {
                viewHolder.showMark.setVisibility(8);
            } else {
                viewHolder.showMark.setVisibility(0);
                viewHolder.showMark.setText(((ShowMo) this.data).showMark);
            }
            // The pre-schedule badge shows when the date list has entries. The iFun badge below
            // needs hasIFun and an empty list, so the two badges never show together.
            viewHolder.showPreScheduleMark.setVisibility(CollectionUtils.isEmpty(((ShowMo) this.data).preScheduleDates) ? 8 : 0);
            viewHolder.showIfun.setVisibility((!((ShowMo) this.data).hasIFun || !CollectionUtils.isEmpty(((ShowMo) this.data).preScheduleDates)) ? 8 : 0);
            viewHolder.showName.setText(((ShowMo) this.data).showName);
            // updateFavorState also calls showFavorCount with wantCount. Every branch of the chain
            // below then calls a strip method again and overrides that result.
            updateFavorState();
            // Set on every bind so a recycled holder always reports clicks for the item bound
            // last.
            viewHolder.rlFavor.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    HomepageSoonShowItem.this.onFavorClick(view);
                }
            });
            // A special remind with a non-empty title takes priority over every score or count
            // branch.
            if (((ShowMo) this.data).isSpecialRemind() && !TextUtils.isEmpty(((ShowMo) this.data).specialTitle)) {
                showSpecialTitle(((ShowMo) this.data).specialTitle);
            } else if (DateStringUtil.isAfter(((ShowMo) this.data).getOpenDay(), TimeProvider.now())) {
                if (!(((ShowMo) this.data).scoreAndFavor == null || ((ShowMo) this.data).scoreAndFavor.score == null || ((ShowMo) this.data).scoreAndFavor.score.score == null || ((ShowMo) this.data).scoreAndFavor.score.score.doubleValue() <= 0.0d)) {
                    showScoreRemark(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue(), ((ShowMo) this.data).scoreAndFavor.score.scoreName);
                } else if (((ShowMo) this.data).scoreAndFavor == null || ((ShowMo) this.data).scoreAndFavor.favorCount == null || ((ShowMo) this.data).scoreAndFavor.favorCount.intValue() <= 0) {
                    showFavorCount(0);
                } else {
                    showFavorCount(((ShowMo) this.data).scoreAndFavor.favorCount.intValue());
                }
            } else if (((ShowMo) this.data).scoreAndFavor != null && ((ShowMo) this.data).scoreAndFavor.score != null) {
                if (((ShowMo) this.data).scoreAndFavor.score.score == null || ((ShowMo) this.data).scoreAndFavor.score.score.doubleValue() <= 0.0d) {
                    showScoreRemark(0.0d, ((ShowMo) this.data).scoreAndFavor.score.scoreName);
                } else {
                    showScoreRemark(((ShowMo) this.data).scoreAndFavor.score.score.doubleValue(), ((ShowMo) this.data).scoreAndFavor.score.scoreName);
                }
            } else {
                showFavorCount(0);
            }
            // formatOpenTime may return null or "" for dates it cannot parse, which leaves the
            // label empty.
            viewHolder.showOpenTime.setText(formatOpenTime((ShowMo) this.data));
            viewHolder.itemView.setOnClickListener(new DebouncedClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClicked(View view) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "25200")) {
                        ipChange.ipc$dispatch("25200", new Object[]{this, view});
                        return;
                    }
                    // Expect-movie clicks use a zero-based spm slot, e.g. getIndexOfType() 1 gives
                    // "comingsoon.dfilm_0". Every other pageType, including null, sends the two
                    // click events below instead.
                    if ("expectMovie".equals(HomepageSoonShowItem.this.pageType)) {
                        UtTracker.getInstance().newClickEvent().setEventName("ExpectMovieClick").setEventSpm("comingsoon.dfilm_" + (HomepageSoonShowItem.this.getIndexOfType() - 1)).setCommit(true).send();
                    } else {
                        ClickTracker.sendClick("SoonShowClick", new String[]{"showId", ((ShowMo) HomepageSoonShowItem.this.data).id, "index", "" + HomepageSoonShowItem.this.getIndexOfType()});
                        // Null or empty pageType and tabName are sent as "" so the argument list
                        // keeps its key/value pairs.
                        ClickTracker.sendClick("ComingOthersTabContentClick", new String[]{"show_id", ((ShowMo) HomepageSoonShowItem.this.data).id, "index", "" + HomepageSoonShowItem.this.getIndexOfType(), "page", TextUtils.isEmpty(HomepageSoonShowItem.this.pageType) ? "" : HomepageSoonShowItem.this.pageType, "tab_name", !TextUtils.isEmpty(HomepageSoonShowItem.this.tabName) ? HomepageSoonShowItem.this.tabName : ""});
                    }
                    // Runs after tracking for every page type, passing the click on through the
                    // item's event mechanism with code 134.
                    HomepageSoonShowItem.this.onEvent(134);
                }
            });
        }
    }

    /**
     * Hands event 187 and the show to eventListener first, then tracks the click. The "status"
     * argument is read from getUserShowStatus after the listener call returns.
     */
    private void onFavorClick(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25158")) {
            ipChange.ipc$dispatch("25158", new Object[]{this, view});
            return;
        }
        this.eventListener.onEvent(187, this.data, null);
        ClickTracker.sendClick("WantToSeeClick", new String[]{"show_id", ((ShowMo) this.data).id, "position", this.pageType, "status", "" + ((ShowMo) this.data).getUserShowStatus()});
    }

    // Builds the release date label, e.g. month/day, or month "to be decided" when only year and month are known
    public String formatOpenTime(ShowMo showMo) {
        // Prefers openTime and falls back to openDay. A full date becomes month and day, and a
        // year-month value becomes month plus the undecided marker. The year part is added only
        // when it differs from the current year. Anything else returns "".
        String str;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25157")) {
            return (String) ipChange.ipc$dispatch("25157", new Object[]{this, showMo});
        }
        if (!TextUtils.isEmpty(showMo.openTime)) {
            str = showMo.openTime;
        } else {
            str = showMo.openDay;
        }
        StringBuilder sb = new StringBuilder();
        // The length check needs at least the ten characters of a dash-separated year-month-day
        // value before splitting.
        if (DateStringUtil.isFullDate(str) && str.length() >= 10) {
            String[] split = str.split("-");
            // Fewer than three dash parts returns null, while unrecognised formats return "", so
            // callers can get either value on failure.
            if (split.length < 3) {
                return null;
            }
            // Current time comes from TimeProvider.now() rather than the system clock, and get(1)
            // is Calendar.YEAR, compared as text with the year part.
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(TimeProvider.now()));
            if (!TextUtils.equals(split[0], instance.get(1) + "")) {
                // A year outside the current one is shortened to its third and fourth characters,
                // followed by the year marker.
                sb.append(split[0].substring(2, 4));
                sb.append("年");
            }
            sb.append(showMo.getNoZeroPrefix(split[1]));
            sb.append("月");
            // A day part longer than two characters carries a trailing time and is cut at the
            // first space, e.g. "09 20:00" keeps "09" before getNoZeroPrefix.
            if (split[2].length() > 2) {
                sb.append(showMo.getNoZeroPrefix(split[2].split(" ")[0]));
            } else {
                sb.append(showMo.getNoZeroPrefix(split[2]));
            }
            sb.append("日");
        } else if (!DateStringUtil.isYearMonth(str) || str.length() < 7) {
            return "";
        } else {
            String[] split2 = str.split("-");
            if (split2.length < 2) {
                return null;
            }
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(new Date(TimeProvider.now()));
            if (!TextUtils.equals(split2[0], instance2.get(1) + "")) {
                sb.append(split2[0].substring(2, 4));
                sb.append("年");
            }
            sb.append(showMo.getNoZeroPrefix(split2[1]));
            sb.append("月");
            sb.append("待定");
        }
        // The release suffix is appended on both successful paths, after the day marker or the
        // undecided marker.
        sb.append("上映");
        return sb.toString();
    }

    /**
     * Shows the score strip and hides the want-count container. A positive score shows its digits
     * and title, e.g. if roundScore gives 9 the "0.0" pattern prints "9.0". A zero or negative
     * score hides and clears the digits and keeps only the title.
     */
    public void showScoreRemark(double d, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25161")) {
            ipChange.ipc$dispatch("25161", new Object[]{this, Double.valueOf(d), str});
            return;
        }
        // Uses the holder the item currently has; with none, nothing changes.
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            if (d > 0.0d) {
                viewHolder.showWantCountContainer.setVisibility(8);
                viewHolder.bottomBg.setVisibility(0);
                viewHolder.remarkContainer.setVisibility(0);
                viewHolder.showRemarkOnesPlace.setVisibility(0);
                viewHolder.showRemarkTitle.setVisibility(0);
                viewHolder.showRemarkOnesPlace.setText(new DecimalFormat("0.0").format(AdvertiseFilter.roundScore(d)));
                viewHolder.showRemarkTitle.setText(str);
                return;
            }
            viewHolder.showWantCountContainer.setVisibility(8);
            viewHolder.bottomBg.setVisibility(0);
            viewHolder.remarkContainer.setVisibility(0);
            viewHolder.showRemarkOnesPlace.setVisibility(8);
            viewHolder.showRemarkTitle.setVisibility(0);
            viewHolder.showRemarkOnesPlace.setText("");
            viewHolder.showRemarkTitle.setText(str);
        }
    }

    /**
     * Hides every score view first. A positive count shows the number and the title, and a zero or
     * negative count also hides the container and the bottom background, leaving the strip blank.
     */
    public void showFavorCount(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25163")) {
            ipChange.ipc$dispatch("25163", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            viewHolder.remarkContainer.setVisibility(8);
            viewHolder.showRemarkOnesPlace.setVisibility(8);
            viewHolder.showRemarkTitle.setVisibility(8);
            if (i > 0) {
                viewHolder.showWantCountContainer.setVisibility(0);
                viewHolder.bottomBg.setVisibility(0);
                viewHolder.showWantCount.setVisibility(0);
                viewHolder.showWantCountTitle.setVisibility(0);
                // formatCount returns a list with the number text at index 0 and a unit at index
                // 1. The unit goes in front of the want_title string.
                viewHolder.showWantCount.setText((CharSequence) CollectionUtils.formatCount(i).get(0));
                viewHolder.showWantCountTitle.setText((String) CollectionUtils.formatCount(i).get(1) + ResourceUtil.getString(R.string.want_title));
                return;
            }
            viewHolder.showWantCountContainer.setVisibility(8);
            viewHolder.bottomBg.setVisibility(8);
        }
    }

    /**
     * Reuses the want-count container for a text-only line: the title gets the special text and
     * the count number stays hidden.
     */
    public void showSpecialTitle(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25162")) {
            ipChange.ipc$dispatch("25162", new Object[]{this, str});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if (viewHolder != null) {
            viewHolder.showWantCountContainer.setVisibility(0);
            viewHolder.remarkContainer.setVisibility(8);
            viewHolder.showRemarkOnesPlace.setVisibility(8);
            viewHolder.showRemarkTitle.setVisibility(8);
            viewHolder.bottomBg.setVisibility(0);
            viewHolder.showWantCountTitle.setVisibility(0);
            viewHolder.showWantCount.setVisibility(8);
            viewHolder.showWantCountTitle.setText(str);
        }
    }

    /**
     * Looks up every card view once at creation. The ids must exist in the layout returned by
     * getLayoutId.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient IpChange $ipChange;
        public View bottomBg;
        public CardView cardView;
        public View remarkContainer;
        public TextView showIfun;
        public TextView showMark;
        public TextView showName;
        public TextView showOpenTime;
        public MoImageView showPoster;
        public TextView showPreScheduleMark;
        public TextView showRemarkOnesPlace;
        public TextView showRemarkTitle;
        public View showWantCountContainer;
        public TextView showWantCountTitle;
        public TextView showWantCount;
        /**
         * Loaded lazily by setTypeface and shared by the score digits and the want count of this
         * holder.
         */
        Typeface typeface;
        public IconFontTextView tvFlimFavor;
        public RelativeLayout rlFavor;

        public ViewHolder(View view) {
            super(view);
            this.showPoster = (MoImageView) view.findViewById(R.id.sv_homepage_show_image);
            this.showMark = (TextView) view.findViewById(R.id.tv_homepage_show_mark);
            this.showPreScheduleMark = (TextView) view.findViewById(R.id.tv_preschedule_mark);
            this.remarkContainer = view.findViewById(R.id.tv_homepage_show_remark_container);
            this.bottomBg = view.findViewById(R.id.tv_homepage_show_bottom_bg);
            this.showRemarkOnesPlace = (TextView) view.findViewById(R.id.tv_homepage_show_remark_ones_place);
            this.showRemarkTitle = (TextView) view.findViewById(R.id.tv_homepage_show_remark_title);
            this.showWantCountContainer = view.findViewById(R.id.tv_homepage_show_want_count_container);
            this.showWantCountTitle = (TextView) view.findViewById(R.id.tv_homepage_show_want_count_title);
            this.showWantCount = (TextView) view.findViewById(R.id.tv_homepage_show_want_count);
            this.showName = (TextView) view.findViewById(R.id.tv_homepage_show_name);
            this.showOpenTime = (TextView) view.findViewById(R.id.tv_homepage_show_open_time);
            this.showIfun = (TextView) view.findViewById(R.id.tv_homepage_show_ifun);
            this.tvFlimFavor = (IconFontTextView) view.findViewById(R.id.tv_film_favor);
            this.rlFavor = (RelativeLayout) view.findViewById(R.id.rl_favor);
            this.cardView = (CardView) view.findViewById(R.id.cv_home_round);
            setTypeface(this.showRemarkOnesPlace);
            setTypeface(this.showWantCount);
            // Gives the bottom strip a bottom-to-top gradient, passing 6dp only as the third and
            // fourth corner radii.
            ShapeBuilder.create().setShape(0).setGradient(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-13422781, 3354435}).setCornerRadii(0.0f, 0.0f, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f)).applyTo(this.bottomBg);
            // A missing config counts as "true", so the poster is rounded by default. Any other
            // value, compared case-sensitively, rounds the card instead.
            ImageRoundConfig configCenterObj = ConfigUtil.getConfigCenterObj(ImageRoundConfig.class, "image_round_type");
            // Round the poster itself unless the config turns this off; then the card is rounded instead
            if (configCenterObj == null || TextUtils.equals("true", configCenterObj.value)) {
                ImageCorners.CornerParams cornerParams = new ImageCorners.CornerParams();
                cornerParams.setRoundTopLeft(true);
                cornerParams.setRoundTopRight(true);
                cornerParams.setRoundBottomLeft(true);
                cornerParams.setRoundBottomRight(true);
                cornerParams.setCornerRadius(DensityUtils.dp2pxExact(6.0f));
                this.showPoster.setRoundingParams(cornerParams);
                return;
            }
            this.cardView.setRadius(DensityUtils.dp2px(6.0f));
        }

        /**
         * Loads the font at most once per holder while loading succeeds. If loading returns null,
         * the text keeps its current face and the next call tries again. Exceptions are logged and
         * not rethrown.
         */
        private void setTypeface(TextView textView) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "25185")) {
                ipChange.ipc$dispatch("25185", new Object[]{this, textView});
                return;
            }
            try {
                if (this.typeface == null) {
                    this.typeface = ResourcesCompat.getFont(textView.getContext(), com.taobao.movie.android.component.R.font.rubik_medium);
                }
                if (this.typeface != null) {
                    textView.setTypeface(this.typeface);
                }
            } catch (Exception e) {
                AppLogger.log(e);
            }
        }
    }

    /**
     * Returns "" when no data is bound; the exposure record uses this value as its showId.
     */
    public String getShowId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25156")) {
            return (String) ipChange.ipc$dispatch("25156", new Object[]{this});
        } else if (this.data == null) {
            return "";
        } else {
            return ((ShowMo) this.data).id;
        }
    }

    /**
     * Starts with null data, so fillViewHolder does nothing until data is set.
     */
    protected HomepageSoonShowItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "25155")) {
            return ((Integer) ipChange.ipc$dispatch("25155", new Object[]{this})).intValue();
        }
        return R.layout.oscar_homepage_upcoming_soon_show_item;
    }

    /**
     * Status 1 shows the favored icon and status 0 the unfavored one, each with its own background
     * color. Any other status hides the favor area. Either way showFavorCount(wantCount) then
     * runs, and it does nothing without a holder.
     */
    public void updateFavorState() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "25160")) {
            if (getViewHolder() != null) {
                if (((ShowMo) this.data).getUserShowStatus() == 1) {
                    ((ViewHolder) getViewHolder()).rlFavor.setVisibility(0);
                    ((ViewHolder) getViewHolder()).tvFlimFavor.setText(ResourceUtil.getString(R.string.icon_font_heart_favored));
                    // Only the second and third corner radii get 6dp, so the favor area is rounded
                    // on two corners only.
                    ShapeBuilder.create().setShape(0).setCornerRadii(0.0f, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f), 0.0f).setColor(-285238244).applyTo(((ViewHolder) this.viewHolder).rlFavor);
                } else if (((ShowMo) this.data).getUserShowStatus() == 0) {
                    ((ViewHolder) getViewHolder()).rlFavor.setVisibility(0);
                    ((ViewHolder) getViewHolder()).tvFlimFavor.setText(ResourceUtil.getString(R.string.icon_font_heart_unfavored));
                    ShapeBuilder.create().setShape(0).setCornerRadii(0.0f, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(6.0f), 0.0f).setColor(-291923559).applyTo(((ViewHolder) this.viewHolder).rlFavor);
                } else {
                    ((ViewHolder) getViewHolder()).rlFavor.setVisibility(8);
                }
            }
            showFavorCount(((ShowMo) this.data).wantCount);
        } else {
            ipChange.ipc$dispatch("25160", new Object[]{this});
        }
    }
}
