/*
 * Binds one cinema row of a list from a PageCinameMo: name, address, distance, price and member
 * price, status label, function tags, show-time summary, rolling schedule tips and the optional
 * buy-one-give-one frame. onBindViewHolder drives the whole bind and calls the private bind
 * helpers in a fixed order, then hides any favorite cover left from a reused holder and applies
 * the price theme last. Optional sections sit in ViewStubs that the holder inflates the first time
 * they are needed and keeps for later binds. Clicks become item events through dispatchEvent and
 * the listener chain; forwardItemEvent stamps the row position into schedule selections before
 * passing them on. Most methods first ask InstrumentAPI whether $surgeonFlag handles a string key;
 * if it does, the call is handed to it and the body is skipped.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.pictures.kit.ui.TMTextView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FastSelectScheduleView;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MoCardTextView;
import com.taobao.movie.android.commonutil.kotlin.DmFontHelper;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.oscar.model.FastSelectScheduleVO;
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo;
import com.taobao.movie.android.integration.oscar.model.OutFrameMo;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.SearchScheduleResult;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.integration.utils.Opt;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.ut.mini.UTPageHitHelper;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import unnamed.CollectionUtils6;
import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.DisplayHelper;
import unnamed.NavigatorProxy;
import com.taobao.movie.android.commonui.widget.MoTipPopWindow;
import unnamed.ErrorLogger5;
import unnamed.HighlightUtil;
import unnamed.ItemEventForwarder;
import unnamed.Logger4;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import unnamed.UtTracker;
import unnamed.ViewAction;
import unnamed.ViewUtils4;

public class CinemaInPageItem extends RecyclerExtDataItem<CinemaInPageItem.ViewHolder, PageCinameMo> {
    /**
     * Hook shared by the instance and static methods here; when InstrumentAPI.support accepts it
     * for a method's key, that method forwards its arguments to surgeon$dispatch and returns
     * without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The four event ids are the class hash code plus offsets 0 to 3, so they differ from one
     * another; with a hash of 1000 the ids would be item click 1000, schedule select 1001, extra
     * 1002 and favorite 1003. On int overflow the sum wraps, and the four values still differ.
     */
    public static final int EXTRA_EVENT = CinemaInPageItem.class.hashCode() + 2;
    public static final int FAVORITE_CLICK_EVENT = CinemaInPageItem.class.hashCode() + 3;
    public static final int ITEM_CLICK_EVENT = CinemaInPageItem.class.hashCode();
    public static final int SCHEDULE_SELECT_EVENT = CinemaInPageItem.class.hashCode() + 1;
    /**
     * Normal unless the three-argument constructor passes a style; the style decides the
     * search-card margins, the spec tag, keyword highlighting and the search exposure event.
     */
    private CinemaInPageItemStyle style = CinemaInPageItemStyle.Normal;
    /**
     * Listener given to FastSelectScheduleView in addSchedules; each constructor sets it to an
     * ItemEventForwarder over this item, with a different second argument in each.
     */
    protected OnItemEventListener listener;
    /**
     * One listener that serves two views: a click on the favorite cover hides it, and a click on
     * the favorite button sends FAVORITE_CLICK_EVENT with the bound data.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
            } else if (view.getId() == R.id.cinema_item_favorite_cover) {
                view.setVisibility(View.GONE);
            } else if (view.getId() == R.id.cinema_item_favorite_view) {
                CinemaInPageItem cinemaInPageItem = CinemaInPageItem.this;
                cinemaInPageItem.dispatchEvent(CinemaInPageItem.FAVORITE_CLICK_EVENT, cinemaInPageItem.data);
            }
        }
    };
    /**
     * Set only by the boolean constructor; when true, a row with no usable distance leaves the
     * distance and divider INVISIBLE, keeping their space, instead of showing the placeholder
     * text.
     */
    private boolean hideDistance;
    /**
     * Search keyword; onBindViewHolder highlights it in the cinema name only for the search
     * recommend card style.
     */
    private String keyword;
    /**
     * Only read for the fastpackproductid exposure param; a null packet sends an empty string.
     */
    protected FlashRedPacketMo redPacket;
    /**
     * Null by default; CINEMA_VENUE and MOVIE_CHANNEL switch on the list-page exposure even when
     * the current page name does not match, and override its page and spm values.
     */
    private CinemaTabFromSource tabFromSource;

    /**
     * Holds the views of one row. Fields whose ViewStub is not yet inflated stay null, so every
     * bind helper checks them before use; once filled they are reused by later binds of the same
     * holder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout cinemaDistanceMallMetroContainer;
        private TextView cinemaDistanceMallMetroDes;
        public MIconfontTextView cinemaDistanceMallMetroIcon;
        public View cinemaScheContainer;
        public TextView cinemaScheIntro;
        public FastSelectScheduleView cinemaSchedules;
        public IconFontTextView favoriteCloseIcon;
        public View favoriteCover;
        public TMTextView favoriteView;
        public View itemBuyOneGiveOneDecorate;
        public MoImageView itemBuyOneGiveOneTag;
        public TextView itemBuyOneGiveOneTagTv;
        public TextView itemBuyOneGiveOneTip;
        public LinearLayout rollTipItem;
        public ViewStub viewStubBuyOneGiveOneDecorate;
        public ViewStub viewStubCinemaDistanceMallMetro;
        public ViewStub viewStubCinemaScheContainer;
        public ViewStub viewStubFavoriteCover;
        public ViewStub viewStubRollTipItem;
        public ViewStub viewStubSpecTag;
        public CardView contentCardView;
        public ViewGroup rootView;
        public ViewGroup layout1;
        public TextView cinemaTitle;
        public TextView cinemaAddress;
        public TextView cinemaDistance;
        public IconFontTextView cinemaListVisitIcon;
        public MoCardTextView specTag;
        public TextView recommentTag;
        public TextView cinemaStatus;
        public ExFlowLayout cinemaFunctionTagContainer;
        public View cinemasAddressTagDivider;
        public TMTextView cinemaPriceStuff;
        public TMTextView cinemaPrice;
        public TextView cinemaPriceYuan;
        public View cinemaPriceView;
        public TextView vipPriceTextView;
        public FlexboxLayout layout2;
        public TextView offLineView;
        public TextView oriPriceTxt;
        public TextView newcommerTxt;
        public TextView collapsedIcon;

        /**
         * Static accessors for the private description view, used by bindDistanceMallMetro to fill
         * and read it after inflating the stub.
         */
        static TextView getCinemaDistanceMallMetroDes(ViewHolder viewHolder) {
            return viewHolder.cinemaDistanceMallMetroDes;
        }

        static void setCinemaDistanceMallMetroDes(ViewHolder viewHolder, TextView textView) {
            viewHolder.cinemaDistanceMallMetroDes = textView;
        }

        /**
         * Looks up all fixed views and the stubs, then applies the theme: the visit icon gets a
         * tinted shape with rounded lower corners, the VIP price label gets a left-to-right fade
         * gradient only outside dark mode, and the address and distance colors depend on the mode.
         */
        public ViewHolder(View view) {
            super(view);
            this.viewStubBuyOneGiveOneDecorate = view.findViewById(R.id.cinema_list_item_buyone_giveone_decorate);
            this.contentCardView = view.findViewById(R.id.oscar_cinemalist_content_card_view);
            this.rootView = view.findViewById(R.id.oscar_cinemalist_child_root_view);
            this.layout1 = view.findViewById(R.id.layout1);
            this.cinemaTitle = view.findViewById(R.id.oscar_cinemalist_cinema_name);
            this.cinemaAddress = view.findViewById(R.id.oscar_cinemalist_cinema_address);
            this.cinemaDistance = view.findViewById(R.id.oscar_cinemalist_cinema_distance);
            this.cinemaListVisitIcon = view.findViewById(R.id.last_visited_icon);
            ShapeBuilder.create().corners(0.0f, 0.0f, DisplayHelper.instance.dpToPx(2.0f), DisplayHelper.instance.dpToPx(2.0f)).solid(ResourceUtils.parseColor("#1AFF8533")).into(this.cinemaListVisitIcon);
            this.specTag = view.findViewById(R.id.recommend_spec_tag);
            this.recommentTag = view.findViewById(R.id.recomment_tag);
            this.viewStubCinemaScheContainer = view.findViewById(R.id.oscar_cinemalist_cinema_schedules_container);
            this.cinemaStatus = view.findViewById(R.id.oscar_cinemalist_cinema_status);
            this.viewStubCinemaDistanceMallMetro = view.findViewById(R.id.cinema_distance_mall_metro_des_container);
            this.cinemaFunctionTagContainer = view.findViewById(R.id.cinema_function_tag_container);
            this.viewStubRollTipItem = view.findViewById(R.id.roll_tip_item);
            this.cinemasAddressTagDivider = view.findViewById(R.id.oscar_cinemas_address_tag_divider);
            this.cinemaPriceStuff = view.findViewById(R.id.oscar_cinenalist_cinema_price_stuff);
            this.cinemaPrice = view.findViewById(R.id.oscar_cinenalist_cinema_price);
            // A font that fails to load is ignored, so the price keeps its layout typeface.
            try {
                this.cinemaPrice.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.rubik_medium));
            } catch (Exception unused) {
            }
            this.cinemaPriceYuan = view.findViewById(R.id.oscar_cinenalist_cinema_price_yuan);
            this.cinemaPriceView = view.findViewById(R.id.layout_cinema_price);
            this.vipPriceTextView = view.findViewById(R.id.oscar_cinenalist_cinema_vip_price);
            // Padding of 8dp on the left; the right side is 0 in dark mode and 2dp otherwise.
            this.vipPriceTextView.setPadding(DisplayHelper.instance.dpToPxInt(8.0f), 0, ColorTheme.isDarkMode() ? 0 : DisplayHelper.instance.dpToPxInt(2.0f), 0);
            this.layout2 = view.findViewById(R.id.layout2);
            if (!ColorTheme.isDarkMode()) {
                ShapeBuilder.create().height(38).radius(DisplayHelper.instance.dpToPx(2.0f)).gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#00ff335c"), ResourceUtils.parseColor("#ff335c")).into(this.vipPriceTextView);
            }
            this.offLineView = view.findViewById(R.id.cinema_offline_status);
            this.oriPriceTxt = view.findViewById(R.id.oscar_cinenalist_cinema_oriprice);
            this.newcommerTxt = view.findViewById(R.id.oscar_cinenalist_cinema_newcomer);
            this.collapsedIcon = view.findViewById(R.id.tv_collapsedIcon);
            this.viewStubFavoriteCover = view.findViewById(R.id.cinema_item_favorite_cover);
            // Dark mode returns early here, so the light-mode colors below are never applied over
            // the dark ones.
            if (ColorTheme.isDarkMode()) {
                this.cinemaAddress.setTextColor(ResourceUtils.getColor(R.color.color_4D4D56));
                this.cinemaDistance.setTextColor(ResourceUtils.getColor(R.color.color_4D4D56));
                return;
            }
            this.cinemaAddress.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
            this.cinemaDistance.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
        }
    }

    /**
     * The int value mirrors the declaration order; isSearchRecommendCard compares the enum itself,
     * not this value.
     */
    public enum CinemaInPageItemStyle {
        Normal(0),
        Card(1),
        SearchRecommendCard(2);

        public int value;

        CinemaInPageItemStyle(int i) {
            this.value = i;
        }
    }

    /**
     * Shows the rolling schedule tips under the row. With no data or an empty scheduleList the tip
     * row is hidden if it exists and is never inflated. Otherwise the stub is inflated once, and
     * the flipper is emptied and refilled on every bind, so a reused holder does not keep the tips
     * of an earlier cinema.
     */
    private void updateRollTip(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, viewHolder});
        } else if (this.data == null || CollectionUtils6.isEmpty(((PageCinameMo) this.data).scheduleList)) {
            LinearLayout linearLayout = viewHolder.rollTipItem;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "22")) {
                surgeon1.surgeon$dispatch("22", new Object[]{this, viewHolder});
            } else if (viewHolder.rollTipItem == null) {
                try {
                    viewHolder.rollTipItem = (LinearLayout) viewHolder.viewStubRollTipItem.inflate();
                } catch (Exception e) {
                    ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("error:"), "inflateRollTipItem");
                }
            }
            // A failed inflate was logged above and leaves the field null, so the tips are skipped
            // for this bind.
            if (viewHolder.rollTipItem == null) {
                return;
            }
            if (this.data == null || CollectionUtils6.isEmpty(((PageCinameMo) this.data).scheduleList)) {
                viewHolder.rollTipItem.setVisibility(View.GONE);
                return;
            }
            viewHolder.rollTipItem.setVisibility(View.VISIBLE);
            TextView textView = viewHolder.rollTipItem.findViewById(R.id.roll_tip_item_title);
            ViewFlipper viewFlipper = viewHolder.rollTipItem.findViewById(R.id.tip_wheel_container);
            // An empty scheduleTitle falls back to the fixed default title.
            textView.setText(TextUtils.isEmpty(((PageCinameMo) this.data).scheduleTitle) ? "场次速报" : ((PageCinameMo) this.data).scheduleTitle);
            if (viewFlipper != null) {
                viewFlipper.removeAllViews();
            }
            // Null results and results with an empty tip string add no child, so the flipper can
            // hold fewer children than scheduleList has entries.
            for (SearchScheduleResult searchScheduleResult : ((PageCinameMo) this.data).scheduleList) {
                if (!(searchScheduleResult == null || TextUtils.isEmpty(searchScheduleResult.getTipStr()))) {
                    TextView textView2 = new TextView(viewHolder.rollTipItem.getContext());
                    textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    textView2.setSingleLine(true);
                    textView2.setEllipsize(TextUtils.TruncateAt.END);
                    textView2.setText(searchScheduleResult.getTipStr());
                    textView2.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                    viewFlipper.addView(textView2);
                }
            }
            // Flipping follows the list size, not the child count: one entry stops the flipper,
            // and two or more start it.
            viewFlipper.setAutoStart(((PageCinameMo) this.data).scheduleList.size() != 1);
            if (((PageCinameMo) this.data).scheduleList.size() == 1) {
                viewFlipper.stopFlipping();
            } else {
                viewFlipper.startFlipping();
            }
        }
    }

    /**
     * True only when the style is SearchRecommendCard; a null style gives false.
     */
    private boolean isSearchRecommendCard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return ((Boolean) surgeon.surgeon$dispatch("18", new Object[]{this})).booleanValue();
        }
        CinemaInPageItemStyle cinemaInPageItemStyle = this.style;
        return cinemaInPageItemStyle != null && cinemaInPageItemStyle.compareTo(CinemaInPageItemStyle.SearchRecommendCard) == 0;
    }

    // Outer frame type 1 or 2 marks a buy-one-give-one cinema
    private boolean isBuyOneGiveOne() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return ((Boolean) surgeon.surgeon$dispatch("19", new Object[]{this})).booleanValue();
        }
        // With no data bound the row is treated as an ordinary one, with no frame.
        if (this.data != null) {
            OutFrameMo outerFrame = ((PageCinameMo) this.data).outerFrame;
            return outerFrame != null && outerFrame.getType() != null && (((PageCinameMo) this.data).outerFrame.getType().intValue() == 1 || ((PageCinameMo) this.data).outerFrame.getType().intValue() == 2);
        }
        return false;
    }

    /**
     * Called last in onBindViewHolder, so these price colors and typefaces win over whatever the
     * price branches set earlier. Each color comes from ColorTheme.chooseColor with a pair of
     * resources, one per theme.
     */
    private void applyPriceTheme(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.cinemaPriceStuff.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_pioneer_primary));
        viewHolder.cinemaPriceStuff.setupConfigTypefaceEnable(ColorTheme.isDarkMode());
        viewHolder.cinemaPrice.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_pioneer_primary));
        viewHolder.cinemaPrice.setupConfigTypefaceEnable(ColorTheme.isDarkMode());
        viewHolder.cinemaPriceYuan.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_pioneer_primary));
        viewHolder.vipPriceTextView.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_pioneer_primary));
        viewHolder.oriPriceTxt.setTextColor(ColorTheme.chooseColor(R.color.color_tpp_primary_assist, R.color.color_8B93A5));
        viewHolder.newcommerTxt.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_pioneer_primary));
        // The card corner radius is 12dp in dark mode and 9dp otherwise.
        viewHolder.contentCardView.setRadius(DisplayHelper.instance.dpToPx(ColorTheme.isDarkMode() ? 12.0f : 9.0f));
        // The dark-mode typeface applies only if DmFontHelper has one loaded; fake bold is cleared
        // so the glyphs are not drawn twice as thick.
        if (ColorTheme.isDarkMode() && DmFontHelper.getTypeface() != null) {
            viewHolder.cinemaPriceStuff.setTypeface(DmFontHelper.getTypeface(), Typeface.NORMAL);
            viewHolder.cinemaPriceStuff.getPaint().setFakeBoldText(false);
            viewHolder.cinemaPrice.setTypeface(DmFontHelper.getTypeface(), Typeface.NORMAL);
            viewHolder.cinemaPrice.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Shows the distance line for a nearby station. An empty stationDistanceDoc hides the
     * container if it exists and does not inflate the stub; otherwise the stub is inflated once
     * and the icon and description are filled.
     */
    private void bindDistanceMallMetro(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder});
        } else if (TextUtils.isEmpty(((PageCinameMo) this.data).stationDistanceDoc)) {
            LinearLayout linearLayout = viewHolder.cinemaDistanceMallMetroContainer;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "5")) {
                surgeon1.surgeon$dispatch("5", new Object[]{this, viewHolder});
            } else if (viewHolder.cinemaDistanceMallMetroContainer == null) {
                try {
                    LinearLayout linearLayout2 = (LinearLayout) viewHolder.viewStubCinemaDistanceMallMetro.inflate();
                    viewHolder.cinemaDistanceMallMetroContainer = linearLayout2;
                    viewHolder.cinemaDistanceMallMetroIcon = (MIconfontTextView) linearLayout2.findViewById(R.id.cinema_distance_mall_metro_des_icon);
                    ViewHolder.setCinemaDistanceMallMetroDes(viewHolder, (TextView) viewHolder.cinemaDistanceMallMetroContainer.findViewById(R.id.cinema_distance_mall_metro_des));
                } catch (Exception e) {
                    ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("error:"), "inflateCinemaDistanceMallMetroContainer");
                }
            }
            LinearLayout linearLayout3 = viewHolder.cinemaDistanceMallMetroContainer;
            // A failed inflate leaves the container null, and the whole line is skipped for this
            // bind.
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.VISIBLE);
                viewHolder.cinemaDistanceMallMetroIcon.setText(ResourceUtils.getString(!TextUtils.isEmpty(((PageCinameMo) this.data).stationDistanceDoc) ? R.string.iconf_station : R.string.iconf_mall));
                ViewHolder.getCinemaDistanceMallMetroDes(viewHolder).setText(!TextUtils.isEmpty(((PageCinameMo) this.data).stationDistanceDoc) ? ((PageCinameMo) this.data).stationDistanceDoc : ((PageCinameMo) this.data).mallDistanceDoc);
            }
        }
    }

    /**
     * Shows the show-time summary and the quick schedule picker. The section is hidden when
     * specialRemind is set, or when showTimeStr and schedules are both empty; otherwise the stub
     * is inflated once and each half is shown or hidden on its own.
     */
    private void bindSchedules(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, viewHolder});
        } else if (!TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind) || (TextUtils.isEmpty(((PageCinameMo) this.data).showTimeStr) && CollectionUtils6.isEmpty(((PageCinameMo) this.data).schedules))) {
            View view = viewHolder.cinemaScheContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            ISurgeon surgeon1 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon1, "8")) {
                surgeon1.surgeon$dispatch("8", new Object[]{this, viewHolder});
            } else if (viewHolder.cinemaScheContainer == null) {
                try {
                    View inflate = viewHolder.viewStubCinemaScheContainer.inflate();
                    viewHolder.cinemaScheContainer = inflate;
                    viewHolder.cinemaScheIntro = (TextView) inflate.findViewById(R.id.oscar_cinemalist_cinema_schedules_intro);
                    viewHolder.cinemaSchedules = (FastSelectScheduleView) viewHolder.cinemaScheContainer.findViewById(R.id.oscar_cinemalist_cinema_schedules);
                } catch (Exception e) {
                    ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("error:"), "inflateFastSelectSchedule");
                }
            }
            View view2 = viewHolder.cinemaScheContainer;
            if (view2 != null) {
                if (!TextUtils.isEmpty(((PageCinameMo) this.data).showTimeStr)) {
                    viewHolder.cinemaScheIntro.setVisibility(View.VISIBLE);
                    viewHolder.cinemaScheIntro.setText(formatShowTime());
                } else {
                    viewHolder.cinemaScheIntro.setVisibility(View.GONE);
                }
                // Schedules are only added while the list has entries; an empty list hides the
                // picker, so a reused holder shows no old schedules.
                if (!CollectionUtils6.isEmpty(((PageCinameMo) this.data).schedules)) {
                    viewHolder.cinemaSchedules.setVisibility(View.VISIBLE);
                    addSchedules(viewHolder.cinemaSchedules);
                    return;
                }
                viewHolder.cinemaSchedules.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the last-visited icon when the flag is true. The favorite button is styled only if the
     * cover stub was already inflated; otherwise only the icon changes.
     */
    private void applyFavoriteState(ViewHolder viewHolder, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, viewHolder, Boolean.valueOf(z)});
            return;
        }
        if (z) {
            viewHolder.cinemaListVisitIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cinemaListVisitIcon.setVisibility(View.GONE);
            z = false;
        }
        TMTextView tMTextView = viewHolder.favoriteView;
        if (tMTextView != null) {
            if (z) {
                tMTextView.setText("已收藏");
                viewHolder.favoriteView.setBackgroundResource(R.drawable.cinema_item_favorite_btn_favorited_bg);
                viewHolder.favoriteView.setTextColor(ResourceUtils.getColor(R.color.white));
                return;
            }
            tMTextView.setText("收藏");
            viewHolder.favoriteView.setBackgroundResource(R.drawable.cinema_item_favorite_btn_bg);
            viewHolder.favoriteView.setTextColor(ColorTheme.chooseColor(R.color.tpp_secondary_orange, R.color.color_181818));
        }
    }

    /**
     * Builds one function tag view from tagVO and appends it to the flow layout. The tag type
     * picks one of four styles: rest tag, image special tag, bordered text tag for most types, and
     * a red-bordered text tag for the four member and discount types. tagVO.tagType must be
     * non-null; onBindViewHolder filters out null types before calling this. The flag z, when
     * true, keeps most text tags on the subtitle color.
     */
    public static void addFunctionTag(CinemaInPageItem cinemaInPageItem, ExFlowLayout exFlowLayout, boolean z, TagVO tagVO) {
        Objects.requireNonNull(cinemaInPageItem);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{cinemaInPageItem, exFlowLayout, tagVO, Boolean.valueOf(z)});
            return;
        }
        Context context = exFlowLayout.getContext();
        // A layout with no context gets no tag.
        if (context == null) {
            return;
        }
        // Resets the layout's touch delegate before each tag is added; clickable tags call
        // ViewUtils4.expandToParent below.
        exFlowLayout.setTouchDelegate(null);
        if (tagVO.tagType.intValue() == UIConstants.ActivityTagType.REST.code) {
            int padding = DensityUtil4.dpToPxInt(4.0f);
            IconFontTextView iconFontTextView = new IconFontTextView(context);
            iconFontTextView.setMaxLines(1);
            iconFontTextView.setGravity(Gravity.CENTER);
            iconFontTextView.setEllipsize(TextUtils.TruncateAt.END);
            iconFontTextView.setPaddingRelative(padding, 0, padding, 0);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A 1px border in a fixed color with 2dp corners, grey text at 10dp and a fixed height
            // of 15dp.
            gradientDrawable.setStroke(1, 1720227505);
            gradientDrawable.setCornerRadius(DensityUtil4.dpToPxInt(2.0f));
            iconFontTextView.setBackground(gradientDrawable);
            iconFontTextView.setTextColor(ResourceUtils.parseColor("#8896b1"));
            iconFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            iconFontTextView.setText(tagVO.getTagName());
            iconFontTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dpToPxInt(15.0f)));
            exFlowLayout.addView(iconFontTextView);
        } else if (tagVO.tagType.intValue() == UIConstants.ActivityTagType.SPECIAL.code) {
            ISurgeon surgeon1 = $surgeonFlag;
            MoImageView moImageView;
            if (InstrumentAPI.support(surgeon1, "26")) {
                moImageView = (MoImageView) surgeon1.surgeon$dispatch("26", new Object[]{cinemaInPageItem, exFlowLayout});
            } else {
                moImageView = (MoImageView) LayoutInflater.from(exFlowLayout.getContext()).inflate(R.layout.special_schedule_item, exFlowLayout, false);
            }
            // The image is scaled to 15dp high and its width kept in proportion, capped at 60dp,
            // in integer math: a 120x30 tag gives min(60, 60) = 60, and an 80x40 tag gives 30.
            // tagWidth and tagHeight must be non-null and tagHeight non-zero.
            int width = Math.min(tagVO.tagWidth.intValue() * 15 / tagVO.tagHeight.intValue(), 60);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil4.dpToPxInt(width), DensityUtil4.dpToPxInt(15.0f));
            MoImageViewState.RoundingParams roundingParams = moImageView.getRoundingParams();
            // A view without rounding params keeps that state; the null is passed back unchanged
            // to setRoundingParams.
            if (roundingParams != null) {
                roundingParams.setCornerRadius(DensityUtil4.dpToPxInt(3.0f));
            }
            moImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            moImageView.setRoundingParams(roundingParams);
            moImageView.setUrl(tagVO.tagUrl);
            moImageView.setLayoutParams(layoutParams);
            exFlowLayout.addView(moImageView);
            // An exposure event is sent each time a special tag view is built, that is, once per
            // bind that adds it.
            UtTracker.instance.with(moImageView).event("SpecialTagExpose").spm("SpecialTag", "denter").send();
            // The tag becomes clickable only when it has a tip or a jump URL; a jump URL comes
            // first, and the tip popup shows only when there is no URL.
            if (!TextUtils.isEmpty(tagVO.tagTip) || !TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                ViewUtils4.expandToParent(moImageView, 10);
                moImageView.setOnClickListener(v -> {
                    UtTracker.instance.getBuilder().newClick().controlName("SpecialTagClick").spm("SpecialTag", "denter").send();
                    if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                        NavigatorProxy.INSTANCE.handleUrl(context, tagVO.tagJumpUrl);
                    } else if (!TextUtils.isEmpty(tagVO.tagTip)) {
                        MoTipPopWindow p = new MoTipPopWindow(context);
                        p.configPopArrowStyle(DisplayHelper.instance.dpToPxInt(10f), DisplayHelper.instance.dpToPxInt(4f));
                        p.configPopHorMargin(24f);
                        p.setTips(tagVO.tagTip, 12f, -1);
                        p.showAsDropDownAuto(moImageView, 0f, 0f);
                    }
                });
            }
        } else if (tagVO.tagType.intValue() != UIConstants.ActivityTagType.VIPBOGO.code
                && tagVO.tagType.intValue() != UIConstants.ActivityTagType.VIPPRICE.code
                && tagVO.tagType.intValue() != UIConstants.ActivityTagType.DISCOUNT_TYPE.code
                && tagVO.tagType.intValue() != UIConstants.ActivityTagType.FULL_REDUCE_FAMILY.code) {
            // The text color starts as the subtitle color. The highlight type switches it to blue;
            // otherwise, when z is false, the type's own color_2 is used if getTagByCode knows the
            // code. CARD, QUAN and GOODS4 are then set to red below, after the view is added.
            int color = context.getResources().getColor(R.color.color_tpp_primary_subtitle);
            int horizontalPadding = DensityUtil4.dpToPxInt(4.0f);
            int topPadding = DensityUtil4.dpToPxInt(1.0f);
            int bottomPadding = DensityUtil4.dpToPxInt(1.0f);
            TextView textView = new TextView(context);
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            Integer tagType = tagVO.tagType;
            if (tagType != null && tagType.intValue() == TagVO.HIGH_LIGHT_TYPE) {
                color = ResourceUtils.getColor(R.color.tpp_secondary_blue);
            } else if (!z) {
                UIConstants.ActivityTagType tagByCode = UIConstants.ActivityTagType.getTagByCode(tagVO.tagType);
                if (tagByCode != null) {
                    color = context.getResources().getColor(tagByCode.color_2);
                }
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, color);
            gradientDrawable.setCornerRadius(DensityUtil4.dpToPxInt(3.0f));
            // An alpha of 102 out of 255 gives the border about 40% opacity; the text color stays
            // opaque.
            gradientDrawable.setAlpha(102);
            textView.setBackground(gradientDrawable);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dpToPxInt(15.0f)));
            textView.setText(tagVO.getTagName());
            exFlowLayout.addView(textView);
            Integer tagType1 = tagVO.tagType;
            if (tagType1 != null && (tagType1.intValue() == UIConstants.ActivityTagType.CARD.code
                    || tagVO.tagType.intValue() == UIConstants.ActivityTagType.QUAN.code
                    || tagVO.tagType.intValue() == UIConstants.ActivityTagType.GOODS4.code)) {
                // The stroke is changed on the drawable already set as background, so the new
                // color shows without building another drawable.
                gradientDrawable.setStroke(1, ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
                textView.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
            }
            Integer tagType2 = tagVO.tagType;
            if (tagType2 != null && tagType2.intValue() == UIConstants.ActivityTagType.STAR.code) {
                UtTracker.instance.with(textView).event("StarMeetingTagExpose").spm("StarMeetingTag", "denter").send();
            }
            // Only tags with a jump URL get a larger touch area and a click that opens the URL.
            if (!TextUtils.isEmpty(tagVO.tagJumpUrl)) {
                ViewUtils4.expandToParent(textView, 10);
                textView.setOnClickListener(view -> NavigatorProxy.INSTANCE.handleUrl(exFlowLayout.getContext(), tagVO.tagJumpUrl));
            }
        } else {
            // VIPBOGO, VIPPRICE, DISCOUNT_TYPE and FULL_REDUCE_FAMILY all land here: red border
            // and text, 40% border alpha and 2dp corners.
            int padding = DensityUtil4.dpToPxInt(4.0f);
            IconFontTextView iconFontTextView = new IconFontTextView(context);
            iconFontTextView.setMaxLines(1);
            iconFontTextView.setGravity(Gravity.CENTER);
            iconFontTextView.setEllipsize(TextUtils.TruncateAt.END);
            iconFontTextView.setPaddingRelative(padding, 0, padding, 0);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
            gradientDrawable.setAlpha(102);
            gradientDrawable.setCornerRadius(DensityUtil4.dpToPxInt(2.0f));
            iconFontTextView.setBackground(gradientDrawable);
            iconFontTextView.setTextColor(ColorTheme.chooseColor(R.color.tpp_primary_red, R.color.color_FF7600));
            iconFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            iconFontTextView.setText(tagVO.getTagName());
            iconFontTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil4.dpToPxInt(15.0f)));
            exFlowLayout.addView(iconFontTextView);
        }
    }

    /**
     * For SCHEDULE_SELECT_EVENT with a FastSelectScheduleVO payload, the item's position is
     * written into cinemaIndex before the event reaches eventListener, so the receiver knows which
     * row the schedule came from. Returns false on every path; with no listener the event is
     * dropped.
     */
    public static boolean forwardItemEvent(CinemaInPageItem cinemaInPageItem, int i, Object obj, Object obj2) {
        Objects.requireNonNull(cinemaInPageItem);
        if (i == SCHEDULE_SELECT_EVENT && obj2 instanceof FastSelectScheduleVO) {
            ((FastSelectScheduleVO) obj2).cinemaIndex = cinemaInPageItem.getPosition();
        }
        OnItemEventListener onItemEventListener = cinemaInPageItem.eventListener;
        if (onItemEventListener != null) {
            onItemEventListener.onEvent(i, obj, obj2);
        }
        return false;
    }

    /**
     * Inflates the favorite cover stub once and themes its button and close icon; later calls with
     * a filled favoriteCover do nothing. A failed inflate is logged and leaves the fields null,
     * which applyFavoriteState and hideFavoriteCover both allow for.
     */
    static void inflateFavoriteCover(CinemaInPageItem cinemaInPageItem, ViewHolder viewHolder) {
        Objects.requireNonNull(cinemaInPageItem);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{cinemaInPageItem, viewHolder});
        } else if (viewHolder.favoriteCover == null) {
            try {
                View inflate = viewHolder.viewStubFavoriteCover.inflate();
                viewHolder.favoriteCover = inflate;
                viewHolder.favoriteView = (TMTextView) inflate.findViewById(R.id.cinema_item_favorite_view);
                viewHolder.favoriteCloseIcon = (IconFontTextView) viewHolder.favoriteCover.findViewById(R.id.close_btn);
                // The close icon's size is chosen between 16 and 20 and its glyph between two
                // strings by ColorTheme, one value per theme.
                viewHolder.favoriteView.setupConfigTypefaceEnable(ColorTheme.isDarkMode());
                viewHolder.favoriteCloseIcon.setStyleByPioneer(ColorTheme.isDarkMode());
                viewHolder.favoriteCloseIcon.setTextSize(ColorTheme.chooseFloat(16.0f, 20.0f));
                viewHolder.favoriteCloseIcon.setText(ColorTheme.chooseInt(R.string.icon_font_close_line, R.string.iconfont_xf_guanbibig));
            } catch (Exception e) {
                ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("error:"), "inflateFavoriteCover");
            }
        }
    }

    /**
     * Style-aware constructor; hideDistance keeps its default false here.
     */
    public CinemaInPageItem(PageCinameMo pageCinameMo, OnItemEventListener onItemEventListener, CinemaInPageItemStyle cinemaInPageItemStyle) {
        super(pageCinameMo, onItemEventListener);
        this.listener = new ItemEventForwarder(this, 0);
        this.style = cinemaInPageItemStyle;
    }

    /**
     * Builds the schedule intro from showTimeStr, putting a 1x12dp divider image between parts
     * split on a pipe. For "10:00|12:30" the result is "10:00", then " | " with the pipe replaced
     * by the image, then "12:30". A string with no pipe is appended as it is. A string of pipes
     * only, such as "|", splits into an empty array and is appended whole.
     */
    private SpannableStringBuilder formatShowTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SpannableStringBuilder) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(((PageCinameMo) this.data).showTimeStr) && ((PageCinameMo) this.data).showTimeStr.contains("|")) {
            String[] split = ((PageCinameMo) this.data).showTimeStr.split("\\|");
            if (split.length == 0) {
                spannableStringBuilder.append(((PageCinameMo) this.data).showTimeStr);
            } else {
                for (int i = 0; i < split.length; i++) {
                    spannableStringBuilder.append((CharSequence) split[i]);
                    if (i < split.length - 1) {
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.cinema_fast_schedule_divider);
                        drawable.setBounds(0, 0, DensityUtil4.dpToPxInt(1.0f), DensityUtil4.dpToPxInt(12.0f));
                        SpannableString spannableString = new SpannableString(" | ");
                        // The span covers only the middle character of " | ", so the spaces stay
                        // as padding on both sides of the image.
                        spannableString.setSpan(new ImageSpan(drawable, 0), 1, 2, 17);
                        spannableStringBuilder.append((CharSequence) spannableString);
                    }
                }
            }
        } else {
            spannableStringBuilder.append(((PageCinameMo) this.data).showTimeStr);
        }
        return spannableStringBuilder;
    }

    /**
     * Converts a price in cents to yuan text with up to two decimals, with the integer part in
     * 18dp and the point and decimals in 12dp. For 3850 the text is "38.5": the point sits at
     * index 2, characters 0 to 2 get 18dp and 2 to 4 get 12dp. For 4000 the text is "40" with no
     * point, so no size spans are added. num must not be null.
     */
    private SpannableStringBuilder formatPrice(Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (SpannableStringBuilder) surgeon.surgeon$dispatch("3", new Object[]{this, num});
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(new DecimalFormat("0.##").format(num.intValue() / 100.0f));
        int indexOf = spannableString.toString().indexOf(".");
        if (indexOf > 0) {
            DisplayHelper displayHelper = DisplayHelper.instance;
            spannableString.setSpan(new AbsoluteSizeSpan(displayHelper.dpToPxInt(18.0f)), 0, indexOf, 17);
            spannableString.setSpan(new AbsoluteSizeSpan(displayHelper.dpToPxInt(12.0f)), indexOf, spannableString.length(), 17);
        }
        spannableStringBuilder.append((CharSequence) spannableString);
        return spannableStringBuilder;
    }

    /**
     * Static bridge to the private applyFavoriteState.
     */
    static void setFavoriteState(CinemaInPageItem cinemaInPageItem, ViewHolder viewHolder, boolean z) {
        cinemaInPageItem.applyFavoriteState(viewHolder, z);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        if (viewHolder != null) {
            Logger4.debug("CinemaTabFragment===", "isPreCreated...:" + viewHolder.isPreCreated());
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "13")) {
            surgeon1.surgeon$dispatch("13", new Object[]{this, viewHolder});
        } else if (!(viewHolder == null || viewHolder.itemView == null || this.style == null)) {
            boolean isSearchRecommendCard = isSearchRecommendCard();
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                // Search cards get 15dp above and below; other styles get none.
                int dpToPxInt = DensityUtil4.dpToPxInt(isSearchRecommendCard ? 15.0f : 0.0f);
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, dpToPxInt, 0, dpToPxInt);
                viewHolder.itemView.setLayoutParams(layoutParams);
            }
            if (!isSearchRecommendCard || TextUtils.isEmpty(((PageCinameMo) this.data).specTag)) {
                viewHolder.specTag.setVisibility(View.GONE);
            } else {
                viewHolder.specTag.setVisibility(View.VISIBLE);
                viewHolder.specTag.setText(((PageCinameMo) this.data).specTag);
            }
            // Side margins of 12dp are set in a second pass that keeps the top and bottom just
            // set.
            ViewGroup.LayoutParams layoutParams2 = viewHolder.itemView.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams2).setMargins(DensityUtil4.dpToPxInt(12.0f), ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin, DensityUtil4.dpToPxInt(12.0f), ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin);
            }
            viewHolder.itemView.setLayoutParams(layoutParams2);
            boolean isBuyOneGiveOne = isBuyOneGiveOne();
            ViewGroup.LayoutParams layoutParams3 = viewHolder.contentCardView.getLayoutParams();
            // A framed row pushes the card down by 36dp, room for the decorate strip above it;
            // other rows keep 1dp on every side.
            if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams3).setMargins(DensityUtil4.dpToPxInt(1.0f), DensityUtil4.dpToPxInt((float) (isBuyOneGiveOne ? 36 : 1)), DensityUtil4.dpToPxInt(1.0f), DensityUtil4.dpToPxInt(1.0f));
            }
            viewHolder.contentCardView.setLayoutParams(layoutParams3);
            ISurgeon surgeon3 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon3, "16")) {
                surgeon3.surgeon$dispatch("16", new Object[]{this, viewHolder, Boolean.valueOf(isBuyOneGiveOne)});
            } else if (!isBuyOneGiveOne) {
                viewHolder.itemView.setBackground(null);
                View view = viewHolder.itemBuyOneGiveOneDecorate;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                ISurgeon surgeon4 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon4, "17")) {
                    surgeon4.surgeon$dispatch("17", new Object[]{this, viewHolder});
                } else if (viewHolder.itemBuyOneGiveOneDecorate == null) {
                    try {
                        View inflate = viewHolder.viewStubBuyOneGiveOneDecorate.inflate();
                        viewHolder.itemBuyOneGiveOneDecorate = inflate;
                        viewHolder.itemBuyOneGiveOneTag = (MoImageView) inflate.findViewById(R.id.cinema_list_item_buyone_giveone_tag);
                        viewHolder.itemBuyOneGiveOneTagTv = (TextView) inflate.findViewById(R.id.cinema_list_item_buyone_giveone_tag_text);
                        viewHolder.itemBuyOneGiveOneTip = (TextView) inflate.findViewById(R.id.cinema_list_item_buyone_giveone_tip);
                    } catch (Exception e) {
                        ErrorLogger5.logException(e, StringBuilderUtil2.createBuilder("error:"), "inflateBuyOneGiveOneDecorate");
                    }
                }
                View view2 = viewHolder.itemBuyOneGiveOneDecorate;
                if (view2 != null) {
                    String str2 = "#ffebd2";
                    String str3 = "#FFE7D5";
                    // The frame colors depend on the outer frame type: type 1 uses a light orange
                    // stroke and fill, and type 2 uses pink ones. A missing type counts as 0.
                    int intValue = (this.data == null || ((PageCinameMo) this.data).outerFrame == null || ((PageCinameMo) this.data).outerFrame.getType() == null) ? 0 : ((PageCinameMo) this.data).outerFrame.getType().intValue();
                    if (intValue == 1) {
                        str3 = "#FFE7D5";
                    } else {
                        String str4 = "#FFEBF9";
                        if (intValue == 2) {
                            str2 = "#FFD8F3";
                            str3 = str4;
                        } else {
                            str3 = "#fff8f0";
                        }
                    }
                    ShapeBuilder.create().radius(DisplayHelper.instance.dpToPx(9.0f)).stroke(2, ResourceUtils.parseColor(str2)).solid(ResourceUtils.parseColor(str3)).into(viewHolder.itemView);
                    viewHolder.itemBuyOneGiveOneDecorate.setVisibility(View.VISIBLE);
                    String titleUrl = ((PageCinameMo) this.data).outerFrame.getTitleUrl();
                    String title = ((PageCinameMo) this.data).outerFrame.getTitle();
                    MoImageView moImageView = viewHolder.itemBuyOneGiveOneTag;
                    // The tag image first gets a fixed default URL; the branch below can replace
                    // it with titleUrl.
                    if (moImageView != null) {
                        moImageView.setUrl("https://images.example/tags/buy-one-give-one.png");
                    }
                    boolean isNewVip = VipConfigration.isNewVip(((PageCinameMo) this.data).memberVersion);
                    // Type 1 with a title, for a member on the new VIP version, shows the title as
                    // text and hides the image. Every other case hides the text and shows the
                    // image, loaded from titleUrl when that is set.
                    if (intValue == 1 && !TextUtils.isEmpty(title) && isNewVip) {
                        TextView textView = viewHolder.itemBuyOneGiveOneTagTv;
                        if (textView != null) {
                            textView.setText(title);
                            viewHolder.itemBuyOneGiveOneTagTv.setVisibility(View.VISIBLE);
                        }
                        ImageView imageView = viewHolder.itemBuyOneGiveOneTag;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                    } else {
                        TextView textView2 = viewHolder.itemBuyOneGiveOneTagTv;
                        if (textView2 != null) {
                            textView2.setVisibility(View.GONE);
                        }
                        if (viewHolder.itemBuyOneGiveOneTag != null) {
                            if (!TextUtils.isEmpty(titleUrl)) {
                                viewHolder.itemBuyOneGiveOneTag.setUrl(titleUrl);
                            }
                            viewHolder.itemBuyOneGiveOneTag.setVisibility(View.VISIBLE);
                        }
                    }
                    TextView textView3 = viewHolder.itemBuyOneGiveOneTip;
                    if (textView3 != null) {
                        // The tip text color is set only for types 1 and 2; other types keep the
                        // color the view already has.
                        if (intValue == 1) {
                            textView3.setTextColor(ResourceUtils.parseColor("#c56a3e"));
                        } else if (intValue == 2) {
                            textView3.setTextColor(ResourceUtils.parseColor("#FF3BC5"));
                        }
                        viewHolder.itemBuyOneGiveOneTip.setText(((PageCinameMo) this.data).outerFrame.getTip());
                    }
                }
            }
            applyFavoriteState(viewHolder, ((PageCinameMo) this.data).alwaysGO);
        }
        // The page name is lower-cased and compared with lower-cased constants, so the match
        // ignores case. A null name matches none of them.
        String currentPageName = UTPageHitHelper.getInstance().getCurrentPageName();
        if (currentPageName != null) {
            currentPageName = currentPageName.toLowerCase(Locale.ROOT);
        }
        // Shared by all three exposure branches as the buyonegettwo value.
        String str5 = this.data.isSupportMemBOGO() ? "1" : "0";
        // The list-page exposure runs on the three cinema list pages or for the venue and channel
        // tab sources. For Page_MVCinemaList at position 3 it sends event "cinema", page
        // "cinemalist.dcinema_2" and page param "cinamelist". The float page uses event
        // "CinemaFilmItemExpose" and page "cinema_2" unless a tab source overrides them.
        if (TextUtils.equals(currentPageName, "Page_MVCinemaList".toLowerCase(Locale.ROOT)) || TextUtils.equals(currentPageName, "Page_MVCinemaListFilm".toLowerCase(Locale.ROOT)) || TextUtils.equals(currentPageName, "Page_MVFloatCinemaListFilm".toLowerCase(Locale.ROOT)) || this.tabFromSource == CinemaTabFromSource.CINEMA_VENUE || this.tabFromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
            String str7 = "cinema";
            String str8;
            String str9;
            String str10;
            if (TextUtils.equals(currentPageName, "Page_MVCinemaList".toLowerCase(Locale.ROOT))) {
                str10 = "cinemalist.dcinema_" + (getPosition() - 1);
                str9 = "cinamelist";
                str8 = "cinema";
            } else if (!TextUtils.equals(currentPageName, "Page_MVCinemaListFilm".toLowerCase(Locale.ROOT))) {
                str10 = "cinema_" + (getPosition() - 1);
                str9 = "FloatCinemaListFilm";
                str8 = "CinemaFilmItemExpose";
            } else {
                str10 = "cinemalist.dcinema_" + (getPosition() - 1);
                str9 = "cinamefilmlist";
                str8 = "cinema";
            }
            // The venue and channel sources override the page and spm values and keep the event
            // "cinema"; any other source takes the event chosen by the page name.
            if (this.tabFromSource == CinemaTabFromSource.CINEMA_VENUE) {
                str10 = "cinemalist.dcinema_" + (getPosition() - 1);
                str9 = "cinemavenue";
            } else if (this.tabFromSource == CinemaTabFromSource.MOVIE_CHANNEL) {
                str10 = "cinemalist.dcinema_" + (getPosition() - 1);
                str9 = "filmchannelcinema";
            } else {
                str7 = str8;
            }
            // Every matching page except the float list gets the long-click listener.
            if (!TextUtils.equals(currentPageName, "Page_MVFloatCinemaListFilm".toLowerCase(Locale.ROOT))) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "10")) {
                    surgeon2.surgeon$dispatch("10", new Object[]{this, viewHolder});
                } else {
                    viewHolder.itemView.setOnLongClickListener(new CinemaInPageLongClickListener(this, viewHolder));
                }
            }
            // The exposure is tied to the title view and carries the cinema id under three keys,
            // along with the favorite, frequent, last-visit, recommend, VIP price, index and
            // special-schedule flags. cinemaId and the data must be non-null here.
            UtTracker exposureDog = UtTracker.instance.with(viewHolder.cinemaTitle).event(str7).page(str10).id(((PageCinameMo) this.data).cinemaId.toString()).param("page", str9).param("show_id", ((PageCinameMo) this.data).showId).param("cinemaId", ((PageCinameMo) this.data).cinemaId.toString()).param("cinema_id", ((PageCinameMo) this.data).cinemaId.toString()).param("collect", ((PageCinameMo) this.data).alwaysGO ? "1" : "0").param("frequent", this.data.isFrequent() ? "1" : "0").param("lasttime", this.data.isLasttime() ? "1" : "0").param("recommend_schedule", this.data.isRecommendCinema() ? "1" : "0").param("citycode", RegionInfoProxy.INSTANCE.getCityCode()).param("buyonegettwo", str5).param("is_vipprice", ((PageCinameMo) this.data).vipPrice != null ? "1" : "0").param("index", "" + getPosition()).param("special", this.data.isContainSpecialSchedule());
            FlashRedPacketMo flashRedPacketMo = this.redPacket;
            exposureDog.param("fastpackproductid", flashRedPacketMo == null ? "" : flashRedPacketMo.getProductId()).send();
        } else if (isSearchRecommendCard()) {
            UtTracker.instance.with(viewHolder.itemView).page("search_list.sp_item_" + viewHolder.getLayoutPosition()).id("" + ((PageCinameMo) this.data).cinemaId).event("SpecialItemExposure").param("type", "2").param("item_id", "" + ((PageCinameMo) this.data).cinemaId).extraParam("buyonegettwo", str5).send();
        } else {
            UtTracker.instance.with(viewHolder.itemView).event("cinemaItem").page("cinema_" + (getPosition() - 1)).param("cinemaId", ((PageCinameMo) this.data).cinemaId.toString()).extraParam("buyonegettwo", str5).param("index", getPosition() + "").param("show_id", ((PageCinameMo) this.data).showId).send();
        }
        // The keyword is highlighted only on search cards with a non-empty keyword; every other
        // row parses the name as HTML.
        if (isSearchRecommendCard() && !TextUtils.isEmpty(this.keyword)) {
            viewHolder.cinemaTitle.setText(HighlightUtil.highlight(((PageCinameMo) this.data).cinemaName, this.keyword));
        } else {
            viewHolder.cinemaTitle.setText(Html.fromHtml(((PageCinameMo) this.data).cinemaName));
        }
        viewHolder.cinemaAddress.setText(Html.fromHtml(((PageCinameMo) this.data).address));
        if (!TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind)) {
            viewHolder.cinemaTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_tpp_primary_assist));
        } else {
            viewHolder.cinemaTitle.setTextColor(viewHolder.itemView.getResources().getColor(R.color.common_text_color45));
        }
        // The title is always drawn fake bold, whatever the theme or typeface.
        if (viewHolder.cinemaTitle.getPaint() != null) {
            viewHolder.cinemaTitle.getPaint().setFakeBoldText(true);
        }
        // A distance of 0 shows empty text but keeps the view visible. Values above 100 show a
        // fixed "> 100km", and others keep one decimal, so 3.456 becomes "3.5km". A null or
        // negative distance goes to the hide or placeholder branches.
        if (((PageCinameMo) this.data).distance != null && !(((PageCinameMo) this.data).distance < 0.0d)) {
            String str14 = "";
            if (((PageCinameMo) this.data).distance > 0.0d) {
                str14 = ((PageCinameMo) this.data).distance > 100.0d ? "> 100km" : String.format("%1$.1f", ((PageCinameMo) this.data).distance) + "km";
            }
            viewHolder.cinemasAddressTagDivider.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setText(str14);
        } else if (this.hideDistance) {
            viewHolder.cinemaDistance.setVisibility(View.INVISIBLE);
            viewHolder.cinemasAddressTagDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.cinemasAddressTagDivider.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setVisibility(View.VISIBLE);
            viewHolder.cinemaDistance.setText("--km");
        }
        bindDistanceMallMetro(viewHolder);
        // Clears the strike-through flag that a struck-out original price may have left on this
        // reused view; only the first new VIP branch sets it again.
        viewHolder.oriPriceTxt.setPaintFlags(viewHolder.oriPriceTxt.getPaintFlags() & (-17));
        // The price block is hidden when minPrice is missing or negative, when specialRemind is
        // set, when a known business status is anything other than 3, or when scheduleCount is
        // exactly 0.
        if (((PageCinameMo) this.data).minPrice == null || ((PageCinameMo) this.data).minPrice.intValue() < 0 || !TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind) || (((PageCinameMo) this.data).bizStatus != null && ((PageCinameMo) this.data).bizStatus.intValue() != 3) || (((PageCinameMo) this.data).scheduleCount != null && ((PageCinameMo) this.data).scheduleCount.intValue() == 0)) {
            viewHolder.cinemaPriceStuff.setVisibility(View.GONE);
            viewHolder.cinemaPrice.setVisibility(View.GONE);
            viewHolder.cinemaPriceYuan.setVisibility(View.GONE);
            viewHolder.cinemaPriceView.setVisibility(View.GONE);
            viewHolder.vipPriceTextView.setVisibility(View.GONE);
            viewHolder.oriPriceTxt.setVisibility(View.GONE);
            viewHolder.newcommerTxt.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaPriceView.setVisibility(View.VISIBLE);
            viewHolder.cinemaPriceStuff.setVisibility(View.VISIBLE);
            viewHolder.cinemaPrice.setVisibility(View.VISIBLE);
            viewHolder.cinemaPriceYuan.setVisibility(View.VISIBLE);
            viewHolder.newcommerTxt.setVisibility(View.GONE);
            // The first special tag of type 1 supplies the label text; the member branches below
            // may replace that text with a grade name.
            if (!CollectionUtils6.isEmpty(((PageCinameMo) this.data).specialTagList)) {
                Iterator<TagVO> it = ((PageCinameMo) this.data).specialTagList.iterator();
                while (it.hasNext()) {
                    TagVO next = it.next();
                    if (next != null && next.tagType != null && next.tagType.intValue() == 1) {
                        viewHolder.newcommerTxt.setVisibility(View.VISIBLE);
                        viewHolder.newcommerTxt.setText(next.getTagName());
                        break;
                    }
                }
            }
            boolean isNewVip2 = VipConfigration.isNewVip(((PageCinameMo) this.data).memberVersion);
            // Four price layouts. Example with minPrice 4500 and vipPrice 3850: a member on the
            // new VIP version who has reached the grade and activated the price sees 38.5 with the
            // grade name and a struck "¥45起". One who has not sees 45 with a grade line for ¥38.5.
            // With the new VIP version but no member display data, or no vipPrice, only 45 shows.
            if (isNewVip2 && ((PageCinameMo) this.data).memberPriceDisplay != null && ((PageCinameMo) this.data).vipPrice != null) {
                if (((PageCinameMo) this.data).memberPriceDisplay.reached && ((PageCinameMo) this.data).memberPriceActivated == 1) {
                    viewHolder.newcommerTxt.setVisibility(View.VISIBLE);
                    viewHolder.newcommerTxt.setText(((PageCinameMo) this.data).memberPriceDisplay.gradeName);
                    viewHolder.cinemaPrice.setText(formatPrice(((PageCinameMo) this.data).vipPrice));
                    viewHolder.vipPriceTextView.setVisibility(View.GONE);
                    if (((PageCinameMo) this.data).minPrice != null) {
                        viewHolder.oriPriceTxt.setVisibility(View.VISIBLE);
                        viewHolder.oriPriceTxt.setText("¥" + new DecimalFormat("0.##").format(((PageCinameMo) this.data).minPrice.intValue() / 100.0f) + "起");
                        TextView textView4 = viewHolder.oriPriceTxt;
                        textView4.setPaintFlags(textView4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        viewHolder.oriPriceTxt.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.cinemaPrice.setText(formatPrice(((PageCinameMo) this.data).minPrice));
                    viewHolder.vipPriceTextView.setText(Html.fromHtml(((PageCinameMo) this.data).memberPriceDisplay.gradeName + "&yen;" + new DecimalFormat("0.##").format(((PageCinameMo) this.data).vipPrice.intValue() / 100.0f) + "起"));
                    viewHolder.vipPriceTextView.setVisibility(View.VISIBLE);
                    viewHolder.oriPriceTxt.setVisibility(View.GONE);
                }
            } else if (isNewVip2 || ((PageCinameMo) this.data).vipPrice == null) {
                viewHolder.vipPriceTextView.setVisibility(View.GONE);
                viewHolder.oriPriceTxt.setVisibility(View.GONE);
                viewHolder.cinemaPrice.setText(formatPrice(((PageCinameMo) this.data).minPrice));
            } else if (UserLevel.isGalveMexMember(((PageCinameMo) this.data).memberFlag) && ((PageCinameMo) this.data).memberPriceActivated == 1) {
                viewHolder.newcommerTxt.setVisibility(View.VISIBLE);
                viewHolder.newcommerTxt.setText("星河VIP");
                viewHolder.cinemaPrice.setText(formatPrice(((PageCinameMo) this.data).vipPrice));
                viewHolder.vipPriceTextView.setVisibility(View.GONE);
                if (((PageCinameMo) this.data).minPrice != null) {
                    viewHolder.oriPriceTxt.setVisibility(View.VISIBLE);
                    viewHolder.oriPriceTxt.setText(Html.fromHtml("非星河VIP&yen;" + new DecimalFormat("0.##").format(((PageCinameMo) this.data).minPrice.intValue() / 100.0f) + "起"));
                } else {
                    viewHolder.oriPriceTxt.setVisibility(View.GONE);
                }
            } else {
                viewHolder.cinemaPrice.setText(formatPrice(((PageCinameMo) this.data).minPrice));
                viewHolder.vipPriceTextView.setText(Html.fromHtml("星河VIP&yen;" + new DecimalFormat("0.##").format(((PageCinameMo) this.data).vipPrice.intValue() / 100.0f) + "起"));
                viewHolder.vipPriceTextView.setVisibility(View.VISIBLE);
                viewHolder.oriPriceTxt.setVisibility(View.GONE);
            }
        }
        // The tag is hidden first so a reused holder drops old text. The first tag in list order
        // that is type 5 (filled background, dark text) or type 2 or 3 (grey border and text) is
        // shown, and the scan stops there.
        if (viewHolder.recommentTag != null) {
            viewHolder.recommentTag.setVisibility(View.GONE);
            if (!CollectionUtils6.isEmpty(((PageCinameMo) this.data).specialTagList)) {
                Iterator<TagVO> it2 = ((PageCinameMo) this.data).specialTagList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    TagVO next2 = it2.next();
                    if (next2 != null && next2.tagType != null && next2.tagType.intValue() == 5) {
                        viewHolder.recommentTag.setVisibility(View.VISIBLE);
                        viewHolder.recommentTag.setText(next2.getTagName());
                        viewHolder.recommentTag.setBackgroundResource(R.drawable.cineamlist_recomment_tag_bg_v2);
                        viewHolder.recommentTag.setTextColor(ResourceUtils.parseColor("#1C1C1C"));
                        break;
                    } else if (next2 != null && next2.tagType != null && (next2.tagType.intValue() == 2 || next2.tagType.intValue() == 3)) {
                        viewHolder.recommentTag.setVisibility(View.VISIBLE);
                        viewHolder.recommentTag.setText(next2.getTagName());
                        ShapeBuilder.create().stroke(1, 1720227505).radius(DisplayHelper.instance.dpToPx(3.0f)).into(viewHolder.recommentTag);
                        viewHolder.recommentTag.setTextColor(ResourceUtils.parseColor("#8896b1"));
                        break;
                    }
                }
            }
        }
        // A null status hides the label. Status 4 and 5 share one text and 6 has another, both in
        // red; other statuses hide it. Status 3 shows the label only when the schedule count is
        // exactly 0.
        if (((PageCinameMo) this.data).bizStatus == null) {
            viewHolder.offLineView.setVisibility(View.GONE);
        } else if (((PageCinameMo) this.data).bizStatus.intValue() != 3) {
            viewHolder.offLineView.setVisibility(View.VISIBLE);
            if (((PageCinameMo) this.data).bizStatus.intValue() == 4 || ((PageCinameMo) this.data).bizStatus.intValue() == 5) {
                viewHolder.offLineView.setText("暂停营业");
                viewHolder.offLineView.setTextColor(Color.parseColor("#FF4D64"));
            } else if (((PageCinameMo) this.data).bizStatus.intValue() == 6) {
                viewHolder.offLineView.setText("停止营业");
                viewHolder.offLineView.setTextColor(Color.parseColor("#FF4D64"));
            } else {
                viewHolder.offLineView.setVisibility(View.GONE);
            }
        } else if (((PageCinameMo) this.data).scheduleCount == null || ((PageCinameMo) this.data).scheduleCount.intValue() != 0) {
            viewHolder.offLineView.setVisibility(View.GONE);
        } else {
            viewHolder.offLineView.setVisibility(View.VISIBLE);
            viewHolder.offLineView.setText("暂无场次");
            viewHolder.offLineView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
        }
        // Tags are cleared and hidden when there is no support list or when specialRemind is set,
        // so a closed cinema shows no function tags.
        if (CollectionUtils6.isEmpty(((PageCinameMo) this.data).supportList) || !TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind)) {
            viewHolder.cinemaFunctionTagContainer.setVisibility(View.GONE);
            viewHolder.cinemaFunctionTagContainer.removeAllViews();
            viewHolder.collapsedIcon.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaFunctionTagContainer.setVisibility(View.VISIBLE);
            ExFlowLayout exFlowLayout = viewHolder.cinemaFunctionTagContainer;
            boolean z3 = !TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind);
            ISurgeon surgeon2 = $surgeonFlag;
            if (InstrumentAPI.support(surgeon2, "24")) {
                surgeon2.surgeon$dispatch("24", new Object[]{this, viewHolder, exFlowLayout, Boolean.valueOf(z3)});
            } else if (!(exFlowLayout == null || this.data == null)) {
                // The layout is emptied before the tags are added, so rebinding a reused holder
                // does not double them.
                exFlowLayout.removeAllViews();
                viewHolder.collapsedIcon.setOnClickListener(view -> {
                    // Toggles the folded tag row and turns the arrow with it.
                    exFlowLayout.setExpanded(!exFlowLayout.isExpanded());
                    viewHolder.collapsedIcon.animate().rotation(exFlowLayout.isExpanded() ? 180 : 0).setDuration(150).start();
                });
                // A foldable tag row shows the arrow; otherwise the arrow turns INVISIBLE and
                // still takes its space.
                exFlowLayout.setFoldLineCallback(isFoldable -> viewHolder.collapsedIcon.setVisibility(isFoldable ? View.VISIBLE : View.INVISIBLE));
                // Tags with a null type are skipped. Each remaining tag is added in list order,
                // errors print their stack trace, and ViewAction runs with the layout and holder
                // once the list is done.
                Opt.from(((PageCinameMo) this.data).supportList).filter(tagVO -> tagVO.tagType != null).doOnNext(tagVO -> addFunctionTag(this, exFlowLayout, z3, tagVO)).doOnError(Throwable::printStackTrace).doOnComplete(new ViewAction(exFlowLayout, viewHolder)).subscribe();
            }
        }
        // These two run after the tags and status on every bind; both hide their own sections when
        // there is nothing to show.
        updateRollTip(viewHolder);
        bindSchedules(viewHolder);
        if (!TextUtils.isEmpty(((PageCinameMo) this.data).specialRemind)) {
            viewHolder.cinemaStatus.setVisibility(View.VISIBLE);
            viewHolder.cinemaStatus.setText(((PageCinameMo) this.data).specialRemind);
        } else {
            viewHolder.cinemaStatus.setVisibility(View.GONE);
        }
        // The click handler is installed only when there is an event listener and isClickable
        // allows it. Without that, any handler set by an earlier bind of this holder stays in
        // place.
        if (this.eventListener != null && isClickable()) {
            viewHolder.itemView.setOnClickListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onClicked(View view3) {
                    ISurgeon surgeon5 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon5, "1")) {
                        surgeon5.surgeon$dispatch("1", new Object[]{this, view3});
                        return;
                    }
                    // A cinema with a special remind shows that text as a toast and sends no click
                    // event.
                    if (!TextUtils.isEmpty(((PageCinameMo) CinemaInPageItem.this.data).specialRemind)) {
                        ToastHelper2.showToast(0, ((PageCinameMo) CinemaInPageItem.this.data).specialRemind, false);
                        return;
                    }
                    CinemaInPageItem cinemaInPageItem = CinemaInPageItem.this;
                    cinemaInPageItem.dispatchEvent(CinemaInPageItem.ITEM_CLICK_EVENT, Integer.valueOf(cinemaInPageItem.getPosition()));
                }
            });
        }
        // Runs after the rest of the bind so a cover opened on an earlier row does not stay
        // visible on the reused holder.
        hideFavoriteCover();
        applyPriceTheme(viewHolder);
    }

    /**
     * Reads boundHolder rather than taking a holder, so it does nothing when the item is not bound
     * or the cover was never inflated. Comparing with 0 checks for View.VISIBLE.
     */
    public void hideFavoriteCover() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) this.boundHolder;
        if (viewHolder != null && viewHolder.favoriteCover != null && viewHolder.favoriteCover.getVisibility() == 0) {
            viewHolder.favoriteCover.setVisibility(View.GONE);
        }
    }

    public void setTabFromSource(CinemaTabFromSource cinemaTabFromSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaTabFromSource});
            return;
        }
        this.tabFromSource = cinemaTabFromSource;
    }

    /**
     * Returns true unless the hook answers; onBindViewHolder reads it to decide whether to install
     * the item click handler.
     */
    protected boolean isClickable() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return ((Boolean) surgeon.surgeon$dispatch("23", new Object[]{this})).booleanValue();
        }
        return true;
    }

    public void setKeyword(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, str});
            return;
        }
        this.keyword = str;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return ((Integer) surgeon.surgeon$dispatch("29", new Object[]{this})).intValue();
        }
        return R.layout.oscar_new_cinemas_page_list_item;
    }

    /**
     * Fills the quick schedule picker from the bound data and position, passing this.listener so
     * selections travel through the item's forwarder. A null view does nothing.
     */
    public void addSchedules(FastSelectScheduleView fastSelectScheduleView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, fastSelectScheduleView});
        } else if (fastSelectScheduleView != null) {
            fastSelectScheduleView.addFastSelectSchedule((PageCinameMo) this.data, 7, getPosition(), this.listener);
        }
    }

    /**
     * Returns null when no holder is bound.
     */
    public View getTitleView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (View) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        ViewHolder viewHolder = (ViewHolder) this.boundHolder;
        if (viewHolder != null) {
            return viewHolder.cinemaTitle;
        }
        return null;
    }

    /**
     * Distance-hiding constructor; the style keeps its Normal default, and the forwarder gets a
     * different second argument from the other constructor.
     */
    public CinemaInPageItem(PageCinameMo pageCinameMo, OnItemEventListener onItemEventListener, boolean z) {
        super(pageCinameMo, onItemEventListener);
        this.listener = new ItemEventForwarder(this, 1);
        this.hideDistance = z;
    }
}
