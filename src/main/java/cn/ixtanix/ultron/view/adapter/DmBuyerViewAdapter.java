/*
 * Shows a list of viewers (name, ID type, number and a privilege tag) in a RecyclerView and tracks
 * which ones are selected, up to targetCount. The viewer list comes from the LinkageMessage passed
 * to setListener, so setListener must run before any row is bound. privilegeIds, targetCount,
 * collapsedCount and expandState are set separately by the caller. onBindViewHolder keeps
 * selectedViewers in step with each bean's used flag and attaches row listeners; check changes
 * then update the bean, the map and the listener, and reportViewerView posts a linkage through
 * OrderLinkageHelper. Most methods first ask the instrumentation hook about their key and, if it
 * is supported, pass their arguments to it and return without running their own body.
 */
package cn.ixtanix.ultron.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.custom.ExpandState;
import cn.ixtanix.ultron.view.bean.DmViewerBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.common.model.LinkageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;
import unnamed.LinkageMessage;
import unnamed.OrderLinkageHelper;
import unnamed.ToastManager;

public class DmBuyerViewAdapter extends RecyclerView.Adapter {
    /**
     * Hook shared by all instances; each guarded method checks it against its own string key
     * before doing any work.
     */
    private static transient ISurgeon $surgeonFlag;
    private List<DmViewerBean> viewers;
    /**
     * Viewer ids that get the privilege label; null means no row shows it.
     */
    private ArrayList<String> privilegeIds;
    /**
     * Starts as HIDE, so getItemCount uses the full viewer list until setExpandState changes it.
     */
    private ExpandState expandState = ExpandState.HIDE;
    /**
     * Row count that getItemCount returns while expandState is EXPAND; defaults to 2.
     */
    private int collapsedCount = 2;
    Context context;
    LinkageMessage listener;
    /**
     * Upper bound on selections; left at 0, the check listener's test "size > -1" is always true,
     * so every new check is refused.
     */
    int targetCount;
    /**
     * Keyed by viewerId, so binding the same viewer twice overwrites rather than duplicates, and
     * the map size is the selection count compared with targetCount.
     */
    Map<String, DmViewerBean> selectedViewers = new ConcurrentHashMap<>();

