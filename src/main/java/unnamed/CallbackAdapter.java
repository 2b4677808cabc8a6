/*
 * Bridges many listener interfaces from different libraries to one object. Each constructor
 * records a kind code and a target. Each callback casts the target back to the one type it serves
 * and forwards its arguments to a handler on that type. The kind is read only where two targets
 * share one interface: LZ77 blocks, byte supply and feed feedback clicks. Everywhere else it is
 * ignored, so a callback invoked on an adapter built for another target fails with a
 * ClassCastException at the cast. Both fields are final and set once, and the adapter keeps no
 * other state.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.msp.model.H5PayCallback;
import com.alipay.android.msp.model.H5PayResultModel;
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment;
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.FastFilterListener;
import com.taobao.movie.android.app.ui.filmlist.fragment.WantedFilmListFragment;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentLongClickListener;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction.FilmDetailIntroductionViewHolderV2;
import com.taobao.movie.android.app.ui.filmdetail.v2.widget.ExpandableTextView2V2;
import com.taobao.movie.android.app.ui.product.MyOrdersFragment;
import com.taobao.movie.android.app.ui.product.TicketDetailBaseFragment;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageListFragment;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleMoreItem;
import com.taobao.movie.android.app.ui.widget.FoodsNotifyView;
import com.taobao.movie.android.common.item.feed.FeedBaseItem;
import com.taobao.movie.android.common.item.feed.FeedBigImageItem;
import com.taobao.movie.android.common.item.feed.FeedThreeImageItem;
import com.taobao.movie.android.common.item.feed.widget.FeedItemBottomMediaInfoView;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.SwitchButton;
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

import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.commons.compress.compressors.lz4.BlockLZ4CompressorOutputStream;
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream;
import org.apache.commons.compress.utils.ByteUtils;

public final class CallbackAdapter implements H5PayCallback, RelatedVideoListDialog.VideoSelectCallback,
        ExFlowLayout.FoldLineCallback, FastFilterListener, CommentEditText.ITagAttrListener,
        ExpandableTextView2V2.OnExpandStateChangeListener, FilmScheduleSaleMoreItem.OnSaleMoreItemClick,
        FoodsNotifyView.OnClickListener, FeedItemBottomMediaInfoView.OnViewBlockClickListener,
        SwitchButton.OnCheckedChangeListener, QQLikePopupWindow.OnPopupListItemClickListener,
        MoAlertDialog.OnBottomActionBtnClickListener, LoginExtService.OnLoginResultInterface,
        Solid.OnInitFinishCallback, MemoryStateListener, QualityStreamProcessor.OnResponseCallable,
        KeyEventChannel.EventResponseHandler, ViewUtils.ViewVisitor, Consumer, Predicate, EventListener.Factory,
        LZ77Compressor.Callback, ByteUtils.ByteSupplier {

    /**
     * Selects which target the shared callbacks dispatch to.
     */
    public final int kind;
    /**
     * The object every callback forwards to. Its runtime type must match the constructor that set
     * kind, because the callbacks cast it without checking.
     */
    public final Object target;

    /**
     * Runs the kind 13 Runnable only for status 0; for example, status 0 runs it, while 1 or -1
     * does nothing.
     */
    @Override
    public void OnResultStatus(int i) {
        Runnable runnable = (Runnable) this.target;
        if (i == 0) {
            runnable.run();
        }
    }

    @Override
    public void onLayoutFold(boolean z) {
        CinemaInPageItem.ViewHolder viewHolder = (CinemaInPageItem.ViewHolder) this.target;
        // Folded (z true) gives 0, View.VISIBLE, which shows the collapsed icon; unfolded gives 4,
        // View.INVISIBLE, which hides it but keeps its layout space.
        viewHolder.collapsedIcon.setVisibility(z ? 0 : 4);
    }

    /**
     * Kind 10: the activity receives H5 pay results through onPayResult.
     */
    public CallbackAdapter(Activity activity) {
        kind = 10;
        this.target = activity;
    }

    /**
     * Kind 0: fast-filter selections reach this fragment through onFilter.
     */
    public CallbackAdapter(CinemasBaseFragment cinemasBaseFragment) {
        kind = 0;
        this.target = cinemasBaseFragment;
    }

    /**
     * Kind 1: only onLayoutFold uses this view holder.
     */
    public CallbackAdapter(CinemaInPageItem.ViewHolder viewHolder) {
        kind = 1;
        this.target = viewHolder;
    }

    public CallbackAdapter(WantedFilmListFragment fragment) {
        kind = 3;
        this.target = fragment;
    }

    public CallbackAdapter(CommentLongClickListener commentLongClickListener) {
        kind = 4;
        this.target = commentLongClickListener;
    }

    public CallbackAdapter(FilmDetailIntroductionViewHolderV2 filmDetailIntroductionViewHolderV2) {
        kind = 5;
        this.target = filmDetailIntroductionViewHolderV2;
    }

    public CallbackAdapter(TicketDetailBaseFragment fragment) {
        kind = 8;
        this.target = fragment;
    }

    public CallbackAdapter(SchedulePageListFragment schedulePageListFragment) {
        kind = 9;
        this.target = schedulePageListFragment;
    }

    public CallbackAdapter(FeedBigImageItem feedBigImageItem) {
        kind = 11;
        this.target = feedBigImageItem;
    }

    public CallbackAdapter(FeedThreeImageItem feedThreeImageItem) {
        kind = 12;
        this.target = feedThreeImageItem;
    }

    /**
     * Kind 14: test asks LocalEventBus whether this receiver accepts an event.
     */
    public CallbackAdapter(LocalEventBus.EventReceiver eventReceiver) {
        kind = 14;
        this.target = eventReceiver;
    }

    public CallbackAdapter(TicketListAlertDialog ticketListAlertDialog) {
        kind = 7;
        this.target = ticketListAlertDialog;
    }

    public CallbackAdapter(SolidManager solidManager) {
        kind = 16;
        this.target = solidManager;
    }

    public CallbackAdapter(AsyncViewMemoryManager asyncViewMemoryManager) {
        kind = 17;
        this.target = asyncViewMemoryManager;
    }

    public CallbackAdapter(PlayInfoUpsResponse playInfoUpsResponse) {
        kind = 18;
        this.target = playInfoUpsResponse;
    }

    public CallbackAdapter(SmartVideoPlayManager2 smartVideoPlayManager2) {
        kind = 6;
        this.target = smartVideoPlayManager2;
    }

    public CallbackAdapter(KeyboardManager.Responder.OnKeyEventHandledCallback onKeyEventHandledCallback) {
        kind = 19;
        this.target = onKeyEventHandledCallback;
    }

    /**
     * Kind 15: accept(Object) reports errors to this observer.
     */
    public CallbackAdapter(Observer observer) {
        kind = 15;
        this.target = observer;
    }

    /**
     * Kind 13: OnResultStatus runs this only after a zero status.
     */
    public CallbackAdapter(Runnable runnable) {
        kind = 13;
        this.target = runnable;
    }

    public CallbackAdapter(CommentReplyUiHelper commentReplyUiHelper) {
        kind = 2;
        this.target = commentReplyUiHelper;
    }

    public CallbackAdapter(EventListener eventListener) {
        kind = 21;
        this.target = eventListener;
    }

    /**
     * Kinds 22 and 25 share accept(Block), and 22 selects the block LZ4 stream.
     */
    public CallbackAdapter(BlockLZ4CompressorOutputStream blockLZ4CompressorOutputStream) {
        kind = 22;
        this.target = blockLZ4CompressorOutputStream;
    }

    /**
     * Kinds 23 and 24 share getAsByte, and 23 selects the framed LZ4 stream.
     */
    public CallbackAdapter(FramedLZ4CompressorInputStream framedLZ4CompressorInputStream) {
        kind = 23;
        this.target = framedLZ4CompressorInputStream;
    }

    public CallbackAdapter(FramedSnappyCompressorInputStream framedSnappyCompressorInputStream) {
        kind = 24;
        this.target = framedSnappyCompressorInputStream;
    }

    public CallbackAdapter(SnappyCompressorOutputStream snappyCompressorOutputStream) {
        kind = 25;
        this.target = snappyCompressorOutputStream;
    }

    /**
     * Kind 20: run(View) passes this class array with each visited view to ViewUtils.b.
     */
    public CallbackAdapter(Class[] classes) {
        kind = 20;
        this.target = classes;
    }

    /**
     * Casts the value to Exception, so this Consumer must only be given exceptions; it hands the
     * exception and the kind 15 observer to RequestObservable.notifyError.
     */
    @Override
    public void accept(Object object) {
        RequestObservable.notifyError((Observer) target, (Exception) object);
    }

    @Override
    public void accept(LZ77Compressor.Block block) {
        // Kind 22 forwards to the block LZ4 stream, and every other kind falls through to the
        // Snappy stream, so only kinds 22 and 25 work here.
        switch (kind) {
            case 22:
                BlockLZ4CompressorOutputStream.a((BlockLZ4CompressorOutputStream) target, block);
                return;
            default:
                SnappyCompressorOutputStream.a((SnappyCompressorOutputStream) target, block);
                return;
        }
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.a((EventListener) target, call);
    }

    @Override
    public int getAsByte() {
        // Kind 23 reads the next byte from the framed LZ4 stream; any other kind reads from the
        // framed Snappy stream, which needs kind 24.
        switch (kind) {
            case 23:
                return FramedLZ4CompressorInputStream.a((FramedLZ4CompressorInputStream) target);
            default:
                return FramedSnappyCompressorInputStream.a((FramedSnappyCompressorInputStream) target);
        }
    }

    @Override
    public BitStream getBitStreamFromOnline(Quality quality, String streamType) {
        // Asks the kind 18 play info response for the online stream that matches the quality and
        // stream type.
        return PlayInfoUpsResponse.getOnlineBitStream((PlayInfoUpsResponse) target, quality, streamType);
    }

    @Override
    public void onActionBtnClick(int i, Object object) {
        // Hands the button index and payload, together with the kind 7 dialog, to
        // MyOrdersFragment.
        MyOrdersFragment.onTicketDialogAction((TicketListAlertDialog) target, i, object);
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean z) {
        WantedFilmListFragment.onBuySwitchChanged((WantedFilmListFragment) target, button, z);
    }

    @Override
    public void onClick() {
        // FoodsNotifyView's click carries no arguments, so only the kind 8 fragment is passed on.
        TicketDetailBaseFragment.onFoodsNotifyClick((TicketDetailBaseFragment) target);
    }

    @Override
    public void onExpandStateChanged(TextView view, boolean z) {
        FilmDetailIntroductionViewHolderV2.onIntroExpandStateChanged((FilmDetailIntroductionViewHolderV2) target, view, z);
    }

    @Override
    public void onFeedBackClick(View view) {
        FeedBaseItem item;
        // Kind 11 selects the big-image item and any other kind the three-image item; both are
        // FeedBaseItem, so a single call serves both.
        switch (kind) {
            case 11:
                item = (FeedBigImageItem) this.target;
                break;
            default:
                item = (FeedThreeImageItem) this.target;
                break;
        }
        item.onFeedBackClick(view);
    }

    @Override
    public void onFilter(List list) {
        // Forwards the chosen filter list to the kind 0 fragment.
        CinemasBaseFragment.onFastFilter((CinemasBaseFragment) target, list);
    }

    @Override
    public void onFinish(boolean z) {
        // Passes Solid's init outcome to the kind 16 manager.
        SolidManager.onSolidInitFinish((SolidManager) target, z);
    }

    @Override
    public void onFrameworkResponse(boolean z) {
        // Relays the framework's boolean reply, with the kind 19 handled-callback, to
        // KeyChannelResponder.a.
        KeyChannelResponder.a((KeyboardManager.Responder.OnKeyEventHandledCallback) target, z);
    }

    @Override
    public void onLowMemory() {
        AsyncViewMemoryManager.handleLowMemory((AsyncViewMemoryManager) target);
    }

    @Override
    public void onPayResult(H5PayResultModel model) {
        // Sends the kind 10 activity and the pay result to H5PayResultHandler.handlePayResult.
        H5PayResultHandler.handlePayResult((Activity) target, model);
    }

    @Override
    public void onPopupListItemClick(View view, int i, int i1) {
        CommentLongClickListener.onPopupItemClick((CommentLongClickListener) target, view, i, i1);
    }

    @Override
    public void onSaleMoreItemClick() {
        SchedulePageListFragment.onSaleMoreClick((SchedulePageListFragment) target);
    }

    @Override
    public void onTagAttrChange(CommentEditText text) {
        // Lets the kind 2 helper react to the edit text's tag change.
        CommentReplyUiHelper.clearTargetIfEmpty((CommentReplyUiHelper) target, text);
    }

    @Override
    public void onVideoSelect(SmartVideoMo mo) {
        SmartVideoPlayManager2.selectVideo((SmartVideoPlayManager2) target, mo);
    }

    @Override
    public boolean run(View view) {
        // Returns ViewUtils.b's verdict for the view checked against the stored class array.
        return ViewUtils.b((Class[]) target, view);
    }

    @Override
    public boolean test(Object object) {
        return LocalEventBus.acceptsEvent((LocalEventBus.EventReceiver) target, object);
    }
}
