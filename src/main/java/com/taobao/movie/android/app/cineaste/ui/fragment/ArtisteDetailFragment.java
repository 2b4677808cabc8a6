/*
 * Shows one artiste's detail page as a scroll list that can be pulled down to refresh. onCreate
 * reads the ArtisteMo passed under "artistemo", looks up the region and cineaste services and
 * builds the listener. onRefresh then requests that artiste by id for the user's city, keyed by
 * this fragment's hashCode so onDestroyView can cancel it. ArtisteDetailListener takes the reply,
 * updates the title bar and appends combo items for header, intro, productions, pictures, related
 * artistes and a more-intro block. The shared artisteMo field is replaced by each non-null reply
 * and is read by the three click listeners, while scrolling fades the toolbar by scroll distance
 * over maxHeight.
 */
package com.taobao.movie.android.app.cineaste.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.BlockItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.FilmProductionItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.FilmRoleHeaderItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.LineItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.MoreItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.PeopleIntroItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.PeoplePictureItem;
import com.taobao.movie.android.app.cineaste.ui.RecyclerItem.RelevantArtisteItem;
import com.taobao.movie.android.app.cineaste.ui.activity.CineasteActivity;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.PullDownListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.cineaste.service.CineasteExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.scrollview.ComboScrollView;
import com.taobao.movie.combolist.scrollview.ScrollViewComboList;
import com.taobao.movie.statemanager.manager.StateChanger;

import unnamed.DensityUtil4;
import unnamed.PullDownLoadMoreList;
import unnamed.ServiceLocator;
import unnamed.StateInfo;
import unnamed.UiUtils;

/**
 * 影人详情页
 */
public class ArtisteDetailFragment extends PullDownListFragment {

    /**
     * Starts as the object from the fragment arguments and is replaced in onDataReceived by each
     * non-null reply; each click listener returns early while it is null.
     */
    private ArtisteMo artisteMo;
    /**
     * Opens shenmaUrl with a page title of the artiste name, falling back to the English name;
     * when both are empty nothing opens and no click event is recorded.
     */
    public View.OnClickListener moreIntroListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (artisteMo == null) {
                return;
            }
            String title;
            if (!TextUtils.isEmpty(artisteMo.artisteName)) {
                title = artisteMo.artisteName;
            } else if (!TextUtils.isEmpty(artisteMo.artisteNameEn)) {
                title = artisteMo.artisteNameEn;
            } else {
                return;
            }


