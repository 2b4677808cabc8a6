/*
 * Presenter for a screen that posts a question tied to a movie, optionally with pictures. Picked
 * pictures are kept in selectedPics, and their files are mirrored into a FileUploader. On submit
 * the text is checked, pending images are uploaded, and their URLs and sizes go into discussParam
 * before CommunityBizService sends it. On success the new question is posted on EventBus and the
 * activity finishes. attachView creates the uploader and initParam creates the request manager;
 * detachView releases both, and the submitting flag blocks a second submit until a request ends.
 */
package com.taobao.movie.android.app.presenter.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.uploader.DefaultFileUploadListener;
import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.pictures.uploader.UploadErrorCode;
import com.alibaba.pictures.uploader.UploadInfo;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.common.weex.TppNativeToWxNotifyEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.dolores.DoloresRequestManager;
import com.taobao.movie.android.integration.community.model.AlbumPic;
import com.taobao.movie.android.integration.model.AddDiscussParam;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddQuestionPresenter extends LceeBricksDefaultPresenter implements TextWatcher {
    /**
     * Order matters: a picture's index here becomes its image sort value. The same path can appear
     * more than once, which removeImage accounts for.
     */
    private ArrayList<AlbumPic> selectedPics = new ArrayList<>();
    /**
     * Its file list tracks selectedPics through setFiles in addImages and removeFile in
     * removeImage, so it must exist before either is called.
     */
    private FileUploader uploader;
    /**
     * Set at the start of submit and cleared on every validation failure, upload failure and
     * request result, so only one submission runs at a time.
     */
    private boolean submitting;
    /**
     * Filled partly in initParam (area, city, type) and partly in submit (text, movie, images),
     * then read again when the success event is built.
     */
    private AddDiscussParam discussParam = new AddDiscussParam();
    private DoloresRequestManager requestManager;

    @Override
    public void attachView(MvpView view) {
        super.attachView((IAddQuestionView) view);
        // Each attach builds a new uploader. Its listener passes every per-file progress update to
        // the view, but only while the view is attached.
        uploader = FileUploader.create("tppsns").init();
        uploader.setUploadListener(new DefaultFileUploadListener() {
            @Override
            public void onSingleTaskProgress(@NonNull UploadInfo uploadInfo) {
                super.onSingleTaskProgress(uploadInfo);
                if (isViewAttached()) {
                    ((IAddQuestionView) getView()).updateImage(uploadInfo);
                }
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        uploader.release();
        // Both objects are released here, so attachView and initParam must both have run before
        // detach.
        requestManager.close();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        if (discussParam == null) {
            discussParam = new AddDiscussParam();
        }
        requestManager = new DoloresRequestManager();
        discussParam.showId = bundle.getString("showid");
        // -1 is the default when the key is absent. It is turned into null so no area id is sent
        // and the success event leaves out discussId.
        discussParam.discussionAreaId = bundle.getLong("KEY_DISCUSSION_AREA_ID", -1);
        if (discussParam.discussionAreaId == -1) {
            discussParam.discussionAreaId = null;
        }
        discussParam.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        // Every post made here is typed as a question, matching the type set on the event's
        // discussion.
        discussParam.type = "QUESTION";
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    public void addImages(ArrayList<AlbumPic> localImages) {
        if (selectedPics == null) {
            selectedPics = new ArrayList<>();
        }
        // A null or empty batch returns early, leaving the uploader and the view untouched.
        if (!DataUtil.isEmpty(localImages)) {
            selectedPics.addAll(localImages);
        } else {
            return;
        }

        // The file of every selected picture is handed to the uploader, not only the ones just
        // added.
        ArrayList<String> list = new ArrayList<>();
        for (AlbumPic pic : selectedPics) {
            list.add(pic.getFile(((IAddQuestionView) getView()).getActivity()));
        }

        uploader.setFiles(list);

        if (isViewAttached()) {
            ((IAddQuestionView) getView()).showImages(selectedPics);
        }
        updateSendView();
    }

    public void removeImage(AlbumPic albumPics) {
        if (DataUtil.isEmpty(selectedPics)) {
            return;
        }
        // List.remove(Object) drops only the first equal entry, so a duplicate of the same picture
        // stays in the list.
        selectedPics.remove(albumPics);
        // Drop the file from the uploader only when no other selected picture still uses the same path
        int count;
        // Example: two entries share path A and one is removed. The loop finds the other at an
        // index below size and breaks, so the file stays queued. If none is left, count reaches
        // size and the file is removed.
        for (count = 0; count < selectedPics.size(); count++) {
            if (TextUtils.equals(selectedPics.get(count).getPath(), albumPics.getPath())) {
                break;
            }
        }
        if (count == selectedPics.size()) {
            uploader.removeFile(albumPics.getFile(((IAddQuestionView) getView()).getActivity()));
        }

        if (isViewAttached()) {
            ((IAddQuestionView) getView()).showImages(selectedPics);
        }
        updateSendView();
    }

    public ArrayList<AlbumPic> getSelectedPics() {
        return selectedPics;
    }

    public void submit() {
        // Ignores taps while a submission is running or after the view has gone.
        if (submitting || !isViewAttached()) {
            return;
        }
        submitting = true;
        if (TextUtils.isEmpty(((IAddQuestionView) getView()).getShowId())) {
            ToastUtil.showToastMessage(0, "请选择该问题关联的电影", false);
            submitting = false;
            return;
        }
        // Text must be 5 to 60 chars long, counted as Java string length. Each failure shows a
        // toast and clears submitting so the user can try again.
        if (TextUtils.isEmpty(((IAddQuestionView) getView()).getContent())
                || ((IAddQuestionView) getView()).getContent().length() < 5) {
            ToastUtil.showToastMessage(0, "提问不得少于5个字", false);
            submitting = false;
            return;
        }
        if (((IAddQuestionView) getView()).getContent().length() > 60) {
            ToastUtil.showToastMessage(0, "提问不得超过60字", false);
            submitting = false;
            return;
        }

        // Records the send action with the movie id and whether pictures are attached.
        UTFacade.trackControlWithPageProps("SendDiscuss",
                true, "type", "2", "show_id", ((IAddQuestionView) getView()).getShowId(),
                "pic", selectedPics.size() > 0 ? "0" : "1");

        // Values are read from the view at submit time, so the movie picked on screen replaces the
        // showid from the bundle.
        discussParam.content = ((IAddQuestionView) getView()).getContent();
        discussParam.showId = ((IAddQuestionView) getView()).getShowId();
        discussParam.showName = ((IAddQuestionView) getView()).getShowName();

        // With no pictures, the upload step is skipped and the request goes out at once.
        if (DataUtil.isEmpty(selectedPics)) {
            publishDiscuss();
            return;
        }

        ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).showProgressDialog("上传图片", false);
        uploader.startUpload(new DefaultFileUploadListener() {
            @Override
            public void onAllSuccess(@NonNull List<UploadInfo> uploadInfoList) {
                // Each selected picture is matched to its upload result by file path. Uploads
                // without a result are skipped.
                if (!DataUtil.isEmpty(selectedPics)) {
                    discussParam.images = new ArrayList<Image>(selectedPics.size());
                    for (AlbumPic pic : selectedPics) {
                        for (UploadInfo uploadInfo : uploadInfoList) {
                            if (TextUtils.equals(pic.getFile(((IAddQuestionView) getView()).getActivity()),
                                    uploadInfo.getFilePath())) {
                                if (uploadInfo.getResult() != null) {
                                    Image image = new Image();
                                    // inJustDecodeBounds makes decodeFile read only the image
                                    // header, filling outWidth and outHeight without loading the
                                    // pixels.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(uploadInfo.getUploadFilePath(), options);
                                    int height = options.outHeight;
                                    image.height = height;
                                    image.width = options.outWidth;
                                    image.url = uploadInfo.getResult().getFileUrl();
                                    image.size = uploadInfo.getFileSize();
                                    // sort is the picture's position in selectedPics. Example:
                                    // three pictures where the second has no result give images
                                    // with sort 0 and 2.
                                    image.sort = selectedPics.indexOf(pic);
                                    discussParam.images.add(image);
                                }
                            }
                        }
                    }
                    publishDiscuss();
                }
                if (isViewAttached()) {
                    ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(@NonNull UploadErrorCode uploadErrorCode, @NonNull List<UploadInfo> uploadInfoList) {
                super.onFailure(uploadErrorCode, uploadInfoList);
                if (isViewAttached()) {
                    ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).dismissProgressDialog();
                }
                // On any upload failure nothing is published. Clearing submitting lets the user
                // pick again and resubmit.
                ToastUtil.showToastMessage(0, "图片过大无法上传，\n请重新选择", false);
                submitting = false;
            }
        });
    }

    private void publishDiscuss() {
        CommunityBizService.INSTANCE.addDiscuss(null, null, discussParam, new MtopResultSimpleListener() {
            @Override
            public void onPreExecute() {
                if (isViewAttached()) {
                    ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).showProgressDialog("", false);
                }
            }

            @Override
            public void onSuccess(@Nullable Object simpleApiResponse) {
                // The response is read as the new post's id. A null id, or a detached view, takes
                // the failure branch.
                Long discussId = (Long) simpleApiResponse;
                if (isViewAttached() && discussId != null) {
                    ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).dismissProgressDialog();
                    ((IAddQuestionView) getView()).getActivity().setResult(Activity.RESULT_OK);
                    ToastUtil.showToastMessage(0, "发布成功！", false);

                    // Notify weex pages about the newly posted question
                    TppNativeToWxNotifyEvent event = new TppNativeToWxNotifyEvent();
                    // Weex pages get the movie and area ids as params, plus a full DiscussionMo.
                    // That lets a listening list show the new question without reloading.
                    event.eventType = "didPostTopic";
                    event.params = new HashMap<>();
                    if (!TextUtils.isEmpty(discussParam.showId)) {
                        event.params.put("showId", discussParam.showId);
                    }
                    if (discussParam.discussionAreaId != null) {
                        event.params.put("discussId", discussParam.discussionAreaId);
                    }
                    event.discussion = new DiscussionMo();
                    event.discussion.discussionAreaId = discussParam.discussionAreaId;
                    event.discussion.id = discussId;
                    event.discussion.showId = discussParam.showId;
                    event.discussion.showName = discussParam.showName;
                    event.discussion.content = discussParam.content;
                    event.discussion.location = discussParam.location;
                    event.discussion.cityCode = discussParam.cityCode;
                    event.discussion.type = "QUESTION";
                    event.discussion.commentType = "11";

                    // Author fields are filled only when a cached profile exists; otherwise they
                    // stay unset.
                    UserProfile userProfile = UserProfileWrapper.getInstance().getCachedUserProfile();
                    if (userProfile != null) {
                        event.discussion.avatar = userProfile.userIcon;
                        event.discussion.userNick = userProfile.userNick;
                        event.discussion.mixUserId = userProfile.mixUserId;
                    }
                    // Uses the synced server clock so the publish time lines up with times sent by
                    // the server.
                    event.discussion.publishTime = TimeSyncer.INSTANCE.getServerTime();
                    event.discussion.imageList = discussParam.images;
                    // The event is posted before finish, while the activity result is already set
                    // to RESULT_OK.
                    EventBus.getDefault().post(event);
                    ((IAddQuestionView) getView()).getActivity().finish();
                } else {
                    if (isViewAttached()) {
                        ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).dismissProgressDialog();
                    }
                    ToastUtil.showToastMessage(0, "发布失败，请稍后重试！", false);
                }
                // Cleared after both the success and the failure branch so a later submit is
                // possible.
                submitting = false;
            }

            @Override
            public void onFail(int code, int err, String error) {
                if (isViewAttached()) {
                    ((BaseActivity) ((IAddQuestionView) getView()).getActivity()).dismissProgressDialog();
                }
                submitting = false;
                // For this code the server's own message is shown in an alert the user must
                // dismiss. Network errors get a fixed toast, and any other error shows the server
                // text as a toast.
                if (code == 1030004) {
                    if (isViewAttached()) {
                        ((BaseActivity) ((IAddQuestionView) getView()).getActivity())
                                .alert("请修改相关内容", error, "我知道了", null);
                    }
                } else if (BizResponseType.NET_WORK_ERROR.getCode() == code) {
                    ToastUtil.showToastMessage(0, "网络出问题了，请去检查一下吧。", false);
                } else {
                    ToastUtil.showToastMessage(0, error, false);
                }
            }
        });
    }

    /**
     * Only onTextChanged is used; the other two TextWatcher callbacks are left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isViewAttached()) {
            return;
        }
        // Uses the same 60-char limit that submit enforces. Example: 63 chars gives diff -3, so
        // the counter shows the prefix followed by 3.
        int diff = 60 - s.length();
        if (diff < 0) {
            SpannableString ss = new SpannableString("已超过 " + Math.abs(diff) + "个字");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFF4D64);
            // The prefix is 4 chars, so the color starts at the number and runs to the end. A null
            // counter clears it while the text is within the limit.
            ss.setSpan(foregroundColorSpan, 4, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ((IAddQuestionView) getView()).showTextCount(ss);
        } else {
            ((IAddQuestionView) getView()).showTextCount(null);
        }
        updateSendView();
    }

    public void updateSendView() {
        if (!isViewAttached()) {
            return;
        }
        String content = ((IAddQuestionView) getView()).getContent();
        ((IAddQuestionView) getView()).showSendView(!TextUtils.isEmpty(content));
    }

    public void confirmExit() {
        if (!isViewAttached()) {
            return;
        }
        String content = ((IAddQuestionView) getView()).getContent();
        // Leaves at once only when there are no pictures and the text is blank after trimming.
        // Otherwise a confirm dialog appears.
        if (DataUtil.isEmpty(selectedPics) && TextUtils.isEmpty(content.trim())) {
            ((IAddQuestionView) getView()).getActivity().finish();
        } else {
            ((BaseActivity) ((IAddQuestionView) getView()).getActivity())
                    .alert(null, "本次编辑的内容尚未发布，\n确定退出吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog can outlive the view, so finish is called only if the view is
                    // still attached; the cancel button has no listener and just closes the
                    // dialog.
                    if (isViewAttached()) {
                        ((IAddQuestionView) getView()).getActivity().finish();
                    }
                }
            }, "取消", null);
        }
    }
}
