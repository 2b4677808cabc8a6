/*
 * Fills the project detail page's RecyclerView from a list of ProjectDataHolder modules, where
 * each module's type number selects both the view holder class and how it is bound.
 * getItemViewType returns the module type. onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder uses the same number to cast the holder and call its bind method. The
 * listeners, share manager, entity info and config are copied into holders or used at creation or
 * bind time, so they must be set before the list is shown. Comments the user has deleted are
 * removed on load through DeletedIdStore, and removeComment removes them while the list is live.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners.OnEvaluateMineListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners.OnRecommendItemClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ShareManagerImpl;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnCommonProblemsListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnDiscussionClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnItemExtendInfoItemClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnSectionMoreClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectArtistSingleViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectAtmosphericBannerViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectBlankViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectBrandAndArtistMultiViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectBrandSingleViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectCommonProblemViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectDiscoverViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectEvaluateMineViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectEvaluateViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectExtendInfoViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectHighLightsViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectLineViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectMoreContentViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectNoticePromptViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectRecommendViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectRichShrinkViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectSectionDividerViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectShareViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectTitleViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity.ProjectDetailActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils5;
import unnamed.PageViewCreator;
import unnamed.DeletedIdStore;

public class ProjectItemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each method checks this hook first: if InstrumentAPI.support reports a handler for the
     * method's key, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Read only when binding module type 33, so it must be set before those rows bind.
     */
    private PageViewCreator config;
    /**
     * entityId and entityType are passed into each type 9 holder when it is created.
     */
    private String entityId;
    private String entityType;
    /**
     * The listeners below are read only in onCreateViewHolder, so a setter call after a holder
     * exists does not reach that holder.
     */
    private OnEvaluateMineListener evaluateMineListener;
    private OnRecommendItemClickListener recommendClickListener;
    private OnItemExtendInfoItemClickListener extendInfoClickListener;
    private OnCommonProblemsListener commonProblemsListener;
    private OnDiscussionClickListener discussionClickListener;
    private OnSectionMoreClickListener sectionMoreClickListener;
    private View.OnClickListener clickListener;
    private ShareManagerImpl shareManager;
    private ProjectDetailActivity activity;
    private long projectId;
    /**
     * The index in this list is the adapter position, and every notify call depends on that match.
     */
    private List<ProjectDataHolder> dataHolders;

    public ProjectItemDetailAdapter(ProjectDetailActivity projectDetailActivity, long projectId) {
        this.activity = projectDetailActivity;
        this.projectId = projectId;
        // Starts as an empty list, so getItemCount is 0 until data is set.
        dataHolders = new ArrayList<>();
    }

    /**
     * Replaces all rows with this one module and redraws the whole list.
     */
    public void setSingleHolder(ProjectDataHolder projectDataHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, projectDataHolder});
            return;
        }
        dataHolders.clear();
        dataHolders.add(projectDataHolder);
        notifyDataSetChanged();
    }

    /**
     * Removes every comment row whose id equals str, animating each removal; str must not be null
     * because equals is called on it.
     */
    public void removeComment(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, str});
            return;
        }
        List<ProjectDataHolder> list = dataHolders;
        if (list != null && !list.isEmpty()) {
            // Tracks the adapter position of the current element as items are removed during the
            // loop.
            int i = 0;
            Iterator<ProjectDataHolder> it = dataHolders.iterator();
            while (it.hasNext()) {
                ProjectDataHolder next = it.next();
                // Type 9 rows keep their id in getModuleComment, while type 0 rows use
                // getUserCommentItemBean, so each type is checked with its own getter.
                if (next.getModuleType() == 9
                        && next.getModuleComment() != null
                        && str.equals(next.getModuleComment().getCommentId())) {
                    it.remove();
                    // The post-decrement reports the current position and then cancels the i++
                    // below, so the next element, which moved into this slot, gets the same index.
                    // Example: in [A,B,C] removing B reports 1, and C is then handled as 1.
                    notifyItemRemoved(i--);
                }
                // A type 0 row and a type 9 row cannot match at once, so each element is removed
                // at most once.
                if (next.getModuleType() == 0
                        && next.getUserCommentItemBean() != null
                        && str.equals(next.getUserCommentItemBean().getCommentId())) {
                    it.remove();
                    notifyItemRemoved(i--);
                }
                i++;
            }
        }
    }

    /**
     * Returns the live backing list, so changes made by the caller affect the adapter without any
     * notify call.
     */
    public List<ProjectDataHolder> getDataHolders() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (List) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return dataHolders;
    }

    /**
     * A null or empty list is ignored and the current rows stay; otherwise the rows are replaced
     * and the whole list redraws.
     */
    public void setDataHolders(List<ProjectDataHolder> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, list});
        } else if (list != null && !list.isEmpty()) {
            // The old rows are cleared before filtering, so even if every new item is dropped,
            // nothing old remains.
            dataHolders.clear();
            ISurgeon iSurgeon2 = $surgeonFlag;
            // A handler registered for key "9" replaces only the filtering step; the list is still
            // added below.
            if (InstrumentAPI.support(iSurgeon2, "9")) {
                iSurgeon2.surgeon$dispatch("9", new Object[]{list});
            } else {
                // drop comments that have already been deleted
                Iterator<ProjectDataHolder> it = list.iterator();
                // Removes items through the caller's iterator, so the passed list itself changes
                // and must support remove.
                while (it.hasNext()) {
                    ProjectDataHolder next = it.next();
                    // Type 9 and type 0 comments use different getters for their id, matching the
                    // checks in removeComment.
                    if (next.getModuleType() == 9
                            && next.getModuleComment() != null
                            && DeletedIdStore.INSTANCE.isDeleted(next.getModuleComment().getCommentId())) {
                        it.remove();
                    }
                    if (next.getModuleType() == 0
                            && next.getUserCommentItemBean() != null
                            && DeletedIdStore.INSTANCE.isDeleted(next.getUserCommentItemBean().getCommentId())) {
                        it.remove();
                    }
                }
            }
            // Adds what is left after filtering, so positions match the filtered list.
            dataHolders.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Passed only to type 30 holders at creation time.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, onClickListener});
            return;
        }
        clickListener = onClickListener;
    }

    public void setDiscussionClickListener(OnDiscussionClickListener onDiscussionClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, onDiscussionClickListener});
            return;
        }
        discussionClickListener = onDiscussionClickListener;
    }

    /**
     * Passed only to type 0 holders at creation time.
     */
    public void setEvaluateMineListener(OnEvaluateMineListener onEvaluateMineListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, onEvaluateMineListener});
            return;
        }
        evaluateMineListener = onEvaluateMineListener;
    }

    @Override
    public int getItemCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Integer) iSurgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        // The count comes from the same list that onBindViewHolder indexes.
        return CollectionUtils5.size(dataHolders);
    }

    @Override
    public int getItemViewType(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this, i})).intValue();
        }
        // Returns the module type itself, so onCreateViewHolder receives a module type number.
        return dataHolders.get(i).getModuleType();
    }

    /**
     * Passed to holders of types 7 and 14 at creation time.
     */
    public void setSectionMoreClickListener(OnSectionMoreClickListener onSectionMoreClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, onSectionMoreClickListener});
            return;
        }
        sectionMoreClickListener = onSectionMoreClickListener;
    }

    /**
     * Passed to holders of types 3 and 11 at creation time.
     */
    public void setExtendInfoClickListener(OnItemExtendInfoItemClickListener onItemExtendInfoItemClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, onItemExtendInfoItemClickListener});
            return;
        }
        extendInfoClickListener = onItemExtendInfoItemClickListener;
    }

    /**
     * Passed only to type 4 holders at creation time.
     */
    public void setCommonProblemsListener(OnCommonProblemsListener onCommonProblemsListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, onCommonProblemsListener});
            return;
        }
        commonProblemsListener = onCommonProblemsListener;
    }

    /**
     * Passed only to type 5 holders at creation time.
     */
    public void setRecommendClickListener(OnRecommendItemClickListener onRecommendItemClickListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this, onRecommendItemClickListener});
            return;
        }
        recommendClickListener = onRecommendItemClickListener;
    }

    /**
     * Passed only to type 26 holders at creation time.
     */
    public void setShareManager(ShareManagerImpl shareManagerImpl) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this, shareManagerImpl});
            return;
        }
        shareManager = shareManagerImpl;
    }

    /**
     * str is the entity id and str2 the entity type; both are read when a type 9 holder is
     * created.
     */
    public void setEntityInfo(String str, String str2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, str, str2});
            return;
        }
        entityId = str;
        entityType = str2;
    }

    /**
     * Used only when binding type 33 rows.
     */
    public void setConfig(PageViewCreator pageViewCreator) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, pageViewCreator});
            return;
        }
        config = pageViewCreator;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, Integer.valueOf(i)});
            return;
        }
        ProjectDataHolder projectDataHolder = dataHolders.get(i);
        // A null element is skipped and the row keeps whatever it showed before.
        if (projectDataHolder != null) {
            int moduleType = projectDataHolder.getModuleType();
            // Types 0, 11 and 28 are checked first; the remaining types go to nested switches over
            // 3–9, 13–15 and 30–33.
            if (moduleType != 0) {
                if (moduleType != 11) {
                    if (moduleType != 28) {
                        // Each cast matches the class that onCreateViewHolder built for the same
                        // module type, so the view type and the bind branch must change together.
                        switch (moduleType) {
                            case 3:
                                ((ProjectExtendInfoViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 4:
                                ((ProjectCommonProblemViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 5:
                                ((ProjectRecommendViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 6:
                                ((ProjectTitleViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 7:
                                ((ProjectMoreContentViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 8:
                                ((ProjectAtmosphericBannerViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            case 9:
                                ((ProjectEvaluateViewHolder) viewHolder).handleView(projectDataHolder);
                                return;
                            default:
                                switch (moduleType) {
                                    case 13:
                                        ((ProjectHighLightsViewHolder) viewHolder).handleView(projectDataHolder);
                                        return;
                                    case 14:
                                        ((ProjectNoticePromptViewHolder) viewHolder).handleView(projectDataHolder);
                                        return;
                                    case 15:
                                        ((ProjectBlankViewHolder) viewHolder).handleView(projectDataHolder);
                                        return;
                                    default:
                                        switch (moduleType) {
                                            case 30:
                                                ((ProjectDiscoverViewHolder) viewHolder).handleView(projectDataHolder);
                                                return;
                                            // This holder binds through setData instead of
                                            // handleView.
                                            case 31:
                                                ((ProjectBrandAndArtistMultiViewHolder) viewHolder).setData(projectDataHolder);
                                                return;
                                            case 32:
                                                ((ProjectArtistSingleViewHolder) viewHolder).handleView(projectDataHolder);
                                                return;
                                            case 33:
                                                ((ProjectBrandSingleViewHolder) viewHolder).handleView(projectDataHolder, config);
                                                return;
                                            // Types 20 and 26 get holders but reach this branch,
                                            // so they are not bound with module data.
                                            default:
                                                return;
                                        }
                                }
                        }
                    } else {
                        ((ProjectLineViewHolder) viewHolder).handleView(projectDataHolder);
                    }
                } else {
                    ((ProjectRichShrinkViewHolder) viewHolder).handleView(projectDataHolder);
                }
            } else {
                ((ProjectEvaluateMineViewHolder) viewHolder).handleView(projectDataHolder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (RecyclerView.ViewHolder)
                    iSurgeon.surgeon$dispatch("2", new Object[] {this, viewGroup, Integer.valueOf(i)});
        }
        // Stays null for any module type that no branch below covers, and that null is returned.
        RecyclerView.ViewHolder viewHolder = null;
        if (i != 0) {
            if (i != 11) {
                if (i != 20) {
                    if (i != 26) {
                        if (i != 28) {
                            switch (i) {
                                case 3:
                                    viewHolder = new ProjectExtendInfoViewHolder(
                                            activity, viewGroup, extendInfoClickListener);
                                    break;
                                case 4:
                                    viewHolder = new ProjectCommonProblemViewHolder(
                                            activity, commonProblemsListener, viewGroup);
                                    break;
                                case 5:
                                    viewHolder = new ProjectRecommendViewHolder(
                                            activity, recommendClickListener, viewGroup);
                                    break;
                                case 6:
                                    viewHolder = new ProjectTitleViewHolder(activity, viewGroup);
                                    break;
                                case 7:
                                    viewHolder =
                                            new ProjectMoreContentViewHolder(activity, sectionMoreClickListener, viewGroup);
                                    break;
                                case 8:
                                    viewHolder = new ProjectAtmosphericBannerViewHolder(activity, viewGroup);
                                    break;
                                case 9:
                                    // Comment holders get the project id and entity info when
                                    // created rather than from the module, so setEntityInfo must
                                    // run before these rows are created.
                                    ProjectEvaluateViewHolder projectEvaluateViewHolder =
                                            new ProjectEvaluateViewHolder(activity, projectId, entityId, entityType);
                                    // Fixes the page name on each comment holder created here.
                                    projectEvaluateViewHolder.setPageName("page_project");
                                    viewHolder = projectEvaluateViewHolder;
                                    break;
                                default:
                                    switch (i) {
                                        case 13:
                                            viewHolder = new ProjectHighLightsViewHolder(activity, viewGroup);
                                            break;
                                        case 14:
                                            viewHolder = new ProjectNoticePromptViewHolder(
                                                    activity, sectionMoreClickListener, viewGroup);
                                            break;
                                        case 15:
                                            viewHolder = new ProjectBlankViewHolder(activity, viewGroup);
                                            break;
                                        default:
                                            // There is no default here, so an unknown type leaves
                                            // viewHolder null.
                                            switch (i) {
                                                case 30:
                                                    viewHolder =
                                                            new ProjectDiscoverViewHolder(activity, viewGroup, clickListener);
                                                    break;
                                                case 31:
                                                    viewHolder = new ProjectBrandAndArtistMultiViewHolder
                                                                (activity, viewGroup);
                                                    break;
                                                case 32:
                                                    viewHolder = new ProjectArtistSingleViewHolder(activity, viewGroup);
                                                    break;
                                                case 33:
                                                    viewHolder = new ProjectBrandSingleViewHolder(activity, viewGroup);
                                                    break;
                                            }
                                    }
                            }
                        } else {
                            viewHolder = new ProjectLineViewHolder(activity, viewGroup);
                        }
                    } else {
                        // The share manager is passed at creation, so setShareManager must run
                        // before a type 26 row is created.
                        viewHolder = new ProjectShareViewHolder(activity, shareManager, viewGroup);
                    }
                } else {
                    // The type 20 holder is created without listeners or data.
                    viewHolder = new ProjectSectionDividerViewHolder(activity, viewGroup);
                }
            } else {
                viewHolder = new ProjectRichShrinkViewHolder(activity, viewGroup, extendInfoClickListener);
            }
        } else {
            viewHolder = new ProjectEvaluateMineViewHolder(activity, evaluateMineListener, viewGroup);
        }
        // For any handled type this is the holder that onBindViewHolder will later cast by the
        // same type number.
        return viewHolder;
    }
}
