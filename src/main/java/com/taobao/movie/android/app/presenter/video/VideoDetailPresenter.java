/*
 * Loads one video's detail and turns it into a playlist for a video detail view. initParam reads
 * the video id, page reason and comment ids from the bundle. attachView builds a loader once; its
 * requestData queries oscarService with the user's city code, and its onContent puts the main
 * video at the front of relatedVideos, stores the result and calls onDetailLoaded, which makes
 * that video both activeVideo and the current video. Navigation (hasNextVideo, playNextVideo,
 * getVideoWindow, getVideoCount) reads detailInfo.relatedVideos against the parent's curVideo, and
 * detachView cancels requests tagged with the presenter's hash code. Each method, inner classes
 * included, first checks $surgeonFlag and, when it supports that method's key, hands the call to
 * surgeon$dispatch instead of running its own body.
 */
package com.taobao.movie.android.app.presenter.video;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;
import com.taobao.movie.android.integration.oscar.model.VideoTopicMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class VideoDetailPresenter extends VideoListPresenter<VideoDetailView> {
  /**
   * Dispatch hook tested at the top of every method; while it is null every method runs the body
   * written here.
   */
  private transient static com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;
  /**
   * Last loaded detail, set only by the loader's onContent after processData; it stays null until
   * the first load, and getVideoWindow dereferences it without a check, so that method expects a
   * completed load.
   */
  private VideoDetailInfo detailInfo;
  /**
   * Created anew on each attachView; requestData reads the user's city code from it.
   */
  protected RegionExtService regionExtService;
  /**
   * Built once in attachView and kept across detach and re-attach; the request callbacks forward
   * to it only while it is non-null.
   */
  private AbstractLceePresenter.ViewStateCallbackSecond detailLoader;
  /**
   * Id sent with the detail query; set to "" when initParam gets no bundle.
   */
  private String videoId2;
  /**
   * Passed to the view through updateToPageReason on each load, and only when it is non-empty.
   */
  private String pageReason;
  /**
   * Main video of the last loaded detail, unlike the parent's curVideo, which playNextVideo moves
   * along the list; isCurrentVideoActive compares the two by id.
   */
  private SmartVideoMo activeVideo;

  @Override
  public void initParam(Bundle bundle) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
      if (bundle != null) {
        // Without a bundle, videoId2 becomes "" below while pageReason and the comment ids keep
        // whatever values they already had.
        this.videoId2 = bundle.getString("videoid");
        bundle.getString("pagecode");
        this.pageReason = bundle.getString("reason");
        // topCommentId falls back to "" when the key is absent, while bottomReplyCommentId falls
        // back to "0" when it is absent or empty; both fields belong to the parent class.
        this.topCommentId = bundle.getString("topcommentid", "");
        this.bottomReplyCommentId = bundle.getString("bottomreplycommentid");
        if (TextUtils.isEmpty(this.bottomReplyCommentId)) {
          this.bottomReplyCommentId = "0";
        }
      } else {
        this.videoId2 = "";
        String.valueOf(4);
      }
      UserProfileManager.getInstance();
    } else {
      $surgeonFlag.surgeon$dispatch("1",new Object[]{this,bundle});
    }
  }

  @Override
  public void onViewContentInited() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
      // Needs attachView to have run first; before that detailLoader is null and this call throws.
      this.detailLoader.doRefresh();
    } else {
      $surgeonFlag.surgeon$dispatch("4",new Object[]{this});
    }
  }

  @Override
  public void attachView(VideoDetailView videoDetailView) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
      super.attachView(videoDetailView);
      // Runs before the loader is used, because requestData reads the city code from this service.
      this.regionExtService = new RegionExtServiceImpl();
      // The loader is created only on the first attach, so it keeps the activity passed to its
      // constructor then, even when a later view is attached.
      if (this.detailLoader == null) {
        this.detailLoader = new ViewStateCallbackSecond<VideoDetailInfo>(videoDetailView.getActivity()){
          private transient static com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;

          // Returns true when there is no video; the view then shows its offline state.
          @Override
          public boolean isDataEmpty(VideoDetailInfo videoDetailInfo) {
            if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
              if (videoDetailInfo != null && videoDetailInfo.video != null) {
                return false;
              }
              if (VideoDetailPresenter.this.isViewAttached()) {
                ((VideoDetailView)VideoDetailPresenter.this.getView()).showOffline();
              }
              return true;
            } else {
              return ((Boolean) $surgeonFlag.surgeon$dispatch("1",new Object[]{this,videoDetailInfo})).booleanValue();
            }
          }

          @Override
          protected void onContent(boolean fromCache, VideoDetailInfo videoDetailInfo) {
            if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
              // fromCache is not used; a null detail is ignored and the previously stored
              // detailInfo stays in place.
              if (videoDetailInfo != null) {
                VideoDetailPresenter.this.detailInfo = this.processData(videoDetailInfo);
                VideoDetailPresenter.this.onDetailLoaded(VideoDetailPresenter.this.detailInfo);
              }
            } else {
              $surgeonFlag.surgeon$dispatch("3",new Object[]{this,fromCache,videoDetailInfo});
            }
          }

          @Override
          protected VideoDetailInfo processData(VideoDetailInfo videoDetailInfo) {
            if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
              // Makes the main video the head of the related list and stamps the detail's
              // relatedType on every entry; for example video A with related [B, C] becomes [A, B,
              // C]. When relatedVideos is null nothing changes, and the navigation methods then
              // report no next video and a count of 0.
              if (videoDetailInfo != null && videoDetailInfo.video != null && videoDetailInfo.relatedVideos != null) {
                videoDetailInfo.relatedVideos.add(0, videoDetailInfo.video);
                videoDetailInfo.video.relatedType = videoDetailInfo.relatedType;
                for (SmartVideoMo smartVideoMo : videoDetailInfo.relatedVideos) {
                  smartVideoMo.relatedType = videoDetailInfo.relatedType;
                }
              }
              return videoDetailInfo;
            } else {
              return (VideoDetailInfo)$surgeonFlag.surgeon$dispatch("2",new Object[]{this,videoDetailInfo});
            }
          }

          @Override
          protected void requestData() {
            if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
              // Requests are tagged with the presenter's hash code, so detachView cancels them. Each
              // callback is forwarded only while detailLoader exists.
              String cityCode = VideoDetailPresenter.this.regionExtService.getUserRegion().cityCode;
              VideoDetailPresenter.this.oscarService.queryVideoDetail(VideoDetailPresenter.this.hashCode(), VideoDetailPresenter.this.videoId2, cityCode, true, new MtopResultListener<VideoDetailInfo>() {
                private transient static com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;

                @Override
                public void onSuccess(@Nullable VideoDetailInfo videoDetailInfo) {
                  if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
                    if (VideoDetailPresenter.this.detailLoader != null) {
                      VideoDetailPresenter.this.detailLoader.onSuccess(videoDetailInfo);
                    }
                  } else {
                    $surgeonFlag.surgeon$dispatch("3",new Object[]{this,videoDetailInfo});
                  }
                }

                @Override
                public void onFail(int type, int resultCode, String returnMessage) {
                  if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
                    if (VideoDetailPresenter.this.detailLoader != null) {
                      VideoDetailPresenter.this.detailLoader.onFail(type, resultCode, returnMessage);
                    }
                  } else {
                    $surgeonFlag.surgeon$dispatch("4",new Object[]{this,type,resultCode,returnMessage});
                  }
                }

                @Override
                public void onPreExecute() {
                  if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
                    if (VideoDetailPresenter.this.detailLoader != null) {
                      VideoDetailPresenter.this.detailLoader.onPreExecute();
                    }
                  } else {
                    $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
                  }
                }

                @Override
                public void hitCache(boolean fromCache, @Nullable VideoDetailInfo info) {
                  if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
                    if (VideoDetailPresenter.this.detailLoader != null) {
                      VideoDetailPresenter.this.detailLoader.hitCache(fromCache, info);
                    }
                  } else {
                    $surgeonFlag.surgeon$dispatch("2",new Object[]{this,fromCache,info});
                  }
                }
              });
            } else {
              $surgeonFlag.surgeon$dispatch("4",new Object[]{this});
            }
          }
        };
        // No loading view and no empty view; the empty case is handled in isDataEmpty through
        // showOffline, while errors still show the error view.
        this.detailLoader.setShowLoadingView(false);
        this.detailLoader.setShowErrorView(true);
        this.detailLoader.setShowEmptyView(false);
      }
    } else {
      $surgeonFlag.surgeon$dispatch("2",new Object[]{this,videoDetailView});
    }
  }

  @Override
  public boolean playNextVideo() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "15")) {
      // Returns false straight away when there is no current video or nothing has loaded yet.
      if (curVideo != null && this.detailInfo != null && this.detailInfo.relatedVideos != null) {
        int indexOf = this.detailInfo.relatedVideos.indexOf(curVideo);
        // hasNextVideo guarantees indexOf is at least 0 and indexOf + 1 is inside the list, so get
        // cannot go out of range; with [A, B, C] and B current it moves to C, and with C current
        // it returns false.
        if (this.hasNextVideo()) {
          this.changeCurVideo(false, this.detailInfo.relatedVideos.get(indexOf + 1));
          return true;
        }
      }
      return false;
    } else {
      return (Boolean)$surgeonFlag.surgeon$dispatch("15",new Object[]{this});
    }
  }

  @Override
  public void detachView(boolean retainInstance) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
      // The loader is kept after detaching; only requests in flight are cancelled, so a later
      // attachView reuses the same loader.
      super.detachView(retainInstance);
      this.oscarService.cancel(this.hashCode());
    } else {
      $surgeonFlag.surgeon$dispatch("3",new Object[]{this,retainInstance});
    }
  }

  @Override
  public boolean hasNextVideo() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "16")) {
      if (this.detailInfo != null && this.detailInfo.relatedVideos != null) {
        // indexOf matches with equals, so a current video that is not in the list gives -1 and
        // false; with a list of 3, index 1 gives true and index 2 gives false.
        int indexOf = this.detailInfo.relatedVideos.indexOf(curVideo);
        return indexOf >= 0 && indexOf + 1 < this.detailInfo.relatedVideos.size();
      } else {
        return false;
      }
    } else {
      return (Boolean)$surgeonFlag.surgeon$dispatch("16",new Object[]{this});
    }
  }

  public void refreshData() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "5")) {
      // Has the same precondition as onViewContentInited; a completed reload replaces detailInfo
      // and resets the current video to the main one through onDetailLoaded.
      this.detailLoader.doRefresh();
    } else {
      $surgeonFlag.surgeon$dispatch("5",new Object[]{this});
    }
  }

  // Returns at most pageSize related videos, starting just before the current one where possible.
  @Override
  public List<SmartVideoMo> getVideoWindow() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "12")) {
      if (CollectionUtils6.isEmpty(this.detailInfo.relatedVideos)) {
        return new ArrayList();
      }
      List<SmartVideoMo> list = this.detailInfo.relatedVideos;
      int fromIndex = 0;
      int indexOf = list.indexOf(curVideo);
      int toIndex = list.size() - 1;
      if (CollectionUtils6.isEmpty(list)) {
        return new ArrayList();
      }
      // When the whole list fits, the live relatedVideos list itself is returned; otherwise a
      // subList view backed by it is returned.
      if (list.size() <= this.pageSize) {
        return list;
      }
      int afterCurrent = toIndex - indexOf;
      int windowSize = this.pageSize;
      // With 10 videos and pageSize 4: current index 5 gives afterCurrent 4 and the window 4..7;
      // index 8 gives afterCurrent 1, so the window is pinned to the end, 6..9; a current video
      // missing from the list (index -1) gives 0..3.
      if (afterCurrent + 1 >= windowSize - 1) {
        if (indexOf > 0) {
          fromIndex = indexOf - 1;
        }
        toIndex = (windowSize + fromIndex) - 1;
      } else {
        fromIndex = toIndex - windowSize + 1;
      }
      if (toIndex >= list.size()) {
        toIndex = list.size() - 1;
      }
      return list.subList(fromIndex, toIndex + 1);
    } else {
      return (List)$surgeonFlag.surgeon$dispatch("12",new Object[]{this});
    }
  }

  @Override
  public int getVideoCount() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "17")) {
      // The count includes the main video that processData put at index 0.
      if (this.detailInfo != null && !CollectionUtils6.isEmpty(this.detailInfo.relatedVideos)) {
        return this.detailInfo.relatedVideos.size();
      }
      return 0;
    } else {
      return ((Integer)$surgeonFlag.surgeon$dispatch("17",new Object[]{this})).intValue();
    }
  }

  @Override
  public boolean hasMore() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "7")) {
      // Keeps the parent's paging answer unchanged.
      return super.hasMore();
    } else {
      return (Boolean)$surgeonFlag.surgeon$dispatch("7",new Object[]{this});
    }
  }

  @Override
  public void requestLogin() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "19")) {
      // Cancel and failure both clear pendingComment; success only asks the view to refresh and
      // leaves pendingComment as it is.
      LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
        private transient static com.alibaba.surgeon.bridge.ISurgeon $surgeonFlag;

        @Override
        public void onLoginCancel() {
          if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
            VideoDetailPresenter.this.pendingComment = null;
          } else {
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
          }
        }

        @Override
        public void onLoginFail() {
          if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
            VideoDetailPresenter.this.pendingComment = null;
          } else {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this});
          }
        }

        @Override
        public void onLoginSuccess() {
          if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
            (VideoDetailPresenter.this.getView()).onRefreshClick();
          } else {
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this});
          }
        }
      });
    } else {
      $surgeonFlag.surgeon$dispatch("19",new Object[]{this});
    }
  }

  @Override
  public String getShowId() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "11")) {
      // getShow returns a ShowMo, which the assignment treats as a MovieCardMo; the result is ""
      // when there is no current video or it has no show.
      MovieCardMo show = this.getShow();
      if (show != null) {
        return show.id;
      }
      return "";
    } else {
      return (String)$surgeonFlag.surgeon$dispatch("11",new Object[]{this});
    }
  }

  @Override
  public ShowMo getShow() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "18")) {
      // Follows the current video, not activeVideo, so the show changes as the user moves through
      // the list.
      if (this.getCurVideo() != null) {
        return this.getCurVideo().show;
      }
      return null;
    } else {
      return (ShowMo)$surgeonFlag.surgeon$dispatch("18",new Object[]{this});
    }
  }

  public List<SmartVideoMo> getRelatedVideoList() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "13")) {
      // Returns null rather than an empty list when nothing has loaded; otherwise it returns the
      // live list, main video first.
      if (this.detailInfo != null && !CollectionUtils6.isEmpty(this.detailInfo.relatedVideos)) {
        return this.detailInfo.relatedVideos;
      }
      return null;
    } else {
      return (List)$surgeonFlag.surgeon$dispatch("13",new Object[]{this});
    }
  }

  @Nullable
  public VideoTopicMo getTopic() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "14")) {
      if (this.detailInfo != null) {
        return this.detailInfo.topic;
      }
      return null;
    } else {
      return (VideoTopicMo)$surgeonFlag.surgeon$dispatch("14",new Object[]{this});
    }
  }

  public boolean isCurrentVideoActive() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "20")) {
      // True only while the playing video has the same id as the detail's main video; it is false
      // before any load.
      return this.activeVideo != null && TextUtils.equals(this.activeVideo.id, getCurVideoId());
    } else {
      return (Boolean)$surgeonFlag.surgeon$dispatch("20",new Object[]{this});
    }
  }

  public void onDetailLoaded(VideoDetailInfo videoDetailInfo) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "6")) {
      // Returns before touching any state when the detail has no main video.
      SmartVideoMo smartVideoMo = videoDetailInfo.video;
      if (smartVideoMo == null) {
        return;
      }
      this.activeVideo = smartVideoMo;
      if (this.isViewAttached()) {
        // The page reason is sent before onDataReceive, and the view calls are skipped when it is
        // detached, while activeVideo and the current video are still updated.
        if (!TextUtils.isEmpty(this.pageReason)) {
          this.getView().updateToPageReason(this.pageReason);
        }
        this.getView().onDataReceive(videoDetailInfo);
      }
      if (this.isViewAttached()) {
        this.getView().showEmbedMode();
      }
      // Each load, refreshes included, moves the current video back to the main video.
      this.changeCurVideo(false, smartVideoMo);
    } else {
      $surgeonFlag.surgeon$dispatch("6",new Object[]{this,videoDetailInfo});
    }
  }

  public void updateLocalPlayProgress(int localPlayProgress, int duration) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "22")) {
      // Progress is stored on activeVideo, not on the current video, and is ignored before any
      // load.
      if (this.activeVideo != null) {
        if (localPlayProgress == 0 && duration == 0) {
          this.activeVideo.localPlayProgress = 0;
        } else {
          this.activeVideo.localPlayProgress = localPlayProgress;
        }
      }
    } else {
      $surgeonFlag.surgeon$dispatch("22",new Object[]{this,localPlayProgress,duration});
    }
  }

  public String getCurrentVideoId() {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "23")) {
      if (this.activeVideo != null) {
        // Reads activeVideo, so it returns the detail's main video id even after playback has
        // moved on; it is "" before any load.
        return this.activeVideo.id;
      }
      return "";
    } else {
      return (String)$surgeonFlag.surgeon$dispatch("23",new Object[]{this});
    }
  }

  public void updateMediaInRelatedVideos(MediaMo mediaMo) {
    if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "24")) {
      // Needs loaded related videos and a media id; otherwise it does nothing.
      if (this.detailInfo != null && this.detailInfo.relatedVideos != null && mediaMo != null && !TextUtils.isEmpty(mediaMo.id)) {
        List<SmartVideoMo> videos = this.detailInfo.relatedVideos;
        // A second dispatch point, keyed "25", that receives the related list as well.
        if ($surgeonFlag == null || !com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "25")) {
          if (!TextUtils.isEmpty(mediaMo.id) && !CollectionUtils6.isEmpty(videos)) {
            Iterator<SmartVideoMo> it = videos.iterator();
            while (it.hasNext()) {
              SmartVideoMo next = it.next();
              // Every entry whose media id matches gets this same MediaMo object, and entries
              // without media are skipped.
              if (next != null && next.media != null && TextUtils.equals(mediaMo.id, next.media.id)) {
                next.media = mediaMo;
              }
            }
          }
        } else {
          $surgeonFlag.surgeon$dispatch("25",new Object[]{this,mediaMo,videos});
        }
      }
    } else {
      $surgeonFlag.surgeon$dispatch("24",new Object[]{this,mediaMo});
    }
  }
}
