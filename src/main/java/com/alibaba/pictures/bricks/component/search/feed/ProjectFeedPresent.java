/*
 * Presenter for a project card in search results. init records the item's type as a card type and
 * renders the model's bean at the item's index. onItemClick later uses that card type, but only on
 * the page whose tab title matches a fixed string, to add a tab-type entry to the click action's
 * tracking args.
 */
package com.alibaba.pictures.bricks.component.search.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.component.project.bean.ProjectItemBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.app.search.SuggestionUTConstants;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

import org.jetbrains.annotations.NotNull;

public class ProjectFeedPresent extends AbsPresenter<IItem<ItemValue>, ProjectFeedContract.Model<IItem<ItemValue>>, ProjectFeedContract.View> implements ProjectFeedContract.Presenter<IItem<ItemValue>, ProjectFeedContract.Model<IItem<ItemValue>>> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The default card type, used when init never replaces it. onItemClick maps it to a tracking
     * value.
     */
    private String leve3CardType = "7596";

    public ProjectFeedPresent(String str, String str2, View view, EventHandler eventHandler, String str3) {
        super(str, str2, view, eventHandler, str3);
    }

    private Context getContext2() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns null when there is no view or no render view, so callers must handle a missing
        // Context.
        return (Context) (InstrumentAPI.support(surgeon, "5") ? surgeon.surgeon$dispatch("5", new Object[]{this}) : (this.view == null || ((ProjectFeedContract.View) this.view).getRenderView() == null) ? null : ((ProjectFeedContract.View) this.view).getRenderView().getContext());
    }

    private boolean isAllTab() {
        ISurgeon surgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // A missing page context, bundle or title lands in the catch and yields false, so these
        // lookups need no null checks.
        try {
            // The literal sits first in equals, so a null title gives false rather than an
            // exception.
            if ("全部".equals(this.item.getPageContext().getBundle().getString("tab_title"))) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void gotoProjectActivity(ProjectItemBean projectItemBean, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, projectItemBean, Integer.valueOf(i)});
            return;
        }
        getContext2();
    }

    @Override
    public void init(@NotNull IItem<ItemValue> iItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, iItem});
            return;
        }
        super.init(iItem);
        // The type is read inside try, so a failing getType keeps the previous card type and the
        // item is still rendered.
        try {
            // Concatenation turns the type into its string form, for example 7601 becomes "7601",
            // which then replaces the default.
            if (!TextUtils.isEmpty(iItem.getType() + "")) {
                this.leve3CardType = iItem.getType() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ProjectFeedContract.View) this.view).render(((ProjectFeedContract.Model) this.model).getBean(), iItem.getIndex());
    }

    @Override
    public void onItemClick(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        super.onItemClick(view);
        SuggestionUTConstants.Companion companion = SuggestionUTConstants.Companion;
        // An empty result means the card type has no mapping, and the click then adds no tracking
        // arg.
        String findItemByType = companion.findItemByType(this.leve3CardType);
        // Tracking is changed only when both conditions hold. Other tabs, or unmapped types, leave
        // the action as it is.
        if (isAllTab() && !TextUtils.isEmpty(findItemByType)) {
            Action itemAction = getItemAction();
            // Any null in action, trackInfo or args skips the write instead of throwing.
            if (!(itemAction == null || itemAction.getTrackInfo() == null || itemAction.getTrackInfo().getArgs() == null)) {
                // The entry is written after super.onItemClick has returned.
                itemAction.getTrackInfo().getArgs().put(companion.getTabTypeIndex(), findItemByType);
            }
        }
    }

    @Override
    public void exposeProjectCard(View view, ProjectItemBean projectItemBean, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view, projectItemBean, Integer.valueOf(i)});
        }
    }
}
