/*
 * A vertical LinearLayout that lists a cinema's promotions as 48dp rows, collapsed to a few rows
 * until expanded. setActivitiesForShow keeps visible promotions, and mergeActivities reorders them
 * (joinable first, then full, each group sorted) and prepends member-card entries. refresh then
 * builds the first visibleCount rows and expandAll appends the rest. Rows come from the inner
 * ActivityAdapter, which reads the shared promotions list and visibleCount. The last collapsed row
 * shows a remaining count and an arrow toggle. The expanded flag outlives a data load, so new data
 * is shown fully expanded if the view was expanded before.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.oscar.model.CardActivity;
import com.taobao.movie.android.integration.oscar.model.MemberCardBannerMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ArrowToggleClickListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import unnamed.PromotionClickListener;

public class EllipsizingActivityContainer extends LinearLayout {
	private List<PromotionMo> promotions = new ArrayList<>();
	private ActivityAdapter adapter = new ActivityAdapter();
	/**
	 * Rows shown while collapsed. Reset to 1 on each data load and raised to 2 when a member-card
	 * entry is prepended; the row at index visibleCount - 1 carries the count and arrow.
	 */
	public int visibleCount = 1;
	/**
	 * Set by expandAll, cleared by refresh.
	 */
	private boolean expanded = false;
	public MemberCardListener memberCardListener;
	
	public EllipsizingActivityContainer(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);
		setOrientation(VERTICAL);
        this.context = context;
	}

	public void setActivitiesForShow(List<PromotionMo> promotions,List<MemberCardBannerMo> activities,   List<UserCinemaMcardStatusMo> list,List<CardActivity> cardList,MemberCardListener memberCardListener) {
		this.memberCardListener = memberCardListener;
		// Cleared in place, since mergeActivities mutates and returns this same list object.
		this.promotions.clear();
		visibleCount = 1;
		if(!DataUtil.isListEmpty(promotions)){
			for(PromotionMo moo :promotions){
				if(moo.isActivityVisible)	
				this.promotions.add(moo);
			}
		}
		this.promotions = mergeActivities(this.promotions,activities,list,cardList);
		removeAllViews();
		if (expanded) {// 如果已经展开过就直接全显示
			refresh();
			expandAll();
			// The row holding the arrow; after expanding, its icon flips to the up arrow. Skipped
			// when that child does not exist.
			View view = getChildAt(visibleCount - 1);
			if(view!=null){
				MIconfontTextView arrow = view.findViewById(R.id.activity_arrow);
				arrow.setText(R.string.iconf_up_arrow);
			}
		} else {
			refresh();
		}
	}

	/**
	 * 排序影院活动并加入会员卡活动
	 */
	private List<PromotionMo> mergeActivities(final List<PromotionMo> promotions,
			List<MemberCardBannerMo> activities,  List<UserCinemaMcardStatusMo> list,List<CardActivity> cardList) {
		List<PromotionMo> promotionsPossible = new ArrayList<>();
		List<PromotionMo> promotionsImpossible = new ArrayList<>();
		for (PromotionMo promotionMo : promotions) {
			// Joinable only while below the limit: joinCount 2 with joinLimit 5 is joinable, while
			// 5 of 5 goes to the full group.
			if (promotionMo.joinCount < promotionMo.joinLimit) {
				promotionsPossible.add(promotionMo);
			} else {
				promotionsImpossible.add(promotionMo);
			}
		}
		// Sorting each group separately, by PromotionMo's natural order, keeps every joinable
		// promotion ahead of every full one.
		Collections.sort(promotionsPossible);
		Collections.sort(promotionsImpossible);
		// Refills the caller's list in place rather than building a new one.
		promotions.clear();
		promotions.addAll(promotionsPossible);
		promotions.addAll(promotionsImpossible);
		if (!DataUtil.isListEmpty(activities)) {
          
            for(int i=0;i<activities.size();i++){
            	MemberCardBannerMo activity = activities.get(i);
            	// Only type 1 banners become rows.
            	if (activity.type == 1) {
            		PromotionMo promotionMo = new PromotionMo();
            		promotionMo.activityTag = activity.title;
            		// Uses the first cardList item's title when it is non-empty, otherwise the
            		// banner's desc.
            		if(!DataUtil.isListEmpty(cardList)&&!TextUtils.isEmpty(cardList.get(0).activityTitle)){
            			promotionMo.activityTitle = cardList.get(0).activityTitle;
            		}else{
            			promotionMo.activityTitle = activity.desc;
            		}
            		
            		promotionMo.longDescription = activity.mcardDetailUrl;
            		// 标识是会员卡
            		promotionMo.id = -10;
            		if(!DataUtil.isListEmpty(list)){
            			promotionMo.activityExtType = list.get(0).status;
            		}
            		// joinCount 2 below joinLimit 5 places this entry in the joinable branch of
            		// getView and the joinable sort group.
            		promotionMo.joinLimit = 5;
            		// 默认可参与
            		promotionMo.joinCount = 2;
            		// Inserted at index 0, so with several type 1 banners the last one ends up
            		// first; visibleCount is 2 however many are added.
            		promotions.add(0, promotionMo);
            		visibleCount = 2;
                }
            }
            

        }
		return promotions;
	}

	public final void refresh() {
		removeAllViews();
		if (DataUtil.isListEmpty(promotions)) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// E.g. visibleCount 2 with a single promotion builds one row.
			int realCount = Math
					.min(visibleCount, promotions.size());
			for (int i = 0; i < realCount; i++) {
				addItemView(i);
			}
			expanded = false;
		}
	}

	public final void expandAll() {
		// Starts at visibleCount, so it relies on refresh having already added the collapsed rows;
		// nothing is added when the list is no longer than that.
		for (int i = visibleCount; i < promotions.size(); i++) {
			addItemView(i);
		}
		expanded = true;
	}

	private void addItemView(int position) {
		int height = (int) DisplayUtil.dpToPx(48);
		// A null convertView makes getView inflate a fresh row every time.
		addView(adapter.getView(position, null, null),
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						height));
	}

	/**
	 * Used by the adapter to inflate rows.
	 */
	public Context context;

	public interface MemberCardListener {
		void onMemberCardAction(String action);
	}

	public class ActivityAdapter extends BaseAdapter {

		/**
		 * Gives holders of the adapter a reference to the enclosing container.
		 */
		public final EllipsizingActivityContainer container = EllipsizingActivityContainer.this;

		/**
		 * Private, so only the container creates the adapter.
		 */
		private ActivityAdapter() {}

		@Override
		public Object getItem(int arg0) {
			return getPromotion(arg0);
		}

		@Override
		public int getCount() {
			return promotions.size();
		}

		public PromotionMo getPromotion(int position) {
			return promotions.get(position);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.schedule_activity_tag_item, null);
			}

			TextView activityTag = (TextView) convertView
					.findViewById(R.id.activity_tag);
			TextView activityStatus = (TextView) convertView
					.findViewById(R.id.activity_status);
			TextView activityDesc = (TextView) convertView
					.findViewById(R.id.activity_des);
			View member = convertView.findViewById(R.id.membercard_tag);
			TextView activityCount = (TextView) convertView
					.findViewById(R.id.activity_count);
			MIconfontTextView activityArrow = (MIconfontTextView) convertView
					.findViewById(R.id.activity_arrow);
			PromotionMo tempPromotionMo = getPromotion(position);
			activityTag.setText(tempPromotionMo.activityTag);
			if (tempPromotionMo.joinCount < tempPromotionMo.joinLimit) {
				activityDesc.setTextColor(getResources().getColor(
						R.color.common_text_color11));
				activityStatus.setVisibility(View.GONE);
				if(tempPromotionMo.id==-10){
					
                    
					activityDesc.setText(getPromotion(position).activityTitle);
					activityTag.setTextColor(getResources().getColor(
							R.color.common_green_text_color));
                    // activityExtType comes from the first status entry; only value 4 shows the
                    // member-card tag.
                    if(tempPromotionMo.activityExtType == 4){
                        member.setVisibility(View.VISIBLE);
                    }else{
                        member.setVisibility(View.GONE);
                    }
					
				}else{
					member.setVisibility(View.GONE);
					if(tempPromotionMo.id<0)
                        activityDesc.setText(getPromotion(position).activityTitle);
                    else
                    	activityDesc.setText(getPromotion(position).activityTitle);
				} 
			} else {
				// Full promotions show the joined label and grey out all text.
				activityStatus.setVisibility(View.VISIBLE);
				activityStatus.setText("已参加 ");
				activityDesc
						.setText(getPromotion(position).activityTitle);
				activityTag.setTextColor(getResources().getColor(
						R.color.common_text_color13));
				activityStatus.setTextColor(getResources().getColor(
						R.color.common_text_color13));
				activityDesc.setTextColor(getResources().getColor(
						R.color.common_text_color13));
			}

			// Only the last collapsed row, and only when rows are hidden. With 5 promotions and
			// visibleCount 2, row 1 shows 4 (5 - 2 + 1), counting itself plus the three hidden
			// rows.
			if ((visibleCount - 1) == position&&promotions.size()>visibleCount) {
				activityCount.setVisibility(View.VISIBLE);
				activityArrow.setVisibility(View.VISIBLE);

				activityCount.setTextColor(getResources().getColor(
						R.color.common_text_color13));
				activityArrow.setTextColor(getResources().getColor(
						R.color.common_text_color13));
				activityCount.setText((promotions.size() - visibleCount + 1)
						+ "个活动");

				activityArrow.setText(R.string.iconf_down_arrow);
				// One listener is shared by the count text and the arrow.
				ArrowToggleClickListener arrowToggleClickListener = new ArrowToggleClickListener(this, activityArrow);
				activityCount.setOnClickListener(arrowToggleClickListener);
				activityArrow.setOnClickListener(arrowToggleClickListener);
			} else {
				activityCount.setVisibility(View.GONE);
				activityArrow.setVisibility(View.GONE);
			}
			// Each row gets its own click listener bound to its position.
			convertView.setOnClickListener(new PromotionClickListener(this, position));
			return convertView;
		}

	}
}
