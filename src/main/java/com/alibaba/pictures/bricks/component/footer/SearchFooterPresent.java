/*
 * Presenter for the search result footer: it reads the host component type from the item data,
 * labels the footer to match, and on click asks the page to switch to the matching search result
 * tab and sends click tracking. init must run before dispatchAction, because it sets
 * hostComponentType and the pioneer flag and, through renderContentInView, the first cardType.
 * cardType is shared tracking state between the render and click paths. Outside the TPP app, both
 * paths map the host type to the same cardType and add a tab-index argument to the footer track
 * info before the exposure or click is sent.
 */
package com.alibaba.pictures.bricks.component.footer;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.TrackInfo;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppEnvironment;

public class SearchFooterPresent extends AbsPresenter<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>, SearchFooterContract.View> implements SearchFooterContract.Presenter<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>> {
	private static transient ISurgeon $surgeonFlag;
	/**
	 * Read from the "type" field of the item data and stays 0 when the data is absent; 0 matches
	 * no case, so the footer gets the generic label and no tab switch.
	 */
	protected int hostComponentType;
	/**
	 * Key used to look up the tracking tab index; it remains "-1" until a known host type sets it,
	 * and types 7599, 7600 and 7601 never change it.
	 */
	private String cardType = "-1";
	/**
	 * Chooses the alternate card types for the 5090/7863 and 5091/7864 hosts.
	 */
	private boolean mIsPioneer = false;

	public SearchFooterPresent(String pageName, String pageSpm, View rootView, EventHandler eventHandler, String moduleName) {
		super(pageName, pageSpm, rootView, eventHandler, moduleName);
	}

