/*
 * Builds the film detail list for one show. The header style depends on the show's open day: an
 * upcoming header if the day is set and DateUtils.isAfter puts it after server time, otherwise a
 * now-playing header. The static factories pack the show and options into fragment arguments.
 * loadHeaderItem resets the adapter to just a header. addShowItems reuses or swaps the header,
 * appends a comment item and a detail info item, then sets up the bottom buy button.
 * refreshWantNum edits the shared showMo want count and rebinds only an upcoming header.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.NowPlayingDetailMyCommentItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcommentDetailMyCommentItem;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.BaseItem;
import unnamed.DateUtils;
import unnamed.FilmDetailInfoItem;
import unnamed.NowPlayingCinemaClickListener;
import unnamed.NowPlayingHeaderItem;
import unnamed.TimeSync;
import unnamed.UpcomingHeaderItem;

public class NowPlayingFilmDetailFragment
        extends FilmDetailBaseFragment {
    /**
     * Holds whichever header is currently used; addShowItems compares its type with the show's
     * state to decide between updating it in place and replacing it.
     */
    private BaseItem headerItem;
    /**
     * Rebuilt on every addShowItems call so its type matches the header style chosen in the same
     * call.
     */
    private BaseItem myCommentItem;

    /**
     * A non-empty presale code stored here later makes addShowItems label the buy button as an
     * exchange.
     */
    public static NowPlayingFilmDetailFragment getInstance(ShowMo mo, boolean showing, String activityId, String presaleCode, String coupon, int scrollToComments) {
        NowPlayingFilmDetailFragment i = new NowPlayingFilmDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_SHOW_MO", mo);
        b.putBoolean("KEY_SHOWING", showing);
        b.putString("KEY_ACTIVITY_ID", activityId);
        b.putString("KEY_PRESALE_CODE", presaleCode);
        b.putString("KEY_COUPON", coupon);
        b.putInt("scrolltocomments", scrollToComments);
        i.setArguments(b);
        return i;
    }

    /**
     * The show id is stored under the activity id key, and no presale code is set.
     */
    public static Fragment getInstance(ShowMo mo, boolean showing, String showid) {
        NowPlayingFilmDetailFragment i = new NowPlayingFilmDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_SHOW_MO", mo);
        b.putBoolean("KEY_SHOWING", showing);
        b.putString("KEY_ACTIVITY_ID", showid);
        i.setArguments(b);
        return i;
    }

    /**
     * The redirect URL goes under the activity id key and the type under the scroll-to-comments
     * key.
     */
    public static Fragment getInstance(ShowMo mo, boolean showing, String redirectUrl, int type
    ) {
        NowPlayingFilmDetailFragment i = new NowPlayingFilmDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("KEY_SHOW_MO", mo);
        b.putBoolean("KEY_SHOWING", showing);
        b.putString("KEY_ACTIVITY_ID", redirectUrl);
        b.putInt("scrolltocomments", type);
        i.setArguments(b);
        return i;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_nowplaying_combo_list;
    }

    @Override
    public void loadHeaderItem(ShowMo showMo) {
        // Clearing first leaves the header as the only item after this call.
        adapter.clearItems();
        // A null open day always yields the now-playing header.
        if (showMo.getOpenDay() != null
                && DateUtils.isAfter(showMo.getOpenDay(), TimeSync.getServerTime())) {
            headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
        } else {
            headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
        }
        adapter.addItem(headerItem);
        getComboList().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshWantNum(boolean isWant) {
        if (isWant) {
            // Changes the shared showMo in place; repeated false calls keep decrementing with no
            // lower bound.
            showMo.wantCount++;
        } else {
            showMo.wantCount--;
        }

        // A now-playing header is not rebound, so it keeps showing the old count.
        if (headerItem != null && headerItem instanceof UpcomingHeaderItem) {
            ((UpcomingHeaderItem) headerItem).bindData(showMo);
        }

    }

    @Override
    protected boolean addShowItems(ShowMo showMo) {
        // Returns false without touching any view when there is no show or the fragment is not
        // attached.
        if (showMo == null || !isAdded()) {
            return false;
        }
        this.showMo = showMo;
        if (adapter != null) {
            if (showMo.getOpenDay() != null
                    && DateUtils.isAfter(showMo.getOpenDay(), TimeSync.getServerTime())) {
                // For example, if the header was now-playing and the show is now upcoming, the old
                // header is removed and a new upcoming one added. A header of the matching type is
                // updated and re-added only if the adapter no longer holds it.
                if (headerItem != null) {
                    if (headerItem instanceof UpcomingHeaderItem) {
                        headerItem.updateItemData(showMo);
                        if (adapter.indexOfItem(headerItem) < 0) {
                            adapter.addItem(headerItem);
                        }
                    } else {
                        adapter.removeItem(headerItem);
                        headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
                        adapter.addItem(headerItem);
                    }
                } else {
                    headerItem = new UpcomingHeaderItem(getBaseActivity(), showMo);
                    adapter.addItem(headerItem);
                }

                myCommentItem = new UpcommentDetailMyCommentItem(showMo, this);
            } else {
                if (headerItem != null) {
                    if (headerItem instanceof NowPlayingHeaderItem) {
                        headerItem.updateItemData(showMo);
                        if (adapter.indexOfItem(headerItem) < 0) {
                            adapter.addItem(headerItem);
                        }
                    } else {
                        adapter.removeItem(headerItem);
                        headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
                        adapter.addItem(headerItem);
                    }
                } else {
                    headerItem = new NowPlayingHeaderItem(getBaseActivity(), showMo);
                    adapter.addItem(headerItem);
                }
                myCommentItem = new NowPlayingDetailMyCommentItem(showMo, this);
            }
            // Items are appended in this order: header, comment item, detail info.
            adapter.addItem(myCommentItem);

            filmDetailInfo = new FilmDetailInfoItem(this, showMo);

            // Banners are attached only when the list holds at least one entry.
            if (bannerList != null && bannerList.size() > 0) {
                filmDetailInfo.setBanners(bannerList, cityCode);
            }

            adapter.addItem(filmDetailInfo);

        }

        // Looked up even when the adapter is null, so the button is configured in either case.
        Button buyBtn = (Button) layoutView.findViewById(R.id.film_detail_show_buy);

        Bundle b = getArguments();
        if (b != null) {
            // Label priority: a non-empty presale code gives "exchange", otherwise any show
            // activities give "promotion", otherwise "buy". Every path makes the button visible.
            if (!TextUtils.isEmpty(b.getString("KEY_PRESALE_CODE"))) {
                buyBtn.setText(R.string.exchange_ticket);
                buyBtn.setVisibility(View.VISIBLE);
            } else {
                if (showMo.activities != null && showMo.activities.size() > 0) {
                    buyBtn.setText(R.string.promotion_ticket);
                    buyBtn.setVisibility(View.VISIBLE);
                }else {
                    buyBtn.setText(R.string.buy_ticket);
                    buyBtn.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // With no arguments, the same activity rule is applied without the presale check.
            if (showMo.activities != null && showMo.activities.size() > 0) {
                buyBtn.setText(R.string.promotion_ticket);
                buyBtn.setVisibility(View.VISIBLE);
            }else {
                buyBtn.setText(R.string.buy_ticket);
                buyBtn.setVisibility(View.VISIBLE);
            }
        }

        //update bottom buy ticket view
        if (showMo.availableScheduleCount <= 0 && !showing) {
            layoutView.findViewById(R.id.buy_ticket_container).setVisibility(View.GONE);
        } else {
            layoutView.findViewById(R.id.buy_ticket_container).setVisibility(View.VISIBLE);
            buyBtn.setOnClickListener(new NowPlayingCinemaClickListener(this, showMo));
        }

        // Reaching here means the show was stored and the button configured, even if the adapter
        // was null and no items were added.
        return true;
    }
}
