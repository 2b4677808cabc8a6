/*
 * Adapts one day's flat list of FilmScheduleMo entries for a ListView: an entry with timeTag -1
 * becomes a schedule row, and any other timeTag becomes a time-of-day group header looked up in
 * three static tables. setData supplies the list, and getView then inflates or reuses a row, binds
 * the view fields of the class to it, and fills in times, hall, tags, prices and the action button
 * according to mode. setPromotionVisible and setTextOrHide work on those same fields, so they are
 * only meaningful inside the current getView call. Clicks on a row or its button pass that row's
 * SchedulePageScheduleViewMo to the listener.
 */
package com.taobao.movie.android.app.ui.schedule.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmScheduleMo;
import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.utils.ExtStringUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.ServerTime;

import java.util.List;

/**
 * 排期页面listview adapter
 */
public class ScheduleListAdapter extends BaseAdapter {

    /**
     * Stored by setData alongside the list; getView reads only films.
     */
    private SchedulePageOneDayScheduleViewMo dayViewMo;
    /**
     * Entries with timeTag -1 carry a schedule in mo; entries with timeTag 0, 1 or 2 are group
     * headers placed before the schedules of that part of the day.
     */
    private List<FilmScheduleMo> films;//合并后的数据，包含时间分组对象
    Context context;

    OnFilmChildOnClickListener itemListener = null;
    private LayoutInflater inflater;
    private String TAG = "ScheduleThisPostAdapter";
    /**
     * Selects the row variant in getView: 1 hides prices and offers seat exchange, 2 shows prices
     * with a rebooking button, and any other value shows prices with a purchase button.
     */
    private int mode = 0;

    /**
     * These view fields are rebound from the current row on every getView call, so they refer to
     * whichever row was bound last, not to a fixed item.
     */
    private ImageView topLine;
    private ImageView bottomLine;

    private TextView beginTime;
    private TextView endTime;
    private TextView showInfo;
    private TextView hallNum;

    private TextView realValue;
    private TextView virtualValue;
    private TextView memberCardPrice;

    private TextView promotionCash;
    private TextView promotionGoods;
    private TextView preSchedule;
    private TextView specialSchedule;
    private TextView starSchedule;
    private TextView zeroSchedule;//是否午夜场
    private TextView saleButton;


