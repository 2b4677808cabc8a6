/*
 * Shows the pictures of one chosen album as a list, tracks which are checked and relays selection
 * events to the host PictureSelectActivity. The host picks an album through onChooseAlbum; with
 * the view present the list is rebuilt at once, otherwise the group waits for onViewCreated.
 * addSimpleListView builds the ListView and adapter once, then loads the album's pictures off the
 * main thread into the adapter, the footer count and the empty view. An RxBus2 subscription made
 * in onViewCreated applies check and uncheck events to the adapter. Both subscriptions go into
 * mSubscription, created in onCreate and cleared in onDestroyView.
 */
package com.taobao.movie.android.common.albumselector.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.albumselector.activity.PictureSelectActivity;
import com.taobao.movie.android.common.albumselector.adapter.PictureListAdapter;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum;
import com.taobao.movie.android.common.albumselector.listener.OnEventListener;
import com.taobao.movie.android.common.picturepreviewer.ImageUrlEntity;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.net.rxjava.RxBus2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DisplayUtil2;
import unnamed.ListHolder;
import unnamed.CompositeDisposable2;
import com.taobao.movie.android.common.albumselector.entity.PictureAlbumGroup;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;
import unnamed.AppDirUtils;
import unnamed.PhotoAlbumLoader;

public class PictureSelectFragment extends BaseFragment implements OnEventListener {
    private static transient ISurgeon $surgeonFlag = null;
    private static final String TAG = "PictureSelectFragment";
    private FrameLayout mContentContainer;
    /**
     * Album chosen most recently; kept so onViewCreated can build the list when onChooseAlbum ran
     * before the view existed.
     */
    private PictureAlbumGroup mCurPhotoAlbumGroup;
    private TextView mEmptyView;
    private TextView mFooterTxv;
    private boolean isSingleChoose = false;
    private ListView mListView;
    private PictureListAdapter mLocalPhotoListAdapter;
    /**
     * Set only in onViewCreated by casting getActivity(); until then the forwarding listener
     * methods drop their calls.
     */
    private PictureSelectActivity mParentActicity;
    /**
     * Created in onCreate, so onViewCreated and addSimpleListView rely on onCreate having run
     * first.
     */
    private CompositeDisposable2 mSubscription;
    private View mView;
    /**
     * maxSum and hasSelectedNum are read from the arguments in onCreate and handed to the adapter
     * when the list is first built, so later changes do not reach it.
     */
    private int maxSum;
    private LinearLayout progressLayout;
    private int hasSelectedNum;

    /**
     * Static accessors through which the anonymous subscribers below reach this fragment's private
     * members.
     */
    static void access$000(PictureSelectFragment x0) {
        x0.removeProgressView();
    }

    static TextView access$100(PictureSelectFragment x0) {
        return x0.mFooterTxv;
    }

    static PictureListAdapter access$200(PictureSelectFragment x0) {
        return x0.mLocalPhotoListAdapter;
    }

    static TextView access$300(PictureSelectFragment x0) {
        return x0.mEmptyView;
    }

    static PictureSelectActivity access$400(PictureSelectFragment x0) {
        return x0.mParentActicity;
    }

