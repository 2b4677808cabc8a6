/*
 * Drives a screen for writing a discussion post with text, pictures, an optional place and an
 * optional subject, and sends it to the server. initParam fills the shared AddDiscussParam from
 * the launch bundle, attachView builds the FileUploader, and addImages and removeImage keep
 * selectedPics and the uploader in step. The TextWatcher callbacks refresh the over-limit label
 * and the send button. submit checks the input, waits for all picture uploads if there are any,
 * and then submitDiscuss posts the discussParam and broadcasts the new post on EventBus. Every
 * method first asks InstrumentAPI.support with its own key and, when that is true, passes its
 * arguments to surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.presenter.community;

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

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.pictures.uploader.DefaultFileUploadListener;
import com.alibaba.pictures.uploader.FileUploader;
import com.alibaba.pictures.uploader.UploadErrorCode;
import com.alibaba.pictures.uploader.UploadInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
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
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringCutter;
import unnamed.StringBuilderFactory;

/**
 * Implements TextWatcher so it can watch the content editor; only onTextChanged does work of its
 * own, and the other two callbacks only dispatch when their key is supported.
 */
public class AddDiscussPresenter extends LceeBricksDefaultPresenter implements TextWatcher {
   /**
    * Read at the top of each method. A true result from InstrumentAPI.support for the method's key
    * sends the call and its arguments to surgeon$dispatch instead of the body below.
    */
   private static transient ISurgeon $surgeonFlag;
   /**
    * Built in attachView and used by addImages, removeImage, submit and detachView, so those
    * methods need attachView to have run first.
    */
   private FileUploader fileUploader;
   /**
    * Kept in the order the user picked. That order later becomes Image.sort, and the list may hold
    * two entries with the same path, which removeImage has to allow for.
    */
   private ArrayList<AlbumPic> selectedPics = new ArrayList();
   /**
    * Collects every field of the post across calls. It starts filled in and initParam only
    * replaces it when it is null.
    */
   private AddDiscussParam discussParam = new AddDiscussParam();
   /**
    * Set at the start of submit and cleared on every validation failure, upload failure and server
    * reply, so a second tap while a send is in flight does nothing.
    */
   private boolean submitting = false;
   /**
    * Created in initParam and closed in detachView. submitDiscuss asks it for a store keyed on
    * this presenter's hashCode.
    */
   private DoloresRequestManager requestManager;

   /**
    * Returns the place last stored by setPoiItem, or null if none was set.
    */
   public PoiItem getPoiItem() {
      ISurgeon surgeon = $surgeonFlag;
      return (PoiItem)(
         !InstrumentAPI.support(surgeon, "5")
            ? this.discussParam.poiItem
            : (PoiItem)surgeon.surgeon$dispatch("5", new Object[]{this})
      );
   }