	@Override
	public void init(@NonNull GenericItem<ItemValue> data) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, data});
			return;
		}
		super.init(data);

		if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
			mIsPioneer = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
		}

		if (data.getProperty().getData() != null) {
			// fastjson's getIntValue returns 0 when the key is missing.
			hostComponentType = data.getProperty().getData().getIntValue("type");
		}
		// Rendering also sets cardType and sends exposure tracking, so it relies on
		// hostComponentType and mIsPioneer being set just above.
		renderContentInView();
	}

	@Override
	public void dispatchAction() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this});
			return;
		}
		//Switch the corresponding tab
		HashMap<String, Object> params = new HashMap<>();
		// Outside TPP, the host type picks both a tab index and a cardType, mirroring
		// renderContentInView. For example, host 7863 with pioneer on gives tabIndex 2 and
		// cardType "7691". Unmatched types leave params empty and cardType unchanged.
		if (!ChannelUtil.INSTANCE.isTppApp()) {
			switch (hostComponentType) {
				case 5090:
				case 7863:
					params.put("tabIndex", 2);
					if (mIsPioneer) {
						cardType = "7691";
					} else {
						cardType = "5090";
					}
					break;
				case 5091:
				case 7864:
					params.put("tabIndex", 6);
					if (mIsPioneer) {
						cardType = "7692";
					} else {
						cardType = "5091";
					}
					break;
				case 7591:
				case 7953:
					params.put("tabIndex", 7);
					cardType = "7591";
					break;
				case 7881:
					params.put("tabIndex", 5);
					cardType = "7883";
					break;
				case 7592:
				case 7954:
					params.put("tabIndex", 4);
					cardType = "7592";
					break;
				case 7978:
					params.put("tabIndex", 8);
					cardType = "8004";
					break;
				case 7593:
					params.put("tabIndex", 3);
					cardType = "7594";
					break;
				case 7594:
					//Performance List
					params.put("tabIndex", 1);
					cardType = "7587";
					break;
			}
		} else {
			// In the TPP app only the tab index is chosen, and the indexes differ: 7591 goes to
			// tab 4 here against 7 outside TPP, and 7599–7601 share tab 2 with 7593.
			switch (hostComponentType) {
				case 7591:
				case 7953:
					params.put("tabIndex", 4);
					break;
				case 7592:
				case 7954:
					params.put("tabIndex", 3);
					break;
				case 7594:
					params.put("tabIndex", 1);
					break;
				case 7593:
				case 7599:
				case 7600:
				case 7601:
					params.put("tabIndex", 2);
					break;
			}
		}

		// The event is dispatched even with empty params, that is, for host types with no case.
		item.getPageContext().getEventDispatcher().dispatchEvent("switch_search_result_tab", params);

		//Tracking of the footer click

		if (getActions() != null) {
			Action action = getActions().get("footer");
			if (action != null && action.getTrackInfo() != null) {
				TrackInfo trackInfo = action.getTrackInfo();

				// trackInfo was already checked above, so this test only gates on the channel; in
				// TPP the click is sent without a tab-index argument.
				if (!ChannelUtil.INSTANCE.isTppApp() && trackInfo != null) {
					Map<String, String> map = trackInfo.getArgs();

					//Set the tab index looked up by card type, with fallbacks for "7592"
					String tabIndex = SuggestionUTConstants.Companion.findItemByType(cardType);
					if (!TextUtils.isEmpty(tabIndex)) {
						map.put(SuggestionUTConstants.Companion.getTabTypeIndex(), tabIndex);
					} else if ("7592".equals(cardType)) {
						tabIndex = SuggestionUTConstants.Companion.findItemByType("7593");
						if (TextUtils.isEmpty(tabIndex)) {
							tabIndex = SuggestionUTConstants.Companion.findItemByType("7630");
						}
						if (!TextUtils.isEmpty(tabIndex)) {
							map.put(SuggestionUTConstants.Companion.getTabTypeIndex(), tabIndex);
						}
					}
				}

				UserTrackProviderProxy.getProxy().click(this.view.getRenderView(), trackInfo);
			}
		}
	}

	/**
	 * Render the title text of the View end
	 */
	protected void renderContentInView() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this});
			return;
		}
		// Labels follow the same host-type mapping as dispatchAction, but this switch ignores the
		// channel, so cardType is set in TPP too. Only 7978 is rendered with the radius flag.
		switch (hostComponentType) {
			case 5090:
			case 7863:
				view.renderContent("查看全部电影");
				if (mIsPioneer) {
					cardType = "7691";
				} else {
					cardType = "5090";
				}
				break;
			case 5091:
			case 7864:
				view.renderContent("查看全部影院");
				if (mIsPioneer) {
					cardType = "7692";
				} else {
					cardType = "5091";
				}
				break;
			case 7591:
			case 7953:
				view.renderContent("查看全部场馆");
				cardType = "7591";
				break;
			case 7881:
				view.renderContent("查看全部景点");
				cardType = "7883";
				break;
			case 7592:
			case 7954:
				view.renderContent("查看全部厂牌");
				cardType = "7592";
				break;
			case 7978:
				view.renderContent("查看更多资讯", true);
				cardType = "8004";
				break;
			case 7593:
				view.renderContent("查看全部艺人");
				cardType = "7594";
				break;
			case 7599:
				view.renderContent("查看全部剧本");
				break;
			case 7600:
				view.renderContent("查看全部店铺");
				break;
			case 7601:
				view.renderContent("查看全部剧本杀券");
				break;
			case 7594:
				view.renderContent("查看全部演出");
				cardType = "7587";
				break;
			// Unknown types get the generic label and keep the existing cardType.
			default:
				view.renderContent("查看全部");
				break;
		}

		// Exposure mirrors the click path in dispatchAction: the same tab-index argument is added
		// before expose is called.
		if (getActions() != null) {
			Action action = getActions().get("footer");
			if (action != null && action.getTrackInfo() != null) {
				TrackInfo trackInfo = action.getTrackInfo();

				if (!ChannelUtil.INSTANCE.isTppApp() && trackInfo != null) {
					Map<String, String> map = trackInfo.getArgs();

					//Set the tab index looked up by card type, with fallbacks for "7592"
					String tabIndex = SuggestionUTConstants.Companion.findItemByType(cardType);
					if (!TextUtils.isEmpty(tabIndex)) {
						map.put(SuggestionUTConstants.Companion.getTabTypeIndex(), tabIndex);
					} else if ("7592".equals(cardType)) {
						tabIndex = SuggestionUTConstants.Companion.findItemByType("7593");
						if (TextUtils.isEmpty(tabIndex)) {
							tabIndex = SuggestionUTConstants.Companion.findItemByType("7630");
						}
						if (!TextUtils.isEmpty(tabIndex)) {
							map.put(SuggestionUTConstants.Companion.getTabTypeIndex(), tabIndex);
						}
					}
				}

				UserTrackProviderProxy.getProxy().expose(this.view.getRenderView(), action.getTrackInfo());
			}
		}
	}
}
