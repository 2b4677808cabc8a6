/*
 * Adapts one object to many callback interfaces: a constructor records the object it wraps in
 * target and a numeric kind, and each interface method casts target back to the type its matching
 * constructor took and passes the call on. Most methods hand target plus the callback arguments to
 * a static helper. A few act directly, such as running a stored Runnable after a login result or
 * choosing between two feed item types by kind. Only the callback paired with the constructor used
 * may be invoked, since any other one fails its cast with ClassCastException.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.ut.DogCat;
import com.alipay.android.msp.model.H5PayCallback;
import com.alipay.android.msp.model.H5PayResultModel;
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction.FilmDetailIntroductionViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailMediaManager;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandableTextView2V2;
import com.taobao.movie.android.app.ui.product.MyOrdersFragment;
import com.taobao.movie.android.app.ui.product.TicketDetailBaseFragment;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageListFragment;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleMoreItem;
import com.taobao.movie.android.app.ui.widget.FoodsNotifyView;
import com.taobao.movie.android.common.h5windvane.plugin.MoviePayPlugin;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedBigImageItem;
import com.taobao.movie.android.common.item.feed.FeedThreeImageItem;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.commonui.widget.banner.QQLikePopupWindow;
import com.taobao.movie.android.commonutil.LocalEventBus;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.TicketListAlertDialog;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.net.mtop.rx.RequestObservable;
import com.taobao.movie.android.solid.SolidManager;
import com.youku.arch.solid.Solid;
import com.youku.arch.v3.view.preload.core.AsyncViewMemoryManager;
import com.youku.arch.v3.view.preload.core.MemoryStateListener;
import com.youku.playerservice.axp.item.BitStream;
import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.playinfo.PlayInfoUpsResponse;
import com.youku.playerservice.axp.playinfo.QualityStreamProcessor;

import io.flutter.embedding.android.KeyChannelResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.util.ViewUtils;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Shared callback object: each constructor stores its target and a kind, and every callback
 * forwards to the static handler that belongs to that target.
 */
