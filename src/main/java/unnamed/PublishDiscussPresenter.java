/*
 * Drives a screen for composing and publishing a discussion post, gathering text, optional
 * pictures, a subject and a location into one AddDiscussParam and submitting it. initParam fills
 * the param from the launching Bundle. attachView creates the file uploader that addImages,
 * removeImage and onSendClick use, and detachView releases it along with the request store.
 * onSendClick validates the text and, when pictures are attached, uploads them first and turns the
 * upload results into images on the param before sendDiscuss issues the request. Without pictures
 * it calls sendDiscuss directly. The sending flag blocks repeated sends until one of these paths
 * ends.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.pictures.uploader.UploadErrorCode;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.community.IAddDiscussView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.community.model.AlbumPic;
import com.taobao.movie.android.integration.model.AddDiscussParam;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishDiscussPresenter extends AbstractLceePresenter implements TextWatcher {
    /**
     * Instrumentation hook read at the start of each method; when InstrumentAPI.support reports
     * the method's id, the call is forwarded to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created in attachView and released in detachView; addImages, removeImage and the picture
     * branch of onSendClick use it without a null check, so they need attachView to have run.
     */
    private FileUploader uploader;
    /**
     * Pictures in posting order; a picture's index here becomes its uploaded image's sort value,
     * and whether the list is empty decides if sending needs an upload.
     */
    private ArrayList<AlbumPic> albumPics = new ArrayList<>();
    /**
     * Request body built up over the screen's lifetime: initParam, setSubject, setPoiItem,
     * onSendClick and the upload callback each fill parts of it, and the send success handler
     * reads it back to build the posted event.
     */
    private AddDiscussParam discussParam = new AddDiscussParam();
    /**
     * True from the moment a send starts until its path ends; reset on the length check, the empty
     * check, an upload failure, and both request outcomes.
     */
    private boolean sending = false;
    /**
     * Created in initParam and closed in detachView; sendDiscuss asks it for a store keyed by this
     * presenter's hashCode.
     */
    private DefaultClearStoreProvider dataStore;

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        if (this.discussParam == null) {
            this.discussParam = new AddDiscussParam();
        }
        this.dataStore = new DefaultClearStoreProvider();
        if (bundle != null) {
            this.discussParam.showId = bundle.getString("showid");
            // A missing key yields -1, which is mapped to null so the request carries no area;
            // e.g. a Bundle without KEY_DISCUSSION_AREA_ID leaves discussionAreaId null.
            this.discussParam.discussionAreaId = Long.valueOf(bundle.getLong("KEY_DISCUSSION_AREA_ID", -1L));
            if (this.discussParam.discussionAreaId.longValue() == -1L) {
                this.discussParam.discussionAreaId = null;
            }
            // Subject is a Serializable stored under the DiscussionSummary class name, and is null
            // when absent.
            this.discussParam.subject = (DiscussionSummary) bundle.getSerializable(DiscussionSummary.class.getName());
        }
        // Set even when bundle is null, so each request carries the current city code.
        this.discussParam.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        DiscussionSummary subject = this.discussParam.subject;
        // A subject passed in by the caller is shown and locked; if the view is not attached yet,
        // onViewContentInited repeats this step.
        if (subject != null && !TextUtils.isEmpty(subject.title) && isViewAttached()) {
            ((IAddDiscussView) getView()).showSubject(this.discussParam.subject.title);
            ((IAddDiscussView) getView()).enableSubject(false);
        }
        this.discussParam.type = "DISCUSS";
    }

    public void setSubject(DiscussionSummary discussionSummary) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, discussionSummary});
            return;
        }
        // Unlike the bundle path, a subject chosen here leaves the subject control enabled; a null
        // argument clears the subject without touching the view.
        this.discussParam.subject = discussionSummary;
        if (discussionSummary != null && isViewAttached()) {
            ((IAddDiscussView) getView()).enableSubject(true);
            ((IAddDiscussView) getView()).showSubject(discussionSummary.title);
        }
    }

    public void setPoiItem(PoiItem poiItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, poiItem});
            return;
        }
        // Stored even when null, which clears the location from the request.
        this.discussParam.poiItem = poiItem;
        if (isViewAttached()) {
            // Label is the city name, a separator and the POI title; without a city only the title
            // is shown, and a null item or title shows an empty label.
            if (poiItem != null && poiItem.getTitle() != null) {
                StringBuffer stringBuffer = new StringBuffer();
                String cityName = poiItem.getCityName();
                if (!TextUtils.isEmpty(cityName)) {
                    // Drop the trailing city suffix character before showing the name
                    stringBuffer.append(cityName.endsWith("\u5e02") ? StringSlicer.slices(cityName, 1, 0) : cityName);
                    stringBuffer.append("\u00b7");
                }
                stringBuffer.append(poiItem.getTitle());
                ((IAddDiscussView) getView()).showPoi(stringBuffer.toString());
            } else {
                ((IAddDiscussView) getView()).showPoi("");
            }
        }
    }

    public PoiItem getPoiItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (PoiItem) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.discussParam.poiItem;
    }

    @Override
    public void attachView(MvpView mvpView) {
        // Cast happens before the hook check, so a view that is not an IAddDiscussView fails here.
        IAddDiscussView iAddDiscussView = (IAddDiscussView) mvpView;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, iAddDiscussView});
            return;
        }
        super.attachView(iAddDiscussView);
        // A new uploader is created on every attach and given a progress listener that receives
        // this presenter.
        this.uploader = FileUploader.create("tppsns").init();
        this.uploader.setUploadListener(new DiscussProgressListener(this));
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Relies on attachView and initParam having run, since uploader and dataStore are created
        // there.
        this.uploader.release();
        this.dataStore.close();
    }

    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        String content = ((IAddDiscussView) getView()).getContent();
        // Nothing would be lost when there are no pictures and the text is blank after trimming,
        // so the activity closes without asking.
        if (CollectionUtil.isEmpty(this.albumPics) && TextUtils.isEmpty(content.trim())) {
            ((IAddDiscussView) getView()).getActivity().finish();
            return;
        }
        ((BaseActivity) ((IAddDiscussView) getView()).getActivity()).alert((String) null,
                "\u672c\u6b21\u7f16\u8f91\u7684\u5185\u5bb9\u5c1a\u672a\u53d1\u5e03\uff0c\n\u786e\u5b9a\u9000\u51fa\u5417\uff1f",
                "\u786e\u5b9a", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
                    return;
                }
                // Positive button closes the activity only if the view is still attached; the
                // negative button is passed no listener.
                if (PublishDiscussPresenter.this.isViewAttached()) {
                    ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity().finish();
                }
            }
        }, "\u53d6\u6d88", null);
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        DiscussionSummary subject = this.discussParam.subject;
        // Same display and lock as in initParam, covering the case where the view was not attached
        // when initParam ran.
        if (subject != null && !TextUtils.isEmpty(subject.title) && isViewAttached()) {
            ((IAddDiscussView) getView()).showSubject(this.discussParam.subject.title);
            ((IAddDiscussView) getView()).enableSubject(false);
        }
    }

    public ArrayList<AlbumPic> getAlbumPics() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (ArrayList) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Returns the live list rather than a copy, so callers see and can change the presenter's
        // pictures.
        return this.albumPics;
    }

    public void onSendClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // Ignores taps while a send is in flight or after the view is gone.
        if (this.sending || !isViewAttached()) {
            return;
        }
        this.sending = true;
        // Limit counts String.length chars: 501 chars shows the toast and resets sending so the
        // user can edit and retry.
        if (((IAddDiscussView) getView()).getContent().length() > 500) {
            ToastHelper.showToast(0, "\u5185\u5bb9\u8d85\u8fc7\u4e86\u5b57\u6570\u9650\u5236\uff0c\n\u8bf7\u4fee\u6539\u540e\u518d\u53d1\u5e03\u5427!", false);
            this.sending = false;
            return;
        }
        this.discussParam.content = ((IAddDiscussView) getView()).getContent();
        // Whitespace-only text counts as empty here, even though updateSendButton enables sending
        // for it.
        if (CollectionUtil.isEmpty(this.albumPics) && TextUtils.isEmpty(this.discussParam.content.trim())) {
            ToastHelper.showToast(0, "\u8bf7\u6dfb\u52a0\u5185\u5bb9\u6216\u8005\u6dfb\u52a0\u56fe\u7247", false);
            this.sending = false;
            return;
        }
        // Tracking records pic as 0 when pictures are attached and 1 when there are none.
        UtTracker.trackControlWithPageProps("SendDiscuss", true, "type", "1", "show_id", this.discussParam.showId,
                "pic", this.albumPics.size() > 0 ? "0" : "1");
        // Without pictures the request goes out at once; otherwise pictures upload first and
        // sendDiscuss runs from onAllSuccess.
        if (CollectionUtil.isEmpty(this.albumPics)) {
            sendDiscuss();
            return;
        }
        ((BaseActivity) ((IAddDiscussView) getView()).getActivity()).showProgressDialog("\u4e0a\u4f20\u56fe\u7247", false);
        // Uploads the files handed over by addImages through setFiles; the listener below either
        // continues the send or ends it.
        this.uploader.startUpload(new SingleTaskListenerBase() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAllSuccess(@NonNull List<UploadTaskState> list) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, list});
                    return;
                }
                // Each picture is matched to upload states whose id equals the picture's getFile
                // value and whose result is present; pictures with no match are left out of
                // images.
                if (!CollectionUtil.isEmpty(PublishDiscussPresenter.this.albumPics)) {
                    PublishDiscussPresenter.this.discussParam.images = new ArrayList<>(PublishDiscussPresenter.this.albumPics.size());
                    for (AlbumPic albumPic : PublishDiscussPresenter.this.albumPics) {
                        for (UploadTaskState next : list) {
                            if (TextUtils.equals(albumPic.getFile(((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()), next.getId())
                                    && next.getResult() != null) {
                                Image image = new Image();
                                // Only read the bounds to get the image size
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // Path comes from the state's message, and only outHeight and
                                // outWidth are read afterwards.
                                BitmapFactory.decodeFile(next.getMessage(), options);
                                image.height = options.outHeight;
                                image.width = options.outWidth;
                                image.url = next.getResult().getFileUrl();
                                image.size = next.getTimestamp();
                                // indexOf returns the first equal entry, so two equal pictures
                                // both get the first index as sort.
                                image.sort = PublishDiscussPresenter.this.albumPics.indexOf(albumPic);
                                PublishDiscussPresenter.this.discussParam.images.add(image);
                            }
                        }
                    }
                    // Request is issued only while the picture list is non-empty; the progress
                    // dialog is dismissed afterwards if the view is attached.
                    PublishDiscussPresenter.this.sendDiscuss();
                }
                if (PublishDiscussPresenter.this.isViewAttached()) {
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(@NonNull UploadErrorCode uploadErrorCode, @NonNull List<UploadTaskState> list) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, uploadErrorCode, list});
                    return;
                }
                if (PublishDiscussPresenter.this.isViewAttached()) {
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                }
                // Every upload failure shows the same toast whatever the error code, then releases
                // the sending guard so the user can try again.
                ToastHelper.showToast(0, "\u56fe\u7247\u8fc7\u5927\u65e0\u6cd5\u4e0a\u4f20\uff0c\n\u8bf7\u91cd\u65b0\u9009\u62e9", false);
                PublishDiscussPresenter.this.sending = false;
            }
        });
    }

    private void sendDiscuss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        // The listener below shows and dismisses the progress dialog and resets the sending flag
        // on either outcome.
        CommunityBizService.INSTANCE.addDiscussion(this.dataStore.prepareClearStore(hashCode()), null, this.discussParam, new MtopResultListener<Long>() {
            private static transient ISurgeon $surgeonFlag;

            // Cached results are ignored here.
            @Override
            public void hitCache(boolean isPreLoad, @Nullable Long result) {
            }

            @Override
            public void onSuccess(@Nullable Long obj) {
                Long discussionId = obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, discussionId});
                    return;
                }
                // A null id or a detached view skips all result handling, but sending is still
                // reset afterwards.
                if (PublishDiscussPresenter.this.isViewAttached() && discussionId != null) {
                    AddDiscussParam param = PublishDiscussPresenter.this.discussParam;
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                    ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity().setResult(Activity.RESULT_OK);
                    ToastHelper.showToast(0, "\u53d1\u5e03\u6210\u529f\uff01", false);
                    // Announces the new post on the default EventBus; params carry only the ids
                    // that are set, and the discussion is built from the request.
                    PostEvent postEvent = new PostEvent();
                    postEvent.action = "didPostTopic";
                    postEvent.params = new HashMap<>();
                    if (!TextUtils.isEmpty(param.showId)) {
                        postEvent.params.put("showId", param.showId);
                    }
                    if (param.discussionAreaId != null) {
                        postEvent.params.put("discussId", param.discussionAreaId);
                    }
                    if (param.subject != null) {
                        postEvent.params.put("topicId", param.subject.id);
                    }
                    postEvent.discussion = new DiscussionMo();
                    if (param.discussionAreaId != null) {
                        postEvent.discussion.discussionAreaId = param.discussionAreaId;
                    }
                    postEvent.discussion.id = discussionId;
                    postEvent.discussion.showId = param.showId;
                    postEvent.discussion.showName = param.showName;
                    postEvent.discussion.content = param.content;
                    postEvent.discussion.location = param.location;
                    postEvent.discussion.cityCode = param.cityCode;
                    // type and commentType are fixed values for every post made here.
                    postEvent.discussion.type = "NORMAL";
                    postEvent.discussion.commentType = "11";
                    // Author fields are filled only when a user profile is available and stay
                    // unset otherwise.
                    UserProfile userProfile = UserProfileWrapper.getInstance().getUserProfile();
                    if (userProfile != null) {
                        postEvent.discussion.avatar = userProfile.userIcon;
                        postEvent.discussion.userNick = userProfile.userNick;
                        postEvent.discussion.mixUserId = userProfile.mixUserId;
                    }
                    postEvent.discussion.publishTime = TimeSyncer.h.i();
                    postEvent.discussion.imageList = param.images;
                    EventBus.getDefault().post(postEvent);
                    ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity().finish();
                }
                PublishDiscussPresenter.this.sending = false;
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Shows a progress dialog with an empty message while the request runs; onSuccess
                // and onFail dismiss it.
                if (PublishDiscussPresenter.this.isViewAttached()) {
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()).showProgressDialog("", false);
                }
            }

            @Override
            public void onFail(int code, int subCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, code, subCode, msg});
                    return;
                }
                if (PublishDiscussPresenter.this.isViewAttached()) {
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                }
                // Guard is released before the error is shown, so a retry is possible whatever the
                // code.
                PublishDiscussPresenter.this.sending = false;
                // The server rejected the content itself, so ask the user to edit it
                if (code == 1030004) {
                    ((BaseActivity) ((IAddDiscussView) PublishDiscussPresenter.this.getView()).getActivity())
                            .alert("\u8bf7\u4fee\u6539\u76f8\u5173\u5185\u5bb9", msg, "\u6211\u77e5\u9053\u4e86", null);
                } else if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
                    // Network errors get a fixed message; all other codes show the server's msg
                    // unchanged.
                    ToastHelper.showToast(0, "\u7f51\u7edc\u51fa\u95ee\u9898\u4e86\uff0c\u8bf7\u53bb\u68c0\u67e5\u4e00\u4e0b\u5427\u3002", false);
                } else {
                    ToastHelper.showToast(0, msg, false);
                }
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, charSequence, i, i2, i3});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Remaining allowance against the 500-char limit; e.g. 503 chars gives -3 and the counter
        // shows 3 in color, while 500 or fewer clears the counter.
        int length = 500 - charSequence.length();
        if (length < 0) {
            SpannableString spannableString = new SpannableString(StringBuilderUtil.createBuilder("\u5df2\u8d85\u8fc7 ")
                    .append(Math.abs(length)).append("\u4e2a\u5b57").toString());
            // Span starts at index 4, just past the four-character prefix, so only the number and
            // the unit after it are colored.
            spannableString.setSpan(new ForegroundColorSpan(-45724), 4, spannableString.length(), 18);
            ((IAddDiscussView) getView()).showTextCount(spannableString);
        } else {
            ((IAddDiscussView) getView()).showTextCount(null);
        }
        // Send button state follows every text change.
        updateSendButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ISurgeon surgeon = $surgeonFlag;
        // Has no local body; the hook may handle the call and the method returns either way.
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, editable});
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, charSequence, i, i2, i3});
        }
    }

    public void removeImage(AlbumPic albumPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, albumPic});
            return;
        }
        // A null picture or an empty list changes nothing.
        if (CollectionUtil.isEmpty(this.albumPics) || albumPic == null) {
            return;
        }
        // remove drops only the first equal entry.
        this.albumPics.remove(albumPic);
        int i = 0;
        // Scan stops at the first remaining picture with the same path; e.g. with two entries
        // sharing a path, removing one leaves i at the other's index, so its upload file stays.
        while (i < this.albumPics.size() && !TextUtils.equals(this.albumPics.get(i).getPath(), albumPic.getPath())) {
            i++;
        }
        // Only drop the upload when no remaining picture shares the same path
        if (i == this.albumPics.size()) {
            // File is resolved with the application context, the same way addImages registers
            // files.
            this.uploader.removeFile(albumPic.getFile(AppEntry.INSTANCE.getApplication()));
        }
        if (isViewAttached()) {
            ((IAddDiscussView) getView()).showImages(this.albumPics);
        }
        updateSendButton();
    }

    public void addImages(ArrayList<AlbumPic> arrayList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, arrayList});
            return;
        }
        if (this.albumPics == null) {
            this.albumPics = new ArrayList<>();
        }
        // Null or empty input changes nothing and leaves the view and button as they were.
        if (CollectionUtil.isEmpty(arrayList)) {
            return;
        }
        this.albumPics.addAll(arrayList);
        // Rebuilt from all pictures, old and new, so setFiles always receives the full list rather
        // than only the added ones.
        ArrayList<String> arrayList2 = new ArrayList<>();
        for (AlbumPic next : this.albumPics) {
            arrayList2.add(next.getFile(AppEntry.INSTANCE.getApplication()));
        }
        this.uploader.setFiles(arrayList2);
        if (isViewAttached()) {
            ((IAddDiscussView) getView()).showImages(this.albumPics);
        }
        updateSendButton();
    }

    public void updateSendButton() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Enabled when the raw text is non-empty or any picture is attached, so blank-only text
        // also enables it and onSendClick rejects that later.
        String content = ((IAddDiscussView) getView()).getContent();
        ((IAddDiscussView) getView()).showSendView(!TextUtils.isEmpty(content) || !CollectionUtil.isEmpty(this.albumPics));
    }
}
