/*
 * Renders a profile list row holding three unit views (ticket, show and food), each filled from
 * one provider entry. The view holder finds the views by id and tags three of them for tracking.
 * On bind, the item passes its stored provider data and the activity from its constructor to every
 * unit view.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.view.View;
import android.widget.LinearLayout;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;

public class ProfileUnitItem extends ProfileBaseOrderItem<ProfileUnitItem.ProfileUnitViewHolder, ProfileItemProvider> {

    /**
     * Set once in the constructor and passed to each unit view on every bind.
     */
    BaseActivity baseActivity;

    public ProfileUnitItem(ProfileItemProvider provider, BaseActivity activity) {
        super(provider);
        baseActivity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_unit_view;
    }

    @Override
    public void onBindViewHolder(ProfileUnitViewHolder viewHolder) {
        bindDatas(data, baseActivity);
    }

    @Override
    public int getItemPosition() {

        return 2;
    }

    /**
     * Maps provider keys to views: 2 goes to ticketView, 4 to foodView and 3 to showView. It
     * returns early while no holder is attached, so no view is touched.
     */
    private void bindDatas(ProfileItemProvider provider, BaseActivity baseActivity) {
        if (getViewHolder() == null)
            return;
        ((ProfileUnitViewHolder) getViewHolder()).ticketView.updateData(provider.getTicketItem(2), baseActivity);
        ((ProfileUnitViewHolder) getViewHolder()).foodView.updateData(provider.getTicketItem(4), baseActivity);
        ((ProfileUnitViewHolder) getViewHolder()).showView.updateData(provider.getTicketItem(3), baseActivity);

    }
    
    

    public static class ProfileUnitViewHolder extends CustomRecyclerViewHolder {
        public ProfileUnitView ticketView;
        public ProfileUnitView showView;
        public ProfileUnitView foodView;
        public LinearLayout llRootView;

        /**
         * Finds each view once per holder. Tracking strings go on the ticket, show and food views
         * only; llRootView is looked up but not tagged.
         */
        public ProfileUnitViewHolder(View itemView) {
            super(itemView);
            ticketView = itemView.findViewById(R.id.my_ticket);
            UTFacade.setSpm(ticketView, "cards.tickets");
            showView = itemView.findViewById(R.id.my_show);
            UTFacade.setSpm(showView, "cards.shows");
            foodView = itemView.findViewById(R.id.my_small_food_ticket);
            llRootView = itemView.findViewById(R.id.root_view);
            UTFacade.setSpm(foodView, "cards.coupons");
        }

    }

}
