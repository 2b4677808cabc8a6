/*
 * Backs a list of one film's showtimes at one cinema, in which each FilmScheduleMo is either a
 * showtime row (timeTag -1 carrying a ScheduleMo) or a group header for morning, afternoon or
 * evening (timeTag 0, 1, 2, looked up in the three static maps). getView fills a showtime row from
 * the schedule's first partner: trade and cinema price, member price, promotions filtered through
 * the cinema's activity map, and a sale button whose text depends on mode, seat counts and the
 * cinema's close time. The row's view references are shared fields that each showtime bind
 * overwrites. Taps on the row and on its button both reach the listener given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmScheduleMo;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.util.ArrayList;
import java.util.Date;

public class FilmScheduleAdapter extends BaseAdapter {
    /**
     * String resource ids of the header icon, keyed by timeTag 0 to 2.
     */
    public static final SparseIntArray ICON_BY_TIME = new TimeIconMap();

    /**
     * Color resource ids for the header icon background, keyed by timeTag 0 to 2.
     */
    public static final SparseIntArray COLOR_BY_TIME = new TimeColorMap();

    /**
     * Header label text, keyed by timeTag 0 to 2.
     */
    public static final SparseArray<String> LABEL_BY_TIME = new TimeLabelMap();

	/**
	 * Stays null if LayoutInflater.from throws in the constructor; getView then returns null for
	 * every position.
	 */
	private LayoutInflater inflater;
	private ArrayList<FilmScheduleMo> schedules;

	/**
	 * These view fields point at the row being bound and are reassigned on every showtime getView
	 * call, so they only mean something inside that call.
	 */
	private TextView beginTime;
	private TextView endTime;
	private TextView showInfo;
	private TextView hallNum;

    private View priceContainer;
	private TextView memberCardPrice;
	private View memberCardPriceItem;
	private ImageView bottomLine;
	private ImageView topLine;
	private TextView saleButton;
    private TextView cashPromotion;
	private TextView goodsPromotion;
	private TextView specialSchedule;
	Context context;
	
	private TextView realValue;
    private TextView realValueIcon;
	private TextView virtualValuePromotion;
    private CinemaMo cinema;
    private ShowMo show;
	/**
	 * May be null; both click listeners check it when the tap happens.
	 */
	ScheduleListFragment.ScheduleSelectListener listener = null;

	
	 private String logTag = "ScheduleThisPostAdapter";
	// 1: 选座兑换模式，其他: 购票模式
	private int mode = 0;
	/**
	 * The schedule list is stored by reference, so later changes to it show up on the next
	 * getCount or getView; getCount needs it to be non-null.
	 */
	public FilmScheduleAdapter(Context context, ArrayList<FilmScheduleMo> schedules, CinemaMo cinema, ShowMo show, ScheduleListFragment.ScheduleSelectListener listener, int mode) {
		this.context=context;
		// A failing inflater lookup is logged instead of aborting construction.
		try{
			inflater = LayoutInflater.from(context);
		}catch(Exception e){
			LogUtils.logException(logTag, e);
		}
		this.schedules = schedules;
		this.listener = listener;
		this.mode = mode;
        this.cinema = cinema;
        this.show = show;
	}

	@Override
	public int getCount() {
		return schedules.size();
	}

    public FilmScheduleMo getSchedule(int position) {
        return schedules.get(position);
    }

	@Override
	public Object getItem(int position) {
		return getSchedule(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final View vt;
		FilmScheduleMo f = schedules.get(position);
        if (f == null || inflater == null) {
            vt = null;
        } else {
            if (f.timeTag == -1) {
                final ScheduleMo s  = f.mo;
                if (s == null) {
                    return null;
                }
                // A recycled view may be a group header, which has no begin_time view, so it is
                // checked before reuse and a fresh showtime row is inflated otherwise.
                if (convertView == null || convertView.findViewById(R.id.begin_time) == null) {
                    convertView = inflater.inflate(R.layout.oscar_cinema_frag_schedule_list, null);
                }
                
                // Requires at least one partner: only the first partner's prices, seats and
                // activities are read.
                String price=ShowUtils.formatTradePrice(s);
                String cinema_price=ShowUtils.formatPrice(s.partners[0].cinemaPrice);
                boolean flag_over_price=false;
                try{
                	// True when the cinema price, after removing the ￥ sign, is at or below the
                	// trade price. Example: "￥45" against "39.9" gives 45 <= 39.9, false, so the
                	// cinema price is later shown struck through. A parse failure is logged and
                	// leaves the flag false.
                	flag_over_price=Float.valueOf(cinema_price.replace("￥", ""))<=Float.valueOf(price);
                }catch(NumberFormatException e){
                	LogUtils.logException(logTag, e);
                }
                
                
                topLine = (ImageView) convertView.findViewById(R.id.item_top_line);
                bottomLine = (ImageView) convertView.findViewById(R.id.item_bottom_line);

                beginTime = (TextView) convertView.findViewById(R.id.begin_time);
                endTime = (TextView) convertView.findViewById(R.id.end_time);
                showInfo = (TextView) convertView.findViewById(R.id.schedule_show_info);
                memberCardPriceItem = convertView.findViewById(R.id.schedule_member_card_price_item);
                memberCardPrice = (TextView) convertView.findViewById(R.id.schedule_member_card_price);
                hallNum = (TextView) convertView.findViewById(R.id.hall_num);
                priceContainer = (View)convertView.findViewById(R.id.price_container);
                realValueIcon = (TextView) convertView.findViewById(R.id.real_value_icon);
                realValue = (TextView) convertView.findViewById(R.id.real_value);
                virtualValuePromotion = (TextView) convertView.findViewById(R.id.virtual_value_promotion);
                cashPromotion = (TextView) convertView.findViewById(R.id.oscar_schedule_list_promotion_cash);
                goodsPromotion = (TextView) convertView.findViewById(R.id.oscar_schedule_list_promotion_goods);
                specialSchedule = (TextView) convertView.findViewById(R.id.oscar_schedule_list_special_schedule);
                saleButton = (TextView) convertView.findViewById(R.id.oscar_schedule_sale_btn);
                
                beginTime.setText(DateUtils.formatTime(s.getShowTime()));
                // End time is the start plus show.duration minutes in milliseconds, with the 散场
                // suffix. Example: start 19:30 and duration 120 give 21:30.
                endTime.setText(DateUtils.formatTime(new Date((s.getShowTime().getTime() + (show.duration * 60 * 1000))))+"散场");
                showInfo.setText(s.showVersion);
                hallNum.setText(s.hallName);

                
                // Only promotions the cinema itself lists survive, each cloned with this
                // schedule's tag.
                ArrayList<PromotionMo> activitiesList = filterActivities(s.partners[0].activities);
                
                String goodsPromotionStr=ShowUtils.getActivityTag(activitiesList,CommonConstants.ActivityExtType.SALES,0L);
                String cashPromotionStr=ShowUtils.getOtherActivityTag(activitiesList,CommonConstants.ActivityExtType.SALES,0L);
                String specialScheduleStr=null;
                // Only the first special-schedule tag is shown.
                if(s.specialSchedules != null && s.specialSchedules.size() > 0){
                	specialScheduleStr=s.specialSchedules.get(0).tag;//特殊场次
                }

                // Any mode other than 1 shows prices, promotions and seat state; mode 1 hides the
                // price block, cash promotion and struck price and keeps only the goods and
                // special tags.
                if (mode != 1) {
                    
                    priceContainer.setVisibility(View.VISIBLE);
                    setTextOrHide(goodsPromotion,goodsPromotionStr);
                    setTextOrHide(cashPromotion,cashPromotionStr);
                    setTextOrHide(specialSchedule,specialScheduleStr);
                    
                    realValue.setText(price);
                    // A seat count of 0 or less is taken as unknown and still reads 购票; only a
                    // positive count with sold >= seats reads 满座. Example: 100 seats and 100 sold
                    // give 满座, 0 seats give 购票.
                    if (s.partners[0].seatCount <= 0 || (s.partners[0].seatCount > s.partners[0].soldCount)) {
                        saleButton.setText("购票");
                    } else {
                        saleButton.setText("满座");
                    }
                    WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, WidgetHelper.COLLOR_BUY_BTN);
                    
                    // The member price and the struck cinema price are mutually exclusive; the
                    // member price wins when present.
                    String memberCardPriceTextStr=getMemberPriceText(s);
                    if(TextUtils.isEmpty(memberCardPriceTextStr)){
                    	memberCardPriceItem.setVisibility(View.GONE);
                    	if(flag_over_price){
                    		virtualValuePromotion.setVisibility(View.GONE);
                    	}else{
                    		virtualValuePromotion.setVisibility(View.VISIBLE);
                    		virtualValuePromotion.setText(cinema_price);
                    		// setFlags replaces the paint's whole flag set with strike-through
                    		// plus anti-alias.
                    		virtualValuePromotion.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    	}
                    }else{
                    	memberCardPriceItem.setVisibility(View.VISIBLE);
                    	virtualValuePromotion.setVisibility(View.GONE);
                    	
                    	memberCardPrice.setText(memberCardPriceTextStr);
                    }
                } else {
                    priceContainer.setVisibility(View.GONE);
                    cashPromotion.setVisibility(View.GONE);
                    virtualValuePromotion.setVisibility(View.GONE);
                    realValue.setVisibility(View.GONE);
                    setTextOrHide(goodsPromotion,goodsPromotionStr);
                    setTextOrHide(specialSchedule,specialScheduleStr);
                    saleButton.setText("选座兑换");
                    WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, WidgetHelper.COLLOR_BUY_BTN);
                }

                // Runs after the mode branch so that a closed showtime overrides any button text
                // with 停售 and greys the row; the else branch restores the normal colors, which
                // matters because a greyed view can be recycled for an open showtime.
                if (!ShowUtils.isShowAfterMinutes(s, cinema.scheduleCloseTime)) {
                    saleButton.setText("停售");
                    WidgetHelper.setTextViewBackgroundAndTextColor(saleButton, WidgetHelper.COLLOR_BUY_BTN_DISABLE);
                    beginTime.setTextColor(context.getResources().getColor(R.color.common_text_color2));
                    showInfo.setTextColor(context.getResources().getColor(R.color.common_text_color2));
                    realValue.setTextColor(context.getResources().getColor(R.color.common_text_color2));
                    realValueIcon.setTextColor(context.getResources().getColor(R.color.common_text_color2));
                    cashPromotion.setTextColor(context.getResources().getColor(R.color.common_text_color2));
                    goodsPromotion.setBackgroundColor(context.getResources().getColor(R.color.common_text_color2));
                    specialSchedule.setBackgroundColor(context.getResources().getColor(R.color.common_text_color2));
                    
                    // A closed showtime hides the member price even if the branch above showed it.
                    memberCardPriceItem.setVisibility(View.GONE);
                } else {
                    beginTime.setTextColor(context.getResources().getColor(R.color.common_text_color1));
                    showInfo.setTextColor(context.getResources().getColor(R.color.common_text_color1));
                    realValue.setTextColor(0xFFFF2C43);
                    realValueIcon.setTextColor(0xFFFF2C43);
                    cashPromotion.setTextColor(0xFFFF2C43);
                    goodsPromotion.setBackgroundColor(0xFFFFA726);
                    specialSchedule.setBackgroundColor(0xFF00B3FF);
                }
                

                // Button and row both call the same listener callback with this showtime.
                saleButton.setOnClickListener(new ScheduleItemClickListener2(this, s));
                convertView.setOnClickListener(new ScheduleRowClickListener(this, s));
                
                // A row draws its top or bottom line only toward an adjacent showtime row, never
                // toward a group header or the list edge. Example: [header, 10:00, 12:00, header]
                // gives 10:00 a bottom line only and 12:00 a top line only.
                int total = schedules.size();
                if (position == 0) {
                    topLine.setVisibility(View.INVISIBLE);
                    if (total > 1) {
                        final FilmScheduleMo next = schedules.get(position + 1);
                        if (next.timeTag == -1) {  //-1为场次，0上午场，1下午场，2晚上场
                            bottomLine.setVisibility(View.VISIBLE);
                        } else {
                            bottomLine.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        bottomLine.setVisibility(View.INVISIBLE);
                    }
                } else if (position == (total - 1)) {
                    if (total > 1) {
                        final FilmScheduleMo pre = schedules.get(position - 1);
                        if (pre.timeTag == -1) {
                            topLine.setVisibility(View.VISIBLE);
                        } else {
                            topLine.setVisibility(View.INVISIBLE);
                        }
                        bottomLine.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Middle rows have neighbours on both sides, so both lines are decided.
                    final FilmScheduleMo next = schedules.get(position + 1);
                    if (next.timeTag == -1) {
                        bottomLine.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.INVISIBLE);
                    }

                    final FilmScheduleMo pre = schedules.get(position - 1);
                    if (pre.timeTag == -1) {
                        topLine.setVisibility(View.VISIBLE);
                    } else {
                        topLine.setVisibility(View.INVISIBLE);
                    }
                }
                vt = convertView;
            } else {
                final View v;
                if (convertView == null) {
                    v = inflater.inflate(R.layout.oscar_cinema_frag_schedule_list_group, null);
                }else{
                	v=convertView;
                }
                
                // timeTag must be 0, 1 or 2, the only keys the three maps hold.
                MIconfontTextView icon = (MIconfontTextView) v.findViewById(R.id.oscar_cinema_schedule_group_icon);
                icon.setText(ICON_BY_TIME.get(f.timeTag));
                // The icon background must be a GradientDrawable for this cast to succeed; its
                // fill is set to the time-of-day color.
                GradientDrawable stroke = (GradientDrawable)icon.getBackground();
                stroke.setColor(context.getResources().getColor(COLOR_BY_TIME.get(f.timeTag)));
                ((TextView)v.findViewById(R.id.oscar_cinema_schedule_group_text)).setText(LABEL_BY_TIME.get(f.timeTag));

                vt = v;
            }

            vt.setId(position);
        }
		return vt;
	}
	
	/**
	 * Prefers the first partner's memberTradePrice and falls back to memberPrice when that is
	 * negative; returns null when both are negative or there are no partners. Example: -1 and 3500
	 * give formatPrice(3500).
	 */
	private String getMemberPriceText(ScheduleMo schedule) {
		int memberTradePrice1 = -1;
		if (schedule.partners.length > 0) {
            memberTradePrice1 = schedule.partners[0].memberTradePrice;
            if (memberTradePrice1 < 0) {
            	memberTradePrice1 = schedule.partners[0].memberPrice;
            }
        }
		return memberTradePrice1 < 0 ? null : ShowUtils.formatPrice(memberTradePrice1);
	}
	
    /**
     * Keeps only promotions whose id is in the cinema's activityMap, replacing each with that map
     * entry cloned with the input's activityTag; input order is kept, and null or empty input
     * yields an empty list rather than null.
     */
    private ArrayList<PromotionMo> filterActivities(ArrayList<PromotionMo> activities) {
        ArrayList<PromotionMo> filteredActivities = new ArrayList<>();
        if (activities!=null && activities.size() > 0) {
            for (PromotionMo promotion : activities) {
                if (cinema.activityMap.get(promotion.id) != null) {
                    filteredActivities.add((cinema.activityMap.get(promotion.id)).clone(promotion.activityTag));
            	}
            }
        }
        return filteredActivities;
    }
    
    /**
     * A null or empty tag removes the view from layout (GONE); any other text makes it visible and
     * sets it.
     */
    private void setTextOrHide(TextView tv,String tag){
    	if(TextUtils.isEmpty(tag)){
    		tv.setVisibility(View.GONE);
		}else{
			tv.setVisibility(View.VISIBLE);
			tv.setText(tag);
		}
    }
}
