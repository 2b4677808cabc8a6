/*
 * Binds the profile page's member row. bindData reads the cached member result from
 * UserProfileManager and feeds its carousel entries, or one built-in placeholder entry, to a
 * vertical wheel. It also passes the result to the embedded ProfileMemberInfo and tags the row for
 * exposure tracking. A click clears a badge, picks a URL from a default, the config center and the
 * member banner, logs the click and navigates. The ViewHolder keeps the views and the current
 * adapter across rebinds.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.product.ui.adapter.UserBenefitsAdapter;
import com.taobao.movie.android.common.orangemodel.MyMemberOrangeModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.util.UrlUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.VerticalWheelContain;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.UserBenefitsVo;
import com.taobao.movie.android.ut.UtTracker;
import com.taobao.movie.android.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ComboBadgeUtils;
import unnamed.Logger2;

/**
 * PROFILE我的部分，包括会员信息
 */
public class ProfileMemberInfoItem extends ConfirmOkListener implements View.OnClickListener {

    /**
     * When this static hook is set, each method that reads it hands the call and its arguments to
     * ipc$dispatch and returns without running its own body.
     */
    public static transient volatile IpChange $ipChange;

    /**
     * Host fragment: onClick navigates with its context only while it is added, and bindData sets
     * exposure tags only while ActivityUtils reports it alive.
     */
    public BaseFragment fragment;

    public ProfileMemberInfoItem(Boolean isRefresh, BaseFragment fragment) {
        super(isRefresh);
        this.fragment = fragment;
    }

