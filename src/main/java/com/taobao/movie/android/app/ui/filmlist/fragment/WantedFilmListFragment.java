/*
 * Shows a user's list of marked films in a sticky-header recycler list, leaving loading, paging,
 * deletion and banner fetching to WantedFilmListPresenter and rendering the FilmListInfo it
 * returns. The sort mode lives in presenter.pageIndex: mode 0 groups films under date header rows,
 * with fakeView pinning the current header, and mode 1 lists them with no headers. A successful
 * refresh sets needRemoveAllItem, so the next setDataContentView clears the old rows before
 * appending. The flags onlyRefreshCount, switchToRequest and switchDontRequest tie the buy-only
 * switch to refreshes and to rollback on error. Local broadcasts and FavoriteManager callbacks
 * keep rows in step with changes made elsewhere. Each method first asks the static ISurgeon hook
 * about its key and, when supported, hands the call to the hook instead of running its body.
 */
package com.taobao.movie.android.app.ui.filmlist.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.stick.StickyListRecyclerAdapter;
import com.taobao.listitem.stick.StickyScrollListener;
import com.taobao.movie.android.app.community.youmaylike.item.YouMayLikeBannerItem;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.WantedListFilterPopupWindow;
import com.taobao.movie.android.app.presenter.filmlist.WantedFilmListPresenter;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.app.ui.filmlist.item.WantedHeaderItem;
import com.taobao.movie.android.app.ui.filmlist.item.WantedItemV2;
import com.taobao.movie.android.app.vinterface.filmlist.IWantedFilmListView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.commonui.recyclerview.BasicLoadingItem;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.statemanager.state.SimpleProperty;

import java.util.List;

import unnamed.BuySwitchListener;
import unnamed.BundleFactory;
import unnamed.CountTextWriter;
import unnamed.LogMessageBuilder;

/**
 * 想看电影列表
 */
