/*
 * Runs a screen for posting a question about a show. It checks the text typed into the attached
 * view and uploads any selected pictures through a FileUploader. It then sends the accumulated
 * AddDiscussParam through CommunityBizService. On success it posts a PostEvent with a locally
 * built DiscussionMo and finishes the activity. initParam creates clearStore and attachView
 * creates uploader, and detachView needs both. The sending flag blocks a second publish until a
 * callback clears it.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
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

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.pictures.uploader.UploadErrorCode;
import com.taobao.movie.android.app.oscar.biz.services.CommunityBizService;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.presenter.community.IAddQuestionView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.community.model.AlbumPic;
import com.taobao.movie.android.integration.model.AddDiscussParam;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddQuestionPresenter extends AbstractLceePresenter<IAddQuestionView> implements TextWatcher {

    /**
     * Pictures in display order; a picture's index here becomes its image sort value, and several
     * entries may share one path.
     */
    private ArrayList<AlbumPic> selectedPics = new ArrayList();
    /**
     * Request built in two steps: initParam fills show, area, city and type, then publish adds the
     * content and show name once they pass validation.
     */
    private AddDiscussParam discussParam = new AddDiscussParam();
    /**
     * Set when publish accepts a submit and cleared by a validation failure, an upload failure or
     * either request callback.
     */
    private boolean sending = false;

    /**
     * Created in attachView and released in detachView; each addImages call replaces the whole
     * file list it holds.
     */
    private FileUploader uploader;
    /**
     * Created in initParam and closed in detachView.
     */
    private DefaultClearStoreProvider clearStore;

    private void postQuestion() {
        CommunityBizService.INSTANCE.addDiscussion(null, null, discussParam,
                new MtopResultListener<Long>() {
                    @Override
                    public void onPreExecute() {
                        if (isViewAttached()) {
                            ((BaseActivity) getView().getActivity()).showProgressDialog("", false);
                        }
                    }

                    @Override
                    public void hitCache(boolean isPreLoad, @Nullable Long result) {
                    }

                    @Override
                    public void onSuccess(@Nullable Long result) {
                        Long id = (Long) result;
                        // A null id with a successful response takes the failure branch, with the
                        // same toast as a retry message.
                        if (isViewAttached() && id != null) {
                            ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                            // RESULT_OK is set before finish() so the calling activity can tell a
                            // question was posted.
                            getView().getActivity().setResult(Activity.RESULT_OK);
                            ToastHelper2.showToast(0, "发布成功！", false);
                            PostEvent event = new PostEvent();
                            event.eventName = "didPostTopic";
                            // Params carry only keys that have values: an empty showId is left
                            // out, and so is discussId when the area id was absent from the
                            // bundle.
                            event.params = new HashMap<>();
                            if (!TextUtils.isEmpty(discussParam.showId)) {
                                event.params.put("showId", discussParam.showId);
                            }
                            if (discussParam.discussionAreaId != null) {
                                event.params.put("discussId", discussParam.discussionAreaId);
                            }
                            // The discussion is built from the submitted parameters plus the
                            // returned id rather than fetched back from the server.
                            event.discussion = new DiscussionMo();
                            event.discussion.discussionAreaId = discussParam.discussionAreaId;
                            event.discussion.id = id;
                            event.discussion.showId = discussParam.showId;
                            event.discussion.showName = discussParam.showName;
                            event.discussion.content = discussParam.content;
                            event.discussion.location = discussParam.location;
                            event.discussion.cityCode = discussParam.cityCode;
                            event.discussion.type = "QUESTION";
                            event.discussion.commentType = "11";
                            UserProfile info = UserProfileWrapper.getInstance().getUserProfile();
                            // Without a profile, avatar, nick and user id stay unset on the
                            // event's discussion.
                            if (info != null) {
                                event.discussion.avatar = info.userIcon;
                                event.discussion.userNick = info.userNick;
                                event.discussion.mixUserId = info.mixUserId;
                            }
                            event.discussion.publishTime = TimeSyncer.h.i();
                            event.discussion.imageList = discussParam.images;
                            EventBus.getDefault().post(event);
                            getView().getActivity().finish();
                        } else {
                            if (isViewAttached()) {
                                ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                            }
                            ToastHelper2.showToast(0, "发布失败，请稍后重试！", false);
                        }
                        // Cleared on both branches so a later publish can run.
                        sending = false;
                    }

                    @Override
                    public void onFail(int errorCode, int rpcResultCode, String errorMsg) {
                        if (isViewAttached()) {
                            ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                        }
                        sending = false;
                        // Error code 1030004 gets a modal alert with the server's message, a
                        // network error gets a fixed toast, and any other code shows errorMsg as a
                        // toast.
                        if (errorCode == 1030004) {
                            if (isViewAttached()) {
                                ((BaseActivity) getView().getActivity()).alert("请修改相关内容", errorMsg, "我知道了", null);
                            }
                        } else if (errorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                            ToastHelper2.showToast(0, "网络出问题了，请去检查一下吧。", false);
                        } else {
                            ToastHelper2.showToast(0, errorMsg, false);
                        }
                    }
                });
    }

    /**
     * Finishes at once when nothing would be lost, otherwise asks first. For example, content "
     * " with no pictures trims to empty and finishes without a dialog.
     */
    public void confirmExit() {
        if (!isViewAttached()) {
            return;
        }
        String content = getView().getContent();
        if (CollectionUtils6.isEmpty(selectedPics) && TextUtils.isEmpty(content.trim())) {
            getView().getActivity().finish();
        } else {
            ((BaseActivity) getView().getActivity()).alert(null, "本次编辑的内容尚未发布，\n确定退出吗？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checked again because the view can detach while the dialog is open.
                    if (isViewAttached()) {
                        getView().getActivity().finish();
                    }
                }
            }, "取消", null);
        }
    }

    public void removeImage(AlbumPic pic) {
        if (CollectionUtils6.isEmpty(selectedPics)) {
            return;
        }
        // List.remove drops only the first element equal to pic.
        selectedPics.remove(pic);
        // only drop the upload when no other selected picture still uses the same path
        int i = 0;
        // Scans for a remaining picture with the same path; if i reaches size, no other entry uses
        // that file.
        for (; i < selectedPics.size() && !TextUtils.equals(selectedPics.get(i).getPath(), pic.getPath()); i++) {
        }
        if (i == selectedPics.size() ) {
            // The upload entry is removed only when its path is no longer selected, so a duplicate
            // still uploads.
            uploader.removeFile(pic.getFile(getView().getActivity()));
        }

        if (isViewAttached()) {
            getView().showImages(selectedPics);
        }
        refreshSendView();
    }

    /**
     * Checks run in a fixed order: show chosen, at least 5 chars, at most 60 chars. Each failed
     * check resets sending before it returns. Length counts UTF-16 chars, so 4 chars gives the
     * minimum toast and 61 gives the maximum toast.
     */
    public void publish() {
        if (sending || !isViewAttached()) {
            return;
        }
        sending = true;
        if (TextUtils.isEmpty(getView().getShowId())) {
            ToastHelper2.showToast(0, "请选择该问题关联的电影", false);
            sending = false;
            return;
        }
        if (TextUtils.isEmpty(getView().getContent()) || getView().getContent().length() < 5) {
            ToastHelper2.showToast(0, "提问不得少于5个字", false);
            sending = false;
            return;
        }
        if (getView().getContent().length() > 60) {
            ToastHelper2.showToast(0, "提问不得超过60字", false);
            sending = false;
            return;
        }

        UtTracker2.trackControlWithPageProps("SendDiscuss", true, "type", "2", "show_id", getView().getShowId(), "pic",
                selectedPics.size() > 0 ? "0" : "1");
        // The content and show fields are copied only after every check has passed.
        discussParam.content = getView().getContent();
        discussParam.showId = getView().getShowId();
        discussParam.showName = getView().getShowName();

        // With no pictures the request goes out at once. Otherwise it goes out from onAllSuccess
        // after every upload finishes.
        if (CollectionUtils6.isEmpty(selectedPics)) {
            postQuestion();
        } else {
            ((BaseActivity) getView().getActivity()).showProgressDialog("上传图片", false);
            uploader.startUpload(new SingleTaskListenerBase() {
                @Override
                public void onAllSuccess(@NonNull List<UploadTaskState> uploadTasks) {
                    // Each selected picture is matched to the task whose id equals its file string
                    // and whose result is non-null. Images follow selectedPics order, and a
                    // picture with no match adds no image.
                    if (!CollectionUtils6.isEmpty(selectedPics)) {
                        discussParam.images = new ArrayList(selectedPics.size());
                        for (AlbumPic pic : selectedPics) {
                            for (UploadTaskState task : uploadTasks) {
                                if (TextUtils.equals(pic.getFile(getView().getActivity()),task.getId())
                                        && task.getResult() != null) {
                                    Image image = new Image();
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Decoding with inJustDecodeBounds reads only the width and
                                    // height of the local file in task.getMessage(), without
                                    // loading the pixels.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactory.decodeFile(task.getMessage(), options);
                                    image.height = options.outHeight;
                                    image.width = options.outWidth;
                                    image.url = task.getResult().getFileUrl();
                                    image.size = task.getTimestamp();
                                    // indexOf returns the first equal entry, so equal pictures get
                                    // the same sort value.
                                    image.sort = selectedPics.indexOf(pic);
                                    discussParam.images.add(image);
                                }
                            }
                        }

                        postQuestion();
                    }
                    if (isViewAttached()) {
                        ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull UploadErrorCode errorCode, @NonNull List<UploadTaskState> uploadTasks) {
                    super.onFailure(errorCode, uploadTasks);
                    if (isViewAttached()) {
                        ((BaseActivity) getView().getActivity()).dismissProgressDialog();
                    }
                    ToastHelper2.showToast(0, "图片过大无法上传，\n请重新选择", false);
                    // Cleared so the user can pick other pictures and publish again.
                    sending = false;
                }
            });
        }
    }

    @Override
    public void attachView(IAddQuestionView view) {
        // super runs first so isViewAttached is already true for the uploader setup.
        super.attachView(view);
        uploader = FileUploader.create("tppsns").init();
        // The progress callback gets this presenter as its argument.
        uploader.setUploadListener(new AddQuestionProgressCallback(this));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both must exist here: uploader comes from attachView and clearStore from initParam.
        uploader.release();
        clearStore.close();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // discussParam is also created at declaration, so this guard only matters if it was set to
        // null elsewhere.
        if (discussParam == null) {
            discussParam = new AddDiscussParam();
        }
        clearStore = new DefaultClearStoreProvider();
        discussParam.showId = bundle.getString("showid");
        // A missing key yields the -1 default, which becomes null so no area id is sent and
        // discussId is left out of the event.
        discussParam.discussionAreaId = bundle.getLong("KEY_DISCUSSION_AREA_ID", -1);
        if (discussParam.discussionAreaId == -1) {
            discussParam.discussionAreaId = null;
        }
        discussParam.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        discussParam.type = "QUESTION";
    }

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
    }

    /**
     * Appends the new pictures, then rebuilds the uploader's file list from all selected pictures.
     * An empty or null argument changes nothing, apart from creating the list if it is missing.
     */
    public void addImages(ArrayList<AlbumPic> newSelectedPics) {
        if (selectedPics == null) {
            selectedPics = new ArrayList<>();
        }
        if (CollectionUtils6.isEmpty(newSelectedPics)) {
            return;
        }

        selectedPics.addAll(newSelectedPics);
        ArrayList<String> files = new ArrayList<>();
        for (AlbumPic pic: selectedPics) {
            files.add(pic.getFile(getView().getActivity()));
        }

        uploader.setFiles(files);

        if (isViewAttached()) {
            getView().showImages(selectedPics);
        }
        refreshSendView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isViewAttached()) {
            return;
        }
        // Over the limit, the counter shows the excess. For 65 chars, remain is -5, and the text
        // reads "已超过 5个字" with the colour span from index 4 to the end. The span starts after the
        // 4-char prefix and the space, so the number and its unit are coloured.
        int remain = 60 - s.length();
        if (remain < 0) {
            SpannableString spn = new SpannableString(StringBuilderUtil2.createBuilder("已超过 ").append(Math.abs(remain)).append("个字").toString());
            spn.setSpan(new ForegroundColorSpan(0xffff4d64), 4, spn.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            getView().showTextCount(spn);
        } else {
            // Passing null clears the counter while the text is within 60 chars.
            getView().showTextCount(null);
        }
        refreshSendView();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void refreshSendView() {
        if (!isViewAttached()) {
            return;
        }
        String content = getView().getContent();
        // The send control depends only on non-empty content; the 5 to 60 char rule is enforced in
        // publish.
        getView().showSendView(!TextUtils.isEmpty(content));
    }

    public ArrayList<AlbumPic> getSelectedPics() {
        // Returns the live list, so changes made by the caller affect this presenter's state.
        return selectedPics;
    }
}
