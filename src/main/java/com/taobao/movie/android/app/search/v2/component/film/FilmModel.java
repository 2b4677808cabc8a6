/*
 * Turns one search-result item into the film card's model. parseModelImpl reads the keyword,
 * origin and tab title from the page bundle and picks the card's corner style, and the getters
 * return those values. Each overridden method first offers its key to the static surgeon flag and
 * skips its own body when the call is dispatched.
 */
package com.taobao.movie.android.app.search.v2.component.film;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class FilmModel extends AbsModel<GenericItem<ItemValue>, ShowMo> implements FilmContract.Model {
    private static transient ISurgeon $surgeonFlag;
    protected SearchConstant.ResultItemType itemType;
    protected String keyword;
    protected int origin;

    @Override
    public SearchConstant.ResultItemType getItemCardType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (SearchConstant.ResultItemType) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.itemType;
    }

    @Override
    public String getKeyWord() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.keyword;
    }

    @Override
    public int getOrigin() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return this.origin;
    }

    @Override
    public ShowMo getShowMo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ShowMo) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Casts the value held by the base model, which must be a ShowMo or this throws
        // ClassCastException.
        return (ShowMo) getValue();
    }

    /** The A/B bucket that the row's item action carries in its tracking, or null. */
    public JSONObject getPabBucket() {
        Action action = getAction("item");
        // Both the action and its track info are checked, so a row with no item action or no
        // tracking yields null instead of throwing.
        return action == null || action.getTrackInfo() == null ? null : action.getTrackInfo().getPabBucket();
    }

    @Override
    public void parseModelImpl(GenericItem<ItemValue> item) {
        // isLast starts true and is cleared only when the item is not at the last index or the
        // component's hasNext() reports true.
        boolean isLast = true;
        boolean isFirst;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, item});
            return;
        }
        super.parseModelImpl(item);
        String string = item.getPageContext().getBundle().getString("tab_title");
        this.keyword = item.getPageContext().getBundle().getString("keyword");
        // Origin comes from the "orgin" bundle key and is 0 when that key is absent.
        this.origin = item.getPageContext().getBundle().getInt("orgin", 0);
        // On the "all" tab the card corners depend on the item's position in its component
        if (SearchResultTabEnum.ALL.content.equals(string)) {
            boolean hasNext = item.getComponent().hasNext();
            int childCount = item.getComponent().getChildCount();
            if (item.getIndex() == 0) {
                isFirst = true;
            } else {
                isFirst = false;
            }
            // Example: with three children and hasNext() false, index 0 becomes TOP_ROUND_CARD,
            // index 1 NORMAL_CARD and index 2 BOTTOM_ROUND_CARD; with hasNext() true, index 2 is
            // NORMAL_CARD instead.
            if (item.getIndex() != childCount - 1 || hasNext) {
                isLast = false;
            }
            if (isFirst && isLast) {
                this.itemType = SearchConstant.ResultItemType.ROUND_CARD;
            } else if (isFirst) {
                this.itemType = SearchConstant.ResultItemType.TOP_ROUND_CARD;
            } else if (isLast) {
                this.itemType = SearchConstant.ResultItemType.BOTTOM_ROUND_CARD;
            } else {
                this.itemType = SearchConstant.ResultItemType.NORMAL_CARD;
            }
        } else {
            // Any other tab title gets fully rounded corners regardless of position.
            this.itemType = SearchConstant.ResultItemType.ROUND_CARD;
        }
    }
}
