/*
 * Shows a swipeable pager of guessed shows under a header that counts the user's wanted shows, all
 * fed by the presenter's guess list. initViewContent wires the views, registers with
 * FavoriteManager and EventBus, sizes the pager from the width computed in onCreate and requests
 * the list. showContentView then swaps in the model's list, refreshes the adapter and fills the
 * header. Page background colours arrive as IntPair events and are cached per position, so
 * selecting a page can recolour the root. Favourite changes adjust the model's counters in place
 * and reprint the header, and the login-gated clicks either navigate or log in and request the
 * list again.
 */
package com.taobao.movie.android.app.community.youmaylike;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.community.filmfavor.FilmFavorSelectActivity;
import com.taobao.movie.android.app.oscar.ui.util.ScalePageTransformer;
import com.taobao.movie.android.app.presenter.youmaylike.IYouMayLikeView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.YouMayLikeModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextViewAppender;
import unnamed.LoginBindListener;
import unnamed.StateInfo;
import unnamed.AppEntry;
import unnamed.UiUtils;
import com.taobao.movie.android.app.presenter.youmaylike.YouMayLikePresenter;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.IntPair;
import unnamed.UtTracker2;
import unnamed.LoginManagerProxy;

public class YouMayLikeFragment extends LceeFragment<YouMayLikePresenter> implements IYouMayLikeView, FavoriteManager.notifyFavorite {
    private TextView introduceTxt;
    private View line;
    private MIconfontTextView mCloseBtn;
    private TextView nowPlayingFilmTxt;
    private TextView pickFavorTxt;
    private View rootLayout;
    private View wanteLayout;
    private TextView wanteNumsTxt;
    private TextView wanteSeeLogoTxt;
    public ScalePageTransformer mTransformer;

    /**
     * Starts empty, so getCount is 0 before the first load and showLoadingView shows the loading
     * state. showContentView later points this field at the model's own list rather than a copy.
     */
    private List<ShowMo> youMayLikeViewList = new ArrayList<>();

    /**
     * Maps a page position to the background colour received for it in an IntPair event.
     */
    private SparseArray<Integer> bgList = new SparseArray<>();

    private int mIndex = -1;

    /**
     * Lets only the first scroll callback post the button animation for page 0. After that the
     * flag stays false for the fragment's life.
     */
    private boolean firstEnter = true;

    private ViewPager viewPager;

    private TextView youmaylikeTxt;

    /**
     * Height-to-width ratio of the pager. For example, a width of 300 px gives a height of
     * (int)(300 * 1.45) = 435 px.
     */
    private double proportion = 1.45;

    /**
     * Set in onCreate as screen width minus 66 dp. For example, 1080 px at density 3 gives 1080 -
     * 198 = 882 px, so the pager is (int)(882 * 1.45) = 1278 px tall.
     */
    private int viewPageWidth;

    /**
     * Stays null until the first content arrives, and onFavoriteChange returns early until then.
     */
    private YouMayLikeModel youMayLikeModel;

