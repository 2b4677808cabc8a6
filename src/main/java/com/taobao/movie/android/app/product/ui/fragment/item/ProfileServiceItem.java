/*
 * Renders a titled block of service entries as two four-column grids: one is always shown, and the
 * "more" entry folds and unfolds the other. On bind, each grid is rebuilt only when the holder has
 * changed or the model's list differs from the one last drawn, so the cached lists and
 * filledHolder must stay in step with what the grids show. Each entry becomes an inflated block
 * view that carries its model as the tag and uses this item as its click listener. onClick either
 * toggles the shared expanded flag and reapplies the fold state, or forwards the entry to the item
 * event listener. Partial last rows are padded with empty placeholder views so that columns keep
 * equal widths.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.product.ui.fragment.ComboBadgeView;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileBaseOrderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.app.product.ui.fragment.profile.model.ProfileServiceItemModel;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.List;

import unnamed.ClickTracker;
import unnamed.DogKeyBuilder;
import unnamed.ExposureBinder;

/**
 * Reads data, boundHolder and eventListener from the base item. fillServiceGrid returns early
 * while data or boundHolder is null.
 */
public class ProfileServiceItem extends ProfileBaseOrderItem<ProfileServiceItem.ViewHolder, ProfileItemProvider> implements View.OnClickListener {

    /**
     * When AndroidInstantRuntime.support reports this key, each method hands its arguments to
     * ipc$dispatch and returns that result instead of running its own body.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Passed as the event id for every non-"more" click, so a listener can tell that the event
     * came from this item type. It comes from the class's hashCode, so it is only stable within
     * one process.
     */
    public static final int eventId = ProfileServiceItem.class.hashCode();
    /**
     * Shared fold flag. onClick toggles it, onBindViewHolder clears it when the foldable list is
     * empty, and createBlockView and updateFoldState read it to choose the visibility and the
     * fold/expand label.
     */
    private boolean expanded = false;
    /**
     * The last foldable and fixed lists actually drawn. They are compared against fresh model
     * lists to skip needless grid rebuilds.
     */
    private List<ProfileServiceItemModel.OwnService> canFoldServices;
    private List<ProfileServiceItemModel.OwnService> fixedServices;
    /**
     * The holder whose grids were last filled. A different holder forces both grids to be rebuilt,
     * even if the lists are unchanged.
     */
    private ViewHolder filledHolder;

    public ProfileServiceItem(ProfileItemProvider provider, RecyclerExtDataItem.OnItemEventListener onItemEventListener, BaseActivity activity) {
        super(provider, onItemEventListener);
    }

    @Override
    public int getLayoutId() {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1283610966")) {
            return ((Integer) ipChange.ipc$dispatch("1283610966", new Object[]{this})).intValue();
        }