public final class ListenerAdapter implements H5PayCallback, RelatedVideoListDialog.VideoSelectCallback,
        ExpandableTextView2V2.OnExpandStateChangeListener, FilmScheduleSaleMoreItem.OnSaleMoreItemClick,
        FoodsNotifyView.OnClickListener, FeedItemBottomMediaInfoView.OnViewBlockClickListener,
        QQLikePopupWindow.OnPopupListItemClickListener, MoAlertDialog.OnBottomActionBtnClickListener,
        LoginExtService.OnLoginResultInterface, Solid.OnInitFinishCallback, MemoryStateListener,
        QualityStreamProcessor.OnResponseCallable, KeyEventChannel.EventResponseHandler, ViewUtils.ViewVisitor,
        Consumer, Predicate, EventListener.Factory {
    /**
     * Each constructor sets its own value from 0 to 17; within this class only onFeedBackClick
     * reads it, to tell the two feed item types apart.
     */
    public final int kind;
    /**
     * Final, so an adapter stays bound to one object for its whole life, and each callback assumes
     * that object has the runtime type its cast names.
     */
    public final Object target;

    /**
     * Kind 6, paired with onPayResult.
     */
    public ListenerAdapter(Activity activity) {
        this.kind = 6;
        this.target = activity;
    }

    /**
     * Kind 0, paired with onPopupListItemClick, which reaches the outer CommentView2Generation
     * through this$0.
     */
    public ListenerAdapter(CommentView2Generation$2 interfacePlaceholder) {
        this.kind = 0;
        this.target = interfacePlaceholder;
    }

    public ListenerAdapter(FilmDetailIntroductionViewHolderV2 holderV2) {
        this.kind = 1;
        this.target = holderV2;
    }

    public ListenerAdapter(FilmDetailMediaManager manager) {
        this.kind = 2;
        this.target = manager;
    }

    public ListenerAdapter(TicketDetailBaseFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ListenerAdapter(SchedulePageListFragment schedulePageListFragment) {
        this.kind = 5;
        this.target = schedulePageListFragment;
    }

    /**
     * Kinds 7 and 8 (next constructor) both serve onFeedBackClick; only 7 makes that method take
     * the big-image cast.
     */
    public ListenerAdapter(FeedBigImageItem feedBigImageItem) {
        this.kind = 7;
        this.target = feedBigImageItem;
    }

    public ListenerAdapter(FeedThreeImageItem feedThreeImageItem) {
        this.kind = 8;
        this.target = feedThreeImageItem;
    }

    public ListenerAdapter(LocalEventBus.EventReceiver eventReceiver) {
        this.kind = 10;
        this.target = eventReceiver;
    }

    public ListenerAdapter(TicketListAlertDialog ticketListAlertDialog) {
        this.kind = 3;
        this.target = ticketListAlertDialog;
    }

    public ListenerAdapter(SolidManager solidManager) {
        this.kind = 12;
        this.target = solidManager;
    }

    public ListenerAdapter(AsyncViewMemoryManager asyncViewMemoryManager) {
        this.kind = 13;
        this.target = asyncViewMemoryManager;
    }

    public ListenerAdapter(PlayInfoUpsResponse playInfoUpsResponse) {
        this.kind = 14;
        this.target = playInfoUpsResponse;
    }

    /**
     * Kind 15, paired with onFrameworkResponse.
     */
    public ListenerAdapter(KeyboardManager.Responder.OnKeyEventHandledCallback onKeyEventHandledCallback) {
        this.kind = 15;
        this.target = onKeyEventHandledCallback;
    }

    /**
     * Kind 11, paired with accept, which reports errors to this observer.
     */
    public ListenerAdapter(Observer observer) {
        this.kind = 11;
        this.target = observer;
    }

    /**
     * Kind 9, paired with OnResultStatus.
     */
    public ListenerAdapter(Runnable runnable) {
        this.kind = 9;
        this.target = runnable;
    }

    public ListenerAdapter(EventListener eventListener) {
        this.kind = 17;
        this.target = eventListener;
    }

    /**
     * Kind 16, paired with run as a view visitor.
     */
    public ListenerAdapter(Class[] clsArr) {
        this.kind = 16;
        this.target = clsArr;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object error) {
        // The cast requires the value to be an Exception; a Throwable that is not one, such as an
        // Error, raises ClassCastException here instead of reaching the observer.
        RequestObservable.notifyError((Observer) this.target, (Exception) error);
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Nothing is cached here; every call goes to EventListener.a with the stored listener and
        // this call, and its result is returned as is.
        return EventListener.a((EventListener) this.target, call);
    }

    @Override // com.youku.playerservice.axp.playinfo.QualityStreamProcessor.OnResponseCallable
    public BitStream getBitStreamFromOnline(Quality quality, String streamKey) {
        // The stored response, quality and key go to findBitStream, so the result, including
        // whether it can be null, is whatever that lookup returns.
        return PlayInfoUpsResponse.findBitStream((PlayInfoUpsResponse) this.target, quality, streamKey);
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog.OnBottomActionBtnClickListener
    public void onActionBtnClick(int i, Object data) {
        // The click index i and its data are passed unchanged along with the dialog this adapter
        // was built around.
        MyOrdersFragment.onTicketDialogAction((TicketListAlertDialog) this.target, i, data);
    }

    @Override // com.taobao.movie.android.app.ui.widget.FoodsNotifyView.OnClickListener
    public void onClick() {
        TicketDetailBaseFragment.onFoodsNotifyClick((TicketDetailBaseFragment) this.target);
    }

    @Override // com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandableTextView2V2.OnExpandStateChangeListener
    public void onExpandStateChanged(TextView textView, boolean expanded) {
        FilmDetailIntroductionViewHolderV2.onIntroductionExpandStateChanged((FilmDetailIntroductionViewHolderV2) this.target, textView, expanded);
    }

    @Override // com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView.OnViewBlockClickListener
    public void onFeedBackClick(View view) {
        FeedBaseItem feedBaseItem;
        // Only kind 7 selects FeedBigImageItem; every other kind takes the FeedThreeImageItem
        // cast. For example new ListenerAdapter(threeImageItem) has kind 8, so i != 7 and the
        // three-image cast runs.
        int i = this.kind;
        if (i != 7) {
            feedBaseItem = (FeedThreeImageItem) this.target;
        } else {
            feedBaseItem = (FeedBigImageItem) this.target;
        }
        // Both item types are used through the common FeedBaseItem type, so the branch above only
        // decides the cast and the same call serves either.
        feedBaseItem.onFeedBackClick(view);
    }

    @Override // com.youku.arch.solid.Solid.OnInitFinishCallback
    public void onFinish(boolean success) {
        // The success flag from initialisation is handed on unchanged with the stored manager.
        SolidManager.onSolidInitFinish((SolidManager) this.target, success);
    }

    @Override // io.flutter.embedding.engine.systemchannels.KeyEventChannel.EventResponseHandler
    public void onFrameworkResponse(boolean handled) {
        // The handled flag is forwarded together with the stored key-event callback to
        // KeyChannelResponder.a.
        KeyChannelResponder.a((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target, handled);
    }

    @Override // com.youku.arch.v3.view.preload.core.MemoryStateListener
    public void onLowMemory() {
        // Has no arguments of its own; the stored manager is the only input the handler receives.
        AsyncViewMemoryManager.handleLowMemory((AsyncViewMemoryManager) this.target);
    }

    @Override // com.alipay.android.msp.model.H5PayCallback
    public void onPayResult(H5PayResultModel h5PayResultModel) {
        MoviePayPlugin.handlePayResult((Activity) this.target, h5PayResultModel);
    }

    @Override // com.taobao.movie.android.commonui.widget.banner.QQLikePopupWindow.OnPopupListItemClickListener
    public void onPopupListItemClick(View view, int i, int i2) {
        // i2 selects the action: 0 runs the more action and logs a click, 1 raises a
        // delete-comment event, and any other value does nothing; view and i are ignored.
        CommentView2Generation$2 commentView2Generation$2 = (CommentView2Generation$2) this.target;
        // Throws NullPointerException at once if the adapter was built with a null target, before
        // this$0 is read.
        Objects.requireNonNull(commentView2Generation$2);
        if (i2 == 0) {
            CommentView2Generation.handleMoreAction(commentView2Generation$2.this$0);
            // The click is logged only after handleMoreAction returns, carrying the outer view's
            // video and show ids and a fixed type of "1".
            DogCat.shared.get().click("MoreActionClick").properties("video_id", CommentView2Generation.getVideoId(commentView2Generation$2.this$0), "show_id", CommentView2Generation.getShowId(commentView2Generation$2.this$0), "type", "1").send();
        } else if (i2 == 1) {
            // The delete request goes to the comment event listener held by the outer view, which
            // is also passed as the event's subject.
            CommentView2Generation.getCommentEventListener(commentView2Generation$2.this$0).onDeleteCommentEvent(commentView2Generation$2.this$0);
        }
    }

    @Override // com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleMoreItem.OnSaleMoreItemClick
    public void onSaleMoreItemClick() {
        SchedulePageListFragment.onSaleMoreClick((SchedulePageListFragment) this.target);
    }

    @Override // com.taobao.movie.android.app.common.widget.RelatedVideoListDialog.VideoSelectCallback
    public void onVideoSelect(SmartVideoMo smartVideoMo) {
        FilmDetailMediaManager.onRelatedVideoSelect((FilmDetailMediaManager) this.target, smartVideoMo);
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int i) {
        Runnable runnable = (Runnable) this.target;
        // Only status 0 runs the stored action; any other status drops it, so the runnable may
        // never run for this adapter.
        if (i == 0) {
            runnable.run();
        }
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object event) {
        // Serves as an Rx filter: an event passes only when matchesEvent returns true for the
        // stored receiver.
        return LocalEventBus.matchesEvent((LocalEventBus.EventReceiver) this.target, event);
    }

    @Override // io.flutter.util.ViewUtils.ViewVisitor
    public boolean run(View view) {
        // The visitor's result comes from ViewUtils.b, given the stored class array and the
        // visited view.
        return ViewUtils.b((Class[]) this.target, view);
    }
}