    @Override
    public int getItemType() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number) ipChange.ipc$dispatch("a.()I", new Object[]{this})).intValue();
        }
        return 1;
    }

    @Override
    public void bindHolder(CustomRecyclerViewHolder holder) {
        // Both binding entry points cast to the nested ViewHolder, so any other holder type throws
        // ClassCastException.
        bindItem((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindItem((ViewHolder) holder);
    }


    public void bindItem(ViewHolder holder) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/product/ui/fragment/profile/ProfileMemberInfoItem$ViewHolder;)V", new Object[]{this, holder});
            return;
        }

        // bindData works on getViewHolder() rather than this argument and does nothing while that
        // returns null; the click listener is set either way.
        bindData();
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
        }
        return R.layout.profile_memberinfo_item;
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
            return;
        }

        // Clicks are ignored unless the fragment exists and is added, since its context is used
        // for navigation below.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }

        // Clearing comes first, so the badge is cleared even if the URL lookup below throws.
        ComboBadgeUtils.clearBadge("TBMOVIE_TAB_MY_MEMBER_NEW");

        MyMemberOrangeModel configCenterObj = ConfigUtil.getConfigCenterObj(MyMemberOrangeModel.class, "mymember77");

        // URL precedence, lowest to highest: this default, then a non-empty url from the
        // mymember77 config, then a non-empty userBanner url. Example: config url set and banner
        // url empty gives the config url; both set gives the banner url.
        String url = "https://m.movie-tickets.example/tickets/moviemember/pages/index/index.html";
        try {
            if (configCenterObj != null && !TextUtils.isEmpty(configCenterObj.url)) {
                url = configCenterObj.url;
            }
            MemberChangeResultVO memberChangeResultVO = UserProfileManager.getInstance().getMemberInfo(false);
            if (memberChangeResultVO != null && memberChangeResultVO.userBanner != null && !TextUtils.isEmpty(memberChangeResultVO.userBanner.url)) {
                url = memberChangeResultVO.userBanner.url;
            }

            // Click tracking is sent whenever a banner exists, even one with an empty url, and
            // reads memberCurLevel.curLevelName plus the banner's url, desc and name.
            if (memberChangeResultVO != null && memberChangeResultVO.userBanner != null) {
                UtTracker.getInstance().newClickBuilder().setControlName("memberCenterClick").setSpm("toparea.dmemberCenter").setEnabled(true).setArgs("usrLevel",memberChangeResultVO.memberCurLevel.curLevelName,"url",memberChangeResultVO.userBanner.url,"tip",memberChangeResultVO.userBanner.desc,"tipType",memberChangeResultVO.userBanner.name).send();
            }
        } catch (Exception e) {
            // Any exception from the config read, member lookup or tracking ends up here, and
            // navigation below still uses the URL chosen so far.
            Logger2.reportException("memberCenterClick",e);
        }

        // The chosen URL goes through UrlUtil.processUrl before MovieNavigator opens it.
        MovieNavigator.navigate(fragment.getContext(), UrlUtil.processUrl(url));
    }
    public void bindData() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
            return;
        }

        if (getViewHolder() == null) {
            return;
        }

        // nickName from getUserLevelName is used only as the usrLevel exposure arg, while onClick
        // reads memberCurLevel instead.
        MemberChangeResultVO vo = UserProfileManager.getInstance().getMemberInfo(false);
        String nickName = UserProfileManager.getInstance().getUserLevelName();
        if (vo == null || CollectionUtil.isEmpty(vo.userCarousel) || vo.userCarousel.get(0) == null) {
            ((ViewHolder) getViewHolder()).memberInfo.updateInfoView(null);
            List<UserBenefitsVo> benefits = new ArrayList<>();
            UserBenefitsVo benefitsVo = new UserBenefitsVo();
            benefitsVo.title = "会员中心·福利";
            benefitsVo.desc = "精彩福利享不停";
            benefitsVo.icon = "res://local";
            benefits.add(benefitsVo);
            ((ViewHolder) getViewHolder()).adapter = new UserBenefitsAdapter(benefits);
            ((ViewHolder) getViewHolder()).verticalWheelContain.setAdapter(((ViewHolder) getViewHolder()).adapter);
        } else if (vo.userCarousel != null) {
            // With real carousel data, a new adapter with auto-wheel on, duration 500 and delay
            // 4000 is installed when none exists, or when isSameData reports a change; identical
            // data keeps the current adapter and wheel settings.
            if (((ViewHolder) getViewHolder()).adapter == null) {
                ((ViewHolder) getViewHolder()).adapter = new UserBenefitsAdapter(vo.userCarousel);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setAdapter(((ViewHolder) getViewHolder()).adapter);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setAutoWheel(true);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setDurating(500);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setDelayTime(4000);
            } else if (!((ViewHolder) getViewHolder()).adapter.isSameData(vo.userCarousel)) {
                ((ViewHolder) getViewHolder()).adapter = new UserBenefitsAdapter(vo.userCarousel);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setAdapter(((ViewHolder) getViewHolder()).adapter);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setAutoWheel(true);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setDurating(500);
                ((ViewHolder) getViewHolder()).verticalWheelContain.setDelayTime(4000);
            }

        }
        ((ViewHolder) getViewHolder()).memberInfo.updateInfoView(vo);

        // Exposure tag and args go on the item view only while the fragment is alive and a banner
        // exists; exceptions there are passed to Logger2 instead of breaking the bind.
        if(ActivityUtils.isAlive(fragment)){
            try {
                if (vo != null && vo.userBanner != null) {
                    ActivityHelper.setExposeTag(((ViewHolder) getViewHolder()).itemView,"memberCenterShow.1");
                    ActivityHelper.setExposeArgs(((ViewHolder) getViewHolder()).itemView,new String[]{"usrLevel",nickName,"url",vo.userBanner.url,"tip",vo.userBanner.desc,"tipType",vo.userBanner.name});
                }
            } catch (Exception e) {
                Logger2.reportException("memberCenterShow",e);
            }
        }

    }

    public void pauseCarousel() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
            return;
        }
        // Both carousel controls return quietly when there is no holder or wheel view, so the host
        // can call them before the first bind.
        if (getViewHolder() == null || ((ViewHolder) getViewHolder()).verticalWheelContain == null) {
            return;
        }
        ((ViewHolder) getViewHolder()).verticalWheelContain.pauseAnimator();
    }

    public void resumeCarousel() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("d.()V", new Object[]{this});
            return;
        }
        if (getViewHolder() == null || ((ViewHolder) getViewHolder()).verticalWheelContain == null) {
            return;
        }
        ((ViewHolder) getViewHolder()).verticalWheelContain.startAnimateByUser();
    }

    /**
     * Holds the wheel, the embedded ProfileMemberInfo and the current adapter, which bindData
     * compares and replaces across binds.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public static transient volatile IpChange $ipChange;
        private VerticalWheelContain verticalWheelContain;
        public UserBenefitsAdapter adapter;
        private ProfileMemberInfo memberInfo;

        public BaseActivity baseActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item view's context is cast to BaseActivity, so the view must be inflated with a
            // BaseActivity context.
            baseActivity = (BaseActivity) itemView.getContext();
            verticalWheelContain = (VerticalWheelContain) itemView.findViewById(R.id.vw_profile_info);
            memberInfo = (ProfileMemberInfo) itemView.findViewById(R.id.profile_member);
            ActivityHelper.setExposeTag(itemView, "user.info");
        }
    }
}