        return R.layout.profile_service_item;
    }

    @Override
    public int getItemPosition() {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1416683002")) {
            return ((Integer) ipChange.ipc$dispatch("1416683002", new Object[]{this})).intValue();
        }

        return 3;
    }

    @Override
    public void onClick(View view) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-331311331")) {
            ipChange.ipc$dispatch("-331311331", new Object[]{this, view});
            return;
        }

        // The tag is set in createBlockView, so only block views built there reach the service
        // branches.
        Object data = view.getTag();
        if (data instanceof ProfileServiceItemModel.OwnService) {
            ProfileServiceItemModel.OwnService ownService = (ProfileServiceItemModel.OwnService) data;
            // Type 3 is the "more" entry. It toggles the foldable grid instead of raising an
            // event.
            if (ownService.serviceType == 3) {
                ClickTracker.track(DogCat.INSTANCE, "MoreServiceClick", "service.dmoreservice");

                ProfileServiceItemModel profileServiceItemModel = this.data.getServiceModel();
                // With no foldable services, a toast is shown and expanded stays as it was, so the
                // label never offers an empty panel.
                if (profileServiceItemModel == null || DataUtil.isEmpty(profileServiceItemModel.canFoldServiceList)) {
                    ToastUtil.showToast(0, "暂无更多服务，请稍后再试试哦", false);
                    return;
                }

                this.expanded = !this.expanded;
                // Passing the clicked view lets updateFoldState rewrite this block's own label to
                // match the new state.
                updateFoldState(view);
            } else {
                if (this.eventListener != null) {
                    // The whole OwnService is passed as the event payload. Nothing is sent when no
                    // listener is set.
                    eventListener.onEvent(eventId, data, null);
                }
            }

        } else {
            LogUtil.logError("ProfileServiceItem", "我的服务block点击数据传递失败，请检查！");
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-350507740")) {
            ipChange.ipc$dispatch("-350507740", new Object[]{this, holder});
            return;
        }

        ViewHolder.getItemTitle(holder).setText("我的服务");

        ProfileServiceItemModel profileServiceItemModel = this.data.getServiceModel();
        if (profileServiceItemModel != null) {
            // The identity check catches recycled or new holders whose grids may hold another
            // item's views.
            boolean newHolder = holder != filledHolder;
            filledHolder = holder;
            // Lists that serialize to the same JSON are treated as equal, so the grid keeps its
            // existing views.
            if (newHolder || !isSameServices(fixedServices, profileServiceItemModel.fixedServiceList)) {
                fillServiceGrid(holder.mFixedServiceGridLayout, profileServiceItemModel.fixedServiceList);
                fixedServices = profileServiceItemModel.fixedServiceList;
            }

            if (newHolder || !isSameServices(canFoldServices, profileServiceItemModel.canFoldServiceList)) {
                if (DataUtil.isEmpty(profileServiceItemModel.canFoldServiceList)) {
                    // Reset before refilling, so an item whose foldable list became empty never
                    // stays open.
                    expanded = false;
                }
                fillServiceGrid(holder.mCanFoldGridLayout, profileServiceItemModel.canFoldServiceList);
                canFoldServices = profileServiceItemModel.canFoldServiceList;
            }
        }
        // Runs on every bind, even without a model, to sync panel visibility with expanded. A null
        // view leaves the label text alone.
        updateFoldState(null);
    }

    private boolean isSameServices(List<ProfileServiceItemModel.OwnService> ownServiceList,
                                   List<ProfileServiceItemModel.OwnService> newOwnServiceList) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1404812791")) {
            return ((Boolean) ipChange.ipc$dispatch("-1404812791", new Object[]{this, ownServiceList, newOwnServiceList})).booleanValue();
        }

        // Both null counts as the same. A null new list with a non-null old list falls through to
        // false, which forces a rebuild.
        if (ownServiceList == null && newOwnServiceList == null) {
            return true;
        }
        if (newOwnServiceList != null) {
            try {
                // Lists are compared by their FastJson serialization, so equal field values count
                // as the same even when the objects differ.
                String newServices = FastJsonTools.toJsonString(newOwnServiceList);
                String oldServices = FastJsonTools.toJsonString(ownServiceList);
                if (TextUtils.equals(newServices, oldServices)) {
                    return true;
                }
            } catch (Exception e) {
                LogUtil.logError("ProfileServiceItem", e.toString());
                // A serialization failure is reported as "same", so the grid is left as it was
                // instead of being rebuilt.
                return true;
            }
        }
        return false;
    }

    private void fillServiceGrid(GridLayout gridLayout, List<ProfileServiceItemModel.OwnService> ownServices) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-341499482")) {
            ipChange.ipc$dispatch("-341499482", new Object[]{this, gridLayout, ownServices});
            return;
        }

        // The old views are removed only after these checks. An empty list therefore clears the
        // grid, while a missing holder leaves it untouched.
        if (data == null || boundHolder == null || gridLayout == null) {
            return;
        }
        gridLayout.removeAllViews();
        if (DataUtil.isEmpty(ownServices)) {
            return;
        }

        final int HORIZON_BLOCK_COUNT = 4;

        // divide block's list
        int gridRowCount = (ownServices.size() - 1) / HORIZON_BLOCK_COUNT + 1;
        // Ceiling division: 6 services give (6-1)/4+1 = 2 rows, 4 give 1 row, and 1 gives 1 row.
        gridLayout.setRowCount(gridRowCount);
        gridLayout.setColumnCount(HORIZON_BLOCK_COUNT);

        // Blocks are inflated with the bound holder's item view context.
        Context context = boundHolder.itemView.getContext();

        // start fill block data (list)
        gridLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // This counts only non-null services, so null entries leave no gaps and later entries
        // shift left.
        int gridBlockIndex = 0;
        for (ProfileServiceItemModel.OwnService ownService : ownServices) {
            if (ownService == null) {
                continue;
            }
            int gridRowIndex = gridBlockIndex / HORIZON_BLOCK_COUNT;
            // Guards against exceeding the row count computed from the raw list size.
            if (gridRowIndex >= gridRowCount) {
                break;
            }

            // create block view with data
            View block = createBlockView(context, ownService, gridBlockIndex, gridRowIndex);

            // add block to grid
            gridLayout.addView(block);
            gridBlockIndex++;
        }

        // Fills the rest of a partial last row. With 6 blocks, remain = 4 - 6 % 4 = 2, so
        // placeholders go to indexes 6 and 7 (row 1, columns 2 and 3). With 8 blocks, remain = 4
        // and no placeholders are added. With 0 blocks (all null), remain = 4 as well and the grid
        // stays empty.
        int remain = HORIZON_BLOCK_COUNT - (gridBlockIndex) % HORIZON_BLOCK_COUNT;
        if (remain > 0 && remain < HORIZON_BLOCK_COUNT) {
            for (int i = 0; i < remain; i++) {
                // 一行可能放四个，每个block的调整为width:0 gravity:119,这样他可以占屏幕宽的1/4,再设置一个rowspec为
                // 1,来确保一个放到一行里。
                if (gridBlockIndex / HORIZON_BLOCK_COUNT >= gridRowCount) {
                    break;
                }
                // Each placeholder's grid index continues from the last real block, so it takes
                // the next free column.
                View block = createPlaceHolderView(context, gridBlockIndex + i);
                gridLayout.addView(block);
            }
        }
    }

    /**
     * Builds one service cell. Its grid position, text, badge, icon, click handling and exposure
     * tracking all come from ownService.
     */
    private View createBlockView(Context context, ProfileServiceItemModel.OwnService ownService, int gridBlockIndex, int gridRowIndex) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-534725627")) {
            return (View) ipChange.ipc$dispatch("-534725627", new Object[]{this, context, ownService, gridBlockIndex});
        }

        ViewGroup block = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.profile_service_item_block, null);
        // Unclipped children let content such as the badge draw past the block's bounds.
        block.setClipChildren(false);

        // 设置block的布局参数来控制宽高，占屏幕宽度 1/4，行为gridRowIndex，列为gridBlockIndex%4
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setGravity(Gravity.FILL);
        // Width 0 with FILL gravity and weight-1 specs makes the four columns share the grid width
        // equally.
        params.width = 0;
        params.height = DisplayUtil.dp2px(66);
        params.rowSpec = GridLayout.spec(gridRowIndex, 1, 1f);
        params.columnSpec = GridLayout.spec(gridBlockIndex % 4, 1, 1f);
        block.setLayoutParams(params);

        // 查找子view
        TextView mServiceBlockDesc = block.findViewById(R.id.profile_service_block_desc);
        TextView mServiceSubtitle = block.findViewById(R.id.profile_service_block_subtitle);
        MoImageView mServiceBlockIcon = block.findViewById(R.id.profile_service_block_icon);
        IconFontTextView mServiceBlockFontIcon = block.findViewById(R.id.profile_service_block_font_icon);
        TextView mServiceTipDesc = block.findViewById(R.id.profile_service_block_sub_desc);
        ComboBadgeView badgeView = block.findViewById(R.id.profile_service_block_badge);

        // 设置数据
        if (ownService.serviceType == 3) {
            // The "more" entry shows the fold label when open and the expand label when closed.
            // onClick later rewrites it through updateFoldState.
            mServiceBlockDesc.setText(ResHelper.getString(expanded ? R.string.mine_service_click_fold : R.string.mine_service_click_expand));
        } else {
            mServiceBlockDesc.setText(ownService.desc);
        }

        // subDesc
        if (!TextUtils.isEmpty(ownService.subDesc)) {
            mServiceTipDesc.setVisibility(View.VISIBLE);
            try {
                int startIndex = ownService.subDesc.indexOf("<b>");
                int endIndex = ownService.subDesc.indexOf("</b>");
                // Both tags must be present, and then every occurrence is stripped: "<b>3</b>
                // left" shows as "3 left". Otherwise the raw text is shown.
                if (startIndex >= 0 && endIndex >= 0) {
                    mServiceTipDesc.setText(ownService.subDesc.replace("<b>", "").replace("</b>", ""));
                } else {
                    mServiceTipDesc.setText(ownService.subDesc);
                }

            } catch (Exception e) {
                LogUtil.logException("ProfileServiceItem", e);
            }
        } else if (ownService.needHoldSubDesc) {
            mServiceTipDesc.setVisibility(View.VISIBLE);
            mServiceTipDesc.setText("");
        } else {
            mServiceTipDesc.setVisibility(View.GONE);
        }

        // subTitle
        if (TextUtils.isEmpty(ownService.tagDes)) {
            mServiceSubtitle.setVisibility(View.GONE);
        } else {
            String text = ownService.tagDes;
            if (text.length() > 4) {
                // Tag text is cut to its first four characters, so "ABCDEF" shows as "ABCD".
                text = text.substring(0, 4);
            }
            mServiceSubtitle.setVisibility(View.VISIBLE);
            mServiceSubtitle.setText(text);
        }

        // clear
        if (!TextUtils.isEmpty(ownService.badgeWidgetId)) {
            RedPointUtil.clearBadge(badgeView);
        }

        if (ownService.needBadge) {
            badgeView.setVisibility(View.VISIBLE);
            RedPointUtil.bindBadge(badgeView, ownService.badgeWidgetId);
        } else {
            // INVISIBLE keeps the badge's space in the layout, where GONE would not.
            badgeView.setVisibility(View.INVISIBLE);
        }

        // set size
        badgeView.setPointImageViewSize(10);
        // set drawable
        badgeView.setPointImageViewBg(R.drawable.profile_my_benefit_red_circle);
        // set iconShow
        ownService.isShowBadge = badgeView.isPointImageViewShow() ? "1" : "0";

        // icon
        if (!TextUtils.isEmpty(ownService.iconfont)) {
            mServiceBlockIcon.setVisibility(View.GONE);
            mServiceBlockFontIcon.setVisibility(View.VISIBLE);
            mServiceBlockFontIcon.setText(ownService.iconfont);
        } else {
            mServiceBlockIcon.setVisibility(View.VISIBLE);
            mServiceBlockFontIcon.setVisibility(View.GONE);
            mServiceBlockIcon.setUrl(ownService.smallPicUrl);
        }

        // onClick depends on this tag to recover the service.
        block.setTag(ownService);
        block.setOnClickListener(this);

        // 添加dog binding
        if (ownService.serviceType == 1) {
            ExposureDog dogBinding = DogCat.INSTANCE.exposure(block);
            dogBinding.setEventName("CouponEntryExpose");
            dogBinding.setSpm("service.dcoupon");
            dogBinding.commit();
        } else if (ownService.serviceType == 2) {
            // cards
            ExposureDog dogBinding = DogCat.INSTANCE.exposure(block);
            dogBinding.setEventName("UserCardsEntryExpose");
            dogBinding.setSpm("service.dcards");
            dogBinding.commit();
        } else if (ownService.serviceType == 3) {
            // 更多
            ExposureDog dogBinding = DogCat.INSTANCE.exposure(block);
            dogBinding.setEventName("MoreServiceExpose");
            dogBinding.setSpm("service.dmoreservice");
            dogBinding.commit();
        } else {
            ExposureDog dogBinding = DogCat.INSTANCE.exposure(block);
            ExposureBinder.bind(DogKeyBuilder.build(dogBinding, "ServiceExpose", "service.dservice_"), ownService.index, dogBinding);
            boolean tagIsNotEmpty = !TextUtils.isEmpty(ownService.tagDes);
            dogBinding.setArgs(new String[]{"service_id", ownService.id, "is_icon", tagIsNotEmpty ? "1" : "0"});
            dogBinding.commit();
        }
        return block;
    }

    /**
     * Builds an empty cell with the same size and weight as a real block, so a short last row does
     * not stretch its blocks. The row and column come from the index: index 6 gives row 1, column
     * 2.
     */
    private View createPlaceHolderView(Context context, int gridBlockIndex) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1732526394")) {
            return (View) ipChange.ipc$dispatch("1732526394", new Object[]{this, context, gridBlockIndex});
        }

        View block = new View(context);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setGravity(Gravity.FILL);
        params.width = 0;
        params.height = DisplayUtil.dp2px(66);
        params.rowSpec = GridLayout.spec(gridBlockIndex / 4, 1, 1f);
        params.columnSpec = GridLayout.spec(gridBlockIndex % 4, 1, 1f);
        block.setLayoutParams(params);
        return block;
    }

    /**
     * Applies expanded to the foldable panel through boundHolder. clickView is either the clicked
     * "more" block or null.
     */
    private void updateFoldState(View clickView) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1035277394")) {
            ipChange.ipc$dispatch("1035277394", new Object[]{this, clickView});
            return;
        }

        // 更新自定义布局状态
        ViewHolder.getExpandableBlock(this.boundHolder).setVisibility(expanded ? View.VISIBLE : View.GONE);

        // invoke gridLayout requestLayout to relayout
        boundHolder.mCanFoldGridLayout.post(new Runnable() {

            @Override
            public void run() {

                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-691001338")) {
                    ipChange.ipc$dispatch("-691001338", new Object[]{this});
                    return;
                }

                if (boundHolder.mCanFoldGridLayout != null) {
                    boundHolder.mCanFoldGridLayout.requestLayout();
                }
            }
        });

        // 更新展开/收起文案
        if (clickView != null) {
            View view = clickView.findViewById(R.id.profile_service_block_desc);
            if (view instanceof TextView) {
                ((TextView) view).setText(ResHelper.getString(expanded ? R.string.mine_service_click_fold : R.string.mine_service_click_expand));
            }
        }
    }

    /**
     * Looks up and caches the title, the always-visible grid, the foldable panel and the grid
     * inside it once, when the holder is created.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        private static transient /* synthetic */ IpChange $ipChange;
        public GridLayout mFixedServiceGridLayout;
        private TextView mItemTitle;
        private View extensibleBlock;
        public GridLayout mCanFoldGridLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {

            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1958876154")) {
                ipChange.ipc$dispatch("-1958876154", new Object[]{this});
                return;
            }

            mFixedServiceGridLayout = this.itemView.findViewById(R.id.profile_fixed_service_container);
            // The cast requires the expanded-block view in the layout to be a LinearLayout.
            extensibleBlock = (LinearLayout) this.itemView.findViewById(R.id.profile_service_expended_block);
            mCanFoldGridLayout = (GridLayout) this.findViewById(R.id.profile_service_container);
            mItemTitle = (TextView) this.findViewById(R.id.profile_service_title);
        }

        /**
         * Static accessors let the outer item reach these private fields.
         */
        static View getExpandableBlock(ViewHolder viewHolder) {
            return viewHolder.extensibleBlock;
        }

        static TextView getItemTitle(ViewHolder viewHolder) {
            return viewHolder.mItemTitle;
        }
    }
}
