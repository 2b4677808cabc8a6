/*
 * Shows a list of banner models as pages of a ViewFlipper, one inflated card view per model, and
 * handles taps on the flipper. setMos rebuilds the pages and keeps the list in mCards. onClick
 * reads the shown page index against mCards, sends a tracking event, then either opens the single
 * card's url or opens a popup listing every card. Each method first asks the ISurgeon hook whether
 * it supports that method's id; if so, the call is handed to it and the local body is skipped.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.ScheduleEquityCardsPopupWindow;
import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.MoImageFitHelper;
import unnamed.ResourceUtils;
import unnamed.StringBuilderUtil2;
import unnamed.TagColorResolver;
import unnamed.UtTracker2;

public class ScheduleEquityCardView extends FrameLayout implements View.OnClickListener {
	private static transient ISurgeon $surgeonFlag;
	/**
	 * Holds the list last passed to setMos, in the same order as the flipper pages; it stays null
	 * until setMos has run.
	 */
	private List<SchedulePageNotifyBannerViewMo> mCards;
	private ViewFlipper mFlipView;

	public ScheduleEquityCardView(Context context) {
		this(context, null);
	}

	public ScheduleEquityCardView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public ScheduleEquityCardView(Context context, AttributeSet attributeSet, int i) {
		super(context, attributeSet, i);
		init(context);
	}

	private View getCardByModel(Context paramContext, SchedulePageNotifyBannerViewMo paramCard) {
		ISurgeon localSurgeon = $surgeonFlag;
		// When the hook supports id "3", it builds and returns the card view instead of the code
		// below.
		if (InstrumentAPI.support(localSurgeon, "3")) {
			return (View) localSurgeon.surgeon$dispatch("3", new Object[] { this, paramContext, paramCard });
		}
		View localView = View.inflate(paramContext, R.layout.equity_card_item, null);
		SimpleDraweeView localSimpleDraweeView = localView.findViewById(R.id.equity_icon);
		TextView localTextView1 = localView.findViewById(R.id.title);
		TextView localTextView2 = localView.findViewById(R.id.sub_title);
		RoundedTextViewNewStyle localRoundedTextViewNewStyle = localView.findViewById(R.id.tag_txt);

		// The tag image goes into the icon, with a 16 dp size converted to pixels.
		MoImageFitHelper.loadFitWidthView(localSimpleDraweeView, DensityUtil4.dpToPx(16.0F), paramCard.tag);
		// Cinema-card models swap the image icon for a text tag built from type -3 and a fixed
		// label; other models show the icon and hide the tag.
		if (paramCard.isCinemaCardType()) {
			renderTagText(localSimpleDraweeView, -3, "\u5f71\u57ce\u5361", localRoundedTextViewNewStyle);
		} else {
			localSimpleDraweeView.setVisibility(View.VISIBLE);
			localRoundedTextViewNewStyle.setVisibility(View.GONE);
		}
		String str1 = paramCard.title;
		if (TextUtils.isEmpty(paramCard.title)) {
			str1 = "";
		}
		TextUtils.isEmpty(paramCard.subTitle);
		if (!TextUtils.isEmpty(str1)) {
			// Each <b> span becomes a grey font span. An empty or null title skips this, so the
			// title view keeps its layout text.
			localTextView1.setText(Html.fromHtml(str1.replace("<b>", "<font color=\"#5F6672\">").replace("</b>", "</font>")));
		}
		// The subtitle and arrow are hidden for every card, whatever the model holds.
		localTextView2.setVisibility(View.GONE);
		localView.findViewById(R.id.arrow).setVisibility(View.GONE);
		return localView;
	}

	private void handleUTClick(SchedulePageNotifyBannerViewMo paramCard) {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "6")) {
			localSurgeon.surgeon$dispatch("6", new Object[] { this, paramCard });
			return;
		}
		// has_sub_banner is "1" when more than one card is shown. mCards must already be set by
		// setMos, or size() fails.
		String str1 = (this.mCards.size() > 1) ? "1" : "0";
		String str2 = "";
		String str3 = "";
		if (paramCard != null) {
			// The sub-item type is turned into text; an empty result falls back to "MCard". A null
			// card sends empty type and card id.
			str2 = StringBuilderUtil2.createBuilder("").append(paramCard.subItemType).toString();
			if (TextUtils.isEmpty(str2)) {
				str2 = "MCard";
			}
			str3 = paramCard.cardId;
		}
		UtTracker2.trackControl("UnionCardBannerClick", "has_sub_banner", str1, "type", str2, "card_id", str3, "is_in_page", "1");
	}

	private void init(Context context) {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "1")) {
			localSurgeon.surgeon$dispatch("1", new Object[] { this, context });
			return;
		}
		// Inflating with attach set to true must come before the lookup, and mFlipView must exist
		// before setMos uses it.
		LayoutInflater.from(getContext()).inflate(R.layout.equity_card_container, this, true);
		this.mFlipView = ((ViewFlipper) findViewById(R.id.equity_card_container));
	}

	private void renderTagText(SimpleDraweeView icon, int beType, String bizType, RoundedTextViewNewStyle tagText) {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "4")) {
			localSurgeon.surgeon$dispatch("4", new Object[] { this, icon, Integer.valueOf(beType), bizType, tagText });
			return;
		}
		icon.setVisibility(View.GONE);
		tagText.setVisibility(View.VISIBLE);
		tagText.setText(bizType);
		// The same beType is resolved twice: false gives the text colour and true gives the
		// background drawable.
		tagText.setTextColor(ResourceUtils.getColor(TagColorResolver.resolve(beType, false)));
		tagText.setBackground(ResourceUtils.getDrawable(TagColorResolver.resolve(beType, true)));
	}

	@Override
	public void onClick(View v) {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "5")) {
			localSurgeon.surgeon$dispatch("5", new Object[] { this, v });
			return;
		}
		// The view is cast to ViewFlipper, so this listener only works on the flipper. Its shown
		// page index picks the matching model.
		int displayIndex = ((ViewFlipper) v).getDisplayedChild();
		if (!CollectionUtils6.isEmpty(this.mCards)) {
			int len = this.mCards.size();
			handleUTClick(this.mCards.get(displayIndex));
			// With one card, its url opens directly. With several, the popup needs an Activity
			// context; any other context only sends the tracking event.
			if (len == 1) {
				AppEntry.getSession().handleUrl(v.getContext(), this.mCards.get(0).url);
			} else if ((v.getContext() instanceof Activity)) {
				Activity act = (Activity) v.getContext();
				new ScheduleEquityCardsPopupWindow(act, this.mCards).show();
			}
		}
	}

	/**
	 * Pages already in the flipper are cleared before the new ones are added. mCards is replaced
	 * only after the views are added.
	 */
	public void setMos(List<SchedulePageNotifyBannerViewMo> notifyBannerViewMos) {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "2")) {
			localSurgeon.surgeon$dispatch("2", new Object[] { this, notifyBannerViewMos });
			return;
		}
		// With three models, the flipper gets three pages and auto-starts. With one model,
		// auto-start is off. An empty list leaves no pages with auto-start on.
		this.mFlipView.removeAllViews();
		for (SchedulePageNotifyBannerViewMo localCard : notifyBannerViewMos) {
			View localView = getCardByModel(getContext(), localCard);
			this.mFlipView.addView(localView);
		}
		if ((!CollectionUtils6.isEmpty(notifyBannerViewMos)) && (notifyBannerViewMos.size() == 1)) {
			this.mFlipView.setAutoStart(false);
		} else {
			this.mFlipView.setAutoStart(true);
		}
		this.mCards = notifyBannerViewMos;
	}
}