    /**
     * itemListener may be null, in which case clicks are ignored; mode is fixed for the adapter's
     * lifetime.
     */
    public ScheduleListAdapter(Context mContext, OnFilmChildOnClickListener itemListener, int mode) {
        context = mContext;
        // If the inflater cannot be created the error is only logged, and getView then returns
        // null for every position.
        try {
            inflater = LayoutInflater.from(mContext);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        this.itemListener = itemListener;
        this.mode = mode;
    }

    /**
     * Only replaces the references; the caller must call notifyDataSetChanged for the list to
     * redraw, and films must be set before the ListView asks for getCount.
     */
    public void setData(SchedulePageOneDayScheduleViewMo dayViewMo, List<FilmScheduleMo> films) {
        this.dayViewMo = dayViewMo;
        this.films = films;

    }

    @Override
    public int getCount() {
        // Header entries are counted too, so the count is schedules plus group titles.
        return films.size();
    }

    public FilmScheduleMo getFilm(int position) {
        return films.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getFilm(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View item = null;
        FilmScheduleMo film4Schedule = films.get(position);
        // A null entry or a missing inflater yields no view for this position.
        if (film4Schedule == null || inflater == null) {
            return null;
        }
        // timeTag -1 marks a real schedule; every other value is handled as a group header in the
        // else branch.
        if (film4Schedule.timeTag == -1) {
            final SchedulePageScheduleViewMo data = film4Schedule.mo;
            if (data == null) {
                return null;
            }

            // A recycled view is reused only if it contains begin_time, that is, if it was
            // inflated from the schedule layout rather than the header layout.
            if (convertView == null || convertView.findViewById(R.id.begin_time) == null) {
                item = inflater.inflate(R.layout.oscar_cinema_frag_schedule_list, null);
            } else {
                item = convertView;
            }
            //自动识别场次价格和协议价哪个高
            String agreementPrice = OscarBizUtil.getSchedulePrice(data);
            // Compares the cinema's own price with the schedule price; any ￥ is stripped before
            // parsing. For example cinemaPrice formatted as ￥45 and a schedule price of 39.9 give
            // 45 <= 39.9, which is false, so a struck-through 45 is shown later. If either string
            // fails to parse, the flag stays false and the struck-through price is shown.
            String finalPrice = OscarBizUtil.formatPrice(data.cinemaPrice);
            boolean isAgreementPriceHigher = false;
            try {
                isAgreementPriceHigher = Float.valueOf(finalPrice.replace("￥", ""))
                        <= Float.valueOf(agreementPrice);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, e);
            }

            // Binding must come before any of the calls below, because the helpers and the later
            // layout code act on these fields.
            topLine = (ImageView) item.findViewById(R.id.item_top_line);
            bottomLine = (ImageView) item.findViewById(R.id.item_bottom_line);

            beginTime = (TextView) item.findViewById(R.id.begin_time);
            endTime = (TextView) item.findViewById(R.id.end_time);
            showInfo = (TextView) item.findViewById(R.id.schedule_show_info);
            hallNum = (TextView) item.findViewById(R.id.hall_num);

            memberCardPrice = (TextView) item.findViewById(R.id.schedule_member_card_price);//会员价
            realValue = (TextView) item.findViewById(R.id.real_value);
            virtualValue = (TextView) item.findViewById(R.id.virtual_value_promotion);   //划线原价

            promotionCash = (TextView) item.findViewById(R.id.oscar_schedule_list_promotion_cash);

            promotionGoods = (RoundedTextView) item.findViewById(R.id.oscar_schedule_list_promotion_goods);
            preSchedule = (RoundedTextView) item.findViewById(R.id.oscar_schedule_list_pre_schedule);
            specialSchedule = (RoundedTextView) item.findViewById(R.id.oscar_schedule_list_special_schedule);
            starSchedule = (RoundedTextView) item.findViewById(R.id.oscar_schedule_list_star_schedule);
            saleButton = (TextView) item.findViewById(R.id.oscar_schedule_sale_btn);
            zeroSchedule=(TextView) item.findViewById(R.id.oscar_schedule_list_zero_schedule);

            beginTime.setText(data.openTime);

            endTime.setText(data.closeTime + "散场");


            showInfo.setText(data.showVersion);
            hallNum.setText(data.hallName);
            
            // Visibility is set in both branches because a recycled row may still show the badge
            // from an earlier schedule.
            if (data.zeroSchedule){
                zeroSchedule.setVisibility(View.VISIBLE);
            }else {
                zeroSchedule.setVisibility(View.GONE);
            }


            String promotionTag = null;
            String emptyCashTag = null;
            String specialProgramTag = null;
            String specialHolidayTag = null;
            String starMeetingTag = null;

            // Every tag stays null when scheduleTag is missing, and setTextOrHide then hides the
            // matching badge.
            if (data.scheduleTag != null) {
                promotionTag = data.scheduleTag.saleActivityTag;
                emptyCashTag = data.scheduleTag.activityTag;
                specialProgramTag = data.scheduleTag.preScheduleTag;
                specialHolidayTag = data.scheduleTag.festivalTag;
                starMeetingTag = data.scheduleTag.starMeetingTag;
            }

            // In mode 1 all four price views are hidden first, and promotionCash is never filled,
            // so only the other tag badges and the button remain.
            if (mode == 1) {
                //选座兑换模式，不展示价格
                setPromotionVisible(false);
                promotionCash.setVisibility(View.GONE);
                virtualValue.setVisibility(View.GONE);
                realValue.setVisibility(View.GONE);
                setTextOrHide(promotionGoods, promotionTag);
                setTextOrHide(preSchedule, specialProgramTag);
                setTextOrHide(specialSchedule, specialHolidayTag);
                setTextOrHide(starSchedule, starMeetingTag);
                // sellFlag 2 replaces the button text in every mode; here the label is padded with
                // full-width spaces.
                if (data.sellFlag == 2) {
                    saleButton.setText("　满座　");
                }
                else {
                    saleButton.setText("选座兑换");
                }
                memberCardPrice.setVisibility(View.GONE);

                WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, context.getResources().getColor(R.color.schedule_buy_btn_color));
            } else if (mode == 2) {
                //改签模式
                setPromotionVisible(true);
                setTextOrHide(promotionGoods, promotionTag);
                setTextOrHide(preSchedule, specialProgramTag);
                setTextOrHide(promotionCash, emptyCashTag);
                setTextOrHide(specialSchedule, specialHolidayTag);
                setTextOrHide(starSchedule, starMeetingTag);

                // hasArea picks the price suffix ending in 起 over the plain 元 for the large real
                // price text.
                if (data.hasArea) {
                    realValue.setText(ExtStringUtil.getMixSizeString("20,12", agreementPrice, "元起"));
                } else {
                    realValue.setText(ExtStringUtil.getMixSizeString("20,12", agreementPrice, "元"));
                }

                if (data.sellFlag == 2) {
                    saleButton.setText("满座");
                }
                else {
                    saleButton.setText("改签");
                }
                WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, context.getResources().getColor(R.color.schedule_buy_btn_color));
                // A member price, when present, takes the secondary slot and hides the
                // struck-through cinema price; without it the cinema price is struck through only
                // when it is above the schedule price.
                String cardPrice = formatMemberPrice(data);
                if (TextUtils.isEmpty(cardPrice)) {
                    memberCardPrice.setVisibility(View.GONE);
                    if (isAgreementPriceHigher) {
                        virtualValue.setVisibility(View.GONE);
                    } else {
                        virtualValue.setVisibility(View.VISIBLE);
                        if (data.hasArea) {
                            virtualValue.setText(finalPrice + "元起");
                        } else {
                            virtualValue.setText(finalPrice + "元");
                        }
                        virtualValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    memberCardPrice.setVisibility(View.VISIBLE);
                    virtualValue.setVisibility(View.GONE);
                    // Uses the card activity tag as the prefix, falling back to 影城卡 when the tag
                    // is empty.
                    if (!TextUtils.isEmpty(data.scheduleTag.cardActivityTag)) {
                        if (data.hasArea) {
                            memberCardPrice.setText(data.scheduleTag.cardActivityTag + cardPrice + "元起");
                        } else {
                            memberCardPrice.setText(data.scheduleTag.cardActivityTag + cardPrice + "元");
                        }
                    } else {
                        if (data.hasArea) {
                            memberCardPrice.setText("影城卡" + cardPrice + "元起");
                        } else {
                            memberCardPrice.setText("影城卡" + cardPrice + "元");
                        }
                    }
                }
            } else {
                // The default purchase mode renders exactly like mode 2 except for the button
                // label.
                setPromotionVisible(true);
                setTextOrHide(promotionGoods, promotionTag);
                setTextOrHide(preSchedule, specialProgramTag);
                setTextOrHide(promotionCash, emptyCashTag);
                setTextOrHide(specialSchedule, specialHolidayTag);
                setTextOrHide(starSchedule, starMeetingTag);

                if (data.hasArea) {
                    realValue.setText(ExtStringUtil.getMixSizeString("20,12", agreementPrice, "元起"));
                } else {
                    realValue.setText(ExtStringUtil.getMixSizeString("20,12", agreementPrice, "元"));
                }

                if (data.sellFlag == 2) {
                    saleButton.setText("满座");
                }
                else {
                    saleButton.setText("购票");
                }
                WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, context.getResources().getColor(R.color.schedule_buy_btn_color));
                String cardPrice = formatMemberPrice(data);
                if (TextUtils.isEmpty(cardPrice)) {
                    memberCardPrice.setVisibility(View.GONE);
                    if (isAgreementPriceHigher) {
                        virtualValue.setVisibility(View.GONE);
                    } else {
                        virtualValue.setVisibility(View.VISIBLE);
                        if (data.hasArea) {
                            virtualValue.setText(finalPrice + "元起");
                        } else {
                            virtualValue.setText(finalPrice + "元");
                        }
                        virtualValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    memberCardPrice.setVisibility(View.VISIBLE);
                    virtualValue.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.scheduleTag.cardActivityTag)) {
                        if (data.hasArea) {
                            memberCardPrice.setText(data.scheduleTag.cardActivityTag + cardPrice + "元起");
                        } else {
                            memberCardPrice.setText(data.scheduleTag.cardActivityTag + cardPrice + "元");
                        }
                    } else {
                        if (data.hasArea) {
                            memberCardPrice.setText("影城卡" + cardPrice + "元起");
                        } else {
                            memberCardPrice.setText("影城卡" + cardPrice + "元");
                        }
                    }
                }
            }

