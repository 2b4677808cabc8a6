/*
 * Binds one CinemaMo into a cinema-list row: name, address, distance, a status line, member-card
 * controls, feature tags, activity tags, a starting price, and either a strip of schedule tiles or
 * a one-line schedule summary, each shown or hidden according to the CinemaListMode.
 * renderChildView drives the whole bind. It first decides the row's status through
 * showContentByState, which sets canClick, colorNormal and the visibility of cinemaStatus, and
 * later steps read that state, isCinemaNormal in particular, so the order of steps inside it
 * matters. Activity tags come from renderActivityTag, which gathers tag texts by type code and
 * reuses the children already in the tag container. Schedules come from a per-date cache on the
 * model or from getScheduleList, and addScheduleViews turns them into tiles whose clicks, like the
 * row click, go to the stored CinemaListChildClickListener.
 */
package com.taobao.movie.android.app.ui.cinema.view.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaFeatureLayout;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.common.constants.ActivityExtType;
import com.taobao.movie.android.common.constants.UIConstants;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.TabPageIndicator;
import com.taobao.movie.android.integration.oscar.model.ActivityTagMo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.HighlightUtil;
import unnamed.LogUtil;
import unnamed.StringBuilderUtil;
import unnamed.StringConcatUtils;
import unnamed.StringJoinUtil;
import unnamed.TextViewHelper;
import unnamed.UtTracker;

/**
 * 影院信息的Holder
 */
public class CinemaInfoViewHolder extends CustomRecyclerViewHolder {
    /**
     * Taken from the row view in the constructor and used for colors, strings and inflating tag
     * and schedule views.
     */
    protected Context context;

    public View rootView;
    public TextView cinemaTitle;
    public TextView cinemaAddress;
    public TextView cinemaDistance;
    public ImageView cinemaListVisitIcon;
    public RoundedTextView cinemaMemCardBuy;
    public View cinemaMemCardBuyedView;
    public View cinemaScheContainer;
    public TextView cinemaScheIntro;
    public TabPageIndicator cinemaSchedules;
    public TextView cinemaStatus;
    public CinemaFeatureLayout cinemaFunctionTagContainer;
    public ViewGroup cinemaActivityTagContainer;
    public View cinemaFeatureContainer;
    public TextView cinemaPrice;
    public TextView cinemaPriceYuan;
    public TextView actionArrowView;

    /**
     * Rewritten by every showContentByState call. The row click listener reads it through
     * getCanClick at click time, so onChildClick always receives the value from the latest bind.
     */
    protected boolean canClick = true;
    /**
     * False only when the row was marked disabled and not clickable; renderChildView reads it
     * after the status step to choose the color of the feature tags.
     */
    private boolean colorNormal = true;
    /**
     * Kept per bind so the click handlers of schedule tiles, created later in addScheduleViews,
     * reach the listener passed to the current render.
     */
    private CinemaListChildClickListener childClickListener;

    public boolean getCanClick() {
        return canClick;
    }

    /**
     * The only signal is the status view's visibility: showContentByState hides it for an enabled
     * row and shows it otherwise. The answer is therefore meaningful only after the status step of
     * renderChildView has run.
     */
    protected boolean isCinemaNormal() {
        return View.GONE == cinemaStatus.getVisibility();
    }

    public CinemaInfoViewHolder(View parent) {
        super(parent);
        context = parent.getContext();
        // Every child view is looked up once here and reused across binds, so each render must set
        // both the content and the visibility of anything it touches.
        rootView = parent.findViewById(R.id.oscar_cinemalist_child_root_view);
        cinemaTitle = parent.findViewById(R.id.oscar_cinemalist_cinema_name);
        cinemaAddress = parent.findViewById(R.id.oscar_cinemalist_cinema_address);
        cinemaDistance = parent.findViewById(R.id.oscar_cinemalist_cinema_distance);
        cinemaListVisitIcon = parent.findViewById(R.id.last_visited_icon);
        cinemaMemCardBuy = parent.findViewById(R.id.oscar_cinenalist_cinema_mem_card_buy);

        cinemaMemCardBuyedView = parent.findViewById(R.id.oscar_cinenalist_cinema_mem_card_group);
        cinemaScheContainer = parent.findViewById(R.id.oscar_cinemalist_cinema_schedules_container);
        cinemaScheIntro = parent.findViewById(R.id.oscar_cinemalist_cinema_schedules_intro);

        // If the view at this id is not a TabPageIndicator, a detached one is created, so later
        // calls such as removeAllTabView and getLayout still have a target. Either way the strip
        // starts hidden until a render fills it.
        View tmpSchedules = parent.findViewById(R.id.oscar_cinemalist_cinema_schedules);
        if (tmpSchedules instanceof TabPageIndicator) {
            cinemaSchedules = (TabPageIndicator) tmpSchedules;
        } else {
            cinemaSchedules = new TabPageIndicator(context);
        }
        cinemaSchedules.setVisibility(View.GONE);

        cinemaStatus = parent.findViewById(R.id.oscar_cinemalist_cinema_status);
        cinemaFunctionTagContainer = parent.findViewById(R.id.cinema_function_tag_container);
        cinemaActivityTagContainer = parent.findViewById(R.id.cinema_activity_tag_container);
        cinemaFeatureContainer = parent.findViewById(R.id.cinemaFeatureContainer);
        cinemaPrice = parent.findViewById(R.id.oscar_cinenalist_cinema_price);
        cinemaPriceYuan = parent.findViewById(R.id.oscar_cinenalist_cinema_price_yuan);
        actionArrowView = parent.findViewById(R.id.oscar_cinemalist_cinema_action);
        // The suffix is set once for the holder: "元" in a fixed color followed by "起", shown after
        // the numeric price.
        cinemaPriceYuan.setText(Html.fromHtml("<font color=\"#ff4d64\">元</font>起"));
    }

