/*
 * Shows one tab of the user's order list, chosen by the "pageType" argument: type 0 keeps seat
 * orders, type 1 keeps snack (POPCORN) orders and type 3 keeps NFT orders. A MyTicketPresenter
 * built from that type loads pages of BizOrderInfo. setDataContentView filters each page by
 * bizType into list items, and every item event goes through ItemListener to the delete, pay,
 * jump, cancel or time-out handlers below. On type 0 a local broadcast receiver patches rows in
 * place after comment, cinema-rating, refund and souvenir-ticket events, and a
 * SelectPayOptionModule sends payment outcomes back to the presenter. Method bodies first read
 * $surgeonFlag and, when InstrumentAPI.support accepts the method's key, return through
 * surgeon$dispatch instead of running.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmShowSingleCommentActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommonTextItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.CommonTextModel;
import com.taobao.movie.android.app.ui.product.common.IPayCallback;
import com.taobao.movie.android.app.ui.product.common.SelectPayOptionModule;
import com.taobao.movie.android.app.ui.product.item.MySnackItem;
import com.taobao.movie.android.app.ui.product.item.MyTicketItem;
import com.taobao.movie.android.app.vinterface.product.IMyTicketsView;
import com.taobao.movie.android.common.orangemodel.FeedPreAdapterOrangeModel;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.component.lcee.LceeItemListFragment;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.integration.order.model.PaymentInfo;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.UnionPayResult;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.SouvenirNavigator;
import unnamed.MyTicketPresenter;
import com.taobao.movie.android.app.ui.product.common.MyticketEmptyState;
import unnamed.LocalBroadcastHelper;
import unnamed.CinemaCommentNavigator;
import unnamed.OrderJumpHelper;
import unnamed.UtClickHelper;
import unnamed.UiUtils;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.DensityUtil;
import unnamed.UrlHelper;
import unnamed.CollectionUtils;
import unnamed.UtTracker;
import unnamed.Logger;
import unnamed.UtControlTracker;
import unnamed.ToastHelper;
import unnamed.FilmFestivalItem2;
import unnamed.UnionPayUtilsKt;
import unnamed.ClickTrackHelper;

/**
 * 我的订单列表(全部订单，我的电影票，我的超值卖品)
 */
public class MyOrdersFragment extends LceeItemListFragment<MyTicketPresenter> implements IMyTicketsView {
    /**
     * Checked at the top of each method with that method's string key. When InstrumentAPI.support
     * accepts it, the arguments (with this first for instance methods) go to surgeon$dispatch, and
     * the body is skipped; non-void methods cast and return the dispatched result.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * True when the last page applied by setDataContentView came from cache. The next non-empty
     * page then clears the list first, so network rows replace cached rows instead of being
     * appended after them.
     */
    private boolean lastCache = false;
    /**
     * Tab selector read from the "pageType" argument in onCreate: 0 is all orders, 1 is snack
     * orders, 3 is NFT orders. It defaults to 0 when no arguments were set, and it decides
     * padding, empty-state text, which bizType rows are kept, and which extras and tracking events
     * are used.
     */
    private int orderPageType = 0;
    /**
     * Built lazily by getCommonTextItem and reused. On the snack tab it is re-added as the first
     * row whenever setDataContentView clears the list.
     */
    private CommonTextItem mSalegoodsTipItem;
    /**
     * Created only on tab 0 in onCreate and null on the other tabs. onActivityResult checks it for
     * null, and ticketPay reaches it only through a branch that also requires tab 0.
     */
    private SelectPayOptionModule selectPayOptionModule;
    /**
     * Preloaded adapter taken from PreLoadAdapter.AdapterRegistry in updateAdapterCache. Only its
     * RecycledViewPool is used here, and onDestroy clears it and unregisters this class.
     */
    private PreLoadAdapter preLoadAdapter;

    /**
     * Both are set only on tab 0, so onDestroy unregisters only when both are non-null.
     */
    private LocalBroadcastManager broadcastManager;
    private UpdateCommentBroadCastReceiver broadCastReceiver;
    /**
     * Set by onPause and read by onResume, which reloads the NFT tab once after the page returns
     * from the background.
     */
    private boolean isLeave = false;

    /**
     * Inner (non-static) receiver, so it reads the outer fragment's adapter and calls its
     * onRefresh. It is registered in onCreate for the four actions handled below.
     */
    public class UpdateCommentBroadCastReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        protected UpdateCommentBroadCastReceiver() {
        }