            // Runs after the mode branch so it overrides it: a schedule whose close time is before
            // ServerTime.now(), or one flagged stopSell, is greyed out and loses its secondary
            // prices. A null scheduleCloseTime relies on stopSell alone.
            if ((data.scheduleCloseTime != null && data.scheduleCloseTime < ServerTime.now()) || data.stopSell) {
                saleButton.setText("停售");//已过停售时间或已停售
                WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, context.getResources().getColor(R.color.common_text_color13));
                beginTime.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                showInfo.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                realValue.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                promotionCash.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                promotionGoods.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                preSchedule.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                specialSchedule.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                starSchedule.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                endTime.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                hallNum.setTextColor(context.getResources().getColor(R.color.common_text_color13));
                promotionGoods.setBackgroundColor(context.getResources().getColor(R.color.common_text_color13));
                preSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color13));
                specialSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color13));
                starSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color13));
                promotionCash.setVisibility(View.GONE);
                memberCardPrice.setVisibility(View.GONE);
                virtualValue.setVisibility(View.GONE);
            } else {

                // Every colour is reset here because a recycled row may still carry the grey from
                // a stopped schedule.
                beginTime.setTextColor(context.getResources().getColor(R.color.common_text_color10));
                showInfo.setTextColor(context.getResources().getColor(R.color.common_text_color10));
                realValue.setTextColor(context.getResources().getColor(R.color.common_text_color1));
                promotionCash.setTextColor(context.getResources().getColor(R.color.common_text_color1));

                promotionGoods.setTextColor(context.getResources().getColor(R.color.common_text_color3));
                promotionGoods.setBackgroundColor(context.getResources().getColor(R.color.common_text_color3));

                preSchedule.setTextColor(context.getResources().getColor(R.color.common_color_1004));
                preSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_color_1004));

                specialSchedule.setTextColor(context.getResources().getColor(R.color.common_text_color21));
                specialSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color21));

                starSchedule.setTextColor(context.getResources().getColor(R.color.common_text_color30));
                starSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color30));

                endTime.setTextColor(context.getResources().getColor(R.color.common_text_color11));
                hallNum.setTextColor(context.getResources().getColor(R.color.common_text_color11));

            }

            // Reads the final visibility, so it must follow both the mode and the stop-sell
            // blocks. With a second price line, realValue aligns to the baseline of begin_time;
            // otherwise it is centred vertically. Passing 0 to addRule removes the opposing rule.
            RelativeLayout.LayoutParams realValueParams = (RelativeLayout.LayoutParams) realValue.getLayoutParams();
            if (memberCardPrice.getVisibility() == View.VISIBLE || virtualValue.getVisibility() == View.VISIBLE) {
                realValueParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                realValueParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.begin_time);
            } else {
                realValueParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
                realValueParams.addRule(RelativeLayout.ALIGN_BASELINE, 0);
            }
            realValue.setLayoutParams(realValueParams);

            // Keeps the hall name to the left of whichever price block is actually showing.
            RelativeLayout.LayoutParams hallNumParams = (RelativeLayout.LayoutParams) hallNum.getLayoutParams();
            if (memberCardPrice.getVisibility() == View.VISIBLE || virtualValue.getVisibility() == View.VISIBLE) {
                hallNumParams.addRule(RelativeLayout.LEFT_OF, R.id.contrast_price_container);
            } else {
                hallNumParams.addRule(RelativeLayout.LEFT_OF, R.id.real_value);
            }
            hallNum.setLayoutParams(hallNumParams);
        

            // Listeners are set again on each bind so that they capture this row's data rather
            // than the data of whatever the recycled view showed before.
            saleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onChildClick(data);
                    }
                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onChildClick(data);
                    }
                }
            });
            // Divider rule: the top line shows only if the previous entry is a schedule, and the
            // bottom line only if the next one is. For example, with [header, s1, s2, header, s3],
            // s1 gets a bottom line only, s2 a top line only, and s3, the last entry, gets
            // neither.
            int filmSize = films.size();
            if (position == 0) {
                // A single-entry list shows no lines; position 0 never reaches the last-position
                // branch.
                if (filmSize > 1) {
                    FilmScheduleMo nextFilm = films.get(position + 1);
                    if (nextFilm.timeTag == -1) {
                        bottomLine.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    bottomLine.setVisibility(View.INVISIBLE);
                }

                topLine.setVisibility(View.INVISIBLE);
            } else if (position == filmSize - 1) {
                // Here filmSize is always above 1, since position 0 is handled earlier.
                if (filmSize > 1) {
                    FilmScheduleMo prefilm = films.get(position - 1);
                    if (prefilm.timeTag == -1) {
                        topLine.setVisibility(View.VISIBLE);
                    } else {
                        topLine.setVisibility(View.INVISIBLE);
                    }
                    bottomLine.setVisibility(View.INVISIBLE);
                }
            } else {
                // Middle positions always have neighbours on both sides, so both lookups stay in
                // range.
                FilmScheduleMo nextFilm = films.get(position + 1);
                FilmScheduleMo prefilm = films.get(position - 1);
                if (nextFilm.timeTag == -1) {
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.INVISIBLE);
                }
                if (prefilm.timeTag == -1) {
                    topLine.setVisibility(View.VISIBLE);
                } else {
                    topLine.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            //分组icon,分组title
            if (convertView == null) {
                // A recycled view is assumed to already be a header layout.
                item = inflater.inflate(R.layout.oscar_cinema_frag_schedule_list_group, null);
            } else {
                item = convertView;
            }
            
            MIconfontTextView iconView = (MIconfontTextView) item.findViewById(R.id.oscar_cinema_schedule_group_icon);
            // timeTag indexes the static tables; a key other than 0 to 2 returns 0 from the
            // SparseIntArray lookups and null from timeLabels.
            iconView.setText(timeIconIds.get(film4Schedule.timeTag));
            iconView.setTextColor(context.getResources().getColor(timeColorIds.get(film4Schedule.timeTag)));
            ((TextView) item.findViewById(R.id.oscar_cinema_schedule_group_text)).setText(timeLabels.get(film4Schedule.timeTag));
        }
        // The view's id is set to its position in the list.
        item.setId(position);
        return item;
    }

    /**
     * Returns null when there is no member price, which callers treat as empty; otherwise the
     * price is converted with intValue() before formatting.
     */
    private String formatMemberPrice(SchedulePageScheduleViewMo data) {
        if (data.memberTradePrice == null)
            return null;

        return OscarBizUtil.formatPrice(data.memberTradePrice.intValue());
    }


    /**
     * Icon string resources for the group headers, keyed by timeTag 0, 1 and 2.
     */
    public static final SparseIntArray timeIconIds = new SparseIntArray() {
        {
            put(0, R.string.iconf_morning);
            put(1, R.string.iconf_afternoon);
            put(2, R.string.iconf_night);
        }
    };

    /**
     * Colour resources for the group header icons, keyed the same way as timeIconIds.
     */
    public static final SparseIntArray timeColorIds = new SparseIntArray() {
        {
            put(0, R.color.oscar_cinema_color_schedule_morning);
            put(1, R.color.oscar_cinema_color_schedule_afternoon);
            put(2, R.color.oscar_cinema_color_schedule_night);
        }
    };


    /**
     * Header titles for timeTag 0, 1 and 2.
     */
    public static final SparseArray<String> timeLabels = new SparseArray<String>() {
        {
            put(0, "上午场");
            put(1, "下午场");
            put(2, "晚上场");
        }
    };




    /**
     * Toggles the four price views together on the currently bound row; callers adjust each view
     * afterwards as needed.
     */
    private void setPromotionVisible(boolean visible) {
        int value = visible ? View.VISIBLE : View.GONE;
        promotionCash.setVisibility(value);
        realValue.setVisibility(value);
        memberCardPrice.setVisibility(value);
        virtualValue.setVisibility(value);
    }


    /**
     * Null and empty text both hide the view; otherwise it is shown again, which matters for
     * recycled rows.
     */
    private void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }
}