public class WantedFilmListFragment extends LceeItemListFragment<WantedFilmListPresenter> implements
		WantedListFilterPopupWindow.OnPopClickListener, IWantedFilmListView, FavoriteManager.notifyFavorite {

	/**
	 * Hook read at the top of every method in this class; when it is null or does not support the
	 * method's key, the method's own body runs.
	 */
	private static transient ISurgeon $surgeonFlag;

	/**
	 * Row chosen for deletion by showDeleteDialog. It is read again when the context menu item is
	 * picked and when the confirm button is pressed, and it is cleared only after confirming.
	 */
	private RecyclerExtDataItem selectedItem;

	/**
	 * Date label given to films with no known release date, so in sort mode 0 all such films fall
	 * under one header row.
	 */
	private static final String DATE_DEFAULT = "上映时间未知";

	/**
	 * Date of the last header row added. A new header is added only when a film's date differs
	 * from it, and it carries over between pages, so a page that starts with the same date
	 * continues the previous group. It is reset to null on a full reload so that the first film
	 * always gets a header.
	 */
	private String lastDate;


    /**
     * Bar holding the count, the sort control and the buy switch. It also anchors the sort popup,
     * and it is hidden when the list is empty and shown again when data arrives.
     */
    private View filmInfo;

    private TextView sortType;
    private TextView filmCount;
    private MIconfontTextView arrow;
    private WantedListFilterPopupWindow popupWindow;
	/**
	 * Stand-alone header view that the sticky listener fills to pin the current date group. It is
	 * hidden whenever the mode has no headers.
	 */
	private View      fakeView;
	private SwitchButton switchButton;

	private TextView canBuyTxt;

	/**
	 * Logged-in user id captured in onCreate. It is compared with presenter.userId to tell whether
	 * the list is the viewer's own, which decides the banner request and the empty-state text.
	 */
	private String localUserId;
	private View line;
	/**
	 * Set by deleteWantedFilmSuccess before a refresh, so that the next setDataContentView updates
	 * only the counts and returns without touching the rows.
	 */
	private boolean onlyRefreshCount;

	/**
	 * True while a refresh started by the buy switch is pending. On error, showError uses it to
	 * flip the switch back.
	 */
	private boolean switchToRequest;
	/**
	 * Set when showError toggles the switch back, so that the change callback this causes makes no
	 * new request. It is consumed by the next updateBuyRequest call.
	 */
	private boolean switchDontRequest;
	private LocalBroadcastManager broadcastManager;
	private UpdateCommentBroadCastReceiver broadCastReceiver;
	/**
	 * Created once from the first banner. Later banners only replace its data.
	 */
	private YouMayLikeBannerItem youMayLikeBannerItem;

	/**
	 * Kept so that a deletion which removes a header row can make the pinned header match the list
	 * again.
	 */
	private StickyScrollListener stickyScrollListener;

	/**
	 * Packs the two ids and the personal flag into the arguments that onCreate passes to
	 * presenter.initParam. The boolean key is spelled "formpersonal", and any reader must use that
	 * exact spelling.
	 */
	public static Fragment getInstance(String userId, String mixUserId, boolean formPersonal) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Fragment) surgeon.surgeon$dispatch("1", new Object[]{userId, mixUserId, formPersonal});
		}
		Fragment fragment = new WantedFilmListFragment();
		Bundle bundle = BundleFactory.of("userId", userId, "mixUserId", mixUserId);
		bundle.putBoolean("formpersonal", formPersonal);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Registered for two actions, but only the update-comment action is handled. It acts only on
	 * comments whose wantStatus is 1.
	 */
	public class UpdateCommentBroadCastReceiver extends BroadcastReceiver {

		private static transient ISurgeon $surgeonFlag;

		protected UpdateCommentBroadCastReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "1")) {
				surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
				return;
			}
			if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
				ShowComment comment = (ShowComment)intent.getSerializableExtra("KEY_COMMENT_MO");
				int action = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
				if (null != comment && comment.wantStatus == 1) {
					// Action 0 removes the film's row and shows the success toast. Any other
					// value, including the default of -1 when the extra is missing, is treated as
					// an edit of the comment.
					if (action == 0) {//delete
						deleteWantedFilmSuccess(comment.showId, true);
					} else {//update
						updateWantedFilmComment(comment);
					}
				}
			}
		}
	}

	@Override
	public WantedFilmListPresenter createPresenter() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "13")) {
			return (WantedFilmListPresenter) surgeon.surgeon$dispatch("13", new Object[]{this});
		}
		return new WantedFilmListPresenter();
	}

	@Override
	protected CustomRecyclerAdapter createAdapter() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "19")) {
			return (CustomRecyclerAdapter) surgeon.surgeon$dispatch("19", new Object[]{this});
		}
		// Several methods cast adapter to StickyListRecyclerAdapter, so this must stay a sticky
		// adapter or those casts fail.
		return new StickyListRecyclerAdapter(getActivity());
	}

	@Override
	public int getLayoutId() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "15")) {
			return (Integer) surgeon.surgeon$dispatch("15", new Object[]{this});
		}
		return R.layout.oscar_wanted_film_frag_stiky_list;
	}

	@Override
	public void initViewContent(View view, Bundle savedInstanceState) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
			return;
		}
		super.initViewContent(view, savedInstanceState);

		filmInfo = view.findViewById(R.id.film_info);
		filmCount = (TextView)view.findViewById(R.id.film_count);
		sortType = (TextView)view.findViewById(R.id.sort_type);
		arrow = (MIconfontTextView) view.findViewById(R.id.arrow);
		switchButton = (SwitchButton) view.findViewById(R.id.switch_btn);
		line = view.findViewById(R.id.line);
		canBuyTxt = (TextView) view.findViewById(R.id.can_buy_txt);

		switchButton.setOnCheckedChangeListener(new BuySwitchListener(this));

		// Overrides the popup's two option titles with this list's sort labels.
		popupWindow = new WantedListFilterPopupWindow(getActivity(), this) {

			private static transient ISurgeon $surgeonFlag;

			@Override
			public String getPlayTimeTitle() {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "2")) {
					return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
				}
				return "按上映时间排序";
			}

			@Override
			public String getAddTimeTitle() {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
				}
				return "按标记时间排序";
			}
		};
		// An empty background together with outside-touchable lets a touch outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.alpha_in_out_style);
		popupWindow.setOutsideTouchable(true);

		View.OnClickListener listener = new View.OnClickListener() {

			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onClick(View v) {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					surgeon.surgeon$dispatch("1", new Object[]{this, v});
					return;
				}
				// Passes the current sort mode to the popup's own two-argument showAsDropDown.
				popupWindow.showAsDropDown(filmInfo, presenter.pageIndex);
			}
		};
		setSortText();
		sortType.setOnClickListener(listener);
		arrow.setOnClickListener(listener);

		fakeView = view.findViewById(R.id.fake_sticky_view);

		// Gets the fake header view and the sticky adapter, so it can copy the header of the group
		// at the top into fakeView while scrolling.
		stickyScrollListener = new StickyScrollListener(fakeView, (StickyListRecyclerAdapter)adapter);
		recyclerView.addOnScrollListener(stickyScrollListener);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			private static transient ISurgeon $surgeonFlag;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
					return;
				}
				super.onScrolled(recyclerView, dx, dy);
				// Sort mode 1 has no header rows, so the fake header is forced hidden after every
				// scroll.
				if (presenter != null && 1 == presenter.pageIndex) {
					fakeView.setVisibility(View.GONE);
				}
			}
		});

		// Only the owner of the list gets a "delete" context-menu entry. For other users' lists no
		// menu is created, so showContextMenu shows nothing.
		String userId = presenter.mixUserId;
		if (UserProfileWrapper.getInstance().isCurrentUser(userId)) {
			recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

				private static transient ISurgeon $surgeonFlag;

				@Override
				public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
					ISurgeon surgeon = $surgeonFlag;
					if (InstrumentAPI.support(surgeon, "1")) {
						surgeon.surgeon$dispatch("1", new Object[]{this, menu, v, menuInfo});
						return;
					}
					menu.add("删除");
				}
			});
		}

		recyclerView.addItemDecoration(new DividerItemDecoration(getBaseActivity()) {

			private static transient ISurgeon $surgeonFlag;

			@Override
			public boolean needDraw(RecyclerView parent, int position) {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, parent, position});
				}
				// No divider is drawn under the last row.
				return position != adapter.getItemCount() - 1;
			}

			@Override
			public boolean needDrawLinePaddingLeft(RecyclerView parent, int position) {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "2")) {
					return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, parent, position});
				}
				// The position is a child index, so it is first mapped to an adapter position.
				// Header rows and rows directly above a header get no inset line. For example,
				// with a header at 3, films at 4 and 5 and a header at 6, row 4 is inset, while
				// rows 3 and 5 are not.
				int childPos = parent.getChildAdapterPosition(parent.getChildAt(position));
				if(((StickyListRecyclerAdapter)adapter).isStickyType(childPos)){
					return false;
				}
				return !((StickyListRecyclerAdapter)adapter).isStickyType(childPos + 1);
			}
		});


		// Mode 1 has no headers, so the pinned header starts hidden.
		if (1 == presenter.pageIndex) {
			fakeView.setVisibility(View.GONE);
		}
		// Paired with the unregister in onDestroyView, so that a recreated view does not leave an
		// extra receiver behind.
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter filter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
		filter.addAction("KEY_ACTION_DELETE_WANT");
		broadCastReceiver = new UpdateCommentBroadCastReceiver();
		broadcastManager.registerReceiver(broadCastReceiver, filter);
		// From here on, any favorite change reaches onFavoriteChange; it is unregistered in
		// onDestroyView.
		FavoriteManager.getInstance().registerDefault(this);
		// First load; it runs once the views, listeners and receivers are in place.
		onRefresh(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
			return;
		}
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		setUTPageEnable(true);
		setUTPageName("Page_MVFilmListFavour");

		// The presenter takes its user ids and flags from the arguments only when arguments were
		// set, as getInstance does.
		if (null != bundle) {
			presenter.initParam(getArguments());
		}
		LoginInfo helper = LoginHelper.getLoginInfo();
		localUserId = helper.userId;
	}

	@Override
	public void onDestroyView() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this});
			return;
		}
		super.onDestroyView();
		if (broadcastManager != null) {
			broadcastManager.unregisterReceiver(broadCastReceiver);
		}
		FavoriteManager.getInstance().unRegisterDefault(this);
	}

	@Override
	public void jumpToFilmDetail(ShowMo showMo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "21")) {
			surgeon.surgeon$dispatch("21", new Object[]{this, showMo});
			return;
		}
		Intent i=new Intent(getActivity(),FilmDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("KEY_SHOW_MO",showMo);
		i.putExtras(bundle);
		getActivity().startActivity(i);
		// Records the tap for tracking after the detail screen is launched.
		onUTButtonClick("Want_Watch_Item");
	}

	@Override
	public void jumpToCinemaList(ShowMo showMo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "22")) {
			surgeon.surgeon$dispatch("22", new Object[]{this, showMo});
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("KEY_MOVIE_ID", showMo.id);
		bundle.putString("showname", showMo.showName);
		MovieNavigator.navigate(this, "cinemalist", bundle);
	}

	@Override
	public void onTypeSelected(int type) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "16")) {
			surgeon.surgeon$dispatch("16", new Object[]{this, type});
			return;
		}
		// Ignores picking the current mode, and ignores any pick while a load is running.
		// Otherwise it switches the mode, scrolls to the top and shows a progress dialog, which
		// setDataContentView, showEmpty or setDataErrorView later dismiss. It then refreshes,
		// which flags a full reload.
		if (type == presenter.pageIndex || presenter.isLoading()) {
			return;
		}
		setSelectedType(type);
		recyclerView.smoothScrollToPosition(0);
		getBaseActivity().showProgressDialog("");
		onRefresh(false);
		onUTButtonClick("Button_SortSwitch_Click");
	}

	@Override
	public void onShowChanged(boolean show) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "18")) {
			surgeon.surgeon$dispatch("18", new Object[]{this, show});
			return;
		}
		if (show) {
			arrow.setText(getString(R.string.iconf_up_arrow));
		} else {
			arrow.setText(getString(R.string.iconf_down_arrow));
		}
	}

	private void setSelectedType(int type) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "17")) {
			surgeon.surgeon$dispatch("17", new Object[]{this, type});
			return;
		}
		presenter.setPageIndex(type);
		// Selecting mode 1 hides the pinned header right away, since that mode has no headers.
		if (1 == type) {
			fakeView.setVisibility(View.GONE);
		}
	}

	private void setSortText() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "20")) {
			surgeon.surgeon$dispatch("20", new Object[]{this});
			return;
		}
		// Any pageIndex other than 0 or 1 leaves the current text unchanged.
		if (0 == presenter.pageIndex) {
			sortType.setText("按上映时间");
		} else if (1 == presenter.pageIndex) {
			sortType.setText("按标记时间");
		}
	}

	@Override
	public void setDataContentView(boolean firstLoad, Object data) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
			surgeon.surgeon$dispatch("9", new Object[]{this, firstLoad, data});
			return;
		}
		// A response has arrived, so the switch is usable again and no switch request is pending.
		switchButton.setEnabled(true);
		switchToRequest = false;
		getBaseActivity().dismissProgressDialog();
		FilmListInfo filmListInfo = (FilmListInfo) data;
		// Date headers are built only in sort mode 0.
		boolean showTip = 0 == presenter.pageIndex;

		// First response after an accepted refresh: film, header and loading rows are removed,
		// while the banner row stays. The sort label is refreshed too, because the mode may have
		// changed.
		if (needRemoveAllItem) {
			needRemoveAllItem = false;
			lastDate = null;
			//清楚列表,重新加载
			setSortText();
			adapter.removeItem(WantedItemV2.class);
			adapter.removeItem(WantedHeaderItem.class);
			adapter.removeItem(BasicLoadingItem.class);
			//request advertise
			if (!TextUtils.isEmpty(presenter.userId) && presenter.userId.equals(localUserId)) {
				if (0 > adapter.indexOfItem(YouMayLikeBannerItem.class)) {
					presenter.refreshAdvertise();
				}
			}
		}
		filmInfo.setVisibility(View.VISIBLE);
		filmCount.setText(LogMessageBuilder.builder("共").append(filmListInfo.count).append("部").toString());
		// Both branches write the same buyable count; only the visibility of the switch differs.
		if(filmListInfo.soldCount>0){
			CountTextWriter.write(new StringBuilder(), filmListInfo.soldCount, "部可购票", canBuyTxt);
			showCanBuy();
		}else{
			CountTextWriter.write(new StringBuilder(), filmListInfo.soldCount, "部可购票", canBuyTxt);
			dismissCanBuy();
		}
		// After a delete, this refresh only needed the counts above, so the rows are left as they
		// are.
		if (onlyRefreshCount) {
			onlyRefreshCount = false;
			return;
		}

		List<ShowMo> items = presenter.filterUnseen(filmListInfo);

		int preDataSize = adapter.getItemCount();
		if (!DataUtil.isEmpty(items)) {
			for (int i = 0, j = items.size(); i < j; i++) {
				ShowMo showMo = items.get(i);
				String date = OscarBizUtil.getShowDate(showMo, DATE_DEFAULT);
				// Adds a header whenever the date changes. For example, dates A, A, B give the
				// rows header A, film, film, header B, film.
				if (showTip && !TextUtils.equals(lastDate, date)) {
					adapter.addItem(new WantedHeaderItem(date));
					lastDate = date;
				}

				adapter.addItem(new WantedItemV2(showMo, itemListener));
			}
		} else {
			// An empty page leaves the rows as they are and only shows a "no more data" toast.
			ToastUtil.show(0, "没有更多的数据", false);
		}
	}

	private void dismissCanBuy() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			surgeon.surgeon$dispatch("5", new Object[]{this});
			return;
		}
		switchButton.setVisibility(View.GONE);
	}
	private void showCanBuy() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this});
			return;
		}
		switchButton.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		canBuyTxt.setVisibility(View.VISIBLE);
		// Logs an exposure event for the switch each time it is shown.
		DogCat.instance.exposeView(switchButton)
				.setControlName("BuySelectExpose").setSpm(LogMessageBuilder.builder("BuySelectExpose.").append(switchButton.getId()).toString())
				.commit();
	}


	@Override
	public boolean setDataErrorView(boolean firstLoad, int resultCode, int errorCode, String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
			return (Boolean) surgeon.surgeon$dispatch("10", new Object[]{this, firstLoad, resultCode, errorCode, msg});
		}
		getBaseActivity().dismissProgressDialog();
		// Resets the sort mode from what the list holds: mode 0 if any header row exists,
		// otherwise mode 1.
		setSelectedType(adapter.getCount(WantedHeaderItem.class) > 0 ? 0 : 1);
		return false;
	}

	@Override
	public void showError(boolean firstLoad, int resultCode, int errorCode, String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "11")) {
			surgeon.surgeon$dispatch("11", new Object[]{this, firstLoad, resultCode, errorCode, msg});
			return;
		}
		super.showError(firstLoad, resultCode, errorCode, msg);
		switchButton.setEnabled(true);
		// If the failed request came from the buy switch, the switch is flipped back.
		// switchDontRequest keeps that flip from starting another request.
		if (switchToRequest) {
			if (switchButton != null) {
				switchButton.toggle();
				switchToRequest = false;
				switchDontRequest = true;
			}
		}
	}

	@Override
	public void showEmpty() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "12")) {
			surgeon.surgeon$dispatch("12", new Object[]{this});
			return;
		}
		super.showEmpty();
		getBaseActivity().dismissProgressDialog();
		// No film rows means the whole list is empty, so the bar is hidden and an empty state is
		// shown. Its text depends on whether the list belongs to another user; an empty or
		// matching user id gets the owner's text. If film rows exist, a later page came back
		// empty, so only a toast is shown.
		if (adapter.getCount(WantedItemV2.class) <= 0) {
			filmInfo.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(presenter.userId) && !presenter.userId.equals(localUserId)) {
				SimpleProperty property = new SimpleProperty("EmptyState");
				property.desc = getString(R.string.oscar_wanted_list_empty_other);
				property.progressVisibility = false;
				property.imageUrl = "http://gw.alicdn.com/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png";
				property.visibility = true;
				getStateHelper().showState(property);
			} else {
				SimpleProperty property = new SimpleProperty("EmptyState");
				property.desc = getString(R.string.oscar_wanted_list_empty);
				property.progressVisibility = false;
				property.imageUrl = "http://gw.alicdn.com/tfs/TB1U_tbbMFY.1VjSZFnXXcFHXXa-540-540.png";
				property.visibility = true;
				getStateHelper().showState(property);
			}
		} else {
			ToastUtil.show(0, "没有更多的数据", false);
		}
		// Same mode reset as in setDataErrorView.
		setSelectedType(adapter.getCount(WantedHeaderItem.class) > 0 ? 0 : 1);
	}

	/**
	 * Row events: 1 opens the cinema list, 2 opens the film detail and 3 starts deletion for the
	 * row passed as the cell. Every event, known or not, is reported as handled.
	 */
	private RecyclerExtDataItem.OnItemEventListener itemListener = new RecyclerExtDataItem.OnItemEventListener() {

		private static transient ISurgeon $surgeonFlag;

		@Override
		public boolean onEvent(int i, Object data, Object cell) {
			ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "1")) {
				return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, i, data, cell});
			}
			switch (i) {
				case 1:
					ShowMo showMo1 = (ShowMo) data;
					jumpToCinemaList(showMo1);
					break;
				case 2:
					ShowMo showMo = (ShowMo) data;
					jumpToFilmDetail(showMo);
					break;
				case 3:
					RecyclerExtDataItem item = (RecyclerExtDataItem) cell;
					showDeleteDialog(item);
					break;
				default:
			}
			return true;
		}
	};
    
    @Override
	public void showDeleteDialog(RecyclerExtDataItem item){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "24")) {
			surgeon.surgeon$dispatch("24", new Object[]{this, item});
			return;
		}
        // Returns when there is neither a login nor a list owner id. It also returns when the
        // list's owner is not the logged-in user, so deletion is possible only on one's own list.
        LoginInfo helper = LoginHelper.getLoginInfo();
        if (TextUtils.isEmpty(helper.userId) && TextUtils.isEmpty(presenter.userId)) {
            return;
        }
        if (!TextUtils.isEmpty(presenter.userId) && !presenter.userId.equals(helper.userId)) {
            return;
        }
		// Stores the row before opening the menu, because the menu callback has no other link to
		// the row.
		selectedItem = item;
		recyclerView.showContextMenu();
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "23")) {
			return (Boolean) surgeon.surgeon$dispatch("23", new Object[]{this, item});
		}
		// Acts on any menu item, since "delete" is the only item added. It does nothing extra when
		// no row is stored or the row holds no ShowMo.
		if (selectedItem != null && selectedItem.getData() != null && selectedItem.getData() instanceof ShowMo) {

			if (!UiUtils.isFragmentValid(this)) {
				return super.onContextItemSelected(item);
			}
			final ShowMo showMo = (ShowMo) selectedItem.getData();
			onUTButtonClick("DeleteWantShow", "showId", showMo.id);
			String msg;
			// The alert text differs when the film carries a written comment, presumably because
			// that comment is lost with the entry.
			if (null != showMo.userComment && !TextUtils.isEmpty(showMo.userComment.getContent())) {
				msg = getString(R.string.want_delete_alert_comment);
			} else {
				msg = getString(R.string.want_delete_alert_no_comment);
			}
			getBaseActivity().alert("", msg,
					getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {

						private static transient ISurgeon $surgeonFlag;

						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							ISurgeon surgeon = $surgeonFlag;
							if (InstrumentAPI.support(surgeon, "1")) {
								surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
								return;
							}
							// Reads selectedItem at click time rather than the captured showMo,
							// then clears it so that a stale row is not deleted again.
							presenter.deleteWanted((ShowMo) selectedItem.getData());
							selectedItem = null;
						}
					},
					getString(R.string.tpp_cancel), null);

		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void showProgressDialog(String msg) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "28")) {
			surgeon.surgeon$dispatch("28", new Object[]{this, msg});
			return;
		}
		getBaseActivity().showProgressDialog(msg);
	}

	@Override
	public void dismissProgressDialog() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "29")) {
			surgeon.surgeon$dispatch("29", new Object[]{this});
			return;
		}
		getBaseActivity().dismissProgressDialog();
	}

	@Override
	public int isFilterSoldChecked() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "31")) {
			return (Integer) surgeon.surgeon$dispatch("31", new Object[]{this});
		}
		// Returns 1 only when the switch exists, is not GONE and is checked. A hidden switch
		// counts as off even if it is checked.
		return null != switchButton && switchButton.getVisibility() != View.GONE
				&& switchButton.isChecked() ? 1 : 0;
	}

	@Override
	public void onRefreshClick() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "14")) {
			surgeon.surgeon$dispatch("14", new Object[]{this});
			return;
		}
		onRefresh(false);
	}

	@Override
	public void onFavoriteChange(final String showId, boolean success, final Integer favorite, int showtype) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "30")) {
			surgeon.surgeon$dispatch("30", new Object[]{this, showId, success, favorite, showtype});
			return;
		}
		// Waits 1000 ms and then reloads the whole list, but only if the fragment is still valid
		// by then. The shown id and the other arguments are not used: any favorite change triggers
		// a reload.
		recyclerView.postDelayed(new Runnable() {

			private static transient ISurgeon $surgeonFlag;

			@Override
			public void run() {
				ISurgeon surgeon = $surgeonFlag;
				if (InstrumentAPI.support(surgeon, "1")) {
					surgeon.surgeon$dispatch("1", new Object[]{this});
					return;
				}
				if(UiUtils.isFragmentValid(WantedFilmListFragment.this) && null != presenter) {
					onRefresh(false);
				}
			}
		}, 1000);
	}

	@Override
	public boolean onRefresh(boolean isPull) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, isPull});
		}
		// Flags a full reload only when the presenter accepted the refresh, so a rejected call
		// keeps the current rows. The pull flag is not used.
		boolean ret = presenter.refresh();
		if (ret) {
			needRemoveAllItem = true;
		}
		return ret;
	}

	@Override
	public boolean onLoadMore() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "8")) {
			return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
		}
		return presenter.loadMore();
	}

	@Override
	public void deleteWantedFilmSuccess(String showId, boolean showToast) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "25")) {
			surgeon.surgeon$dispatch("25", new Object[]{this, showId, showToast});
			return;
		}
		// Skipped once the fragment is no longer valid, because the toast and adapter updates need
		// a live screen.
		if (!UiUtils.isFragmentValid(this)) {
			return;
		}
		if(showToast) {
			getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
		}
		// With no id there is nothing to match, so only the toast is shown.
		if(TextUtils.isEmpty(showId))return;
		boolean isNeedChangeStickView;
		int preDataSize = adapter.getItemCount();
		for (int i = 0, j = preDataSize; i < j; i++) {
			RecyclerDataItem item = adapter.getItem(i);
			if (null != item && item instanceof WantedItemV2) {
				ShowMo showMo = (ShowMo) ((WantedItemV2) item).getData();
				if(null == showMo)break;
				if (showId.equals(showMo.id)) {
					presenter.removeFilm(showId);

					// In mode 0, a film with a header on both sides is the only film in its group.
					// For example, with a header at 3, a film at 4 and a header at 5, deleting 4
					// also drops header 3: two rows are removed starting at 3, and the pinned
					// header is updated.
					isNeedChangeStickView = presenter.pageIndex == 0 && ((StickyListRecyclerAdapter)adapter).isStickyType(i-1) && ((StickyListRecyclerAdapter)adapter).isStickyType(i+1);
					if(isNeedChangeStickView){
						adapter.removeItems(item, adapter.getItem(i-1));
						adapter.notifyItemRangeRemoved(i-1, 2);
						if (null != stickyScrollListener) {
							stickyScrollListener.updateStickyView(recyclerView);
						}
						break;
					}
					adapter.removeItemAt(i);
					adapter.notifyItemRemoved(i);
					break;
				}
			}
		}

		// Once the last film row is gone, the switch is cleared, the presenter is told it has no
		// data and a full refresh runs. With fewer than 8 films left, the next page is loaded so
		// the list stays filled.
		if (adapter.getCount(WantedItemV2.class) == 0) {//观看最后一部电影以后
			if (switchButton.isChecked()) {
				switchButton.setChecked(false);//清除购票开关状态,所有逻辑停止
				dismissCanBuy();
			}
			presenter.setHasData(false);
			onRefresh(false);//刷新界面
		} else if (adapter.getCount(WantedItemV2.class) < 8){//本页面还有足够内容不需要加载更多时,自动加载下页
			onLoadMore();
		}
		if (null != presenter.filmListInfo) {
			filmCount.setText(LogMessageBuilder.builder("共").append(presenter.filmListInfo.count).append("部").toString());
		}
		// With the switch checked, the buyable count is lowered by one locally instead of being
		// fetched again.
		if(null != presenter.filmListInfo && switchButton.isChecked()){//更新可购票部数
			presenter.filmListInfo.soldCount--;
			CountTextWriter.write(new StringBuilder(), presenter.filmListInfo.soldCount, "部可购票", canBuyTxt);
		}
		// With the switch shown but off, a count-only refresh fetches the new buyable count;
		// onlyRefreshCount makes the next setDataContentView stop after the counts.
		if(switchButton.getVisibility()==View.VISIBLE && !switchButton.isChecked()){
			onlyRefreshCount = true;
			presenter.refresh();//刷新可购票部数
		}
	}

	@Override
	public void deleteWantedFilmFail() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "26")) {
			surgeon.surgeon$dispatch("26", new Object[]{this});
			return;
		}
		if (!UiUtils.isFragmentValid(this)) {
			return;
		}
		getBaseActivity().toast("删除失败，请稍后再试", Toast.LENGTH_SHORT);
	}

	@Override
	public void updateWantedFilmComment(ShowComment comment) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "27")) {
			surgeon.surgeon$dispatch("27", new Object[]{this, comment});
			return;
		}
		if (!UiUtils.isFragmentValid(this)) {
			return;
		}
		// Finds the row whose film id matches, then copies the content and title into the existing
		// comment, or attaches the comment when the film had none. It clears favorTip so the row
		// shows the comment, and redraws only that row.
		if (null == comment || TextUtils.isEmpty(comment.showId)) {
			return;
		}
		int preDataSize = adapter.getItemCount();
		for (int i = 0, j = preDataSize; i < j; i++) {
			RecyclerDataItem item = adapter.getItem(i);
			if (null != item && item instanceof WantedItemV2) {
				ShowMo showMo = (ShowMo) ((WantedItemV2) item).getData();
				if(null == showMo)return;
				if (comment.showId.equals(showMo.id)) {
					if (null != showMo.userComment) {
						showMo.userComment.content = comment.content;
						showMo.userComment.title = comment.title;
					} else {
						showMo.userComment = comment;
					}
					if (null != showMo.favorTip) {
						showMo.favorTip = "";
					}
					adapter.notifyItemChanged(i);
					break;
				}
			}
		}
	}

	@Override
	public void showYouMayLikeBanner(BannerMo bannerMo) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "32")) {
			surgeon.surgeon$dispatch("32", new Object[]{this, bannerMo});
			return;
		}
		// The banner row is inserted at the top once and the list scrolls to it; later banners
		// update the same item in place.
		if (null == youMayLikeBannerItem) {
			youMayLikeBannerItem = new YouMayLikeBannerItem(bannerMo);
		}
		if (0 > adapter.indexOfItem(YouMayLikeBannerItem.class)) {
			adapter.insertItem(0, youMayLikeBannerItem, true);
			recyclerView.scrollToPosition(0);
		} else {
			youMayLikeBannerItem.setData(bannerMo);
			youMayLikeBannerItem.refreshItemView();
		}
	}

	/**
	 * Static entry point for switch changes; it forwards to updateBuyRequest.
	 */
	public static void onBuySwitchChanged(WantedFilmListFragment fragment, SwitchButton view, boolean isChecked) {
		fragment.updateBuyRequest(view, isChecked);
	}

	private void updateBuyRequest(SwitchButton view, boolean isChecked) {
		// Consumes the flag set by showError, so that the rollback toggle makes no request.
		if (switchDontRequest) {
			switchDontRequest = false;
			return;
		}
		// Only while the activity is alive: logs the new state, flags a full reload, hides the
		// pinned header, shows a progress dialog and marks the refresh as switch-driven so that an
		// error can roll the switch back. The refresh then filters through isFilterSoldChecked.
		if (UiUtils.isActivityAlive(getBaseActivity())) {
			UTFacade.click("BuySelectClick", "status", isChecked ? "1" : "0");
			needRemoveAllItem = true;
			fakeView.setVisibility(View.GONE);
			getBaseActivity().showProgressDialog("", false);
			switchToRequest = true;
			presenter.refresh();
		}
	}
}