            MovieNavigator.handleUrlWithTitle(getActivity(), artisteMo.shenmaUrl, title);
            // Appending "" turns the id into text, giving "null" rather than a null argument when
            // id is missing.
            onUTButtonClick("more_shenma_button", artisteMo.id + "");

        }
    };
    /**
     * Picks between two picture pages. With a photos list and photoCount at most 10, the list
     * itself goes to "pinterest"; otherwise only the id goes to "artistePinterest". For example, 8
     * photos with a list go to pinterest, 25 go to artistePinterest, and a null list with
     * photoCount 3 also goes to artistePinterest.
     */
    public View.OnClickListener moreArtistePictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (artisteMo == null) {
                return;
            }
            if (artisteMo.photos != null && artisteMo.photoCount <= 10) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("KEY_SHOW_TRAILERS", artisteMo.photos);
                // The page title is the picture_number string formatted with photoCount, the same
                // in both branches.
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, artisteMo.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", artisteMo.id);


                MovieNavigator.gotoActionAuto(getActivity(), "pinterest", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("artisteid", artisteMo.id);
                bundle.putString("KEY_TITLE", v.getContext().getString(R.string.picture_number, artisteMo.photoCount));
                bundle.putInt("source", 2);
                bundle.putString("id", artisteMo.id);

                MovieNavigator.gotoActionAuto(getActivity(), "artistePinterest", bundle);
            }
            onUTButtonClick("Artiste_Picture_Button", artisteMo.id + "");
        }
    };
    /**
     * Scroll distance in pixels that maps to a fade ratio of 1, set in onCreate from 60dp and
     * truncated to an int.
     */
    public float maxHeight = 0;
    private RegionExtService regionExtService;
    /**
     * Holds the most recent header item; it is only assigned in this class.
     */
    private ComboItem headerItem;
    private CineasteExtService cineasteExtService;
    private MTitleBar titleBar;
    private MToolBar toolBar;
    private TextView title;
    private TextView subTitle;
    /**
     * Created once in onCreate and passed with every request made in onRefresh.
     */
    private MtopListListener<ArtisteMo> listener;

    public ArtisteDetailFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_overlay_scrollview_layout;
    }

    @Override
    public void initViewContent(final View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        rootView.setBackgroundResource(R.color.color_tpp_primary_bg);
        toolBar = (MToolBar) rootView.findViewById(R.id.toolbar);
        initToolbar(toolBar);
        ((ScrollViewComboList) getComboList()).setScrollListener(new ComboScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY) {
                // The ratio is not clamped: on a screen where 60dp is 180 px, scrollY 90 gives 0.5
                // and scrollY 360 gives 2.
                float ratio = Math.abs(scrollY) / maxHeight;
                UiUtils.fadeTitleBarWithSubtitle(getActivity(), toolBar, ratio);
            }
        });
        ((ScrollViewComboList) getComboList()).getScrollView().setVerticalScrollBarEnabled(false);
    }

    /**
     * The titleBar null check makes setup run once per instance. The title is filled from
     * artisteMo when it is already known: the name becomes the title with the English name as
     * subtitle, or the English name alone becomes the title with the subtitle hidden. If both are
     * empty the layout's own text stays.
     */
    public void initToolbar(MToolBar toolBar) {
        if (toolBar == null) {
            return;
        }
        toolBar.setType(2);
        // titlebar
        if (titleBar == null) {
            titleBar = toolBar.findViewById(R.id.titlebar);
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            titleBar.setCustomTitle(R.layout.titlebar_multi_title);
            ((LinearLayout) titleBar.getTitleView()).setOrientation(LinearLayout.VERTICAL);
            title = (TextView) titleBar.getTitleView().findViewById(R.id.title);
            subTitle = titleBar.getTitleView().findViewById(R.id.subtitle);
            if (artisteMo != null) {
                if (!TextUtils.isEmpty(artisteMo.artisteName)) {
                    title.setText(artisteMo.artisteName);
                    if (!TextUtils.isEmpty(artisteMo.artisteNameEn)) {
                        subTitle.setText(artisteMo.artisteNameEn);
                        subTitle.setVisibility(View.VISIBLE);
                    } else {
                        subTitle.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(artisteMo.artisteNameEn)) {
                    title.setText(artisteMo.artisteNameEn);
                    subTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {

            artisteMo = (ArtisteMo) bundle.getSerializable("artistemo");
            if (title != null && artisteMo != null) {
                if (!TextUtils.isEmpty(artisteMo.artisteName)) {
                    title.setText(artisteMo.artisteName);
                    if (subTitle != null) {
                        if (!TextUtils.isEmpty(artisteMo.artisteNameEn)) {
                            subTitle.setText(artisteMo.artisteNameEn);
                            subTitle.setVisibility(View.VISIBLE);
                        } else {
                            subTitle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(artisteMo.artisteNameEn)) {
                        title.setText(artisteMo.artisteNameEn);
                        if (subTitle != null) {
                            subTitle.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Both services come from ServiceLocator by class name and are used later by onRefresh and
        // onDestroyView.
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        cineasteExtService = (CineasteExtService) ServiceLocator.getService(CineasteExtService.class.getName());
        // Converts 60dp to pixels for the fade distance used by the scroll listener.
        maxHeight = (int) DensityUtil4.dp2px(60f);
        // The fragment serves as both the StateChanger and the IUpdateList for the listener.
        listener = new ArtisteDetailListener(getActivity(), this, this);
        listener.setDoNotCareWhetherCache(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same hashCode key as the request in onRefresh, so this fragment's pending
        // request is cancelled along with its views.
        cineasteExtService.cancel(hashCode());
    }

    @Override
    public boolean onRefresh() {
        // Resets the title bar fade to ratio 0 before reloading.
        UiUtils.fadeTitleBarWithSubtitle(getActivity(), toolBar, 0);
        String cityCode = regionExtService.getUserRegion().cityCode;
        // Reads artisteMo.id, so a refresh depends on an artiste having come in through the
        // arguments or an earlier reply.
        cineasteExtService.getArtisteById(hashCode(), artisteMo.id, cityCode, listener);
        return true;
    }

    /**
     * An inner class, so it works directly on the fragment's adapter, title views, listeners and
     * artisteMo.
     */
    public class ArtisteDetailListener extends MtopListListener<ArtisteMo> {
        public ArtisteDetailListener(Context context, StateChanger stateChanger, IUpdateList updateList) {
            super(context, stateChanger, updateList);
        }

        @Override
        public void refresh() {
            // Hands refresh requests from the listener back to the fragment's own refresh.
            ArtisteDetailFragment.this.refresh();
        }

        @Override
        public boolean isDataEmpty(ArtisteMo data) {
            // Reports empty only when the reply has no id and the list shows nothing (adapter
            // count 0 or combo list empty). A reply without an id while items are still shown is
            // not treated as empty.
            return (data == null || TextUtils.isEmpty(data.id)) && (adapter.getItemCount() == 0 || ((ScrollViewComboList) getComboList()).isEmpty());
        }

        @Override
        public void onDataReceived(boolean fromCache, final ArtisteMo data) {
            // Ignores replies once the activity is gone or finishing, since the code below needs
            // getString and views.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // A null reply changes nothing, not even the list.
            if (data != null) {
                if (title != null) {
                    if (!TextUtils.isEmpty(data.artisteName)) {
                        title.setText(data.artisteName);
                        if (subTitle != null) {
                            if (!TextUtils.isEmpty(data.artisteNameEn)) {
                                subTitle.setText(data.artisteNameEn);
                                subTitle.setVisibility(View.VISIBLE);
                            } else {
                                subTitle.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.artisteNameEn)) {
                            title.setText(data.artisteNameEn);
                            if (subTitle != null) {
                                subTitle.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Stores the reply so the click listeners act on the newest data.
                artisteMo = data;
                headerItem = new FilmRoleHeaderItem(data, getBaseActivity());
                // Items are added in a fixed order: header, intro when there is text, production
                // block, pictures, related artistes, then the more-intro block.
                adapter.addItem(headerItem);

                if (!TextUtils.isEmpty(data.introduction)) {
                    ComboItem baseItem = new PeopleIntroItem(data, ArtisteDetailFragment.this);
                    adapter.addItem(baseItem);
                }

                if (data.shows != null && data.shows.size() > 0) {
                    String production = getString(R.string.production);
                    FrameLayout.LayoutParams productionParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    productionParams.bottomMargin = 0;
                    productionParams.topMargin = (int) DensityUtil4.dp2px(16f);
                    productionParams.leftMargin = (int) DensityUtil4.dp2px(16f);
                    productionParams.rightMargin = (int) DensityUtil4.dp2px(16f);
                    // The production heading is a block with no click listener, 16dp margins on
                    // top, left and right, and two empty strings after the heading text.
                    BlockItem productiontextBlock = new BlockItem(null, productionParams, new String[]{production, "", ""});
                    adapter.addItem(productiontextBlock);
                    // at most five productions are listed
                    int count = 0;
                    // Only the first five shows are added, each followed by a LineItem. The more
                    // button below is added whenever shows is non-empty, even with five or fewer
                    // shows.
                    for (int i = 0, endIndex = data.shows.size(); i < endIndex; ++i) {
                        // count is raised before the check, so the loop stops right after adding
                        // the fifth show. With 8 shows it adds shows 0 to 4 and ten items in all,
                        // counting the line items.
                        count++;
                        FilmProductionItem filmProductionItem = new FilmProductionItem(ArtisteDetailFragment.this, data.shows.get(i));
                        adapter.addItem(filmProductionItem);
                        adapter.addItem(new LineItem());
                        if (count >= 5) {
                            break;
                        }
                    }
                    // The more text uses showCount from the reply, not the size of the shows list.
                    adapter.addItem(new MoreItem(getString(R.string.more_production, data.showCount), productionListener));
                }

                if (data.photos != null && data.photos.size() > 0) {
                    ComboItem baseItem = new PeoplePictureItem(ArtisteDetailFragment.this, data);
                    adapter.addItem(baseItem);
                    // The more-pictures text shows photoCount, and moreArtistePictureListener
                    // routes the tap by that count.
                    adapter.addItem(new MoreItem(getString(R.string.more_artiste_picture, data.photoCount), moreArtistePictureListener));
                }

                if (data.coArtistes != null && data.coArtistes.size() > 0) {
                    ComboItem baseItem = new RelevantArtisteItem(ArtisteDetailFragment.this, data.coArtistes);
                    adapter.addItem(baseItem);
                }
                // The more-intro block appears only when shenmaUrl is set, with 26dp above and
                // below it, and a tap calls moreIntroListener.
                if (!TextUtils.isEmpty(data.shenmaUrl)) {
                    String moreIntro = getString(R.string.more_intro);
                    FrameLayout.LayoutParams moreIntroParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    moreIntroParams.bottomMargin = (int) DensityUtil4.dp2px(26f);
                    moreIntroParams.topMargin = (int) DensityUtil4.dp2px(26f);
                    moreIntroParams.leftMargin = (int) DensityUtil4.dp2px(16f);
                    moreIntroParams.rightMargin = (int) DensityUtil4.dp2px(16f);
                    BlockItem moreIntroTextBlock = new BlockItem(moreIntroListener, moreIntroParams, new String[]{moreIntro});
                    adapter.addItem(moreIntroTextBlock);
                    adapter.addItem(new LineItem());
                }

                // One notifyDataSetChanged after all additions redraws the list once.
                getComboList().getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public StateInfo processEmpty(ArtisteMo data) {
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.message = getString(R.string.artiste_blank);
            stateInfo.buttonText = getString(R.string.error_network_btn);
            return stateInfo;

        }
    }

    /**
     * Opens CineasteActivity in "production_list" mode and passes the whole artisteMo under the
     * same "artistemo" key that onCreate reads.
     */
    public View.OnClickListener productionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (artisteMo == null) {
                return;
            }
            Intent intent = new Intent(v.getContext(), CineasteActivity.class);
            intent.putExtra("action", "production_list");
            intent.putExtra("artistemo", artisteMo);
            v.getContext().startActivity(intent);
            onUTButtonClick("more_production_button", artisteMo.id + "");
        }
    };

    @Override
    public MTitleBar getMTitleBar() {
        // No MTitleBar is returned here; the title bar inside the toolbar is managed by
        // initToolbar instead.
        return null;
    }

    @Override
    public PullDownLoadMoreList createComboList() {
        // The casts to ScrollViewComboList in initViewContent and isDataEmpty depend on this
        // returning that type.
        return new ScrollViewComboList(getActivity(), this);
    }
}