   /**
    * Stores the place even when no view is attached, but only updates the label while attached.
    */
   public void setPoiItem(PoiItem poiItem) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "7")) {
         this.discussParam.poiItem = poiItem;
         if (this.isViewAttached()) {
            if (poiItem != null && poiItem.getTitle() != null) {
               // The label is the city name followed directly by the title with no separator, e.g.
               // city "A" and title "B" give "AB". An empty city gives just the title.
               StringBuffer buffer = new StringBuffer();
               String cityName = poiItem.getCityName();
               if (!TextUtils.isEmpty(cityName)) {
                  buffer.append(cityName);
               }

               buffer.append(poiItem.getTitle());
               ((IAddDiscussView)this.getView()).showPoi(buffer.toString());
            } else {
               ((IAddDiscussView)this.getView()).showPoi("");
            }
         }
      } else {
         surgeon.surgeon$dispatch("7", new Object[]{this, poiItem});
      }
   }

   /**
    * Stores the subject, null included, but only touches the view for a non-null subject. Here the
    * subject stays editable, unlike a subject that arrives in the launch bundle.
    */
   public void setSubject(DiscussionSummary subject) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "6")) {
         this.discussParam.subject = subject;
         if (subject != null && this.isViewAttached()) {
            ((IAddDiscussView)this.getView()).enableSubject(true);
            ((IAddDiscussView)this.getView()).showSubject(subject.title);
         }
      } else {
         surgeon.surgeon$dispatch("6", new Object[]{this, subject});
      }
   }

   @Override
   public void attachView(MvpView view) {
      // The cast fails with a ClassCastException if the view is not an IAddDiscussView.
      IAddDiscussView discussView = (IAddDiscussView)view;
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "3")) {
         super.attachView(discussView);
         // A new uploader is built on each attach, passing "tppsns" to p.
         this.fileUploader = FileUploader.p("tppsns").x();
         // The listener passed to B forwards each onSingleTaskProgress update to the view's
         // updateImage, but only while the view is still attached.
         this.fileUploader.B(new DefaultFileUploadListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSingleTaskProgress(@NonNull UploadInfo info) {
               ISurgeon surgeon = $surgeonFlag;
               if (!InstrumentAPI.support(surgeon, "1")) {
                  super.onSingleTaskProgress(info);
                  if (AddDiscussPresenter.this.isViewAttached()) {
                     ((IAddDiscussView)AddDiscussPresenter.this.getView()).updateImage(info);
                  }
               } else {
                  surgeon.surgeon$dispatch("1", new Object[]{this, info});
               }
            }
         });
      } else {
         surgeon.surgeon$dispatch("3", new Object[]{this, discussView});
      }
   }

   @Override
   public void detachView(boolean retainInstance) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "4")) {
         // After super, the uploader's m is called and then the request manager is closed. That
         // manager is only created in initParam, so initParam must have run before detach.
         super.detachView(retainInstance);
         this.fileUploader.m();
         this.requestManager.close();
      } else {
         surgeon.surgeon$dispatch("4", new Object[]{this, retainInstance});
      }
   }

   @Override
   public void initParam(Bundle bundle) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "1")) {
         // Reads the show id, discussion area id and subject from the bundle. A null bundle leaves
         // them as they were.
         super.initParam(bundle);
         if (this.discussParam == null) {
            this.discussParam = new AddDiscussParam();
         }

         this.requestManager = new DoloresRequestManager();
         if (bundle != null) {
            this.discussParam.showId = bundle.getString("showid");
            // -1 stands for a missing key and is turned into null below, so an absent area id is
            // stored as null rather than -1. For example, a bundle without the key gives -1, which
            // becomes null.
            this.discussParam.discussionAreaId = bundle.getLong("KEY_DISCUSSION_AREA_ID", -1L);
            if (this.discussParam.discussionAreaId == -1L) {
               this.discussParam.discussionAreaId = null;
            }

            // The subject is stored under the DiscussionSummary class name as a Serializable.
            this.discussParam.subject = (DiscussionSummary)bundle.getSerializable(DiscussionSummary.class.getName());
         }

         // The city code comes from the region proxy whether or not there is a bundle.
         this.discussParam.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
         // A subject from the bundle is shown and locked with enableSubject(false). This only
         // takes effect if the view is already attached, so onViewContentInited repeats it.
         if (this.discussParam.subject != null
            && !TextUtils.isEmpty(this.discussParam.subject.title)
            && this.isViewAttached()) {
            ((IAddDiscussView)this.getView()).showSubject(this.discussParam.subject.title);
            ((IAddDiscussView)this.getView()).enableSubject(false);
         }

         // Every post from this presenter is sent with the type "DISCUSS".
         this.discussParam.type = "DISCUSS";
      } else {
         surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
      }
   }

   @Override
   public void onViewContentInited() {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "2")) {
         // Repeats the subject display and lock from initParam for the case where the view content
         // became ready after initParam.
         super.onViewContentInited();
         if (this.discussParam.subject != null
            && !TextUtils.isEmpty(this.discussParam.subject.title)
            && this.isViewAttached()) {
            ((IAddDiscussView)this.getView()).showSubject(this.discussParam.subject.title);
            ((IAddDiscussView)this.getView()).enableSubject(false);
         }
      } else {
         surgeon.surgeon$dispatch("2", new Object[]{this});
      }
   }

   /**
    * Appends the new pictures with no removal of duplicates. It then hands the file of every
    * selected picture to the uploader's E, including pictures added earlier, not only the new
    * ones.
    */
   public void addImages(ArrayList<AlbumPic> pics) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "9")) {
         if (this.selectedPics == null) {
            this.selectedPics = new ArrayList();
         }

         // A null or empty argument changes nothing: no upload call, no redraw and no send-button
         // refresh.
         if (!DataUtil.isEmpty(pics)) {
            this.selectedPics.addAll(pics);
            ArrayList files = new ArrayList();

            for (AlbumPic pic : this.selectedPics) {
               files.add(pic.getFile(Cornerstone.INSTANCE.getApplication()));
            }

            this.fileUploader.E(files);
            if (this.isViewAttached()) {
               ((IAddDiscussView)this.getView()).showImages(this.selectedPics);
            }

            this.updateSendButton();
         }
      } else {
         surgeon.surgeon$dispatch("9", new Object[]{this, pics});
      }
   }

   public void removeImage(AlbumPic pic) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "10")) {
         if (!DataUtil.isEmpty(this.selectedPics) && pic != null) {
            // Removes the first element that equals pic.
            this.selectedPics.remove(pic);
            boolean found = false;

            // the upload is only dropped when no other selected picture has the same path
            for (int index = 0; index < this.selectedPics.size(); index++) {
               if (TextUtils.equals(this.selectedPics.get(index).getPath(), pic.getPath())) {
                  found = true;
                  break;
               }
            }

            // For example, if two entries share path A and one is removed, the other still has A
            // and n is not called. Only when the last entry with that path goes is the file passed
            // to n.
            if (!found) {
               this.fileUploader.n(pic.getFile(Cornerstone.INSTANCE.getApplication()));
            }

            if (this.isViewAttached()) {
               ((IAddDiscussView)this.getView()).showImages(this.selectedPics);
            }

            this.updateSendButton();
         }
      } else {
         surgeon.surgeon$dispatch("10", new Object[]{this, pic});
      }
   }

   public void confirmExit() {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "11")) {
         // Does nothing while detached. Otherwise it finishes at once when there is nothing to
         // lose, meaning no pictures and content that is blank after trim.
         if (this.isViewAttached()) {
            String content = ((IAddDiscussView)this.getView()).getContent();
            // getContent is trimmed here, so the view must never return null.
            if (DataUtil.isEmpty(this.selectedPics) && TextUtils.isEmpty(content.trim())) {
               ((IAddDiscussView)this.getView()).getActivity().finish();
            } else {
               ((BaseActivity)((IAddDiscussView)this.getView()).getActivity())
                  .alert(
                     null,
                     "\u672c\u6b21\u7f16\u8f91\u7684\u5185\u5bb9\u5c1a\u672a\u53d1\u5e03\uff0c\n\u786e\u5b9a\u9000\u51fa\u5417\uff1f",
                     "\u786e\u5b9a",
                     new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                           ISurgeon surgeon = $surgeonFlag;
                           if (!InstrumentAPI.support(surgeon, "1")) {
                              // Checks attachment again because the click comes later, when the
                              // view may be gone.
                              if (AddDiscussPresenter.this.isViewAttached()) {
                                 ((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity().finish();
                              }
                           } else {
                              surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                           }
                        }
                     },
                     "\u53d6\u6d88",
                     null
                  );
            }
         }
      } else {
         surgeon.surgeon$dispatch("11", new Object[]{this});
      }
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "15")) {
         // No work of its own; only the dispatch path runs.
         surgeon.surgeon$dispatch("15", new Object[]{this, text, start, count, after});
      }
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "16")) {
         // Runs on every edit: it rebuilds the over-limit label and then refreshes the send
         // button.
         if (this.isViewAttached()) {
            // characters left of the 500 limit; negative when over it
            int remaining = 500 - text.length();
            // For example, 512 characters give remaining -12, so the label is built from
            // Math.abs(-12) = 12. At 500 or fewer characters the label is cleared with null.
            if (remaining < 0) {
               SpannableString countText = new SpannableString(
                  StringBuilderFactory.of("\u5df2\u8d85\u8fc7 ").append(Math.abs(remaining)).append("\u4e2a\u5b57").toString()
               );
               // The span starts at index 4, just after the four-character prefix (three
               // characters and a space), so only the count and the suffix take the color.
               countText.setSpan(new ForegroundColorSpan(-45724), 4, countText.length(), 18);
               ((IAddDiscussView)this.getView()).showTextCount(countText);
            } else {
               ((IAddDiscussView)this.getView()).showTextCount(null);
            }

            this.updateSendButton();
         }
      } else {
         surgeon.surgeon$dispatch("16", new Object[]{this, text, start, before, count});
      }
   }

   @Override
   public void afterTextChanged(Editable editable) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "17")) {
         // No work of its own; only the dispatch path runs.
         surgeon.surgeon$dispatch("17", new Object[]{this, editable});
      }
   }

   /**
    * Returns early while detached. Otherwise it enables sending when the content is non-empty or
    * any picture is selected.
    */
   public void updateSendButton() {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "14")) {
         if (!this.isViewAttached()) {
            return;
         }

         String content = ((IAddDiscussView)this.getView()).getContent();
         ((IAddDiscussView)this.getView()).showSendView(!TextUtils.isEmpty(content) || !DataUtil.isEmpty(this.selectedPics));
      } else {
         surgeon.surgeon$dispatch("14", new Object[]{this});
      }
   }

   public void submit() {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "12")) {
         // The submitting guard comes first. The checks then run in order: length limit, then
         // emptiness, then either a direct send or a send after upload.
         if (!this.submitting && this.isViewAttached()) {
            this.submitting = true;
            // The same 500 limit as onTextChanged. Going over it shows a toast and clears
            // submitting so the user can edit and retry.
            if (((IAddDiscussView)this.getView()).getContent().length() > 500) {
               ToastUtil.showToast(0, "\u5185\u5bb9\u8d85\u8fc7\u4e86\u5b57\u6570\u9650\u5236\uff0c\n\u8bf7\u4fee\u6539\u540e\u518d\u53d1\u5e03\u5427!", false);
               this.submitting = false;
            } else {
               // The content is stored in discussParam before the emptiness check, so
               // discussParam.content already holds it even when the check fails.
               this.discussParam.content = ((IAddDiscussView)this.getView()).getContent();
               if (DataUtil.isEmpty(this.selectedPics) && TextUtils.isEmpty(this.discussParam.content.trim())) {
                  ToastUtil.showToast(0, "\u8bf7\u6dfb\u52a0\u5185\u5bb9\u6216\u8005\u6dfb\u52a0\u56fe\u7247", false);
                  this.submitting = false;
               } else {
                  // Records a tracking event with the show id and a "pic" value chosen from
                  // whether the selection is non-empty.
                  UTFacade.trackControlWithPageProps(
                     "SendDiscuss",
                     true,
                     "type",
                     "1",
                     "show_id",
                     this.discussParam.showId,
                     "pic",
                     this.selectedPics.size() > 0 ? "0" : "1"
                  );
                  // A text-only post is sent at once. With pictures, a progress dialog is shown
                  // and the send waits for the listener given to the uploader's l.
                  if (DataUtil.isEmpty(this.selectedPics)) {
                     this.submitDiscuss();
                  } else {
                     ((BaseActivity)((IAddDiscussView)this.getView()).getActivity()).showProgressDialog("\u4e0a\u4f20\u56fe\u7247", false);
                     this.fileUploader.l(new DefaultFileUploadListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onAllSuccess(@NonNull List<UploadInfo> infos) {
                           ISurgeon surgeon = $surgeonFlag;
                           if (!InstrumentAPI.support(surgeon, "1")) {
                              if (!DataUtil.isEmpty(AddDiscussPresenter.this.selectedPics)) {
                                 AddDiscussPresenter.this.discussParam.images = new ArrayList(AddDiscussPresenter.this.selectedPics.size());

                                 for (AlbumPic pic : AddDiscussPresenter.this.selectedPics) {
                                    for (UploadInfo info : infos) {
                                       if (TextUtils.equals(pic.getFile(((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()), info.d())
                                          && info.e() != null) {
                                          Image image = new Image();
                                          BitmapFactory.Options options = new BitmapFactory.Options();
                                          // inJustDecodeBounds makes decodeFile fill outWidth and
                                          // outHeight without loading the pixels. A file it cannot
                                          // read leaves both at their default of -1.
                                          options.inJustDecodeBounds = true;
                                          BitmapFactory.decodeFile(info.a(), options);
                                          image.height = options.outHeight;
                                          image.width = options.outWidth;
                                          image.url = info.e().getFileUrl();
                                          image.size = info.c();
                                          // indexOf returns the first equal entry, so duplicate
                                          // selections get the same sort value.
                                          image.sort = AddDiscussPresenter.this.selectedPics.indexOf(pic);
                                          AddDiscussPresenter.this.discussParam.images.add(image);
                                       }
                                    }
                                 }

                                 // The post is sent before this upload dialog is dismissed;
                                 // submitDiscuss's onPreExecute then shows its own dialog.
                                 AddDiscussPresenter.this.submitDiscuss();
                              }

                              if (AddDiscussPresenter.this.isViewAttached()) {
                                 ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                              }
                           } else {
                              surgeon.surgeon$dispatch("1", new Object[]{this, infos});
                           }
                        }

                        @Override
                        public void onFailure(@NonNull UploadErrorCode code, @NonNull List<UploadInfo> infos) {
                           ISurgeon surgeon = $surgeonFlag;
                           if (!InstrumentAPI.support(surgeon, "2")) {
                              if (AddDiscussPresenter.this.isViewAttached()) {
                                 ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                              }

                              ToastUtil.showToast(0, "\u56fe\u7247\u8fc7\u5927\u65e0\u6cd5\u4e0a\u4f20\uff0c\n\u8bf7\u91cd\u65b0\u9009\u62e9", false);
                              AddDiscussPresenter.this.submitting = false;
                           } else {
                              surgeon.surgeon$dispatch("2", new Object[]{this, code, infos});
                           }
                        }
                     });
                  }
               }
            }
         }
      } else {
         surgeon.surgeon$dispatch("12", new Object[]{this});
      }
   }

   /**
    * Sends discussParam through CommunityBizService.addDiscussion using a store from
    * requestManager keyed on this presenter. Its callbacks manage the progress dialog, the result
    * and the submitting flag.
    */
   private void submitDiscuss() {
      ISurgeon surgeon = $surgeonFlag;
      if (!InstrumentAPI.support(surgeon, "13")) {
         CommunityBizService.INSTANCE.addDiscussion(this.requestManager.prepareClearStore(this.hashCode()), null, this.discussParam, new MtopResultSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
               ISurgeon surgeon = $surgeonFlag;
               if (!InstrumentAPI.support(surgeon, "1")) {
                  if (AddDiscussPresenter.this.isViewAttached()) {
                     ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()).showProgressDialog("", false);
                  }
               } else {
                  surgeon.surgeon$dispatch("1", new Object[]{this});
               }
            }

            @Override
            public void onSuccess(@Nullable Object result) {
               // The result is cast to Long before the dispatch check, so a result that is not a
               // Long fails here in either path.
               Long discussionId = (Long)result;
               ISurgeon surgeon = $surgeonFlag;
               if (!InstrumentAPI.support(surgeon, "2")) {
                  // Only a non-null id with an attached view completes the post. Otherwise only
                  // submitting is cleared, and the screen stays open.
                  if (AddDiscussPresenter.this.isViewAttached() && discussionId != null) {
                     ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                     ((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity().setResult(-1);
                     ToastUtil.showToast(0, "\u53d1\u5e03\u6210\u529f\uff01", false);
                     // Builds the event for other listeners. params only carries the show, area
                     // and subject ids that are present.
                     TppNativeToWxNotifyEvent event = new TppNativeToWxNotifyEvent();
                     event.eventType = "didPostTopic";
                     event.params = new HashMap();
                     if (!TextUtils.isEmpty(AddDiscussPresenter.this.discussParam.showId)) {
                        event.params.put("showId", AddDiscussPresenter.this.discussParam.showId);
                     }

                     if (AddDiscussPresenter.this.discussParam.discussionAreaId != null) {
                        event.params.put("discussId", AddDiscussPresenter.this.discussParam.discussionAreaId);
                     }

                     if (AddDiscussPresenter.this.discussParam.subject != null) {
                        event.params.put("topicId", AddDiscussPresenter.this.discussParam.subject.id);
                     }

                     // A DiscussionMo copy of the sent post is built from discussParam, using the
                     // id the server returned.
                     event.discussion = new DiscussionMo();
                     if (AddDiscussPresenter.this.discussParam.discussionAreaId != null) {
                        event.discussion.discussionAreaId = AddDiscussPresenter.this.discussParam.discussionAreaId;
                     }

                     event.discussion.id = discussionId;
                     event.discussion.showId = AddDiscussPresenter.this.discussParam.showId;
                     event.discussion.showName = AddDiscussPresenter.this.discussParam.showName;
                     event.discussion.content = AddDiscussPresenter.this.discussParam.content;
                     event.discussion.location = AddDiscussPresenter.this.discussParam.location;
                     event.discussion.cityCode = AddDiscussPresenter.this.discussParam.cityCode;
                     // Posts sent from here always carry type "NORMAL" and commentType "11".
                     event.discussion.type = "NORMAL";
                     event.discussion.commentType = "11";
                     // The avatar, nickname and user id are filled only when a cached profile
                     // exists; otherwise they stay unset.
                     UserProfile profile = UserProfileWrapper.getInstance().getCachedUserProfile();
                     if (profile != null) {
                        event.discussion.avatar = profile.userIcon;
                        event.discussion.userNick = profile.userNick;
                        event.discussion.mixUserId = profile.mixUserId;
                     }

                     // The publish time comes from TimeSyncer's server time rather than the device
                     // clock.
                     event.discussion.publishTime = TimeSyncer.getServerTime();
                     event.discussion.imageList = AddDiscussPresenter.this.discussParam.images;
                     EventBus.getDefault().post(event);
                     ((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity().finish();
                  }

                  // Cleared on every non-dispatched success, including when the view is gone or
                  // the id is null.
                  AddDiscussPresenter.this.submitting = false;
               } else {
                  surgeon.surgeon$dispatch("2", new Object[]{this, discussionId});
               }
            }

            @Override
            public void onFail(int resultCode, int returnCode, String message) {
               ISurgeon surgeon = $surgeonFlag;
               if (!InstrumentAPI.support(surgeon, "3")) {
                  if (AddDiscussPresenter.this.isViewAttached()) {
                     ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity()).dismissProgressDialog();
                  }

                  AddDiscussPresenter.this.submitting = false;
                  if (resultCode == 1030004) {
                     ((BaseActivity)((IAddDiscussView)AddDiscussPresenter.this.getView()).getActivity())
                        .alert("\u8bf7\u4fee\u6539\u76f8\u5173\u5185\u5bb9", message, "\u6211\u77e5\u9053\u4e86", null);
                  } else if (resultCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                     ToastUtil.showToast(0, "\u7f51\u7edc\u51fa\u95ee\u9898\u4e86\uff0c\u8bf7\u53bb\u68c0\u67e5\u4e00\u4e0b\u5427\u3002", false);
                  } else {
                     ToastUtil.showToast(0, message, false);
                  }
               } else {
                  surgeon.surgeon$dispatch("3", new Object[]{this, resultCode, returnCode, message});
               }
            }
         });
      } else {
         surgeon.surgeon$dispatch("13", new Object[]{this});
      }
   }

   /**
    * Returns the presenter's own list rather than a copy, so a caller that changes it also changes
    * what submit uploads and sends.
    */
   public ArrayList<AlbumPic> getSelectedPics() {
      ISurgeon surgeon = $surgeonFlag;
      return (ArrayList<AlbumPic>)(
         !InstrumentAPI.support(surgeon, "8")
            ? this.selectedPics
            : (ArrayList)surgeon.surgeon$dispatch("8", new Object[]{this})
      );
   }
}
