/*
 * Binds a ticket-buyer component from the view engine to a RecyclerView of viewers with an expand
 * bar below it. createView must run first, because it sets the context, list and bar that
 * bindComponent and the state methods then use. On each bind the component is wrapped and a fresh
 * DmBuyerViewAdapter is attached. Then either the viewer ids cached in DmOrderSharedPreferences
 * are auto-selected, at most once per holder, or the viewers already flagged as used are restored.
 * expandState is shared by updateExpandState, hideExpandView, the click listener and the adapter,
 * and every method except the constructor first offers its call to the ISurgeon hook under its own
 * key.
 */
package cn.ixtanix.ultron.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.trade.base.AudienceUtil;
import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.custom.ExpandState;
import cn.ixtanix.ultron.utils.DmOrderSharedPreferences;
import cn.ixtanix.ultron.utils.DmUltronUTHelper;
import cn.ixtanix.ultron.utils.ViewerUtils;
import cn.ixtanix.ultron.view.adapter.DmBuyerViewAdapter;
import cn.ixtanix.ultron.view.bean.DmViewerBean;
import cn.ixtanix.ultron.view.component.DmTicketBuyerComponent;

import com.alibaba.android.ultron.vfw.core.ViewEngine;
import com.alibaba.android.ultron.vfw.viewholder.AbsViewHolder;
import com.alibaba.android.ultron.vfw.viewholder.IViewHolderCreator;
import com.alibaba.pictures.bricks.util.ListUtils;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.datamodel.imp.DMComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DmViewBuyerViewHolder extends AbsViewHolder {
    /**
     * Each method passes its key and this slot to InstrumentAPI.support; when that returns true,
     * the call and its arguments are dispatched to the hook and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Factory the view engine uses to build a holder; when the hook accepts key "1", whatever
     * AbsViewHolder it returns is used instead of a new DmViewBuyerViewHolder.
     */
    public static final IViewHolderCreator CREATOR = new IViewHolderCreator() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public AbsViewHolder create(ViewEngine viewEngine) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (AbsViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, viewEngine});
            }
            return new DmViewBuyerViewHolder(viewEngine);
        }
    };
    /**
     * Replaced on every successful bind and null before the first one, so the click listener only
     * has an adapter to update after bindComponent has run.
     */
    private DmBuyerViewAdapter adapter;
    private DmTicketBuyerComponent component;
    private Context context;
    /**
     * Cleared by whichever preselection path runs, so cached viewers are auto-selected at most
     * once per holder even when the component is bound again.
     */
    private boolean firstBind = true;
    /**
     * Acts only in the EXPAND state: it moves to PICKUP, hides the bar, pushes the new state into
     * the adapter, redraws every row and reports the click; taps in HIDE or PICKUP do nothing.
     */
    View.OnClickListener expandClickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
                return;
            }
            if (DmViewBuyerViewHolder.this.expandState == ExpandState.EXPAND) {
                DmViewBuyerViewHolder.this.hideExpandView();
                DmViewBuyerViewHolder.this.adapter.setExpandState(DmViewBuyerViewHolder.this.expandState);
                DmViewBuyerViewHolder.this.adapter.notifyDataSetChanged();
                DmUltronUTHelper.getInstance().reportExpandClick(DmViewBuyerViewHolder.this.context);
            }
        }
    };
    private LinearLayout expandLayout;
    /**
     * PICKUP is sticky: once the user collapses the list, updateExpandState keeps the bar hidden
     * on later binds instead of switching back to EXPAND.
     */
    private ExpandState expandState = ExpandState.HIDE;
    private TextView expandText;
    private RecyclerView recyclerView;
    /**
     * The default of 2 is overwritten in bindComponent with the viewer count before
     * updateExpandState reads it.
     */
    private int visibleLimit = 2;

    public DmViewBuyerViewHolder(ViewEngine viewEngine) {
        super(viewEngine);
    }

    @Override
    protected void bindComponent(@NonNull IDMComponent dmComponent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dmComponent});
            return;
        }
        // Components of any other type are ignored, and the previous binding stays on screen.
        if (dmComponent != null && (dmComponent instanceof DMComponent)) {
            try {
                this.component = new DmTicketBuyerComponent((DMComponent) dmComponent);
                // sizeOf returns 0 for a null list, so a component without viewers yields a count
                // of 0 rather than an exception.
                int viewerItemNum = StringUtil.sizeOf(this.component.getViewerList());
                int buyCnt = this.component.getBuyCount();
                this.visibleLimit = viewerItemNum;
                updateExpandState(viewerItemNum);
                // The adapter gets the component, buy count, limit and state before it is
                // attached, so its first layout pass already sees all of them.
                this.adapter = new DmBuyerViewAdapter(this.context);
                this.adapter.setComponent(this.component);
                this.adapter.setBuyCount(buyCnt);
                this.adapter.setVisibleLimit(this.visibleLimit);
                this.adapter.setExpandState(this.expandState);
                boolean presetIds = this.component.hasPresetViewerIds();
                ArrayList<String> viewerIds = null;
                // Preset ids reach the adapter only when the component has them and at least one
                // viewer exists; otherwise viewerIds stays null and is passed to preselectViewers
                // as null.
                if (presetIds && viewerItemNum > 0) {
                    viewerIds = this.component.getPresetViewerIds();
                    this.adapter.setPresetViewerIds(viewerIds);
                    this.recyclerView.setAdapter(this.adapter);
                } else {
                    this.recyclerView.setAdapter(this.adapter);
                }
                // Concatenating with "" keeps this a String even when nothing is stored; a null
                // value becomes the text "null" before parsing.
                String cachedViewers = "" + DmOrderSharedPreferences.getSelectedViewerIds(this.context);
                String[] idArray = AudienceUtil.Companion.parseViewerIds(cachedViewers, this.context);
                // Joins the parsed ids with underscores, so ["a","b","c"] gives "a_b_c"; the
                // result is only passed on to the report calls.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < idArray.length; i++) {
                    sb.append(idArray[i]);
                    if (i < idArray.length - 1) {
                        sb.append("_");
                    }
                }
                String usedViewerIds = sb.toString();
                // Components that ask for preselection get the cached viewers auto-selected; the
                // others keep whatever their data already marks as used.
                if (this.component.needPreselect()) {
                    preselectViewers(idArray, presetIds, viewerItemNum, viewerIds, buyCnt, usedViewerIds);
                } else {
                    restoreUsedViewers(usedViewerIds);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Counts the viewers whose isUsed text is "true" and writes them back as the selection only
     * when that count equals the buy count. For example, a buy count of 2 with 2 used viewers sets
     * both, while 1 used viewer sets nothing. The report is sent either way, with each id followed
     * by "_"; an empty or null list sends nothing.
     */
    private void restoreUsedViewers(String usedViewerIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, usedViewerIds});
            return;
        }
        int used = 0;
        List<DmViewerBean> listData = this.component.getViewerList();
        if (!ListUtils.isListEmpty(listData)) {
            HashMap<String, DmViewerBean> hashMap = new HashMap<>();
            StringBuffer selectedIds = new StringBuffer();
            for (DmViewerBean viewerBean : listData) {
                if (viewerBean.isUsed.equals("true")) {
                    used++;
                    hashMap.put(viewerBean.viewerId, viewerBean);
                    selectedIds.append(viewerBean.viewerId);
                    selectedIds.append("_");
                }
            }
            if (used == this.component.getBuyCount()) {
                this.component.setSelectedViewers(hashMap);
            }
            DmUltronUTHelper.getInstance().reportUsedViewers(this.context, String.valueOf(selectedIds), used, usedViewerIds);
        }
    }

    /**
     * Neither path runs after the first bind, when no ids are cached, or when there are no
     * viewers; in those cases nothing is selected or reported.
     */
    private void preselectViewers(String[] preSelectedIds, boolean presetIds, int viewerItemNum, ArrayList<String> selectedIds, int buyCnt, String usedViewerIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, preSelectedIds, presetIds, viewerItemNum, selectedIds, buyCnt, usedViewerIds});
            return;
        }
        int autoSelected = 0;
        StringBuffer selectedIdsBuffer = new StringBuffer();
        // With preset ids, only cached ids that are also preset survive, and an empty preset list
        // clears them all. Viewers are then taken in the viewer list's order, not the cache's:
        // cached [a,b,c], preset [b,c,d], buy count 1 and list order c,b selects c.
        if (this.firstBind && preSelectedIds.length > 0 && presetIds && viewerItemNum > 0) {
            this.firstBind = false;
            List<String> preSelectedIdsList = new ArrayList<>(Arrays.asList(preSelectedIds));
            List<DmViewerBean> listData = this.component.getViewerList();
            if (!ListUtils.isListEmpty(listData)) {
                HashMap<String, DmViewerBean> hashMap = new HashMap<>();
                if (preSelectedIdsList.size() > 0) {
                    if (ListUtils.isListEmpty(selectedIds)) {
                        preSelectedIdsList.clear();
                    } else {
                        preSelectedIdsList.retainAll(selectedIds);
                    }
                }
                for (DmViewerBean viewerBean : listData) {
                    // A viewer is eligible when it is enabled, or disabled but with a non-empty
                    // disableReason; picking stops once autoSelected reaches buyCnt.
                    if (autoSelected < buyCnt && ((!viewerBean.isDisabled() || (viewerBean.isDisabled() && !TextUtils.isEmpty(viewerBean.disableReason))) && preSelectedIdsList.contains(viewerBean.viewerId))) {
                        viewerBean.isUsed = "true";
                        autoSelected++;
                        hashMap.put(viewerBean.viewerId, viewerBean);
                        // The second argument is the map's running size, so the first pick gets 1,
                        // the second 2, and so on.
                        this.component.addSelectedViewer(viewerBean, hashMap.size());
                        selectedIdsBuffer.append(viewerBean.viewerId);
                        selectedIdsBuffer.append("_");
                    }
                }
                // Replaces the component's selection with exactly the picked viewers, then redraws
                // the list and reports the picked ids, their count, the buy count and the cached
                // ids.
                this.component.setSelectedViewers(hashMap);
                refreshViewerList();
                DmUltronUTHelper.getInstance().reportPreselectViewers(this.context, String.valueOf(selectedIdsBuffer), autoSelected, buyCnt, usedViewerIds);
            }
        } else if (this.firstBind && preSelectedIds.length > 0 && viewerItemNum > 0) {
            this.firstBind = false;
            List<DmViewerBean> viewerList = this.component.getViewerList();
            HashMap<String, DmViewerBean> selectedMap = new HashMap<>();
            for (String viewerId : preSelectedIds) {
                if (!TextUtils.isEmpty(viewerId) && autoSelected < buyCnt) {
                    Iterator<DmViewerBean> it = viewerList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DmViewerBean viewerBean = it.next();
                        if ((!viewerBean.isDisabled() || (viewerBean.isDisabled() && !TextUtils.isEmpty(viewerBean.disableReason))) && viewerId.equals(viewerBean.viewerId)) {
                            viewerBean.isUsed = "true";
                            autoSelected++;
                            selectedMap.put(viewerBean.viewerId, viewerBean);
                            this.component.addSelectedViewer(viewerBean, selectedMap.size());
                            selectedIdsBuffer.append(viewerBean.viewerId);
                            selectedIdsBuffer.append("_");
                            break;
                        }
                    }
                }
            }
            this.component.setSelectedViewers(selectedMap);
            refreshViewerList();
            DmUltronUTHelper.getInstance().reportPreselectViewers(this.context, String.valueOf(selectedIdsBuffer), autoSelected, buyCnt, usedViewerIds);
        }
    }

    @Override
    protected View createView(@Nullable ViewGroup viewGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, viewGroup});
        }
        // The context is taken from the engine here and every later method uses it, so createView
        // must run before any bind.
        this.context = engine.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.ultron_ticket_buyer, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_main);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.expandLayout = (LinearLayout) view.findViewById(R.id.ll_expend);
        this.expandText = (TextView) view.findViewById(R.id.tv_expend);
        // 8 is View.GONE, so the bar starts hidden until updateExpandState decides to show it.
        this.expandLayout.setVisibility(8);
        this.expandLayout.setOnClickListener(this.expandClickListener);
        return view;
    }

    private void refreshViewerList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        // Hands the redraw to ViewerUtils with the current component so the list reflects the
        // selection just written.
        ViewerUtils.updateViewerList(this.recyclerView, this.context, this.component);
    }

    private void hideExpandView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        this.expandState = ExpandState.PICKUP;
        this.expandLayout.setVisibility(8);
    }

    /**
     * There are three outcomes: a count within visibleLimit gives HIDE with the bar gone; a count
     * above it after a collapse stays hidden in PICKUP; otherwise the state becomes EXPAND, the
     * bar is shown (0 is View.VISIBLE) and its label is set. For example, limit 2, 5 viewers and
     * state HIDE gives EXPAND. Hook keys "6" and "8" can take over the hide and show steps
     * separately.
     */
    private void updateExpandState(int viewerItemNum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, viewerItemNum});
            return;
        }
        if (viewerItemNum <= this.visibleLimit) {
            ISurgeon hideSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(hideSurgeon, "6")) {
                hideSurgeon.surgeon$dispatch("6", new Object[]{this});
            } else {
                this.expandState = ExpandState.HIDE;
                this.expandLayout.setVisibility(8);
            }
        } else if (this.expandState == ExpandState.PICKUP) {
            hideExpandView();
        } else {
            ISurgeon showSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(showSurgeon, "8")) {
                showSurgeon.surgeon$dispatch("8", new Object[]{this});
            } else {
                this.expandState = ExpandState.EXPAND;
                this.expandLayout.setVisibility(0);
                this.expandText.setText("展开全部");
            }
        }
    }
}