    /**
     * Called once a picture list arrives, taking the loading indicator off the content container.
     */
    private void removeProgressView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            this.mContentContainer.removeView(this.progressLayout);
        }
    }

    public void addSimpleListView(PictureAlbumGroup photoAlbumGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, photoAlbumGroup});
            return;
        }
        Logger4.trace(TAG, "addSimpleListView(photoAlbumGroup=" + photoAlbumGroup + ")");
        // Every call empties the container and re-adds the same list, so switching albums reuses
        // one ListView and one adapter.
        this.mContentContainer.removeAllViews();
        // The list, footer and adapter are built only on the first call, so the adapter keeps the
        // single-choice flag, already-selected count and maximum it was given then.
        if (this.mListView == null) {
            this.mListView = new ListView(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.choose_photo_upload_footer, null);
            this.mFooterTxv = inflate.findViewById(R.id.choose_footer_txv);
            // The footer is 48 dp tall, spans the list width and is added as not selectable; it
            // shows the total picture count.
            inflate.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil2.dpToPx(getContext(), 48.0f)));
            this.mListView.addFooterView(inflate, null, false);
            this.mListView.setDivider(null);
            this.mLocalPhotoListAdapter = new PictureListAdapter(this.mListView, getActivity(), this.isSingleChoose, this, this.hasSelectedNum, this.maxSum);
            this.mListView.setAdapter(this.mLocalPhotoListAdapter);
        }
        this.mContentContainer.addView(this.mListView);
        Logger4.trace(TAG, "-------------");
        // Pictures load off the main thread on Schedulers.io(), and results come back on the main
        // thread. The disposable goes into mSubscription, so a load still running when the view is
        // destroyed is dropped.
        this.mSubscription.add(Flowable.just(photoAlbumGroup.bucketId).map(new Function<String, List<PictureAlbum>>() {
            private static transient ISurgeon $surgeonFlag;

            @Override // io.reactivex.functions.Function
            public List<PictureAlbum> apply(String str) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (List) surgeon.surgeon$dispatch("1", new Object[]{this, str});
                }
                // Runs on an io() thread, reading the fragment's context there.
                return PhotoAlbumLoader.loadPictures(PictureSelectFragment.this.getContext(), str);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<PictureAlbum>>() {
            private static transient ISurgeon $surgeonFlag;

            @Override // io.reactivex.functions.Consumer
            public void accept(List<PictureAlbum> list) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, list});
                } else if (list != null) {
                    Logger4.info(PictureSelectFragment.TAG, StringBuilderUtil2.createBuilder("onNext(photoAlba=").append(list.size()).append(")").toString());
                    // Example: a list of 12 pictures fills the adapter, sets the footer to the
                    // total_photo_count text with 12, hides the empty view (8 is View.GONE) and
                    // removes the progress view; an empty list shows the empty view instead (0 is
                    // View.VISIBLE).
                    PictureSelectFragment.access$200(PictureSelectFragment.this).setData(list, null);
                    PictureSelectFragment.access$100(PictureSelectFragment.this).setText(PictureSelectFragment.this.getString(R.string.total_photo_count, Integer.valueOf(list.size())));
                    if (list.isEmpty()) {
                        AppDirUtils.setVisibility(PictureSelectFragment.access$300(PictureSelectFragment.this), 0);
                    } else {
                        AppDirUtils.setVisibility(PictureSelectFragment.access$300(PictureSelectFragment.this), 8);
                    }
                    PictureSelectFragment.access$000(PictureSelectFragment.this);
                }
            }
        }));
    }

    @Override // com.taobao.movie.android.common.albumselector.listener.OnEventListener
    public void clickSingleAlbum(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(position)});
            return;
        }
        // Like the other listener methods, this only forwards to the host and does nothing before
        // onViewCreated has set it.
        PictureSelectActivity pictureSelectActivity = this.mParentActicity;
        if (pictureSelectActivity != null) {
            pictureSelectActivity.clickSingleAlbum(position);
        }
    }

    public ArrayList<PictureAlbum> getAllItem() {
        ISurgeon surgeon = $surgeonFlag;
        // Both getters return null until addSimpleListView has built the adapter.
        return InstrumentAPI.support(surgeon, "8") ? (ArrayList) surgeon.surgeon$dispatch("8", new Object[]{this}) : this.mLocalPhotoListAdapter != null ? this.mLocalPhotoListAdapter.getAll() : null;
    }

    public ArrayList<PictureAlbum> getChoosedItem() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "7") ? (ArrayList) surgeon.surgeon$dispatch("7", new Object[]{this}) : this.mLocalPhotoListAdapter != null ? this.mLocalPhotoListAdapter.getFilesChecked() : null;
    }

    public void onChooseAlbum(PictureAlbumGroup photoAlbumGroup) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, photoAlbumGroup});
            return;
        }
        Logger4.log(TAG, "onChooseAlbum(photoAlbumGroup=" + photoAlbumGroup + ") isAdded()=" + isAdded());
        this.mCurPhotoAlbumGroup = photoAlbumGroup;
        // clearAllSelected runs right after the new load is started, before its results arrive on
        // the main thread.
        if (isAdded()) {
            addSimpleListView(photoAlbumGroup);
            this.mLocalPhotoListAdapter.clearAllSelected();
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        Logger4.log(TAG, "onCreate()");
        Bundle arguments = getArguments();
        // Without arguments single choice stays off and both counts stay 0; missing keys likewise
        // read as false and 0.
        if (arguments != null) {
            this.isSingleChoose = arguments.getBoolean("isSingleChoose");
            this.hasSelectedNum = arguments.getInt("selectedNum");
            this.maxSum = arguments.getInt("maxNum");
        }
        this.mSubscription = new CompositeDisposable2();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        // The inflated view is cached across view re-creation; a cached view still attached to an
        // old parent is detached first, because Android refuses to add a view that already has a
        // parent.
        View view = this.mView;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) this.mView.getParent()).removeView(this.mView);
            }
            return this.mView;
        }
        // Inflated without a parent; the fragment framework attaches the returned view.
        this.mView = layoutInflater.inflate(R.layout.thum_loca_layout, (ViewGroup) null);
        return this.mView;
    }

    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Clearing disposes picture loads still running and the RxBus2 subscription, so no result
        // or event reaches views that no longer exist.
        CompositeDisposable2 compositeDisposable2 = this.mSubscription;
        if (compositeDisposable2 != null) {
            compositeDisposable2.clear();
        }
    }

    @Override // com.taobao.movie.android.common.albumselector.listener.OnEventListener
    public void onOpenCamera() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        PictureSelectActivity pictureSelectActivity = this.mParentActicity;
        if (pictureSelectActivity != null) {
            pictureSelectActivity.onOpenCamera();
        }
    }

    @Override // com.taobao.movie.android.common.albumselector.listener.OnEventListener
    public void onSingleSelected(PictureAlbum photoAlbum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, photoAlbum});
            return;
        }
        PictureSelectActivity pictureSelectActivity = this.mParentActicity;
        if (pictureSelectActivity != null) {
            pictureSelectActivity.onSingleSelected(photoAlbum);
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        Logger4.log(TAG, "onViewCreated()");
        this.mContentContainer = view.findViewById(R.id.content_container);
        this.mEmptyView = view.findViewById(R.id.empty_view);
        this.progressLayout = view.findViewById(R.id.progressLayout);
        // Builds the list now when onChooseAlbum came before the view existed.
        PictureAlbumGroup photoAlbumGroup = this.mCurPhotoAlbumGroup;
        if (photoAlbumGroup != null) {
            addSimpleListView(photoAlbumGroup);
        }
        // Assumes the host is a PictureSelectActivity; any other host makes this cast throw
        // ClassCastException.
        this.mParentActicity = (PictureSelectActivity) getActivity();
        CompositeDisposable2 compositeDisposable2 = this.mSubscription;
        // Bus events are delivered on the main thread, where the adapter and the host activity are
        // touched.
        Flowable<Object> eventFlowable = RxBus2.getInstance().register().observeOn(AndroidSchedulers.mainThread());
        Consumer<Object> eventConsumer = new Consumer<Object>() {
            private static transient ISurgeon $surgeonFlag;

            @Override // io.reactivex.functions.Consumer
            public void accept(Object obj) throws Exception {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, obj});
                    return;
                }
                // An ImageUrlEntity toggles one picture: the adapter finds the album by URL, adds
                // it to or removes it from the checked set, redraws the list and reports the new
                // checked count to the host. A ListHolder asks the host to send the current
                // selection; any other event type is ignored.
                if (obj instanceof ImageUrlEntity) {
                    ImageUrlEntity imageUrlEntity = (ImageUrlEntity) obj;
                    PictureAlbum albumByUrl = PictureSelectFragment.access$200(PictureSelectFragment.this).getAlbumByUrl(imageUrlEntity.imgUrl);
                    if (imageUrlEntity.add) {
                        PictureSelectFragment.access$200(PictureSelectFragment.this).addFileChecked(albumByUrl);
                    } else {
                        PictureSelectFragment.access$200(PictureSelectFragment.this).removeFileChecked(albumByUrl);
                    }
                    PictureSelectFragment.access$200(PictureSelectFragment.this).notifyDataSetChanged();
                    if (PictureSelectFragment.access$400(PictureSelectFragment.this) != null) {
                        PictureSelectFragment.access$400(PictureSelectFragment.this).updateSelectedNum(PictureSelectFragment.access$200(PictureSelectFragment.this).getCheckedFileCount());
                    }
                } else if ((obj instanceof ListHolder) && PictureSelectFragment.access$400(PictureSelectFragment.this) != null) {
                    PictureSelectFragment.access$400(PictureSelectFragment.this).sendSelectedPicToAddDiscuss();
                }
            }
        };
        // Builds by hand the subscriber that subscribe(consumer) would: errors go to RxJava's
        // missing-handler default, completion does nothing and the subscriber requests an
        // unbounded number of items.
        Consumer<? super Throwable> consumer = Functions.ON_ERROR_MISSING;
        Action action = Functions.EMPTY_ACTION;
        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
        Objects.requireNonNull(consumer, "onError is null");
        Objects.requireNonNull(action, "onComplete is null");
        Objects.requireNonNull(requestMax, "onSubscribe is null");
        LambdaSubscriber<Object> lambdaSubscriber = new LambdaSubscriber<>(eventConsumer, consumer, action, requestMax);
        eventFlowable.subscribe(lambdaSubscriber);
        // Kept in mSubscription so onDestroyView ends the bus registration.
        compositeDisposable2.add(lambdaSubscriber);
    }

    @Override // com.taobao.movie.android.common.albumselector.listener.OnEventListener
    public void updateSelectedNum(int num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(num)});
            return;
        }
        // Forwards the checked count to the host, which shows it; dropped before onViewCreated has
        // set the host.
        PictureSelectActivity pictureSelectActivity = this.mParentActicity;
        if (pictureSelectActivity != null) {
            pictureSelectActivity.updateSelectedNum(num);
        }
    }
}