        /**
         * Dispatches on the intent action. Comment events update a single row's film-comment
         * button, cinema ratings update the cinema-rating button, refunds reload the whole list,
         * and souvenir events attach a souvenir banner to a row.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon incrementalChange = $surgeonFlag;
            if (InstrumentAPI.support(incrementalChange, "1")) {
                incrementalChange.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            String action = intent.getAction();
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(action)) {

                // -1 marks a missing action type. Together with the null checks below, this means
                // malformed broadcasts are ignored. comment.id must parse as a long, because
                // Long.parseLong throws NumberFormatException otherwise.
                int actionType = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                String orderId = intent.getStringExtra("KEY_FILM_ORDER");
                ShowComment comment = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                if (actionType >= 0 && comment != null && comment.id != null) {
                    // type 0 selects the film-comment branch of updateCommentStatus. actionType 0
                    // removes the comment and 1 attaches this comment id to the order.
                    updateCommentStatus(orderId, actionType, 0, Long.parseLong(comment.id));
                }
            } else if ("NEBULANOTIFY_CINEMA_RATED_ID".equals(action)) {
                // type 1 selects the cinema-rating branch, which only matches on the order id. The
                // actionType 1 and commentId 0 passed here are not read by that branch.
                updateCommentStatus(intent.getStringExtra("tbOrderId"), 1, 1, 0);
            } else if ("refundTicketSuccess".equals(action)) {
                // A refund changes the order's status, so the whole list is reloaded instead of
                // patching one row.
                onRefresh(true);
            } else if ("NEBULANOTIFY_souvenirTicketHasReplace".equals(action)) {
                String orderId = intent.getStringExtra("orderId");
                String url = intent.getStringExtra("url");
                // Without an order id no row can be matched, so the event is dropped before any
                // URL work.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                // With no URL in the broadcast, a page URL is taken from the config center
                // (falling back to SouvenirNavigator's default), normalized for the current
                // environment, and given a tbOrderId query parameter for this order.
                if (TextUtils.isEmpty(url)) {
                    url = ConfigUtil.getConfigCenterString("souvenir_ticket_page_config",
                            SouvenirNavigator.getSouvenirDetailUrl());
                    url = UrlHelper.addParams(PageRouter.normalizeHostForEnv(url), "tbOrderId", orderId);
                }
                updateSouvenirVip(orderId, url);
            }
        }

        /**
         * Scans the adapter linearly and edits the matching BizOrdersMo in place, then calls
         * notifyItemUpdated so only that row redraws. type 0 is film comments, where actionType 0
         * deletes by comment id and actionType 1 adds by order id. type 1 is cinema ratings,
         * matched by order id. For example, adding comment 55 to order "A" sets commentId to 55 on
         * the first row whose tbOrderId is "A" and stops scanning.
         */
        public void updateCommentStatus(String orderId, int actionType, int type, long commentId) {
            ISurgeon incrementalChange = $surgeonFlag;
            if (InstrumentAPI.support(incrementalChange, "2")) {
                incrementalChange.surgeon$dispatch("2", new Object[]{this, orderId, actionType, type, commentId});
                return;
            }
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item.getData() instanceof BizOrdersMo) {
                    BizOrdersMo data = (BizOrdersMo) item.getData();
                    // 影片评论
                    if (type == 0) {
                        // 删除评论
                        if (actionType == 0 && commentId != 0 && data.commentId != null && commentId == data.commentId) {
                            // Clearing commentId sends the next tap on this row to
                            // jumpToFilmComment's new-comment path, and the button text goes back
                            // to the "rate film" label.
                            data.commentId = null;
                            data.commentBtnText = "评价影片";
                            item.setData2(data);
                            adapter.notifyItemUpdated(item);
                            // continue rather than break, so any later row holding the same
                            // comment id is also cleared.
                            continue;
                        }
                        // 添加评论
                        if (actionType == 1 && data.tbOrderId != null && TextUtils.equals(data.tbOrderId, orderId)) {
                            // Storing the id makes the next tap on this row open the existing
                            // comment for editing in jumpToFilmComment.
                            data.commentId = commentId;
                            data.commentBtnText = "查看影片评价";
                            item.setData2(data);
                            adapter.notifyItemUpdated(item);
                            // Only the first row with this order id is updated for an added
                            // comment.
                            break;
                        }
                    } else if (type == 1) {
                        // 影院评价
                        if (TextUtils.equals(orderId, data.tbOrderId)) {
                            // There is no break in this branch, so every row with a matching
                            // tbOrderId gets status 2 and the "view cinema review" text. Note that
                            // jumpToCinemaComment reports type 1 for status 2.
                            data.cinemaEvaluateStatus = 2;
                            data.cinemaEvaluateBtnText = "查看影院评价";
                            item.setData2(data);
                            adapter.notifyItemUpdated(item);
                        }
                    }
                }
            }
        }

        /**
         * Attaches a freshly built souvenir item (fixed congratulation text, a "查看" button and the
         * given URL) to the first row whose tbOrderId matches. Event 16387 later opens that URL
         * through SouvenirNavigator.
         */
        private void updateSouvenirVip(String orderId, String url) {
            ISurgeon instantChange = $surgeonFlag;
            if (InstrumentAPI.support(instantChange, "3")) {
                instantChange.surgeon$dispatch("3", new Object[]{this, orderId, url});
                return;
            }
            final int size = adapter.getItemCount();
            for (int i = 0; i < size; i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (!(item.getData() instanceof BizOrdersMo)) {
                    continue;
                }
                BizOrdersMo data = (BizOrdersMo)item.getData();
                if (!TextUtils.equals(data.tbOrderId, orderId)) {
                    continue;
                }
                TicketDetailMo.SouvenirVipItem souvenirVipItem = new TicketDetailMo.SouvenirVipItem();
                souvenirVipItem.hasSouvenirVip = true;
                souvenirVipItem.content = "恭喜你获得电子纪念票";
                souvenirVipItem.button = "查看";
                souvenirVipItem.btnUrl = url;
                data.souvenirVipItem = souvenirVipItem;
                item.setData2(data);
                adapter.notifyItemUpdated(item);
                break;
            }
        }

    }

    /**
     * A null bundle leaves the arguments unset, so onCreate keeps orderPageType at 0 (all orders).
     */
    public static MyOrdersFragment newInstance(Bundle bundle) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (MyOrdersFragment)incrementalChange.surgeon$dispatch("1", new Object[]{bundle});
        }
        MyOrdersFragment fragment = new MyOrdersFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Runs after the base class builds the view. The order of the last two steps matters:
     * updateAdapterCache installs the shared view pool before onRefresh(false) triggers the first
     * load, so the first rows can reuse preloaded holders.
     */
    @Override
    public void initViewContent(View rootView, Bundle saveInstance) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, rootView, saveInstance});
            return;
        }
        super.initViewContent(rootView, saveInstance);
        // Tabs 0 and 3 get an 8dp top gap. setClipToPadding(false) below then lets rows scroll
        // through that gap instead of being clipped at it.
        if (orderPageType == 0 || orderPageType == 3) {
            int padding = DensityUtil.dpToPx(8.0F);
            recyclerView.setPadding(0, padding, 0, 0);
        }
        recyclerView.setClipToPadding(false);
        String configKay = "order_list_close_cache";
        String configString = ConfigUtil.getConfigCenterString(configKay, "false");
        // When the config value is exactly "true", offscreen item views are not kept in the
        // RecyclerView's cache; any other value keeps the default cache size.
        if (configString.equals("true")) {//测试取消缓存优化
            recyclerView.setItemViewCacheSize(0);
        }
        recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            private static transient ISurgeon $surgeonFlag;

            // The menu always has the single "删除" (delete) entry. Which order it deletes comes
            // from selectedItem, set by showLongClickMenu just before showContextMenu is called.
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                ISurgeon instantChange = $surgeonFlag;
                if (InstrumentAPI.support(instantChange, "1")) {
                    instantChange.surgeon$dispatch("1", new Object[]{this, menu, v, menuInfo});
                    return;
                }
                menu.add("删除");
            }
        });
        //提前放一个ItemView在RecycledPool中
        updateAdapterCache();
        onRefresh(false);
    }

    public CommonTextItem getCommonTextItem() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            return (CommonTextItem)incrementalChange.surgeon$dispatch("7", new Object[]{this});
        }
        if (mSalegoodsTipItem == null) {
            CommonTextModel commonTextModel = new CommonTextModel("如有买票时赠送的小食，请到「电影票」查看");
            commonTextModel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            commonTextModel.setItemHeight(30f);
            commonTextModel.setTextColor(R.color.color_tpp_primary_subtitle);
            commonTextModel.setTextSize(12);
            commonTextModel.setBottomPadding(0);
            commonTextModel.setTopPadding(0);
            commonTextModel.setBgColor(R.color.transparent);// item的背景, 要与当前页面一致才能不突兀
            commonTextModel.setTextType(Typeface.DEFAULT);
            mSalegoodsTipItem = new CommonTextItem(commonTextModel);
        }
        return mSalegoodsTipItem;

    }

    /**
     * Results go to selectPayOptionModule first, and nothing else runs if it consumes the request
     * code. Otherwise a "force_refresh" extra of "true" either removes just the row for the
     * returned "orderid" or reloads everything when no id comes back. The request code is not
     * checked here, so this covers the 102 launches from jumpToTicketDetail and
     * jumpToSaleGoodsDetail alike.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "37")) {
            incrementalChange.surgeon$dispatch("37", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (selectPayOptionModule != null && selectPayOptionModule.onActivityResult(requestCode, data)) {
            return;
        }

        if (data != null) {
            String force_refresh = data.getStringExtra("force_refresh");
            if ("true".equals(force_refresh)) {
                String orderId = data.getStringExtra("orderid");
                if (TextUtils.isEmpty(orderId)) {
                    onRefresh(false);
                } else {
                    deleteItem(orderId);
                }
            }
        }
    }

    /**
     * Any menu item selection opens the delete dialog for the long-pressed order; "删除" is the only
     * item this fragment adds. selectedItem is cleared afterwards so a later menu cannot act on a
     * stale row. super still gets the event.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            return (boolean)incrementalChange.surgeon$dispatch("5", new Object[]{this, item});
        }
        if (selectedItem != null && selectedItem.getData() != null && selectedItem.getData() instanceof
                BizOrdersMo) {
            showDeleteDialog((BizOrdersMo)selectedItem.getData());
            selectedItem = null;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * orderPageType is read before super.onCreate, and the custom empty state is registered so
     * that showEmpty can later show it with a ChangerProperty. Broadcast handling and the
     * pay-option module exist only on the all-orders tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderPageType = bundle.getInt("pageType");
        }
        super.onCreate(savedInstanceState);
        getStateHelper().addState(new MyticketEmptyState());
        if (orderPageType == 0) {//全部订单
            broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter filter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
            filter.addAction("NEBULANOTIFY_CINEMA_RATED_ID");
            filter.addAction("refundTicketSuccess");
            filter.addAction("NEBULANOTIFY_souvenirTicketHasReplace");
            broadCastReceiver = new UpdateCommentBroadCastReceiver();
            broadcastManager.registerReceiver(broadCastReceiver, filter);

            // Receives the outcome of selectPayOptionModule.queryPayOptions started in ticketPay.
            // Each outcome is handed back to the presenter, which already holds the order through
            // presenter.setOrder.
            selectPayOptionModule = new SelectPayOptionModule(getActivity(), new IPayCallback() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAlipay(@NonNull PaymentInfo paymentInfo) {
                    ISurgeon instantChange = $surgeonFlag;
                    if (InstrumentAPI.support(instantChange, "2")) {
                        instantChange.surgeon$dispatch("2", new Object[]{this, paymentInfo});
                        return;
                    }
                    // Alipay continues through the presenter using the payment info's quickPayment
                    // value.
                    presenter.openUnpayTicket(paymentInfo.quickPayment);
                }

                @Override
                public void onUnionPayResult(UnionPayResult unionPayResult) {
                    ISurgeon instantChange = $surgeonFlag;
                    if (InstrumentAPI.support(instantChange, "3")) {
                        instantChange.surgeon$dispatch("3", new Object[]{this, unionPayResult});
                        return;
                    }
                    // Only UnionPayResult.SUCCESS counts as paid; every other result goes to
                    // presenter.onFail. Context and null arguments are passed for the remaining
                    // parameters.
                    if (unionPayResult == UnionPayResult.SUCCESS) {
                        presenter.onSuccess(getContext(), null, null, null, null, null);
                    } else {
                        presenter.onFail(getContext(), null, null, null, null, null);
                    }
                }

                @Override
                public void onAlreadyPaid() {
                    ISurgeon instantChange = $surgeonFlag;
                    if (InstrumentAPI.support(instantChange, "1")) {
                        instantChange.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    // An order that is already paid takes the same path as a successful payment.
                    presenter.onSuccess(getContext(), null, null, null, null, null);
                }
            });
        }
    }

    /**
     * The presenter gets the tab type, so its requests and returned BizOrderInfo.orderPageType
     * match this tab.
     */
    @Override
    public MyTicketPresenter createPresenter() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "12")) {
            return (MyTicketPresenter)incrementalChange.surgeon$dispatch("12", new Object[]{this});
        }
        return new MyTicketPresenter(orderPageType);
    }

    /**
     * Marks the list for clearing so the next non-empty page replaces all rows, then asks
     * presenter.reset to load again. Returns true whether or not the user started it.
     */
    @Override
    public boolean onRefresh(boolean userClick) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "10")) {
            return (boolean)incrementalChange.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(userClick)});
        }
        needRemoveAllItem = true;
        presenter.reset();
        return true;
    }

    /**
     * Only reports presenter.canLoadMore(); no request is issued from this method.
     */
    @Override
    public boolean onLoadMore() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "11")) {
            return (boolean)incrementalChange.surgeon$dispatch("11", new Object[]{this});
        }
        return presenter.canLoadMore();
    }

    /**
     * Reports page state 1 (empty) when no rows exist. It then shows the tab's empty state when
     * the list has no rows or a clear is pending. For example, 5 rows with needRemoveAllItem false
     * skips it, but 5 rows right after onRefresh shows it. super.showEmpty always runs afterwards.
     */
    @Override
    public void showEmpty() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "9")) {
            incrementalChange.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (adapter != null && adapter.getItemCount() <= 0) {
            invokePageStateMonitor(1, "", "");
        }
        if (!(adapter.getItemCount() > 0 && !needRemoveAllItem)) {
            if (orderPageType == 0) {
                // The all-orders empty state also receives the presenter's SimpleVO when a
                // presenter exists. The button is hidden, so onRefreshClick's EmptyState branch
                // depends on how MyticketEmptyState handles a hidden button.
                MyticketEmptyState.ChangerProperty emptyStateInfo = new MyticketEmptyState.
                    ChangerProperty(presenter != null ? presenter.getSimpleVO() : null);
                emptyStateInfo.hintText = getString(R.string.order_list_empty_hint);

                emptyStateInfo.showButton = false;
                emptyStateInfo.imageUrl = "http://gw.alicdn.com/tfs/TB1j4MKeQ5E3KVjSZFCXXbuzXXa-540-540.png";
                emptyStateInfo.showImage = true;
                getStateHelper().showState(emptyStateInfo);
            } else if (orderPageType == 1) {//卖品订单
                MyticketEmptyState.ChangerProperty salegoodsemptyState = new MyticketEmptyState.
                    ChangerProperty(null);
                salegoodsemptyState.hintText = getString(R.string.order_salegoods_list_empty_hint);
                salegoodsemptyState.subHintText = getString(R.string.order_salegoodslist_empty_subhint);
                salegoodsemptyState.imageUrl = "https://gw.alicdn.com/tfs/TB1MuYtbxD1gK0jSZFyXXciOVXa-540-540.png";
                salegoodsemptyState.showImage = true;
                salegoodsemptyState.showButton = false;
                getStateHelper().showState(salegoodsemptyState);
            } else if (orderPageType == 3) {
                // The NFT tab uses a literal hint string and reuses the snack tab's image.
                MyticketEmptyState.ChangerProperty empty = new MyticketEmptyState.ChangerProperty(null);
                empty.hintText = "暂无数字藏品哦";
                empty.imageUrl = "https://gw.alicdn.com/tfs/TB1MuYtbxD1gK0jSZFyXXciOVXa-540-540.png";
                empty.showImage = true;
                empty.showButton = false;
                getStateHelper().showState(empty);
            }
        }
        super.showEmpty();
    }

    /**
     * super handles the error UI first. Page state 2 is reported only when the list is empty, so a
     * failed later page with rows still visible is not reported.
     */
    @Override
    public void showError(boolean fromCache, int errorId, int errorCode, String errorMessage) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "15")) {
            incrementalChange.surgeon$dispatch("15",
                new Object[]{this, Boolean.valueOf(fromCache), errorId, errorCode, errorMessage});
            return;
        }
        super.showError(fromCache, errorId, errorCode, errorMessage);

        if (adapter != null && adapter.getItemCount() <= 0) {
            invokePageStateMonitor(2, errorCode + "", errorMessage);
        }
    }

    /**
     * Only dismisses the activity's progress dialog, then returns false to the base class.
     */
    @Override
    public boolean setDataErrorView(boolean fromCache, int errorId, int errorCode, String errorMessage) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "8")) {
            return (boolean)incrementalChange.surgeon$dispatch("8",
                new Object[]{this, Boolean.valueOf(fromCache), errorId, errorCode, errorMessage});
        }
        getBaseActivity().dismissProgressDialog();
        return false;
    }

    /**
     * Reports a page state for the order-list API with the host activity's SPM and page name. In
     * this class 0 means content, 1 empty and 2 error; error code and message are empty strings
     * except for state 2.
     */
    private void invokePageStateMonitor(int state, String errorCode, String errorMessage) {
        ISurgeon instantChange = $surgeonFlag;
        if (InstrumentAPI.support(instantChange, "16")) {
            instantChange.surgeon$dispatch("16", new Object[]{this, state, errorCode, errorMessage});
            return;
        }
        CorePageStateMonitor.Companion.reportPageState(
            state, "mtop.film.mtoporderapi.getbizorders",
            getBaseActivity().getPageSPM(),
            getBaseActivity().getUTPageName(), errorCode, errorMessage);
    }

    /**
     * In the "EmptyState" state the action leaves for the home screen, with the tab indices set in
     * the bundle. In any other state it reloads the list.
     */
    @Override
    public void onRefreshClick() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "13")) {
            incrementalChange.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        if (getStateHelper() != null && "EmptyState".equals(getStateHelper().getState())) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MAIN_TAB", 1);
            bundle.putInt("KEY_MAIN_TAB_FILM", 0);
            bundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);
            MovieNavigator.gotoHomeFromFragment(this, bundle);
        } else {
            onRefresh(false);
        }
    }

    /**
     * Applies one page of orders. Null or empty pages are ignored and leave lastCache unchanged,
     * and a page for another tab is dropped. Otherwise the rows are cleared when a refresh or a
     * cached page came before, the festival banner is added once, and each order is dated and
     * added only if its bizType fits this tab.
     */
    @Override
    public void setDataContentView(boolean fromCache, Object data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this, Boolean.valueOf(fromCache), data});
            return;
        }
        BizOrderInfo orderInfo = (BizOrderInfo)data;

        if (orderInfo != null && !CollectionUtils.isEmpty(orderInfo.orders)) {
            //确保加载到的页面的信息是对应tab
            if (orderInfo.orderPageType != orderPageType) {
                return;
            }

            //监控记录正常状态
            if (adapter != null && adapter.getItemCount() <= 0) {
                // Page state 0 is reported only for the first rows of a list, that is, when the
                // adapter was empty before this page.
                invokePageStateMonitor(0, "", "");
            }
            // Trace for a reload: onRefresh sets needRemoveAllItem, a cached page clears and fills
            // the list and sets lastCache true. The network page then clears again because
            // lastCache is true, and sets lastCache false. Page 2 from the network has neither
            // flag and appends.
            if (needRemoveAllItem || lastCache) {
                needRemoveAllItem = false;
                adapter.clearItems();
                //添加小食提示栏
                if (orderPageType == 1) {
                    CommonTextItem commonTextItem = getCommonTextItem();
                    adapter.addItem(commonTextItem);
                }
            }
            if (orderInfo.ffBannerVo != null && !TextUtils.isEmpty(orderInfo.ffBannerVo.url)) {
                // indexOfItem finds any existing FilmFestivalItem2, so later pages with a banner
                // do not add a second one. A banner with an empty URL is never added.
                int indexOfBanner = adapter.indexOfItem(FilmFestivalItem2.class);
                if (indexOfBanner < 0) { // 如果没有该item
                    FilmFestivalItem2 bannerItem = new FilmFestivalItem2(orderInfo.ffBannerVo, ItemListener);
                    adapter.addItem(bannerItem);
                }
            }
            int size = orderInfo.orders.size();
            for (int i = 0; i < size; i++) {
                BizOrdersMo oneOrder = orderInfo.orders.get(i);
                // showTime is in seconds and is scaled to milliseconds, so 1700000000 becomes
                // 1700000000000L before formatting.
                String dateStr = DateUtils.formatSmartDateTimeLabel2(oneOrder.showTime * 1000L);
                // The schedule note is appended after two spaces only when both parts are
                // non-empty. An empty date label stays empty even if a note exists.
                if (!TextUtils.isEmpty(oneOrder.zeroScheduleDesc) && !TextUtils.isEmpty(dateStr)) {
                    dateStr = dateStr + "  " + oneOrder.zeroScheduleDesc;
                }
                oneOrder.dateStr = dateStr;
                // Each tab keeps only its own bizType: SEAT on 0, POPCORN on 1 and NFT on 3, with
                // NFT rows reusing MySnackItem. Any other combination is skipped, so a page can
                // add no rows at all.
                if (BizOrdersMo.BizType.SEAT.type.equals(oneOrder.bizType) && orderPageType == 0) {
                    MyTicketItem mItem = new MyTicketItem(oneOrder, ItemListener);
                    adapter.addItem(mItem);
                } else if (BizOrdersMo.BizType.POPCORN.type.equals(oneOrder.bizType) && orderPageType == 1) {
                    MySnackItem mySnackItem = new MySnackItem(oneOrder, ItemListener);
                    adapter.addItem(mySnackItem);
                } else if (BizOrdersMo.BizType.NFT.type.equals(oneOrder.bizType) && orderPageType == 3) {
                    MySnackItem mySnackItem = new MySnackItem(oneOrder, ItemListener);
                    adapter.addItem(mySnackItem);
                }
            }
            // Recorded last, so the next page knows whether these rows came from cache and must be
            // replaced.
            lastCache = fromCache;
        }

    }

    /**
     * Order row chosen by the last long press. It is written by showLongClickMenu and read and
     * cleared by onContextItemSelected.
     */
    private RecyclerExtDataItem selectedItem;

    /**
     * Stores the row before opening the menu, because the menu listener set in initViewContent
     * receives no item and onContextItemSelected reads selectedItem instead.
     */
    @Override
    public void showLongClickMenu(RecyclerExtDataItem item) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "24")) {
            incrementalChange.surgeon$dispatch("24", new Object[]{this, item});
            return;
        }
        selectedItem = item;
        recyclerView.showContextMenu();
    }

    /**
     * Removes a row whose payment time ran out. It does nothing when the fragment is detached or
     * the row is no longer in the adapter, and the index is read before any deferral.
     */
    @Override
    public void ticketTimeOut(RecyclerExtDataItem item) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "14")) {
            incrementalChange.surgeon$dispatch("14", new Object[]{this, item});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        int index = adapter.indexOfRecycleItem(item);
        if (index >= 0) {
            // 布局计算期间不能移除，延后执行
            if (recyclerView.isComputingLayout()) {
                // RecyclerView rejects adapter changes while it computes a layout, so the removal
                // runs on the next message of the view's queue instead.
                recyclerView.post(() -> {
                    adapter.removeItemAt(index);
                    adapter.notifyItemRemoved(index);
                });
            } else {
                adapter.removeItemAt(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    //统一Item事件监听
    private RecyclerExtDataItem.OnItemEventListener ItemListener = new RecyclerExtDataItem.
        OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        // Routes item events by id. Ids 4097–4101 come from ticket rows, 8193 from the top notice,
        // 12289–12293 from snack rows, 16385–16389 from film and cinema actions, and 20481–20483
        // from NFT rows. For most ids object is the BizOrdersMo and behavior the row item; for
        // 8193 object is a SimpleVO. Unknown ids do nothing, and the method always returns true.
        @Override
        public boolean onEvent(int eventId, Object object, Object behavior) {
            ISurgeon instantChange = $surgeonFlag;
            if (InstrumentAPI.support(instantChange, "1")) {
                return (boolean)instantChange.surgeon$dispatch("1",
                    new Object[]{this, Integer.valueOf(eventId), object, behavior});
            }
            //公用
            switch (eventId) {
                case 4101:
                    showDeleteDialog((BizOrdersMo)object);
                    break;
                case 4097:
                    jumpToTicketDetail((BizOrdersMo)object);
                    break;
                case 4098:
                    ticketPay((BizOrdersMo)object);
                    break;
                case 4099:
                    ticketTimeOut((RecyclerExtDataItem)behavior);
                    break;
                case 4100:
                    showLongClickMenu((RecyclerExtDataItem)behavior);
                    break;
                case 8193:
                    onUTButtonClick("TopNoticeClick");
                    // The notice opens its own URL through MovieNavigator after the click is
                    // tracked.
                    MovieNavigator.canOpenUrl(getActivity(), ((SimpleVO)object).url);
                    break;
                //goods
                case 12289:
                    jumpToSaleGoodsDetail((BizOrdersMo)object);
                    break;
                case 12290:
                    // The tracking call reads the order id, so it runs only for a non-null order;
                    // ticketPay is then called in either case.
                    if (object != null) {
                        onUTButtonClick("SaleGoodsUnpayClick", "orderId",
                            ((BizOrdersMo)object).tbOrderId);
                    }
                    ticketPay((BizOrdersMo)object);
                    break;
                case 12293:
                    showDeleteDialog((BizOrdersMo)object);
                    break;
                case 12292:
                    showLongClickMenu((RecyclerExtDataItem)behavior);
                    break;
                case 12291:
                    ticketTimeOut((RecyclerExtDataItem)behavior);
                    break;
                //影片
                case 16386:
                    jumpToFilmComment((BizOrdersMo)object);
                    break;
                case 16385:
                    jumpToCinemaComment((BizOrdersMo)object);
                    break;
                case 16387:
                    // Opens the souvenir page only when a context exists and the row carries a
                    // souvenir item, for example one attached by updateSouvenirVip.
                    if (getContext() != null && ((BizOrdersMo)object).souvenirVipItem != null) {
                        SouvenirNavigator.openSouvenirTicket(getContext(), ((BizOrdersMo)object).souvenirVipItem.btnUrl);
                    }
                    break;
                case 16388:
                    // Events 16388 and 16389 differ only in the type passed on, which decides
                    // whether the confirm click is tracked in closeUnPayOrder and is forwarded to
                    // presenter.closeUnpayOrder.
                    closeUnPayOrder((RecyclerExtDataItem)behavior, ((BizOrdersMo)object).tbOrderId, 0);
                    break;
                case 16389:
                    closeUnPayOrder((RecyclerExtDataItem)behavior, ((BizOrdersMo)object).tbOrderId, 1);
                    break;
                // NFT begin
                case 20481:
                    if (object != null) {
                        BizOrdersMo bizOrdersMo = (BizOrdersMo)object;
                        // Tracks the NFT row click with order and item ids, then opens the order
                        // detail URL only when the server sent one.
                        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "NftOrderClick", "nftorder.ditem")
                            .put("orderId", bizOrdersMo.tbOrderId)
                            .put("itemId", String.valueOf(bizOrdersMo.itemId)).enable(true).send();
                        if (bizOrdersMo.orderDetailJumpUrl != null) {
                            MovieNavigator.canOpenUrl(getActivity(), bizOrdersMo.orderDetailJumpUrl);
                        }
                    }
                    break;
                case 20482:
                    if (object != null) {
                        BizOrdersMo bizOrdersMo = (BizOrdersMo)object;
                        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "NftOrderPayClick", "nftorderpay.dbtn")
                            .put("orderId", bizOrdersMo.tbOrderId)
                            .put("itemId", String.valueOf(bizOrdersMo.itemId)).enable(true).send();
                        // NFT payment also goes through ticketPay, where tab 3 always takes the
                        // presenter.setOrderAndPay branch.
                        ticketPay(bizOrdersMo);
                    }
                    break;
                case 20483:
                    ticketTimeOut((RecyclerExtDataItem)behavior);
                    break;
            }
            return true;
        }
    };

    /**
     * Entry point for deleting an order from a row or the long-press menu. Snack orders go
     * straight to the confirm dialog. Other orders need a non-empty tbOrderId and a
     * fullTicketStatus that names a ProductFullStatus constant, and only then is either the
     * confirm dialog or the explanation dialog shown.
     */
    @Override
    public void showDeleteDialog(BizOrdersMo order) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "25")) {
            incrementalChange.surgeon$dispatch("25", new Object[]{this, order});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (order == null) {
            return;
        }
        // A souvenir item on the order only changes the confirm dialog's subtitle for tickets.
        boolean hasSouvenirVip = order.souvenirVipItem != null && order.souvenirVipItem.hasSouvenirVip;
        if (TextUtils.equals(order.bizType, BizOrdersMo.BizType.POPCORN.type)) {//卖品的时候
            onUTButtonClick("DeletePopCornClick", "orderId", order.tbOrderId);
            showConfirmDeleteDialog(order.bizType, order.tbOrderId, order.mainGroupTbOrderId, order.hasOnlineSales, hasSouvenirVip);
        } else {
            onUTButtonClick("DeleteTicketClick", "orderId", order.tbOrderId);
            if (!TextUtils.isEmpty(order.tbOrderId)) {
                ProductFullStatus fullStatus;
                // valueOf throws for a null or unknown status name. The exception is logged and no
                // dialog appears, so such an order cannot be deleted from here.
                try {
                    fullStatus = ProductFullStatus.valueOf(order.fullTicketStatus);
                } catch (Exception e) {
                    Logger.error(e);
                    return;
                }
                // Only statuses that ProductUtil counts as terminal get the confirm
                // dialog. Any other status shows the reason it cannot be deleted.
                if (ProductUtil.isTerminalStatus(fullStatus)) {//订单已完结
                    showConfirmDeleteDialog(order.bizType, order.tbOrderId, order.mainGroupTbOrderId, order.hasOnlineSales, hasSouvenirVip);
                } else {//订单未完结
                    String message = ProductUtil.getStatusText(fullStatus);
                    showDeleteFailAlertDialog(order.bizType, order.tbOrderId, message);
                }
            }
        }
    }

    /**
     * Shows a single "got it" dialog explaining why an order cannot be deleted. Snack orders show
     * the given message, or the main title when it is empty. Ticket orders format the message into
     * the product_detail_delete_confirm2 template, or also fall back to the main title. An
     * exposure event for the matching order kind is sent along with a click event carrying the
     * order id.
     */
    public void showDeleteFailAlertDialog(String bizType, String orderId, String message) {
        ISurgeon instantChange = $surgeonFlag;
        if (InstrumentAPI.support(instantChange, "39")) {
            instantChange.surgeon$dispatch("39", new Object[]{this, bizType, orderId, message});
            return;
        }
        boolean isSales = TextUtils.equals(bizType, BizOrdersMo.BizType.POPCORN.type);
        String mainTitle;
        if (isSales) {
            mainTitle = getString(R.string.salegoods_detail_delete_confirm3);
            message = TextUtils.isEmpty(message) ? mainTitle : message;
        } else {
            mainTitle = getString(R.string.product_detail_delete_confirm3);
            int subTitleId = R.string.product_detail_delete_confirm2;
            message = TextUtils.isEmpty(message) ? mainTitle : getString(subTitleId, message);
        }
        TicketListAlertDialog dialog = new TicketListAlertDialog();
        dialog.setTicketListAlertDialog(message, null, "我知道了", "");
        dialog.setOnBottomActionBtnClickListener((which, data) -> dialog.dismiss());
        dialog.show(getContext(), "MyOrdersFragment item delete fail dialog");
        String spm = "ticketpopup.ditem";
        UtTracker.INSTANCE.newExposeBuilder().eventId(isSales ? "FoodForbidDeleteExpose" : "ForbidDeleteTicketExpose")
                .asExpose().spm(spm).send();
        onUTButtonClick("ForbidDeleteTicket", "orderId", orderId);
    }

    /**
     * Asks the user to confirm a delete and passes the confirmed order to the presenter. isTicket
     * is false only for a POPCORN order on the snack tab, so a POPCORN order on tab 0 uses the
     * ticket texts. Titles, subtitle and events all follow isTicket, and the dialog is dismissed
     * after either button.
     */
    public void showConfirmDeleteDialog(String bizType, String orderId, long topOrderId, boolean hasOnlineSales, boolean hasSouvenirVip) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "38")) {
            incrementalChange.surgeon$dispatch("38", new Object[]{this, bizType, orderId,
                topOrderId, hasOnlineSales, hasSouvenirVip});
            return;
        }
        boolean isSales = TextUtils.equals(bizType, BizOrdersMo.BizType.POPCORN.type);
        final boolean isTicket = orderPageType != 1
            || isSales == false;
        String mainTitle = isTicket ? getString(R.string.product_detail_delete_confirm) : getString(R.string.salegoods_detail_delete_confirm);
        String subTitle = "";
        // Tickets get the extra subtitle when they carry online sales or a souvenir item. Snack
        // orders get theirs when they belong to a main order (topOrderId above 0).
        if (isTicket) {
            if (hasOnlineSales || hasSouvenirVip) {
                subTitle = getString(R.string.product_detail_delete_confirm_subtitle);
            }
        } else if (topOrderId > 0) {
            subTitle = getString(R.string.salegoods_detail_delete_confirm_subtitle);
        }

        String cancelText = "取消";
        String okText = "确认";

        // Group orders are handled through the main order. For example, a snack with topOrderId 5
        // on tab 1 calls payPopcornOrder("5", SEAT type) rather than using its own id and bizType.
        final boolean hasGroupSales = topOrderId > 0 || hasOnlineSales;
        String spm = "ticketpopup.ditem";
        TicketListAlertDialog dialog = new TicketListAlertDialog();
        dialog.setTicketListAlertDialog(mainTitle, subTitle, cancelText, okText);
        dialog.setOnBottomActionBtnClickListener((which, data) -> {
                ClickCat builder = DogCat.INSTANCE.newClickBuilder()
                        .eventName(isTicket ? "DeleteTicketPopupClick" : "FoodDeleteClick")
                        .spm(spm);
                if (which == dialog.getPOSITIVE_BUTTOM()) {
                    builder.put("button_type", "1").send();
                    if (!isTicket) {
                        if (hasGroupSales) {
                            presenter.payPopcornOrder(topOrderId + "", BizOrdersMo.BizType.SEAT.type);
                            onUTButtonClick("DeleteSalesPopupClick", "buttonType", "confirm",
                                "orderId", topOrderId + "");
                        } else {
                            presenter.payPopcornOrder(orderId, bizType);
                            onUTButtonClick("DeleteSalesPopupClick", "buttonType", "confirm",
                                    "orderId", orderId);
                        }
                    } else {
                        // Ticket orders always send their own id; only the bizType switches to
                        // SEAT when the order is part of a group.
                        if (hasGroupSales) {
                            presenter.paySeatOrder(orderId, BizOrdersMo.BizType.SEAT.type);
                        } else {
                            presenter.paySeatOrder(orderId, bizType);
                        }
                        onUTButtonClick("DeleteTicketPopupClick", "buttonType", "confirm",
                                "orderId", orderId);
                    }

                } else if (which == dialog.getNEGATIVE_BUTTOM()) {
                    builder.put("button_type", "0").send();
                    if (isTicket) {
                        ClickTrackHelper.trackClick(UtTracker.INSTANCE, "DeleteTicketPopupClick",
                            spm, "button_type", "0");
                        onUTButtonClick("DeleteTicketPopupClick", "buttonType", "cancel", "orderId",
                                orderId);
                    } else {
                        onUTButtonClick("DeleteSalesPopupClick", "buttonType", "cancel", "orderId",
                                orderId);
                    }
                }

                dialog.dismiss();
        });
        dialog.show(getContext(), "MyOrdersFragment item delete dialog");
        UtTracker.INSTANCE.newExposeBuilder().eventId(isTicket ? "DeleteTicketPopupExpose" : "FoodDeleteExpose")
                .asExpose().spm(spm).send();
        if (isTicket) {
            onUTButtonClick("DeleteTicketPopup", "orderId", orderId);
        } else {
            onUTButtonClick("DeleteSalesPopup", "orderId", orderId);
        }
    }

    /**
     * Removes the first row whose BizOrdersMo has this order id, skipping non-order rows such as
     * the tip and banner. If the list ends up empty, more pages are turned off and the list
     * reloads; otherwise fewer than 8 remaining items, counting those extra rows, calls
     * onLoadMore.
     */
    private void deleteItem(String orderId) {
        ISurgeon instantChange = $surgeonFlag;
        if (InstrumentAPI.support(instantChange, "27")) {
            instantChange.surgeon$dispatch("27", new Object[]{this, orderId});
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            RecyclerDataItem item = adapter.getItem(i);
            Object itemData = item.getData();
            if (itemData == null || !(itemData instanceof BizOrdersMo)) {
                continue;
            }

            String oldBizOrderId = ((BizOrdersMo)itemData).tbOrderId;
            if (orderId.equals(oldBizOrderId)) {
                adapter.removeItemAt(i);
                adapter.notifyItemRemoved(i);

                break;
            }
        }

        //防止可能出现的空列表
        size = adapter.getItemCount();
        if (size == 0) {
            presenter.setHasMore(false);
            this.onRefresh(false);
        } else if (adapter.getItemCount() < 8) {
            this.onLoadMore();
        }

    }

    /**
     * Snack orders rejected with sub-codes 136026–136029 show the server message in the
     * explanation dialog. Every other failure, including any ticket failure, shows the same
     * generic toast.
     */
    @Override
    public void orderDeleteFail(int bizType, String orderId, int subCode, String msg) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "28")) {
            incrementalChange.surgeon$dispatch("28", new Object[]{this, bizType, orderId, subCode, msg});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        if (bizType == ProductBizType.POPCORN.bizType) {
            if (subCode == 136026
                || subCode == 136027
                || subCode == 136028
                || subCode == 136029
                ) {
                showDeleteFailAlertDialog(BizOrdersMo.BizType.POPCORN.type, orderId, msg);
            } else {
                ToastHelper.showToast(0, "删除失败，请稍后再试", false);
            }
        } else {
            ToastHelper.showToast(0, "删除失败，请稍后再试", false);
        }
    }

    /**
     * Shows a success toast and removes the deleted row. Nothing happens when the fragment is no
     * longer attached, because getBaseActivity is only used after that check.
     */
    @Override
    public void orderDeleteSuccess(int bizType, String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "26")) {
            incrementalChange.surgeon$dispatch("26", new Object[]{this, bizType, orderId});
            return;
        }
        if (!UiUtils.isFragmentAttached(this)) {
            return;
        }
        getBaseActivity().toast("删除成功", Toast.LENGTH_SHORT);
        deleteItem(orderId);
    }

    /**
     * Tracks the result with the pay code MovieAppInfo keeps for this order, or its default value,
     * then reloads the list.
     */
    @Override
    public void onPaySuccess(String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "18")) {
            incrementalChange.surgeon$dispatch("18", new Object[]{this, orderId});
            return;
        }
        onUTButtonClick("Pay_Result", "resultStatus", MovieAppInfo.getInstance().getPayCodeOrDefault(orderId));

        //确保刷新全部订单
        onRefresh(false);

    }

    /**
     * Only sends the Pay_Result event, here with the order id as the resultStatus value; the list
     * is not reloaded.
     */
    @Override
    public void onPayFail(String orderId) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "19")) {
            incrementalChange.surgeon$dispatch("19", new Object[]{this, orderId});
            return;
        }
        onUTButtonClick("Pay_Result", "resultStatus", orderId);
    }

    /**
     * Picks one of three payment paths. On tab 0 an order whose paymentInfo forbids paying only
     * shows its payTips. On tab 0, when union-pay downgrade is off and paymentInfo.payType is
     * non-zero, the presenter keeps the order and the module queries pay options for tbOrderId
     * parsed as a long. All other cases, including every order on tabs 1 and 3, go to
     * presenter.setOrderAndPay.
     */
    @Override
    public void ticketPay(BizOrdersMo oneOrder) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "17")) {
            incrementalChange.surgeon$dispatch("17", new Object[]{this, oneOrder});
            return;
        }
        if (orderPageType == 0 || orderPageType == 1) {
            onUTButtonClick("Pay_Button");
        }

        if (orderPageType == 0 && oneOrder.paymentInfo != null && !oneOrder.paymentInfo.canPay) {
            ToastHelper.showToast(0, oneOrder.paymentInfo.payTips, false);
        } else if (orderPageType == 0 && !UnionPayUtilsKt.isDowngradeEnabled() &&
            oneOrder.paymentInfo != null && oneOrder.paymentInfo.payType != 0) {
            presenter.setOrder(oneOrder);
            selectPayOptionModule.queryPayOptions(getContext(), Long.parseLong(oneOrder.tbOrderId));
        } else {
            presenter.setOrderAndPay(oneOrder);
        }
    }

    /**
     * Opens the pay-result page while the snack purchase is still in progress, or the snack detail
     * page when every item failed. Any other status opens nothing.
     */
    @Override
    public void checkSaleGoodsPayStatus(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "21")) {
            incrementalChange.surgeon$dispatch("21", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        if (OrderJumpHelper.isSaleBuying(saleGoodsDetailMo)) {
            UrlHelper.openGoodsPayResult(getActivity(), saleGoodsDetailMo);
        } else if (OrderJumpHelper.isAllBuyFailure(saleGoodsDetailMo)) {
            UrlHelper.openSaleGoodsDetail(getActivity(), saleGoodsDetailMo.tbOrderId);
        }
    }

    /**
     * Snack orders that belong to a main order open the main order's ticket detail by putting
     * mainGroupTbOrderId into tbOrderId first. Stand-alone snack orders open
     * SaleGoodsDetailActivity with request code 102, which onActivityResult handles.
     */
    @Override
    public void jumpToSaleGoodsDetail(BizOrdersMo order) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "23")) {
            incrementalChange.surgeon$dispatch("23", new Object[]{this, order});
            return;
        }
        if (order == null) {
            return;
        }
        if (order.mainGroupTbOrderId != 0) {
            // 有主订单时跳转主订单的电影票详情
            order.tbOrderId = order.mainGroupTbOrderId + "";
            jumpToTicketDetail(order);
        } else {
            onUTButtonClick("SaleGoodsItemClick", "orderId", order.tbOrderId);
            Intent intent = new Intent(getActivity(), SaleGoodsDetailActivity.class);
            intent.putExtra("orderid", order.tbOrderId);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Only a paid order opens the success page, built from the ticket detail and pre-sale flag.
     * "from" is set to "unpay" unless the host activity's intent has "clearfrom" set to true.
     */
    @Override
    public void checkTicketPayStatus(TicketDetailMo ticketDetailMo, boolean isOrderPreSale) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "20")) {
            incrementalChange.surgeon$dispatch("20",
                new Object[]{this, ticketDetailMo, Boolean.valueOf(isOrderPreSale)});
            return;
        }
        if (OrderJumpHelper.isPaidStatus(ticketDetailMo)) {
            Intent intent = new Intent(getActivity(), OrderingResultSuccessActivity.class);
            intent.putExtra("KEY_ORDER_PURE_PRESALECODE", false);
            intent.putExtra("KEY_ORDER_RESULT_MO", OrderJumpHelper
                .buildOrderingResult(ticketDetailMo, isOrderPreSale));
            if (!getActivity().getIntent().getBooleanExtra("clearfrom", false)) {
                intent.putExtra("from", "unpay");
            }
            startActivity(intent);
        }
    }

    /**
     * Opens ticket detail with order id and bizType, adding the parsed status when it names a
     * ProductFullStatus constant. A parse failure is swallowed, so the extra is simply left out.
     * On the snack tab POPCORN orders also ask the detail page to scroll to "sale". Request code
     * 102 routes the result to onActivityResult.
     */
    @Override
    public void jumpToTicketDetail(BizOrdersMo order) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "22")) {
            incrementalChange.surgeon$dispatch("22", new Object[]{this, order});
            return;
        }
        Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
        intent.putExtra("orderId", order.tbOrderId);
        intent.putExtra("biztype", order.bizType);
        try {
            if (!TextUtils.isEmpty(order.fullTicketStatus)) {
                ProductFullStatus originalProductStatus = ProductFullStatus.valueOf(order
                    .fullTicketStatus);
                intent.putExtra("KEY_ORDER_STATUS", originalProductStatus);
            }
        } catch (Exception e) {
        }
        if (1 == orderPageType) {
            if (TextUtils.equals(order.bizType, BizOrdersMo.BizType.POPCORN.type)) {
                intent.putExtra("scroll", "sale");
            }
        }
        if (1 == orderPageType) {
            onUTButtonClick("SaleGoodsItemClick", "orderId", order.tbOrderId);
        } else {
            onUTButtonClick("MyTicketItemClick", "orderId", order.tbOrderId);
        }
        startActivityForResult(intent, 102);
    }

    @Override
    public void jumpToCinemaComment(BizOrdersMo order) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "29")) {
            incrementalChange.surgeon$dispatch("29", new Object[]{this, order});
            return;
        }
        CinemaCommentNavigator.openCinemaComment(getContext(), order
            .tbOrderId, order.cinemaId);
        // Tracking type is 2 only when cinemaEvaluateStatus is exactly 1; a null status or any
        // other value reports 1.
        int type = (order.cinemaEvaluateStatus != null && order.cinemaEvaluateStatus == 1) ? 2 : 1;
        UtControlTracker.trackControl("CinemaCommentClick", "type", String.valueOf(type));
    }

    /**
     * Without a commentId the comment page opens for a new comment with the film name and the
     * order id under KEY_FILM_ORDER, the same key onReceive reads from KEY_ACTION_UPDATE_MYCOMMENT
     * broadcasts. With a commentId it opens that comment for editing with the keyboard forced
     * open. The tracked type is "2" for new and "1" for edit.
     */
    @Override
    public void jumpToFilmComment(BizOrdersMo order) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "34")) {
            incrementalChange.surgeon$dispatch("34", new Object[]{this, order});
            return;
        }
        // The activity is started from the host activity, not through startActivityForResult, so
        // onActivityResult does not see its result.
        Intent intent = new Intent();
        intent.putExtra("showid", order.filmId);
        intent.setClass(getActivity(), FilmShowSingleCommentActivity.class);
        String from;
        if (order.commentId == null) {
            intent.putExtra("showname", order.title);
            intent.putExtra("KEY_FILM_ORDER", order.tbOrderId);
            from = "2";// 提交新评论，没有commentId
        } else {
            from = "1";// 跳转编辑评论
            String id = order.commentId + "";
            intent.putExtra("commentid", id);
            intent.putExtra("KEY_COMMENT_FORCE_SHOW_KEYBOARD", true);
        }
        getActivity().startActivity(intent);

        UtControlTracker.trackControl("MovieCommentClick", "type", from);
    }

    /**
     * Asks before cancelling an unpaid order. Only the positive "确定取消" (confirm cancel) button
     * calls presenter.closeUnpayOrder with the row, order id and type, and only type 0 tracks that
     * confirm. The "继续支付" (keep paying) button just closes the dialog.
     */
    @Override
    public void closeUnPayOrder(RecyclerExtDataItem item, String orderId, int type) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "31")) {
            incrementalChange.surgeon$dispatch("31",
                new Object[]{this, item, orderId, Integer.valueOf(type)});
            return;
        }
        TicketListAlertDialog dialog = new TicketListAlertDialog();
        String title = "确认要取消付款？";
        String subTitle = "当前享受的优惠可能无法保留";
        String cancelText = "继续支付";
        String okText = "确定取消";
        dialog.setTicketListAlertDialog(title, subTitle, cancelText, okText);
        dialog.setOnBottomActionBtnClickListener((which, data) -> {
            if (which == dialog.getPOSITIVE_BUTTOM()) {
                if (type == 0) {
                    onUTButtonClick("Cancel_Order_Button_Confirm");
                }
                presenter.closeUnpayOrder(item, orderId, type);
            }
            dialog.dismiss();
        });
        dialog.show(getContext(), "MyOrdersFragment item delete dialog");
    }

    /**
     * Dismisses the progress dialog, toasts, then removes the cancelled row with the same
     * layout-time deferral as ticketTimeOut. Finally it sends LocalBroadcastHelper's refresh
     * broadcast.
     */
    @Override
    public void closeUnPaySuccess(RecyclerExtDataItem item) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "32")) {
            incrementalChange.surgeon$dispatch("32", new Object[]{this, item});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("已成功取消订单", Toast.LENGTH_SHORT);

        // 布局计算期间不能移除，延后执行
        int index = adapter.indexOfRecycleItem(item);
        // A row that is no longer in the adapter (index -1) is left alone, but the refresh
        // broadcast below is still sent.
        if (index >= 0) {
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(() -> {
                    adapter.removeItemAt(index);
                    adapter.notifyItemRemoved(index);
                });
            } else {
                adapter.removeItemAt(index);
                adapter.notifyItemRemoved(index);
            }
        }
        LocalBroadcastHelper.sendRefreshBroadcast();
    }

    /**
     * Shows the same failure toast whatever errorCode is passed.
     */
    @Override
    public void closeUnPayFail(int errorCode) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "33")) {
            incrementalChange.surgeon$dispatch("33", new Object[]{this, errorCode});
            return;
        }
        getBaseActivity().dismissProgressDialog();
        getBaseActivity().toast("取消订单失败", Toast.LENGTH_SHORT);
    }

    /**
     * When the config object is missing or its isPreAdd is "true" in any letter case, this takes
     * the adapter preloaded for this class from the registry. Its RecycledViewPool then becomes
     * the list's pool, so view holders created in advance are reused. A missing adapter or pool
     * leaves the RecyclerView's own pool in place.
     */
    public void updateAdapterCache() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        FeedPreAdapterOrangeModel orangeModel = ConfigUtil.getConfigCenterObj(FeedPreAdapterOrangeModel.class, "feedOrderAddRecyclerAdapter");
        if (orangeModel == null || "true".equalsIgnoreCase(orangeModel.isPreAdd)) {
            preLoadAdapter = PreLoadAdapter.AdapterRegistry.take(MyOrdersFragment.class, false);
            if (preLoadAdapter != null) {
                RecyclerView.RecycledViewPool pool = preLoadAdapter.getRecycledPool();
                if (pool != null) {
                    recyclerView.setRecycledViewPool(pool);
                }
            }
        }

    }

    /**
     * The flag is set before super.onPause, and onResume reads it on the NFT tab.
     */
    @Override
    public void onPause() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "36")) {
            incrementalChange.surgeon$dispatch("36", new Object[]{this});
            return;
        }
        isLeave = true;
        super.onPause();
    }

    /**
     * Only the NFT tab reloads on return, and only after a pause, which skips the first resume.
     * The flag is cleared after the reload; on other tabs it stays true and is not read.
     */
    @Override
    public void onResume() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "35")) {
            incrementalChange.surgeon$dispatch("35", new Object[]{this});
            return;
        }
        if (orderPageType == 3) {
            if (isLeave){
                onRefresh(false);
                isLeave = false;
            }
        }
        super.onResume();
    }

    /**
     * Undoes the onCreate and updateAdapterCache work: the receiver is unregistered when it was
     * registered on tab 0, and a taken preloaded adapter has its context cleared and this class is
     * removed from the registry.
     */
    @Override
    public void onDestroy() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "30")) {
            incrementalChange.surgeon$dispatch("30", new Object[]{this});
            return;
        }
        super.onDestroy();
        if (broadcastManager != null && broadCastReceiver != null) {
            broadcastManager.unregisterReceiver(broadCastReceiver);
        }
        if (preLoadAdapter != null) {
            preLoadAdapter.clearContext();
            PreLoadAdapter.AdapterRegistry.unregister(MyOrdersFragment.class);
        }
    }
}