    /**
     * 高亮影院名称和地址中的关键字
     */
    public void markCinema(CinemaMo cinemaMo, String keyword) {
        // renderChildView later sets these two texts again from the plain model fields.
        // Highlighting therefore survives only if this is called after rendering.
        cinemaTitle.setText(HighlightUtil.highlight(cinemaMo.cinemaName, keyword));
        cinemaAddress.setText(HighlightUtil.highlight(cinemaMo.address, keyword));
    }

    /**
     * @param childClickListener childClickListener
     * @param index              位置
     * @param cinemaMo           影院信息
     * @param mode               模式 根据不同的mode 走不同的渲染
     */
    public CinemaInfoViewHolder renderChildView(CinemaListChildClickListener childClickListener, int index, CinemaMo cinemaMo,
                                                ICinemaListView.CinemaListMode mode, long showDateMs, boolean isShowSchedules) {
        // Stored so that tile click handlers built in addScheduleViews can use it.
        this.childClickListener = childClickListener;
        //最近浏览的影院做一下标记
        if (cinemaMo.alwaysGO) {
            cinemaListVisitIcon.setVisibility(View.VISIBLE);
        } else {
            cinemaListVisitIcon.setVisibility(View.GONE);
        }


        // Name and address go through Html.fromHtml, so markup inside them is rendered rather than
        // shown literally.
        cinemaTitle.setText(Html.fromHtml(cinemaMo.cinemaName));
        cinemaAddress.setText(Html.fromHtml(cinemaMo.address));
        // Examples: 2.345 becomes "2.3km", 150 becomes "> 100km", and 0 or a negative value leaves
        // the text empty.
        if (cinemaMo.distance > 0) {
            String distance = "";
            if (cinemaMo.distance > 100) {
                distance = "> 100km";
            } else {
                distance = String.format("%1$.1f", cinemaMo.distance) + "km";
            }
            cinemaDistance.setText(distance);
        } else {
            cinemaDistance.setText("");
        }

        // The date value is multiplied by 1000 for the day checks, so it is treated as seconds
        // there. The supportDate comparison and the map lookups below use it unconverted.
        final boolean isToday = DateUtils.isToday(showDateMs * 1000);
        // A non-empty specialRemind overrides all schedule-based states (see the final else).
        // Otherwise a showDateMs of 0 means no date was chosen.
        if (TextUtils.isEmpty(cinemaMo.specialRemind)) {
            if (0 == showDateMs) {
                // With no date, a simple list is enabled but not clickable. Other modes are
                // enabled and clickable only when availableScheduleCount is positive, and
                // otherwise show the no-schedule message.
                if (ICinemaListView.CinemaListMode.SIMPLE_LIST == mode) {
                    showContentByState(true, false, 0);
                } else {
                    if (cinemaMo.availableScheduleCount > 0) {
                        showContentByState(true, true, 0);
                    } else {
                        showContentByState(false, false, R.string.cinema_no_schedule);
                    }
                }
            } else {
                // With a date set, the cinema counts as supporting it only if supportDate holds
                // exactly that value; a null list means it is not supported.
                boolean find = false;
                if (cinemaMo.supportDate != null) {
                    for (Long time : cinemaMo.supportDate) {
                        if (showDateMs == time) {
                            find = true;
                            break;
                        }
                    }
                }
                // This check comes before the general availability test. A supported date that is
                // today, with no schedules left today, shows an "ended" message but stays
                // clickable, even when availableScheduleCount is positive. The two movie modes get
                // one message, and every other mode gets the exchange variant.
                if (find && isToday && cinemaMo.availableTodayScheduleCount <= 0) {
                    showContentByState(false, true,
                            ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP == mode ?
                                    R.string.cinema_show_end : R.string.cinema_exchange_show_end);
                } else if (find && cinemaMo.availableScheduleCount > 0) {
                    showContentByState(true, true, 0);
                } else {
                    // The date is unsupported or has no schedules: the row is disabled and not
                    // clickable, and the message is chosen by mode as above.
                    showContentByState(false, false,
                            ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP == mode ?
                                    R.string.cinema_no_schedule : R.string.cinema_no_exchange_schedule);
                }
            }

            //不是在地图模式下，才把标签显示出来
            if (mode == ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP) {
                cinemaActivityTagContainer.setVisibility(View.GONE);
            } else {
                // Activity tags are rebuilt on every bind outside map mode, because the
                // container's children are reused between binds.
                renderActivityTag(cinemaMo, showDateMs, mode);
                cinemaActivityTagContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // The remind text becomes the status line, the row becomes disabled and not clickable,
            // and activity tags are hidden.
            showContentByState(false, false, cinemaMo.specialRemind);
            cinemaActivityTagContainer.setVisibility(View.GONE);
        }

        if (ICinemaListView.CinemaListMode.SIMPLE_LIST == mode) {
            //简单列表不显示会员卡和影院特色
            cinemaMemCardBuy.setVisibility(View.GONE);
            cinemaMemCardBuyedView.setVisibility(View.GONE);
            cinemaFunctionTagContainer.setVisibility(View.GONE);
        } else {
            // The presale list hides both member-card views. Other non-simple modes show one of
            // them only when mcardCinemaSupport is non-null.
            if (ICinemaListView.CinemaListMode.PRESALE_LIST == mode) {
                cinemaMemCardBuy.setVisibility(View.GONE);
                cinemaMemCardBuyedView.setVisibility(View.GONE);
            } else {
                if (null == cinemaMo.mcardCinemaSupport) {
                    cinemaMemCardBuy.setVisibility(View.GONE);
                    cinemaMemCardBuyedView.setVisibility(View.GONE);
                } else {
                    // The "already opened" view needs one of the three normal modes, an index
                    // other than Integer.MAX_VALUE, and mcardOpen. In every other case with
                    // support present, the buy button shows instead.
                    if ((ICinemaListView.CinemaListMode.NORMAL_LIST == mode || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP == mode) && Integer.MAX_VALUE != index && cinemaMo.mcardOpen) {
                        cinemaMemCardBuyedView.setVisibility(View.VISIBLE);
                        cinemaMemCardBuy.setVisibility(View.GONE);
                    } else {
                        cinemaMemCardBuyedView.setVisibility(View.GONE);
                        cinemaMemCardBuy.setVisibility(View.VISIBLE);
                    }

                }
            }
            ViewGroup.MarginLayoutParams param;
            // Old tags are removed on every bind and new RoundedTextViews are created, so tags
            // from a previous cinema never remain.
            cinemaFunctionTagContainer.removeAllViews();
            if (!CollectionUtils.isEmpty(cinemaMo.displaySupports)) {
                try {
                    cinemaFunctionTagContainer.setVisibility(View.VISIBLE);

                    // colorNormal was set by showContentByState earlier in this method. A
                    // disabled, non-clickable row therefore draws its feature tags in the assist
                    // color instead of the normal one.
                    int textColor = context.getResources().getColor(R.color.common_color_1004);
                    int strokeColor = context.getResources().getColor(R.color.common_color_1004);
                    if (!colorNormal) {
                        textColor = context.getResources().getColor(R.color.color_tpp_primary_assist);
                        strokeColor = context.getResources().getColor(R.color.color_tpp_primary_assist);
                    }
                    // The 10dp value is applied below as the text size in pixels. The 4dp value is
                    // the right margin between tags.
                    int padding = (int) DensityUtil.dpToPx(10);
                    int betweenMargin = (int) DensityUtil.dpToPx(4);
                    for (SupportsMo support : cinemaMo.displaySupports) {
                        // Supports without a name produce no tag.
                        if (TextUtils.isEmpty(support.name)) {
                            continue;
                        }
                        RoundedTextView roundedTextView = new RoundedTextView(context, 6, strokeColor, 6, 2, RoundedTextView.ROUND_TYPE.STROKE.ordinal());
                        roundedTextView.setTextColor(textColor);
                        roundedTextView.setText(support.name);
                        roundedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
                        // measure(0, 0) passes UNSPECIFIED specs, so each tag is measured at its
                        // content size before it is added.
                        roundedTextView.measure(0, 0);
                        param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        param.rightMargin = betweenMargin;
                        cinemaFunctionTagContainer.addView(roundedTextView, param);
                    }
                } catch (Exception e) {
                    // An exception while building tags is only logged: tags added before it stay,
                    // and the remaining supports are skipped.
                    LogUtil.d("cinemaFunctionTagContainer", e);
                }
            } else {
                cinemaFunctionTagContainer.setVisibility(View.GONE);
            }
        }

        // Visibility by mode: a simple list hides price, distance, schedules and features. Presale
        // shows everything except the price. Every other mode shows all of them, and the steps
        // below may hide parts again.
        if (ICinemaListView.CinemaListMode.SIMPLE_LIST == mode) {
            cinemaPrice.setVisibility(View.GONE);
            cinemaPriceYuan.setVisibility(View.GONE);
            cinemaDistance.setVisibility(View.GONE);
            cinemaScheContainer.setVisibility(View.GONE);
            cinemaFeatureContainer.setVisibility(View.GONE);
        } else if (ICinemaListView.CinemaListMode.PRESALE_LIST == mode) {
            cinemaPrice.setVisibility(View.GONE);
            cinemaPriceYuan.setVisibility(View.GONE);
            cinemaDistance.setVisibility(View.VISIBLE);
            cinemaScheContainer.setVisibility(View.VISIBLE);
            cinemaFeatureContainer.setVisibility(View.VISIBLE);
        } else {
            cinemaPrice.setVisibility(View.VISIBLE);
            cinemaPriceYuan.setVisibility(View.VISIBLE);
            cinemaDistance.setVisibility(View.VISIBLE);
            cinemaScheContainer.setVisibility(View.VISIBLE);
            cinemaFeatureContainer.setVisibility(View.VISIBLE);
        }

        // -1 marks "no price". With no date the price is noShowDisplayPrice; with a date it comes
        // from displayPrices keyed by the raw showDateMs, and stays -1 if the map or the entry is
        // missing.
        long price = -1;
        if (isCinemaNormal()) {
            if (0 == showDateMs) {
                price = cinemaMo.noShowDisplayPrice;
            } else {
                if (null != cinemaMo.displayPrices) {
                    Long t = cinemaMo.displayPrices.get(showDateMs);
                    if (null != t) {
                        price = t.longValue();
                    }
                }
            }

            // The price is in cents, divided by 100 and formatted with "0.##": 3850 shows "38.5",
            // 4000 shows "40", and 0 shows "0", because only negative values hide it.
            if (price >= 0) {
                DecimalFormat df = new DecimalFormat("0.##");
                cinemaPrice.setText(String.valueOf(df.format(price / 100f)));

            } else {
                cinemaPrice.setVisibility(View.GONE);
                cinemaPriceYuan.setVisibility(View.GONE);
            }
        } else {
            cinemaPrice.setVisibility(View.GONE);
            cinemaPriceYuan.setVisibility(View.GONE);
        }

        // The schedule area depends on the row being normal, and on the container still being
        // visible after the mode step, which already hid it for simple lists.
        if (isCinemaNormal() && cinemaScheContainer.getVisibility() == View.VISIBLE) {
            List<ScheduleMo> list = null;
            //地图模式下不取排期数据
            if (mode != ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP) {
                // The per-date cache on the model is tried first. If it is empty, getScheduleList
                // is asked for up to 7, which can return 8 items. In map mode the list stays null,
                // so only the text summary can appear.
                if (null != cinemaMo.fastSchedule_Local) {
                    list = cinemaMo.fastSchedule_Local.get(showDateMs);
                }
                if (CollectionUtils.isEmpty(list)) {
                    list = getScheduleList(cinemaMo, showDateMs, 7);
                }
            }

            // Tiles are drawn only when there are schedules and isShowSchedules is true. The row
            // index is stored as the strip's tag.
            if (!CollectionUtils.isEmpty(list) && isShowSchedules) {
                cinemaScheIntro.setVisibility(View.GONE);
                cinemaSchedules.setVisibility(View.VISIBLE);
                cinemaSchedules.removeAllTabView();
                cinemaSchedules.setTag(index);
                addScheduleViews(list, cinemaMo, mode);
            } else {
                // The summary is the date's text from the first show, prefixed with a today or
                // general title. If there is no summary, the whole schedule container is hidden.
                String schInfo = getScheduleDesc(cinemaMo, showDateMs);
                if (!TextUtils.isEmpty(schInfo)) {
                    cinemaScheIntro.setVisibility(View.VISIBLE);
                    cinemaSchedules.setVisibility(View.GONE);
                    String title = isToday ? context.getString(R.string.cinema_schedule_intro_today) : context.getString(R.string.cinema_schedule_intro);
                    schInfo = StringJoinUtil.join(new StringBuilder(), title, schInfo);
                    cinemaScheIntro.setText(schInfo);
                } else {
                    cinemaScheContainer.setVisibility(View.GONE);
                }
            }
        } else {
            cinemaScheContainer.setVisibility(View.GONE);
        }

        //地图模式，添加一个箭头
        if (mode == ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP) {
            // Only in map mode. The arrow is centered vertically when price and both member-card
            // views are all hidden; otherwise it sits at the bottom with a 1dp margin.
            actionArrowView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams arrowParams = actionArrowView.getLayoutParams();
            // The gravity and margin are written into the existing params object only when it is a
            // LinearLayout.LayoutParams.
            if (arrowParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) arrowParams;
                //如果之前 没有其他的view，则展示在中间了
                if (cinemaPrice.getVisibility() != View.VISIBLE &&
                        cinemaMemCardBuy.getVisibility() != View.VISIBLE &&
                        cinemaMemCardBuyedView.getVisibility() != View.VISIBLE
                        ) {
                    param2.gravity = Gravity.CENTER_VERTICAL;
                    param2.bottomMargin = 0;
                } else {
                    param2.gravity = Gravity.BOTTOM;
                    param2.bottomMargin = DensityUtil.dpToPxRound(1);
                }

            }
        } else {
            actionArrowView.setVisibility(View.GONE);
        }

        if (null != childClickListener) {
            // The row click passes type 1, the index and the cinema, along with canClick read at
            // click time. No listener is set when childClickListener is null.
            itemView.setOnClickListener(new DebounceClickListener() {
                @Override
                public void onClicked(View v) {
                    childClickListener.onChildClick(1, index, cinemaMo, getCanClick());
                }
            });
        }

        // 排期区域的触摸事件交给整个条目处理
        cinemaSchedules.getLayout().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on the schedule strip's layout are fed to the row's own onTouchEvent,
                // and that result is returned as the strip's consumption result.
                return itemView.onTouchEvent(motionEvent);
            }
        });

        return this;
    }

    /**
     * Sends a tracking record for the row, with control name "cinema." plus the 1-based position
     * (index 0 gives "cinema.1") and the cinema id, then renders with schedule tiles allowed.
     */
    public CinemaInfoViewHolder renderChildView(CinemaListChildClickListener childClickListener, int index, CinemaMo cinemaMo,
                                                ICinemaListView.CinemaListMode mode, long showDateMs) {

        //设置用户浏览日志
        UtTracker.INSTANCE.bindView(itemView).setPageName("cinema")
                .setControlName(StringBuilderUtil.createBuilder("cinema.").append((index + 1)).toString())
                .addProperty("cinemaId", cinemaMo.id).send();

        return renderChildView(childClickListener, index, cinemaMo, mode, showDateMs, true);
    }

    /**
     * A resId of zero or less means no message, so the status line gets an empty string.
     */
    private void showContentByState(boolean enable, boolean canClick, int resId) {
        if (resId > 0) {
            showContentByState(enable, canClick, context.getString(resId));
        } else {
            showContentByState(enable, canClick, "");
        }
    }

    /**
     * Three outcomes: enabled hides the status line; disabled but clickable keeps the normal title
     * color and shows msg; disabled and not clickable switches the title to the assist color,
     * clears colorNormal and shows msg.
     */
    private void showContentByState(boolean enable, boolean canClick, String msg) {
        this.canClick = canClick;
        if (enable) {
            cinemaTitle.setTextColor(context.getResources().getColor(R.color.common_text_color45));
            cinemaStatus.setVisibility(View.GONE);
            colorNormal = true;
        } else {
            if (canClick) {
                cinemaTitle.setTextColor(context.getResources().getColor(R.color.common_text_color45));
                colorNormal = true;
            } else {
                cinemaTitle.setTextColor(context.getResources().getColor(R.color.color_tpp_primary_assist));
                colorNormal = false;
            }
            cinemaStatus.setVisibility(View.VISIBLE);
            cinemaStatus.setText(msg);
        }
    }

    /**
     * Each tile is added to the strip first and then filled in. The loop stops at the eighth
     * entry, which becomes a "more" tile, so later schedules are never drawn.
     */
    private void addScheduleViews(List<ScheduleMo> schedules, final CinemaMo cinemaMo, ICinemaListView.CinemaListMode mode) {
        for (int i = 0; i < schedules.size(); i++) {
            final ScheduleMo schedule = schedules.get(i);
            // The tile is inflated without a parent, and its layout params are supplied when it is
            // added to the strip.
            View scheduleView = LayoutInflater.from(context).inflate(R.layout.oscar_cinema_list_schedule_view, null);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cinemaSchedules.addTabView(scheduleView, param);

            TextView time = scheduleView.findViewById(R.id.time);
            TextView price = scheduleView.findViewById(R.id.price);
            TextView hallNo = scheduleView.findViewById(R.id.hall);
            TextView status = scheduleView.findViewById(R.id.seat);
            TextView yuan = scheduleView.findViewById(R.id.seat);
            View showTomorrow = scheduleView.findViewById(R.id.show_tomorrow);

            // For i of 7 or more, meaning the eighth tile, the hall text reads "更多场次" and the
            // price is blanked. Its click calls onScheClick with a null schedule and true. With
            // getScheduleList(…, 7) returning up to 8 items, that eighth item is the one replaced.
            if (i > 6) {
                hallNo.setText("更多场次");
                View content = scheduleView.findViewById(R.id.content);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != childClickListener) {
                            childClickListener.onScheClick(null, cinemaMo, true);
                        }
                    }
                });
                price.setVisibility(View.VISIBLE);
                price.setText("");
                break;
            }

            // The flag was set on the model by getScheduleList, or comes as stored in the cached
            // list.
            if (schedule.isZeroSchedule_Local) {
                showTomorrow.setVisibility(View.VISIBLE);
            } else {
                showTomorrow.setVisibility(View.GONE);
            }

            DecimalFormat df = new DecimalFormat("0.##");
            time.setText(DateUtils.formatHourMinute(schedule.getShowTime().getTime()));
            String version = schedule.showVersion;
            if (!TextUtils.isEmpty(version)) {
                // The version text shrinks with its length: size is 75 divided by the character
                // count, capped at 10. A 2-character version gets 10, and a 15-character one gets
                // 5.
                float factor = Math.min(10f, 75.0f / version.length());
                factor = Math.min(10f, factor);
                hallNo.setText(version);
                hallNo.setTextSize(factor);
            }
            // Only the first partner is used. With no partners, the price is blank and the status
            // view is hidden.
            if (schedule.partners == null || schedule.partners.length <= 0) {
                price.setText("");
                status.setVisibility(View.GONE);
            } else {
                // A showing counts as sold out when seatCount is positive and soldCount has
                // reached it; for example, 120 seats with 120 sold shows the status view and hides
                // the price.
                if (schedule.partners[0].seatCount > 0 && schedule.partners[0].seatCount <= schedule.partners[0].soldCount) {
                    status.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                    yuan.setVisibility(View.GONE);
                } else {
                    status.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                    // In presale mode the tile shows a fixed presale string instead of a price.
                    if (ICinemaListView.CinemaListMode.PRESALE_LIST == mode) {
                        yuan.setVisibility(View.GONE);
                        price.setText(context.getString(R.string.cinema_presale_seat));
                    } else if (schedule.partners[0].displayPrice >= 0) {
                        yuan.setVisibility(View.VISIBLE);
                        yuan.setText(Html.fromHtml("&yen;"));

                        long displayPrice = schedule.partners[0].displayPrice;
                        // A showing with areas gets "起" appended to the price; 4550 cents gives
                        // "45.5" followed by "起".
                        if (schedule.hasArea) {
                            TextViewHelper.setTextConcat(df.format(displayPrice / 100f), "起", price);
                        } else {
                            price.setText(df.format(displayPrice / 100f));
                        }

                    } else {
                        // A negative partner price leaves the price text empty.
                        price.setText("");
                    }
                }
            }

            View content = scheduleView.findViewById(R.id.content);
            // A normal tile click passes its own schedule and false to onScheClick, if a listener
            // is set.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != childClickListener) {
                        childClickListener.onScheClick(schedule, cinemaMo, false);
                    }
                }
            });
        }
    }

    private String getScheduleDesc(CinemaMo cinemaMo, long showTime) {
        // Only the first show's dateShowTimeMap is read, keyed by the raw showTime. The result is
        // null when shows, the map or the entry is missing.
        if (null != cinemaMo.shows && cinemaMo.shows.size() > 0 && null != cinemaMo.shows.get(0).dateShowTimeMap) {
            return cinemaMo.shows.get(0).dateShowTimeMap.get(showTime);
        }
        return null;
    }

    /**
     * 获取符合条件的排期list
     * 当天的排期正常显示，6小时内跨天的排期标记为0点场，数量超过num时停止
     */
    private @NonNull
    List<ScheduleMo> getScheduleList(CinemaMo cinemaMo, long showTime, int num) {
        // Only the first show's schedules are scanned, in list order. The count is checked after
        // each add, so a num of 7 yields at most 8 items. Shows or schedules that are missing
        // yield an empty list, not null.
        boolean isToday = DateUtils.isToday(showTime * 1000);
        List<ScheduleMo> schedules = new ArrayList<ScheduleMo>();
        if (null != cinemaMo.shows && cinemaMo.shows.size() > 0 && null != cinemaMo.shows.get(0).schedules) {
            int count = 0;
            for (ScheduleMo schedule : cinemaMo.shows.get(0).schedules) {
                // For today, a schedule is kept if it is on the same day, or within 6 hours of the
                // date start according to DateUtils, and in both cases it must pass the
                // scheduleCloseTime check. The second group is marked as a zero-hour showing.
                if (isToday) {
                    if (DateUtils.isSameDay(showTime * 1000, schedule.getShowTime().getTime()) &&
                            OscarUtilV2.isShowTimeAfterMinutes(schedule, cinemaMo.scheduleCloseTime)) {
                        // The flag is written onto the shared ScheduleMo objects, and
                        // addScheduleViews reads it to show the next-day marker.
                        schedule.isZeroSchedule_Local = false;
                        schedules.add(schedule);
                        count++;
                        if (count > num) {
                            break;
                        }
                    } else if (DateUtils.isWithinHours(showTime * 1000, schedule.getShowTime().getTime(), 6) &&
                            OscarUtilV2.isShowTimeAfterMinutes(schedule, cinemaMo.scheduleCloseTime)) {
                        schedule.isZeroSchedule_Local = true;
                        schedules.add(schedule);
                        count++;
                        if (count > num) {
                            break;
                        }
                    }
                } else {
                    // For another day, same-day schedules must also pass
                    // DateUtils.isOutsideHours(…, 6) being false before they count as regular
                    // ones.
                    if (DateUtils.isSameDay(showTime * 1000, schedule.getShowTime().getTime()) &&
                            !DateUtils.isOutsideHours(schedule.getShowTime().getTime(), 6) &&
                            OscarUtilV2.isShowTimeAfterMinutes(schedule, cinemaMo.scheduleCloseTime)) {
                        schedule.isZeroSchedule_Local = false;
                        schedules.add(schedule);
                        count++;
                        if (count > num) {
                            break;
                        }
                    } else if (DateUtils.isWithinHours(showTime * 1000, schedule.getShowTime().getTime(), 6) &&
                            OscarUtilV2.isShowTimeAfterMinutes(schedule, cinemaMo.scheduleCloseTime)) {
                        // Schedules outside the same day but within 6 hours are kept as zero-hour
                        // showings, as in the today branch.
                        schedule.isZeroSchedule_Local = true;
                        schedules.add(schedule);
                        count++;
                        if (count > num) {
                            break;
                        }
                    }
                }
            }
        }
        return schedules;
    }

    private void renderActivityTag(CinemaMo cinemaMo, long showTime, ICinemaListView.CinemaListMode mode) {
        // One slot per tag-type code. put stores null values too, so size counts every code put
        // here. The display loop reads get(i) for i from 0 to size-1, which assumes the codes run
        // consecutively from 0.
        SparseArray<String> actTagMap = new SparseArray<String>(7);
        // Captured before any child is added, so only views that existed at the start are reused
        // or hidden at the end.
        int childCount = cinemaActivityTagContainer.getChildCount();
        String markTag = null;
        //新版标签
        if (showTime <= 0) {
            // The NEW slot: with no date, noShowActivityTagVo is used only when its tagType is 0;
            // with a date, it is looked up as type 0 in activityTagVosMap.
            ActivityTagMo tag = cinemaMo.noShowActivityTagVo;
            if (null != tag && tag.tagType == 0) {
                markTag = tag.tag;
            }
        } else if (null != cinemaMo.activityTagVosMap) {
            markTag = OscarUtilV2.INSTANCE.getActivityTagTypeId(cinemaMo.activityTagVosMap, showTime, 0);
        }
        actTagMap.put(UIConstants.ActivityTagType.NEW.code, markTag);
        //会员卡优惠的activityTag标签
        String vipTag = null;
        int vipTagSource = -1;
        PromotionMo promotionMo = OscarUtilV2.INSTANCE.getDiscountCardTag(cinemaMo.discountActivities, showTime);
        //购票列表不使用折扣卡优惠
        if (ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode) {
            // In NORMAL_LIST_WITH_MOVIE mode the discount-card promotion is dropped, so only the
            // type-6 tag or a card activity can fill the CARD slot there.
            promotionMo = null;
        }
        ActivityTagMo cardTagMo = OscarUtilV2.INSTANCE.findActivityTag(cinemaMo.activityTagVosMap, showTime, 6);
        //如果是购票列表,那么特殊处理
        if (ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode &&
                cardTagMo != null &&
                !TextUtils.isEmpty(cardTagMo.tag)) {
            vipTag = cardTagMo.tag;
            vipTagSource = 0;
        } else if (promotionMo != null && !TextUtils.isEmpty(promotionMo.activityTag)) {
            vipTag = promotionMo.activityTag;
            vipTagSource = 0;
        } else if (!CollectionUtils.isEmpty(cinemaMo.cardActivities) && cinemaMo.cardActivities.get(0) != null && !TextUtils.isEmpty(cinemaMo.cardActivities.get(0).activityTag)) {
            vipTag = cinemaMo.cardActivities.get(0).activityTag;
            // Card activity tags are prefixed once: "9折" becomes "影城卡9折", while a tag already
            // starting with "影城卡" is kept as is.
            if (!vipTag.startsWith("影城卡")) {
                vipTag = StringConcatUtils.concat("影城卡", vipTag);
            }
            vipTagSource = 1;
        }
        actTagMap.put(UIConstants.ActivityTagType.CARD.code, vipTag);
        String tagQUAN = null;
        // The QUAN slot holds the lottery title when it is non-empty.
        if (null != cinemaMo.lotteryVo && !TextUtils.isEmpty(cinemaMo.lotteryVo.lotteryTitle)) {
            tagQUAN = cinemaMo.lotteryVo.lotteryTitle;
        }
        actTagMap.put(UIConstants.ActivityTagType.QUAN.code, tagQUAN);
        String tag3 = null;
        // The HUI slot: with no date, noShowActivityTagVo only when its tagType is 1; with a date,
        // the type-2 tag from the map.
        if (showTime <= 0) {
            ActivityTagMo tagMo = cinemaMo.noShowActivityTagVo;
            if (tagMo != null && tagMo.tagType == 1) {
                tag3 = tagMo.tag;
            }
        } else if (null != cinemaMo.activityTagVosMap) {
            ActivityTagMo cinemaActivityTagMo = OscarUtilV2.INSTANCE.findActivityTag(cinemaMo.activityTagVosMap, showTime, 2);
            if (cinemaActivityTagMo != null && !TextUtils.isEmpty(cinemaActivityTagMo.tag)) {
                tag3 = cinemaActivityTagMo.tag;
            }
        }

        //没有惠标签和新版标签时，取销售活动的标签
        if (tag3 == null && actTagMap.get(0) == null) {
            // This fallback runs only when HUI is still empty and the slot stored under code 0 is
            // null. It then uses the sales tag from activities, and only if showActivity is true.
            String saleTag = OscarUtilV2.INSTANCE.getPromotionTagExcludingType(cinemaMo.activities, ActivityExtType.SALES, showTime);
            if (!TextUtils.isEmpty(saleTag)) {
                if (cinemaMo.showActivity) {
                    tag3 = saleTag;
                }
            }
        }
        actTagMap.put(UIConstants.ActivityTagType.HUI.code, tag3);

        String tag4 = null;
        // 购票界面只有返回标签tag时才显示
        if (ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode) {
            // In movie mode the GOODS slot uses only the type-4 tag from the map. Other modes use
            // the sales promotion and require showActivity.
            ActivityTagMo goodTagMo = OscarUtilV2.INSTANCE.findActivityTag(cinemaMo.activityTagVosMap, showTime, 4);
            if (goodTagMo != null && !TextUtils.isEmpty(goodTagMo.tag)) {
                tag4 = goodTagMo.tag;
            }
        } else {
            tag4 = OscarUtilV2.INSTANCE.getPromotionTagByType(cinemaMo.saleActivities, ActivityExtType.SALES, showTime);
            if (TextUtils.isEmpty(tag4)) {
                tag4 = null;
            } else {
                if (!cinemaMo.showActivity) {
                    tag4 = null;
                }
            }
        }
        actTagMap.put(UIConstants.ActivityTagType.GOODS.code, tag4);

        String cuTag;
        if (ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode) {
            // The CU slot uses the type-7 map tag in movie mode, and the cinema discount promotion
            // in other modes.
            ActivityTagMo cuTagMo = OscarUtilV2.INSTANCE.findActivityTag(cinemaMo.activityTagVosMap, showTime, 7);
            if (null != cuTagMo && !TextUtils.isEmpty(cuTagMo.tag)) {
                cuTag = cuTagMo.tag;
            } else {
                cuTag = null;
            }
        } else {
            cuTag = OscarUtilV2.INSTANCE.getPromotionTag(cinemaMo.cinemaDiscountActivities, showTime);
        }
        actTagMap.put(UIConstants.ActivityTagType.CU.code, cuTag);

        // The STAR slot takes the tag of the special schedule found for this date, or null.
        SpecialScheduleMo specialSchedule = OscarUtilV2.INSTANCE.findSpecialScheduleForDate(cinemaMo.specialSchedules, showTime);
        String starTag = null != specialSchedule ? specialSchedule.tag : null;
        actTagMap.put(UIConstants.ActivityTagType.STAR.code, starTag);

        // j counts the container children used so far, and child j is reused for the next
        // non-empty tag.
        int j = 0;
        for (int i = 0; i < actTagMap.size(); i++) {
            String tag_ = actTagMap.get(i);
            View childView;
            if (!TextUtils.isEmpty(tag_)) {
                // Existing children are reused by position. Extra ones are inflated with
                // attachToRoot false and then added explicitly.
                if (j < childCount) {
                    childView = cinemaActivityTagContainer.getChildAt(j);
                } else {
                    childView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.oscar_cinema_activity_tag, cinemaActivityTagContainer, false);
                    cinemaActivityTagContainer.addView(childView);
                }

                RoundedTextView tagTV = childView.findViewById(R.id.activity_tag);
                TextView descTV = childView.findViewById(R.id.desc);

                // The label text and background color come from the ActivityTagType for code i.
                // The tag text goes into the description.
                final UIConstants.ActivityTagType tagType = UIConstants.ActivityTagType.getTagTypeByCode(i);
                tagTV.setText(tagType.tag);
                int bgColor = context.getResources().getColor(tagType.color_2);
                tagTV.setBackgroundColor(bgColor);

                descTV.setText(tag_);
                j++;

                //规则：
                // 1、当天还有可售排期时，普通列表展示全部标签，预售列表只展示券、商品、明星标签
                // 2、没有可售排期时，普通列表只展示券标签和影城卡标签，预售列表只展示券标签
                boolean isToday = DateUtils.isToday(showTime * 1000);
                // Visibility is decided per tag. With schedules left for the date, normal modes
                // show all tags and presale shows only QUAN, GOODS and STAR. With none left,
                // normal modes show QUAN and a CARD from a card activity, presale shows only QUAN,
                // and everything else is hidden.
                if (isToday && cinemaMo.availableTodayScheduleCount > 0 ||
                        !isToday && cinemaMo.availableScheduleCount > 0
                        ) {
                    //普通影院列表 显示全部标签
                    if (ICinemaListView.CinemaListMode.NORMAL_LIST == mode ||
                            ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode
                            || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP == mode
                            ) {
                        childView.setVisibility(View.VISIBLE);
                    } else {
                        //预售列表 只显示 优惠券，商品，明星 标签
                        if (ICinemaListView.CinemaListMode.PRESALE_LIST == mode &&
                                (i == UIConstants.ActivityTagType.QUAN.code ||
                                        i == UIConstants.ActivityTagType.GOODS.code ||
                                        i == UIConstants.ActivityTagType.STAR.code
                                )
                                ) {
                            childView.setVisibility(View.VISIBLE);
                        } else {
                            childView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //普通影院列表 优惠券标签显示，会员卡的 影城卡
                    if ((ICinemaListView.CinemaListMode.NORMAL_LIST == mode ||
                            ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE == mode
                            || ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP == mode
                            )
                            &&
                            (i == UIConstants.ActivityTagType.QUAN.code
                                    ||
                                    (i == UIConstants.ActivityTagType.CARD.code && vipTagSource == 1)
                            )

                            ) {
                        childView.setVisibility(View.VISIBLE);
                    } else {
                        //预售列表 显示 优惠券
                        if (ICinemaListView.CinemaListMode.PRESALE_LIST == mode && i == UIConstants.ActivityTagType.QUAN.code) {
                            childView.setVisibility(View.VISIBLE);
                        } else {
                            //控制其余标签 不显示
                            childView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Children that existed before this bind but were not used are hidden rather than removed,
        // so later binds can reuse them.
        for (int i = j; i < childCount; i++) {
            View child = cinemaActivityTagContainer.getChildAt(i);
            child.setVisibility(View.GONE);
        }
    }
}
