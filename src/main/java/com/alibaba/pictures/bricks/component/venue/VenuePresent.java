/*
 * Presents a venue card. init stores the item's type as the card type and pushes the VenueBean
 * fields from the model into the view. It then picks the background and bottom divider based on
 * whether the page bundle's tab title is "全部". onItemClick looks up a tracking value for the
 * stored card type and, when one exists, puts it into the item action's track args. Since the card
 * type is set only in init, a click handled before init uses the default type. Every method first
 * offers its call to the surgeon hook, as the beans do.
 */
package com.alibaba.pictures.bricks.component.venue;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.bean.VenueBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

import unnamed.CardBackgroundHelper;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils6;

public class VenuePresent extends AbsPresenter<IItem<ItemValue>, VenueModel, VenueContract.View> implements VenueContract.Presenter<IItem<ItemValue>, VenueModel> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept when init has not run or reading the item type throws.
     */
    private String leve3CardType = "7591";

    public VenuePresent(String str, String str2, View view, EventHandler eventHandler, String str3) {
        super(str, str2, view, eventHandler, str3);
    }

    private boolean isAllTab() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        try {
            // Any exception along this chain, such as a missing page context or bundle, is logged
            // and the card is treated as not on the all tab.
            return "全部".equals(this.item.getPageContext().getBundle().getString("tab_title"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void init(IItem<ItemValue> iItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iItem});
            return;
        }
        super.init(iItem);
        try {
            if (!TextUtils.isEmpty(String.valueOf(this.item.getType()))) {
                this.leve3CardType = String.valueOf(this.item.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VenueBean value = this.model.getValue();
        this.view.renderPoster(value.headPic);
        this.view.renderName(value.name);
        this.view.renderLocation(value.address);
        this.view.renderDistance(value.distance);
        // Both performance lines are cleared when titles or count is empty or the count is "0";
        // for count "3" and titles "A", the view gets "3场在售演出" and "：A".
        if (TextUtils.isEmpty(value.performanceTitles) || TextUtils.isEmpty(value.performanceCount) || "0".equals(value.performanceCount)) {
            this.view.renderPerformanceCount("");
            this.view.renderPerformanceContent("");
        } else {
            this.view.renderPerformanceCount(StringUtils6.concat(new StringBuilder(), value.performanceCount, "场在售演出"));
            this.view.renderPerformanceContent(StringBuilderUtil2.createBuilder("：").append(value.performanceTitles).toString());
        }
        // On the all tab, the active background is applied and the divider shows on every card
        // except the last; the return keeps the default styling below from overriding this.
        if (isAllTab()) {
            CardBackgroundHelper.applyActiveBackground(this, this.view.getRenderView());
            this.view.showBottomDivider(!isLastChild());
            return;
        }
        CardBackgroundHelper.applyDefaultBackground(this.view.getRenderView());
        this.view.showBottomDivider(false);
    }

    @Override
    public void onItemClick(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        super.onItemClick(view);
        SuggestionUTConstants.Companion companion = SuggestionUTConstants.Companion;
        // An empty lookup result leaves the track args untouched.
        String findItemByType = companion.findItemByType(this.leve3CardType);
        if (!TextUtils.isEmpty(findItemByType)) {
            Action itemAction = getItemAction();
            // Each link is checked for null, so an action without track info or args gets no tab
            // type entry; the put runs after super.onItemClick has already handled the click.
            if (!(itemAction == null || itemAction.getTrackInfo() == null || itemAction.getTrackInfo().getArgs() == null)) {
                itemAction.getTrackInfo().getArgs().put(companion.getTabTypeIndex(), findItemByType);
            }
        }
    }
}
