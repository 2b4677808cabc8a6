/*
 * Shows a film detail list that always uses the upcoming header. Callers obtain it through one of
 * two factories, and the shorter one leaves out the presale code and coupon arguments.
 * loadHeaderItem clears the list down to the header alone. addShowItems reuses that header, then
 * appends a my-comment item and an info item. It also sets the buy button's text from whether the
 * show has activities and shows or hides the buy container based on the schedule count. Finally it
 * pushes the want state to FavoriteManager.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.FilmDetailInfoItem2;
import unnamed.UpcomingFilmDetailClickListener;
import unnamed.UpcomingHeaderItem;

public class UpcomingFilmDetailFragment extends FilmDetailBaseFragment implements View.OnClickListener {

    private UpcomingHeaderItem headerItem;
    private UpcommentDetailMyCommentItem myCommentItem;

    public static UpcomingFilmDetailFragment getInstance(ShowMo showMo, boolean showing, String activityId, String realActivityId, String coupon) {
        UpcomingFilmDetailFragment fragment = new UpcomingFilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", showing);
        bundle.putString("KEY_ACTIVITY_ID",activityId);
        bundle.putString("KEY_PRESALE_CODE",realActivityId);
        bundle.putString("KEY_COUPON",coupon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the plain Fragment type and sets only the show, showing and activity id keys, so the
     * presale code and coupon are absent from its arguments.
     */
    public static Fragment getInstance(ShowMo showMo,boolean showing,String activityId){

        UpcomingFilmDetailFragment fragment = new UpcomingFilmDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOW_MO", showMo);
        bundle.putBoolean("KEY_SHOWING", showing);
        bundle.putString("KEY_ACTIVITY_ID",activityId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void refreshWantNum(boolean increase) {
        // Unlike the count change in SuitableFilmDetailFragment, the count is left untouched when
        // no header exists yet.
        if (headerItem != null) {
            if (increase) {
                showMo.wantCount++;
            } else {
                showMo.wantCount--;
            }
            headerItem.bindData(showMo);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_upcoming_combo_list;
    }

    @Override
    public void loadHeaderItem(ShowMo showMo) {
        adapter.clearItems();
        headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
        adapter.addItem(headerItem);
        getComboList().getAdapter().notifyDataSetChanged();
    }

    @Override
    protected boolean addShowItems(ShowMo showMo) {
        if(showMo == null || !isAdded()){
            return false;
        }
        this.showMo = showMo;
        if (adapter != null) {
            if (headerItem != null) {
                // Updates the existing header in place and appends it only if clearing removed it,
                // so it never appears twice.
                headerItem.updateItemData(showMo);
                if (adapter.indexOfItem(headerItem) < 0) {
                    adapter.addItem(headerItem);
                }
            } else {
                headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
                adapter.addItem(headerItem);
            }

            myCommentItem = new UpcommentDetailMyCommentItem(showMo, this);
            adapter.addItem(myCommentItem);

            filmDetailInfo = new FilmDetailInfoItem2(this, showMo);
            if (bannerList != null && bannerList.size() > 0) {
                filmDetailInfo.setBanners(bannerList, cityCode);
            }
            adapter.addItem(filmDetailInfo);
        }

        // Runs even when adapter is null. The button becomes visible in both branches, and only
        // its label differs.
        Button buyTicket = (Button) layoutView.findViewById(R.id.film_detail_show_buy);
        if (showMo.activities != null && showMo.activities.size() > 0) {
            buyTicket.setText(R.string.promotion_ticket);
            buyTicket.setVisibility(View.VISIBLE);
        } else {
            buyTicket.setText(R.string.buy_ticket);
            buyTicket.setVisibility(View.VISIBLE);
        }

        // -10 marks a schedule count that is not known yet; buying is then allowed only while showing
        if (showMo.availableScheduleCount > 0 || showMo.availableScheduleCount == -10 && showing) {
            // Because && binds before ||, a count of 3 shows the container whatever showing is. A
            // count of -10 shows it only when showing is true, and a count of 0 hides it.
            layoutView.findViewById(R.id.buy_ticket_container).setVisibility(View.VISIBLE);
            // A click listener is set only on this branch, when the container is visible.
            buyTicket.setOnClickListener(new UpcomingFilmDetailClickListener(this, showMo));
        } else {
            layoutView.findViewById(R.id.buy_ticket_container).setVisibility(View.GONE);
        }
        // Each successful call sends the show id, want flag and current want count to the
        // FavoriteManager singleton.
        FavoriteManager.getInstance().notifyFavorite(showMo.id, showMo.isWant, showMo.wantCount);
        return true;
    }

}
