/*
 * Shows a seat promotion panel in a RecyclerView as one flat list of mixed types: promotion
 * groups, a coupon title, normal coupons, profit coupons, an optional tip and a bottom spacer.
 * setPromotionData and updateGroups store their inputs and call rebuildItems, which fills items,
 * recounts headerCount and notifies the view. getItemViewType maps each element's class to a type
 * code, and onCreateViewHolder inflates the matching holder. onBindViewHolder then casts that
 * holder back and hands it the element. setUserProfitInfo and setProjectInfo only store values
 * that are read during rebuild or binding, so call them before the data setters.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponActivityBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.GroupItemBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.PromotionGroupBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Tip;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Title;
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.UserProfitInfoBean;
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectProfitViewHolder;
import cn.ixtanix.commonbusiness.util.SetUtil;

import com.alibaba.pictures.picturesbiz.R;
import com.youku.arch.v3.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CouponActivityBean> normalCoupons;
    private List<CouponActivityBean> profitCoupons;
    private List<PromotionGroupBean> promotionGroups;
    private Tip tip;
    /**
     * Raw list mixing PromotionGroupBean, Title, CouponActivityBean, Tip and one String; the
     * element's class alone decides its view type.
     */
    private List items;

    /**
     * Read for the last profit coupon in rebuildItems without a null check, so it must be set
     * before profit coupons arrive; it is also passed to every coupon holder on bind.
     */
    private UserProfitInfoBean userProfitInfo;

    /**
     * Passed unchanged to each coupon holder on bind; setting these does not refresh views that
     * are already bound.
     */
    private String projectId;
    private String sessionId;

    /**
     * Counts the promotion groups and the coupon title placed before the coupons.
     * onBindViewHolder subtracts it from the position.
     */
    int headerCount = 0;

    private Context context;
    /**
     * Handed to every coupon holder that onCreateViewHolder creates.
     */
    private OnCouponApplyClickListener couponApplyListener;

    public PromotionAdapter(Context context, OnCouponApplyClickListener couponApplyClickListener) {
        this.context = context;
        this.couponApplyListener = couponApplyClickListener;
    }

    /**
     * Rebuilds items in a fixed order and recounts headerCount from zero, so repeated calls do not
     * accumulate. Only the first group of type 1 goes first, and later groups of that type are
     * left out because the second loop takes only other types. Example: groups [type 2, type 1,
     * type 1] plus one coupon give [type-1 group, type-2 group, Title, coupon, "bottom"] with
     * headerCount 3.
     */
    private void rebuildItems() {
        items = new ArrayList();
        items.clear();
        headerCount=0; // 头部个数
        //promotionGroupType 为 1 的第一个分组放在最前面
        if (promotionGroups != null && promotionGroups.size() > 0) {
            for (PromotionGroupBean group : promotionGroups) {
                if (group != null && group.promotionGroupType == 1) {
                    // 加入headerCount
                    items.add(group);
                    headerCount++;
                    break;
                }
            }

        }
        if (promotionGroups != null && promotionGroups.size() > 0) {
            for (PromotionGroupBean group : promotionGroups) {
                if (group != null && group.promotionGroupType != 1) {
                    items.add(group);
                    headerCount++;
                }
            }
        }
        // The title appears when either coupon list has entries, and it is counted so coupon
        // indices start after it.
        if (StringUtil.sizeOf(normalCoupons) + StringUtil.sizeOf(profitCoupons) > 0) {
            // 如果存在优惠券， 加入headerCount
            headerCount++;
            items.add(new Title("优惠券"));
        }
        if (StringUtil.sizeOf(normalCoupons) > 0) {
            items.addAll(normalCoupons);
        }
        // Profit coupons follow the normal ones and are marked activity type 1. Only the bean at
        // the final index gets the authorization fields and the last-one flag, so if that entry is
        // null no bean is marked.
        int profitTotal = StringUtil.sizeOf(profitCoupons);
        for (int i = 0; i < profitTotal; i++) {
            CouponActivityBean bean = profitCoupons.get(i);
            if (bean != null) {
                bean.setActivityType(1);
                items.add(bean);
                if (i == profitTotal - 1) {
                    bean.setNeedAuthorizeProfit(userProfitInfo.isNeedAuthorizeProfit);
                    bean.setAuthorizeProfitText(userProfitInfo.authorizeProfitText);
                    // 是否是最后一张VIP票优惠
                    bean.setMaxVipLastOne(true);
                } else {
                    bean.setMaxVipLastOne(false);
                }
            }
        }
        if (tip != null) {
            items.add(tip);
        }
        // A plain String that getItemViewType does not match, so it becomes the BottomVH spacer
        // and is always the last element.
        items.add("bottom");
        // The whole list is replaced, so a full refresh is signalled rather than finer change
        // events.
        notifyDataSetChanged();
    }

    public void setPromotionData(List<CouponActivityBean> normalCoupons,
                                 List<CouponActivityBean> profitCoupons,
                                 List<PromotionGroupBean> promotionGroups,
                                 Tip tip) {
        this.normalCoupons = normalCoupons;
        this.profitCoupons = profitCoupons;
        this.promotionGroups = promotionGroups;
        this.tip = tip;
        rebuildItems();
    }

    public void setProjectInfo(String projectId, String sessionId) {
        this.projectId = projectId;
        this.sessionId = sessionId;
    }

    /**
     * Replaces groups and tip but keeps the stored coupon lists, so the coupon section is rebuilt
     * from the previous data.
     */
    public void updateGroups(List<PromotionGroupBean> promotionGroups,
                             Tip tip) {
        this.promotionGroups = promotionGroups;
        this.tip = tip;
        rebuildItems();
    }

    public void setUserProfitInfo(UserProfitInfoBean bean) {
        this.userProfitInfo = bean;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        if (o instanceof CouponActivityBean) {
            return 1;
        } else if (o instanceof PromotionGroupBean) {
            return 2;
        } else if (o instanceof Tip) {
            return 3;
        } else if (o instanceof Title) {
            return 4;
        }
        // Anything else, that is the "bottom" string or a null element, gets the base type 0,
        // which onCreateViewHolder turns into BottomVH.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        Object o = items.get(position);
        // Null elements from a coupon list arrive with the fallback holder and are skipped; type 0
        // has no case below, so BottomVH is never bound.
        if (o == null)
            return;
        switch (itemViewType) {
            // The coupon index runs across normal and then profit coupons. With two groups and the
            // title, headerCount is 3, so position 3 maps to index 0 and position 5 to index 2.
            case 1:
                //卡券
                 //处理为实际的索引
                int index = position - headerCount; // 优惠券list的索引

                ((ProjectProfitViewHolder) holder).handleView((CouponActivityBean) o,userProfitInfo,projectId,sessionId,index);
                break;
            case 2:
                ((ProjectPromotionViewHolder) holder).handleView((PromotionGroupBean) o);
                break;
            case 3:
                ((ProjectTipViewHolder) holder).handleView((Tip) o);
                break;
            case 4:
                ((ProjectTitleViewHolder) holder).handleView((Title) o);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each type code picks a layout; titles reuse the promotion group layout and read only its
        // title view.
        if (viewType == 1) {
            View item1 = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_promotion_profit, parent, false);
            ProjectProfitViewHolder projectProfitViewHolder = new ProjectProfitViewHolder(parent.getContext(), item1, couponApplyListener);
            return projectProfitViewHolder;
        } else if (viewType == 2) {
            View item2 = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_promotion_item, parent, false);
            ProjectPromotionViewHolder projectPromotionViewHolder = new ProjectPromotionViewHolder(item2);
            return projectPromotionViewHolder;
        } else if (viewType == 3) {
            View item3 = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_promotion_item_foot, parent, false);
            ProjectTipViewHolder projectTipViewHolder = new ProjectTipViewHolder(item3);
            return projectTipViewHolder;
        } else if (viewType == 4) {
            View item4 = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_promotion_item, parent, false);
            ProjectTitleViewHolder projectTitleViewHolder = new ProjectTitleViewHolder(item4);
            return projectTitleViewHolder;
        }
        // Type 0 and any unknown code get the bottom layout.
        View iteml = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_promotion_item_bottom, parent, false);
        return new BottomVH(iteml);
    }


    /**
     * Binds one promotion group as a title plus one inflated row for each content string of each
     * usable item.
     */
    public static final class ProjectPromotionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleName;
        private LinearLayout itemLl;

        ProjectPromotionViewHolder(View view) {
            super(view);
            this.titleName = (TextView) view.findViewById(R.id.item_promotion_title);
            this.itemLl = (LinearLayout) view.findViewById(R.id.item_promotion_list_ll);
        }

        public void handleView(PromotionGroupBean data) {
            // The title is hidden and rows already in itemLl are dropped.
            if (data == null || TextUtils.isEmpty(data.promotionGroupTypeDesc) || SetUtil.isEmpty(data.promotionList)) {
                titleName.setVisibility(View.GONE);
                itemLl.removeAllViews();
                return;
            }
            titleName.setVisibility(View.VISIBLE);
            titleName.setText(data.promotionGroupTypeDesc);
            // Holders are recycled, so rows must be cleared before rebuilding; otherwise a reused
            // holder would keep the previous group's rows.
            itemLl.removeAllViews();
            // Items without a tag or without content produce no rows at all.
            for (GroupItemBean bean : data.promotionList) {
                if (bean == null
                        || SetUtil.isEmpty(bean.promotionContentList)
                        || TextUtils.isEmpty(bean.promotionTag)) {
                    continue;
                }
                for (int i = 0; i < bean.promotionContentList.size(); i++) {
                    View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.ll_seat_promotion_item, null);
                    TextView tvTag = view.findViewById(R.id.item_seat_promotion_tag);
                    // Wednesday discounts show an image tag instead of text. Its height is fixed
                    // at 14dp and its width follows the drawable's aspect ratio, e.g. a 42px
                    // height with a 120x40 drawable gives 126px.
                    if (bean.isWednesdayDiscount()) {
                        AppCompatResources.getDrawable(itemView.getContext(), R.drawable.bricks_common_promotion_tagview_wednesday_discount);
                        tvTag.setBackgroundResource(R.drawable.bricks_common_promotion_tagview_wednesday_discount);

                        tvTag.getLayoutParams().height = DisplayUtil.dip2px(itemView.getContext(), 14);
                        int l_w = 0;
                        // A zero intrinsic height or a missing background throws and is caught
                        // here; l_w then stays 0, and the width keeps its inflated value, as it
                        // also does for a negative result.
                        try {
                            l_w = tvTag.getLayoutParams().height * tvTag.getBackground().getIntrinsicWidth() / tvTag.getBackground().getIntrinsicHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (l_w > 0) {
                            tvTag.getLayoutParams().width = l_w;
                        }
                        tvTag.setText("");
                    } else {
                        tvTag.setText(bean.promotionTag);
                    }

                    if (i == 0) {
                        //第一行可见，之后行不可见占位
                        tvTag.setVisibility(View.VISIBLE);
                    } else {
                        tvTag.setVisibility(View.INVISIBLE);
                    }
                    TextView tvContent = view.findViewById(R.id.item_promotion_content);
                    // An empty content string still gets a row, with only its content view gone.
                    if (!TextUtils.isEmpty(bean.promotionContentList.get(i))) {
                        tvContent.setText(bean.promotionContentList.get(i));
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    itemLl.addView(view);
                }
            }
        }
    }

    public static final class ProjectTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        ProjectTitleViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.item_promotion_title);
        }

        public void handleView(Title data) {
            // No null check is needed because onBindViewHolder returns before binding null
            // elements.
            title.setText(data.title);
        }
    }

    public static final class ProjectTipViewHolder extends RecyclerView.ViewHolder {
        private TextView footTv;

        ProjectTipViewHolder(View view) {
            super(view);
            this.footTv = (TextView) view.findViewById(R.id.item_promotion_tv);
        }

        public void handleView(Tip data) {
            // An empty tip hides the whole item; VISIBLE is set again on the next bind because the
            // holder may be reused.
            if (data == null || TextUtils.isEmpty(data.tip)) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            footTv.setText(data.tip);
        }
    }

    /**
     * Spacer holder for the trailing "bottom" element; it carries no data and is never bound.
     */
    public static final class BottomVH extends RecyclerView.ViewHolder {
        BottomVH(View view) {
            super(view);
        }
    }

}