    public static YouMayLikeFragment getInstance() {
        return new YouMayLikeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.youmaylike_fragment;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {

        mTransformer = new ScalePageTransformer(false);

        viewPager = rootView.findViewById(R.id.youmaylike_viewpager);
        youmaylikeTxt = rootView.findViewById(R.id.youmaylike_txt);
        introduceTxt = rootView.findViewById(R.id.introduce_txt);

        wanteNumsTxt = rootView.findViewById(R.id.wante_nums_txt);
        nowPlayingFilmTxt = rootView.findViewById(R.id.now_playing_film_txt);
        wanteSeeLogoTxt = rootView.findViewById(R.id.wante_see_logo_txt);
        pickFavorTxt = rootView.findViewById(R.id.pick_you_favor_txt);

        rootLayout = rootView.findViewById(R.id.youmaylike_root_layout);
        wanteLayout = rootView.findViewById(R.id.wante_layout);
        line = rootView.findViewById(R.id.line);
        // Both registrations are undone in onDestroyView, so a recreated view registers again
        // without doubling.
        FavoriteManager.getInstance().registerDefault(this);
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Depends on viewPageWidth already having been set in onCreate. If it were still 0, the
        // pager would get zero height.
        layoutParams.height = (int) (viewPageWidth * proportion);
        viewPager.setLayoutParams(layoutParams);

        // Underlines and recolours the whole existing text of the taste-setting link, from index 0
        // to its length.
        SpannableString spannableString = new SpannableString(pickFavorTxt.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, pickFavorTxt.getText().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_tpp_primary_50_white)), 0, pickFavorTxt.getText().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        pickFavorTxt.setText(spannableString);

        wanteLayout.setOnClickListener(v-> {
                onWantToSeeClick(v);
        });

        pickFavorTxt.setOnClickListener(v-> {
                onTasteSetClick(v);
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, mTransformer);

        // Issued after the adapter is attached, so the result shown through showContentView lands
        // in a live pager.
        presenter.requestGuessList();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstEnter) {
                    EventBus.getDefault().post(new AnimateButtonEvent(0));
                    firstEnter = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours only if that position's colour has already arrived. Otherwise the
                // previous colour stays until onEventMainThread receives it while that page is
                // current.
                if (bgList.get(position) != null) {
                    rootLayout.setBackgroundColor(bgList.get(position));
                }

                // The selected page's button is animated 200 ms later on the pager's handler. The
                // delay is not cancelled if another page is selected first.
                viewPager.postDelayed(() -> EventBus.getDefault().post(new AnimateButtonEvent(position)), 200);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Gives the pager width that initViewContent uses to set the pager height, which is why
        // this runs before the view is built.
        viewPageWidth = DensityUtil4.getScreenWidth() - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66,
                DensityUtil4.getDisplayMetrics());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    /**
     * second is taken as the page position and first as the colour. The colour is always cached,
     * but it is applied at once only when it belongs to the page on screen.
     */
    public void onEventMainThread(IntPair intPair) {
        bgList.put(intPair.second, intPair.first);
        if (intPair.second == viewPager.getCurrentItem()) {
            rootLayout.setBackgroundColor(intPair.first);
        }
    }

    /**
     * Reloads the guess list whenever a refresh event is posted.
     */
    public void onEventMainThread(RefreshYouMayLikeEvent event) {
        presenter.requestGuessList();
    }


    /**
     * Reads youMayLikeViewList at call time, so replacing the field and calling
     * notifyDataSetChanged is enough to show a new list.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return youMayLikeViewList.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            YouMayLikeView youMayLikeView = new YouMayLikeView(getContext());
            // A position past the end binds the last item. For example, with 3 shows, position 4
            // binds index 2.
            ShowMo showMo = position >= youMayLikeViewList.size() ? youMayLikeViewList.get(youMayLikeViewList.size()-1) : youMayLikeViewList.get(position);
            // Each page gets its show, the whole model and its position. The position matches the
            // one used by IntPair and AnimateButtonEvent.
            youMayLikeView.init(showMo, youMayLikeModel, position);
            container.addView(youMayLikeView);
            return youMayLikeView;
        }

        @Override
        public float getPageWidth(int position) {
            return 1.0f;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own view, so a page matches only itself.
            return view == object;
        }
    };

    @Override
    public YouMayLikePresenter createPresenter() {
        return new YouMayLikePresenter();
    }

    @Override
    public void onFavoriteChange(String showId, boolean isFavored, Integer score, int type) {
        // Changes that arrive before any content are ignored, because there are no counters to
        // adjust yet.
        if (youMayLikeModel == null) {
            return;
        }
        // Type 1 adds a want and type 0 removes one. Any other type leaves totalWant unchanged but
        // still reprints the header.
        if (type == 1) {
            youMayLikeModel.totalWant++;

        } else if (type == 0) {
            youMayLikeModel.totalWant--;

        }

        // Finds the changed show in the model's list. Only a show with at least one available
        // schedule can change wantCanBuy.
        for (ShowMo showMo : youMayLikeModel.showGuessList) {
            if (TextUtils.equals(showMo.id, showId)) {
                if (showMo.availableScheduleCount <= 0) {
                    break;
                }
                int status = showMo.getUserShowStatus();
                // If the show's status already equals the new type and no score came with the
                // change, the loop keeps scanning for another entry with the same id instead of
                // counting.
                if (type == status && score == null) {
                    continue;
                }
                // A show whose status is 2 never changes wantCanBuy. Otherwise type 1 raises it
                // and type 0 lowers it, and the first counted match ends the loop.
                if (status != 2) {
                    if (type == 1) {
                        youMayLikeModel.wantCanBuy++;
                    } else if (type == 0) {
                        youMayLikeModel.wantCanBuy--;
                    }
                }
                break;
            }
        }
        // Reprints both counters from the adjusted model, passing the prefix builder, count and
        // suffix for each view, the same way showContentView does.
        TextViewAppender.appendAndShow(StringBuilderUtil2.createBuilder("共"), youMayLikeModel.totalWant, "部", wanteNumsTxt);
        TextViewAppender.appendAndShow(new StringBuilder(), youMayLikeModel.wantCanBuy, "部热映中", nowPlayingFilmTxt);
    }

    @Override
    public void onRefreshClick() {
        presenter.requestGuessList();
    }

    public void setCloseBtn(MIconfontTextView closeBtn) {
        this.mCloseBtn = closeBtn;
    }
    @Override
    public void showContentView(boolean isCache, Object model) {
        super.showContentView(isCache, model);
        // The close button turns white over content and black over the error state.
        if (mCloseBtn != null) {
            mCloseBtn.setTextColor(ResourceUtils.getColor(R.color.white));
        }

        // Login state alone decides whether the header shows the counters or a login prompt, even
        // before the model is checked.
        if (LoginManagerProxy.instance.isLogin()) {
            wanteSeeLogoTxt.setText("我想看的电影");
            line.setVisibility(View.VISIBLE);
            nowPlayingFilmTxt.setVisibility(View.VISIBLE);
            wanteNumsTxt.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            nowPlayingFilmTxt.setVisibility(View.GONE);
            wanteNumsTxt.setVisibility(View.GONE);
            wanteSeeLogoTxt.setText("登录后猜的更准，去登录");
        }

        if (model instanceof YouMayLikeModel) {
            youMayLikeModel = (YouMayLikeModel)model;
            // Sharing the model's list means onFavoriteChange walks the same entries the pager
            // shows.
            youMayLikeViewList = youMayLikeModel.showGuessList;
            pagerAdapter.notifyDataSetChanged();

            // If pickFlag is set, the taste-setting link is hidden. Otherwise it is shown and an
            // exposure is tracked.
            if (youMayLikeModel.pickFlag) {
                pickFavorTxt.setVisibility(View.GONE);
            } else {
                pickFavorTxt.setVisibility(View.VISIBLE);
                UtTracker.instance.bindView(pickFavorTxt).setControlName("TasteSetExpose").setSpm(StringBuilderUtil2.createBuilder("TasteSetExpose.").append(pickFavorTxt.getId()).toString()).exposure();
            }
            youmaylikeTxt.setText(youMayLikeModel.title);
            introduceTxt.setText(youMayLikeModel.subTitle);

            TextViewAppender.appendAndShow(StringBuilderUtil2.createBuilder("共"), youMayLikeModel.totalWant, "部", wanteNumsTxt);
            TextViewAppender.appendAndShow(new StringBuilder(), youMayLikeModel.wantCanBuy, "部热映中", nowPlayingFilmTxt);

            // A logged-in user with zero wanted shows gets no header entry. A logged-out user
            // always sees it, since it then holds the login prompt.
            if (youMayLikeModel.totalWant == 0 && LoginManagerProxy.instance.isLogin()) {
                wanteLayout.setVisibility(View.GONE);
            } else {
                wanteLayout.setVisibility(View.VISIBLE);
                UtTracker.instance.bindView(wanteNumsTxt).setControlName("WantToSeeEntranceExpose").setSpm(StringBuilderUtil2.createBuilder("WantToSeeEntranceExpose.").append(wanteLayout.getId()).toString()).exposure();
            }
        }
    }

    @Override
    public void showError(boolean error, int type, int state, String msg) {
        if (mCloseBtn != null) {
            mCloseBtn.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_black));
        }

        StateInfo stateInfo = null;
        // A network error shows a fixed title and icon. Any other error shows the given message
        // with an image and a retry button.
        if (type == BizResponseType.NET_WORK_ERROR.getCode()) {
            stateInfo = new StateInfo("EmptyState");
            stateInfo.title = "网络不给力";
            stateInfo.marginTop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    DensityUtil4.getDisplayMetrics());
            stateInfo.iconRes = R.drawable.sys_network_error_icon;
        }else {
            stateInfo = new StateInfo("EmptyState");
            stateInfo.title = msg;
            stateInfo.imageUrl = "http://cdn.example/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png";
            stateInfo.marginTop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                    DensityUtil4.getDisplayMetrics());
            stateInfo.buttonText = "再试一次";
        }
        getStateHelper().showState(stateInfo);
    }
    @Override
    public void showLoadingView(boolean pullToRefresh){
        super.showLoadingView(pullToRefresh);
        // The full-screen loading state appears only when no pages exist, so a reload keeps the
        // current pages visible.
        if (pagerAdapter.getCount() == 0) {
            getStateHelper().showState("LoadingState");
        }
    }

    /**
     * Opens the "wishlist" page through the app's navigator session.
     */
    private void goToWanteListActivity() {
        AppEntry.getSession().from(getContext())
                .withAction("wishlist", INavigator.ActionBizType.TPP)
                .toPage(0);
    }

    private void onWantToSeeClick(View view) {
        UtTracker2.trackControl("WantToSeeEntranceClick");
        LoginManagerProxy lm = LoginManagerProxy.instance;
        if (lm.isLogin()) {
            goToWanteListActivity();
        } else {
            // After login it does not open the list. It only reloads, so the header switches to
            // the logged-in form, and it returns early if the hosting activity is gone.
            lm.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    if (!UiUtils.isActivityAlive((BaseActivity)getContext())) {
                        return;
                    }
                    presenter.requestGuessList();
                }
            });
        }
    }
    /**
     * Same pattern as the wanted-shows click: a logged-in user opens the favourite-film picker,
     * and a successful login only reloads the list.
     */
    private void onTasteSetClick(View view) {
        UtTracker2.trackControl("TasteSetClick");
        LoginManagerProxy lm = LoginManagerProxy.instance;
        if (lm.isLogin()) {
            startActivity(new Intent(getContext(), FilmFavorSelectActivity.class));
        } else {
            lm.doLogin(true, new LoginBindListener() {
                @Override
                public void onLoginSuccess() {
                    if (!UiUtils.isActivityAlive((BaseActivity)getContext())) {
                        return;
                    }
                    presenter.requestGuessList();
                }
            });
        }
    }

}