    /**
     * Picks the selected-state checkbox background and reason text color from the app config's
     * pioneer flag; any exception during the lookup or styling is caught and printed, leaving the
     * views as they were.
     */
    static void applySelectedStyle(CheckBox checkBoxView, TextView reasonTv, TextView reasonIconTv) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{checkBoxView, reasonTv, reasonIconTv});
            return;
        }
        try {
            if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                checkBoxView.setBackgroundResource(R.drawable.dm_purchase_check_select_bg_pioneer);
                reasonTv.setTextColor(Color.parseColor("#FF5000"));
                reasonIconTv.setTextColor(Color.parseColor("#FF5000"));
            } else {
                checkBoxView.setBackgroundResource(R.drawable.dm_purchase_check_select_bg);
                reasonTv.setTextColor(Color.parseColor("#FF4886"));
                reasonIconTv.setTextColor(Color.parseColor("#FF4886"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views; the reason icon view is styled once here and not kept as a field.
     */
    public class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private View mMainLayout;
        CheckBox mCheckBox;
        private TextView mNameTv;
        private TextView mCertTv;
        private TextView mNumTv;
        private TextView mPrivilegeAudienceView;

        private View reasonDiv;
        private TextView reasonTv;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            mMainLayout = itemView.findViewById(R.id.layout_main);
            mCheckBox = (CheckBox)itemView.findViewById(R.id.checkbox);
            mNameTv = (TextView)itemView.findViewById(R.id.text_name);
            mCertTv = (TextView)itemView.findViewById(R.id.text_num_type);
            mNumTv = (TextView)itemView.findViewById(R.id.text_num);
            mPrivilegeAudienceView = (TextView) itemView.findViewById(R.id.tv_privilege);
            reasonDiv = itemView.findViewById(R.id.id_tv_reasondiv);
            reasonTv = (TextView) itemView.findViewById(R.id.id_tv_reasonstr);
            TextView reasonIconTv = (TextView) itemView.findViewById(R.id.id_tv_reasonstricon);
            // Styling runs once per holder at creation, not on each bind.
            applySelectedStyle(mCheckBox, reasonTv, reasonIconTv);
        }
    }

    public DmBuyerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be set before users check rows, since the check listener compares the map size against
     * it.
     */
    public void setTargetCount(int targetCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, targetCount});
            return;
        }
        this.targetCount = targetCount;
    }

    /**
     * Also replaces the viewer list with listener.getViewers(); passing null keeps the previous
     * list and clears the listener.
     */
    public void setListener(LinkageMessage listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, listener});
            return;
        }
        this.listener = listener;
        if (listener != null) {
            this.viewers = this.listener.getViewers();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast happens before the hook check; holders come from onCreateViewHolder, so they
        // are always PurchaseViewHolder.
        final PurchaseViewHolder purchaseHolder = (PurchaseViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, purchaseHolder, position});
            return;
        }
        // A null bean skips all binding, so the recycled row keeps whatever the previous bind set.
        final DmViewerBean bean = viewers.get(position);
        if (bean != null) {
            purchaseHolder.mNameTv.setText(bean.viewerName);
            purchaseHolder.mCertTv.setText(bean.idTypeDesc);
            purchaseHolder.mNumTv.setText(bean.hashIdentityNo);
            // Reset on every bind because holders are reused; the disabled-with-reason branch
            // turns the reason row back on.
            purchaseHolder.mCheckBox.setVisibility(View.VISIBLE);
            purchaseHolder.reasonDiv.setVisibility(View.GONE);

            if (privilegeIds != null && privilegeIds.contains(bean.viewerId)) {
                purchaseHolder.mPrivilegeAudienceView.setVisibility(View.VISIBLE);
            } else {
                purchaseHolder.mPrivilegeAudienceView.setVisibility(View.GONE);
            }

            // Three cases: enabled; disabled with a reason (checkbox dimmed, reason shown);
            // disabled without a reason (whole row dimmed).
            if (!bean.isDisabled()) {
                purchaseHolder.mMainLayout.setAlpha(1.0f);
                purchaseHolder.mMainLayout.setEnabled(true);
                purchaseHolder.mCheckBox.setEnabled(true);
                // The check state is applied before the new listener is attached below.
                purchaseHolder.mCheckBox.setChecked(bean.isUsed());
                if (bean.isUsed()) {
                    ToastManager.getInstance().onViewerBound(this.context, position, true, bean.viewerId, "normal");
                    bean.isUsed();
                }
                // Brings the map in line with the bean on each bind, so scrolling re-syncs
                // selection with the data.
                if (bean.isUsed()) {
                    this.selectedViewers.put(bean.viewerId, bean);
                } else if (this.selectedViewers.containsKey(bean.viewerId)) {
                    this.selectedViewers.remove(bean.viewerId);
                }
                purchaseHolder.mMainLayout.setOnClickListener(new PurchaseCheckBoxClickListener(this, purchaseHolder));
                // The anonymous listener captures this bind's position, bean and holder.
                purchaseHolder.mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    private transient ISurgeon $surgeonFlag;

                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ISurgeon iSurgeon = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon, "1")) {
                            iSurgeon.surgeon$dispatch("1", new Object[]{this, buttonView, isChecked});
                            return;
                        }
                        ToastManager.getInstance().onViewerCheckedChanged(DmBuyerViewAdapter.this.context, position, isChecked, bean.viewerId);
                        bean.isUsed();
                        String viewerId = bean.viewerId;
                        // Unchecking always marks the bean unused, but notifies the listener and
                        // posts a linkage only when the viewer was in the map.
                        if (!isChecked) {
                            bean.isUsed = "false";
                            ToastManager.getInstance().onViewerUnchecked();
                            if (DmBuyerViewAdapter.this.selectedViewers.containsKey(bean.viewerId)) {
                                DmBuyerViewAdapter.this.selectedViewers.remove(bean.viewerId);
                                if (DmBuyerViewAdapter.this.listener != null) {
                                    DmBuyerViewAdapter.this.listener.onViewerRemoved(bean, DmBuyerViewAdapter.this.selectedViewers.size());
                                    DmBuyerViewAdapter.reportViewerView(DmBuyerViewAdapter.this, purchaseHolder.itemView);
                                }
                            }
                        } else if (DmBuyerViewAdapter.this.selectedViewers.size() > DmBuyerViewAdapter.this.targetCount - 1) {
                            ToastUtil.showToast("\u6240\u9700\u89c2\u6f14\u4eba\u5df2\u9009\u9f50");
                            // Unchecking re-enters this listener with isChecked false; the viewer
                            // is not in the map, so only the bean reset and the unchecked callback
                            // run.
                            purchaseHolder.mCheckBox.setChecked(false);
                            ToastManager.getInstance().onViewerSelectionFull(DmBuyerViewAdapter.this.context, position, isChecked, bean.viewerId);
                        } else {
                            bean.isUsed = "true";
                            DmBuyerViewAdapter.this.selectedViewers.put(bean.viewerId, bean);
                            if (DmBuyerViewAdapter.this.listener != null) {
                                // Reaching exactly targetCount reports the add, then the full
                                // selection, then posts a linkage; below that, a linkage is posted
                                // only for REQUEST linkage.
                                if (DmBuyerViewAdapter.this.selectedViewers.size() == DmBuyerViewAdapter.this.targetCount) {
                                    DmBuyerViewAdapter.this.listener.onViewerAdded(bean, DmBuyerViewAdapter.this.selectedViewers.size());
                                    DmBuyerViewAdapter.this.listener.onSelectionComplete(DmBuyerViewAdapter.this.selectedViewers);
                                    DmBuyerViewAdapter.reportViewerView(DmBuyerViewAdapter.this, purchaseHolder.itemView);
                                } else {
                                    DmBuyerViewAdapter.this.listener.onViewerAdded(bean, DmBuyerViewAdapter.this.selectedViewers.size());
                                    if (DmBuyerViewAdapter.this.listener.getComponent().getLinkageType() == LinkageType.REQUEST) {
                                        DmBuyerViewAdapter.reportViewerView(DmBuyerViewAdapter.this, purchaseHolder.itemView);
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(bean.disableReason)) {
                // The row stays opaque and only the checkbox is dimmed and disabled, so the row
                // can still be clicked.
                purchaseHolder.mMainLayout.setAlpha(1.0f);
                purchaseHolder.mCheckBox.setAlpha(0.3f);
                purchaseHolder.mCheckBox.setEnabled(false);
                // A disabled viewer that is already used still counts toward the selection.
                if (bean.isUsed()) {
                    purchaseHolder.mMainLayout.setEnabled(true);
                    purchaseHolder.mCheckBox.setChecked(bean.isUsed());
                    if (bean.isUsed()) {
                        ToastManager.getInstance().onViewerBound(this.context, position, true, bean.viewerId, "disableReason");
                        bean.isUsed();
                    }
                    this.selectedViewers.put(bean.viewerId, bean);
                } else if (this.selectedViewers.containsKey(bean.viewerId)) {
                    this.selectedViewers.remove(bean.viewerId);
                }
                purchaseHolder.reasonDiv.setVisibility(View.VISIBLE);
                purchaseHolder.reasonTv.setText(bean.disableReason);
                // Clicks on this row go to ViewerEditClickListener with the bean rather than
                // toggling the checkbox.
                purchaseHolder.mMainLayout.setOnClickListener(new ViewerEditClickListener(this, bean));
            } else {
                // No reason to show, so the whole row is dimmed and clicks go to
                // UnsupportedIdClickListener.
                purchaseHolder.mMainLayout.setAlpha(0.3f);
                purchaseHolder.mCheckBox.setEnabled(false);
                purchaseHolder.mCheckBox.setChecked(bean.isUsed());
                if (bean.isUsed()) {
                    ToastManager.getInstance().onViewerBound(this.context, position, true, bean.viewerId, "disabled");
                    bean.isUsed();
                }
                if (bean.isUsed()) {
                    this.selectedViewers.put(bean.viewerId, bean);
                } else if (this.selectedViewers.containsKey(bean.viewerId)) {
                    this.selectedViewers.remove(bean.viewerId);
                }

                purchaseHolder.mMainLayout.setOnClickListener(new UnsupportedIdClickListener(this, position, bean));
            }
            // Checked on every bind, so with targetCount 2 and two used beans, onSelectionComplete
            // fires when the second is bound and again on each later bind while the size stays 2.
            if (this.selectedViewers.size() == this.targetCount) {
                this.listener.onSelectionComplete(this.selectedViewers);
            }
        }
    }

    /**
     * Takes the adapter explicitly; requireNonNull throws on a null adapter before the hook is
     * consulted.
     */
    static void reportViewerView(DmBuyerViewAdapter adapter, View itemView) {
        Objects.requireNonNull(adapter);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{adapter, itemView});
        } else {
            OrderLinkageHelper.postLinkage(itemView, adapter.context, adapter.listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (PurchaseViewHolder) surgeon.surgeon$dispatch("7", new Object[]{this, parent, viewType});
        }
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
            .inflate(R.layout.ultron_ticket_buyer_item, parent, false);
        PurchaseViewHolder viewHolder = new PurchaseViewHolder(view);
        return viewHolder;
    }

    /**
     * Only affects getItemCount while expandState is EXPAND.
     */
    public void setCollapsedCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, count});
            return;
        }
        collapsedCount = count;
    }

    public void setExpandState(ExpandState state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, state});
            return;
        }
        expandState = state;
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Integer) surgeon.surgeon$dispatch("9", new Object[]{this})).intValue();
        }
        if (expandState == ExpandState.EXPAND) {
            return collapsedCount;
        }
        return CollectionUtils5.size(viewers);
    }

    public void setPrivilegeIds(ArrayList<String> privilegeIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, privilegeIds});
            return;
        }
        // Stores the caller's list reference; it is read on each later bind.
        this.privilegeIds = privilegeIds;
    }
}
