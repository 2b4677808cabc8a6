/*
 * Drives muted autoplay of videos in a RecyclerView list. bindRecyclerView stores the list and
 * adapter and listens to scrolling. Any scroll cancels the current video once its view is out of
 * sight. Each return to idle schedules playRunnable after 300 ms, and it plays the first valid
 * combo holder whose video view is at least half shown from its top. scrollPlayEnabled and
 * listPlayEnabled must both be true for playback, while fullScreen also serves as a pause flag
 * that activity pause and stop set and resume clears. Nearly every method first offers its call to
 * the surgeon flag by an id, and skips its own body when the flag handles it.
 */
package com.taobao.movie.android.app.video.videoplaymanager;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.video.combo.VideoComboViewHolder;
import com.taobao.movie.android.app.video.videoplaymanager.base.AbstractVideoListPlayManager;
import com.taobao.movie.android.arch.recyclerview.BaseAdapter;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.video.utils.MVOrientationManager;
import com.taobao.movie.android.videocache.manager.VideoActivityManager;

public class VideoComboListManager extends AbstractVideoListPlayManager {
   private static transient ISurgeon $surgeonFlag;

   /**
    * Main-looper handler that delays playRunnable; onActivityDestroy nulls it, so the scheduling
    * methods check it for null.
    */
   private Handler handler;
   private RecyclerView recyclerView;
   /**
    * Both flags gate every play path; turning either off cancels the current activation.
    */
   private boolean scrollPlayEnabled = true;
   private boolean listPlayEnabled = true;
   private BaseAdapter adapter;
   private IYoukuViewController.IPlayReportListener playReportListener;

   public VideoComboListManager() {
      // Starts muted; handleMute falls back to this flag when the config cache holds no saved mute
      // setting.
      super.muted = true;
      this.handler = new Handler(Looper.getMainLooper());
   }

   @Override
   public boolean checkCanPlay(Object controller) {
      // The cast means a controller of another type fails with ClassCastException.
      return this.checkCanPlay((MuteYoukuViewController)controller);
   }

   @Override
   public void onVolumeChange() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "15")) {
         surgeon.surgeon$dispatch("15", new Object[]{this});
      } else {
         // Unmutes only when playback is enabled and the current controller is valid, and records
         // the change so later handleMute calls without a saved setting keep sound on.
         if (this.scrollPlayEnabled && this.listPlayEnabled && this.isCurrentValid()) {
            ((MuteYoukuViewController)this.playController).doMute(false);
            this.muted = false;
         }

      }
   }

   @Override
   public boolean isTopActivity() {
      ISurgeon surgeon = $surgeonFlag;
      boolean result;
      if (InstrumentAPI.support(surgeon, "13")) {
         result = ((Boolean)surgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
      } else {
         // Without a dispatch, this manager never reports itself as the top activity.
         result = false;
      }

      return result;
   }

   // true when the view is shown from its top edge with at least about half of its height visible
   @Override
   protected boolean isViewFullyVisible(View view) {
      ISurgeon surgeon = $surgeonFlag;
      boolean result;
      if (InstrumentAPI.support(surgeon, "21")) {
         result = ((Boolean)surgeon.surgeon$dispatch("21", new Object[]{this, view})).booleanValue();
      } else if (view == null) {
         result = false;
      } else {
         Rect rect = new Rect();
         // getLocalVisibleRect returns false when no part of the view is on screen.
         if (!view.getLocalVisibleRect(rect)) {
            result = false;
         } else {
            visible: {
               // Only a view visible from its own top edge counts, so one partly scrolled off the
               // top always fails.
               if (rect.top == 0) {
                  int bottom = rect.bottom;
                  double ratio = 0.5D;
                  int height = view.getHeight();
                  double heightValue = (double)height;
                  // Example: height 400 needs bottom >= 199, so a visible bottom of 199 passes and
                  // 198 fails.
                  if ((double)bottom >= ratio * heightValue - (double)1) {
                     break visible;
                  }
               }

               result = false;
               return result;
            }

            result = true;
         }
      }

      return result;
   }

   @Override
   public void handleMute(Object controllerObject) {
      // The cast runs before the dispatch check, so a wrong type fails even when the call is
      // dispatched.
      MuteYoukuViewController controller = (MuteYoukuViewController)controllerObject;
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, controller});
      } else if (this.checkValid(controller)) {
         // A saved mute setting in the config cache overrides the manager's own muted flag.
         if (this.getVideoConfigCache().hasMuteSetting()) {
            controller.doMute(this.getVideoConfigCache().getMuteSetting());
         } else {
            controller.doMute(this.muted);
         }
      }
   }

   @Override
   public void play() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this});
      } else {
         // Each guard must hold; when they do, the current controller is re-muted before it plays.
         if (this.scrollPlayEnabled && this.listPlayEnabled && !this.fullScreen && this.recyclerView != null && this.adapter != null && this.playController != null) {
            ((MuteYoukuViewController)this.playController).doMute(true);
            ((MuteYoukuViewController)this.playController).doPlay(true, false);
         }

      }
   }

   @Override
   public void onActivityDestroy() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "20")) {
         surgeon.surgeon$dispatch("20", new Object[]{this});
      } else {
         // The pending play is removed before the references are cleared, so it cannot run on a
         // torn-down list.
         super.onActivityDestroy();
         if (this.handler != null) {
            this.handler.removeCallbacks(this.playRunnable);
         }

         this.handler = null;
         this.adapter = null;
         this.recyclerView = null;
      }

   }

   /**
    * Scans the visible rows and plays at most one video, ending the scan at the first match.
    */
   private Runnable playRunnable = new Runnable() {
      private static transient ISurgeon $surgeonFlag;

      @Override
      public void run() {
         ISurgeon surgeon = $surgeonFlag;
         if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
         } else if (VideoComboListManager.this.scrollPlayEnabled && VideoComboListManager.this.listPlayEnabled && !VideoComboListManager.this.fullScreen && VideoComboListManager.this.recyclerView != null && VideoComboListManager.this.adapter != null) {
            RecyclerView.LayoutManager layoutManager = VideoComboListManager.this.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
               LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
               // Returns -1 when nothing is laid out; the position >= 0 check then ends the loop
               // at once. Example: first 2, last 5 checks rows 2 to 5 in order.
               int position = linearLayoutManager.findFirstVisibleItemPosition();

               for(int lastPosition = linearLayoutManager.findLastVisibleItemPosition(); position >= 0 && lastPosition >= position; ++position) {
                  // May return null for a row not yet bound; the instanceof check skips it.
                  RecyclerView.ViewHolder holder = VideoComboListManager.this.recyclerView.findViewHolderForAdapterPosition(position);
                  if (holder instanceof VideoComboViewHolder) {
                     BaseYoukuViewController controller = ((VideoComboViewHolder)holder).getMMuteYoukuViewController();
                     if (VideoComboListManager.this.checkValid(controller) && VideoComboListManager.this.isViewFullyVisible(controller.getVideoView())) {
                        VideoComboListManager.this.play(controller);
                        break;
                     }
                  }
               }
            }
         }

      }
   };

   @Override
   public void videoDoComplete() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "14")) {
         surgeon.surgeon$dispatch("14", new Object[]{this});
      } else {
         if (this.isCurrentValid()) {
            ((MuteYoukuViewController)this.playController).fireUIStateChange(NewUIState.STATE_NON, null);
            // Replays only when the view still passes the half-visible test.
            if (this.isViewFullyVisible(((MuteYoukuViewController)this.playController).getVideoView())) {
               this.play();
            }
         }

      }
   }

   @Override
   public void onActivityPause() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "19")) {
         surgeon.surgeon$dispatch("19", new Object[]{this});
      } else {
         // Marks the screen as covered, so play, playRunnable and checkCanPlay refuse to start
         // video until resume.
         this.fullScreen = true;
      }

   }

   @Override
   public boolean checkCanPlay(BaseYoukuViewController controller) {
      return this.checkCanPlay((MuteYoukuViewController)controller);
   }

   @Override
   public void onActivityResume() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "17")) {
         surgeon.surgeon$dispatch("17", new Object[]{this});
      } else {
         // Clears the covered flag and reschedules, removing any pending run first so only one is
         // queued.
         this.fullScreen = false;
         if (this.handler != null && this.listPlayEnabled && this.scrollPlayEnabled) {
            this.handler.removeCallbacks(this.playRunnable);
            this.handler.postDelayed(this.playRunnable, 300L);
         }

      }
   }

   @Override
   public void onActivityStop() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "18")) {
         surgeon.surgeon$dispatch("18", new Object[]{this});
      } else {
         this.fullScreen = true;
         // Stopping also cancels the current activation, unlike pause, which only sets the flag.
         this.cancelCurrentActivation(false);
      }

   }

   /**
    * Returns false when either enable flag is off, the controller is invalid, or the app is in
    * background or covered. Otherwise a visible, paused current video blocks a new start; a valid,
    * visible current video that is playing blocks it too. Any other case allows it.
    */
   public boolean checkCanPlay(MuteYoukuViewController controller) {
      ISurgeon surgeon = $surgeonFlag;
      boolean result;
      if (InstrumentAPI.support(surgeon, "12")) {
         result = ((Boolean)surgeon.surgeon$dispatch("12", new Object[]{this, controller})).booleanValue();
      } else if (!this.scrollPlayEnabled) {
         result = false;
      } else if (!this.listPlayEnabled) {
         result = false;
      } else if (!this.checkValid(controller)) {
         result = false;
      } else if (!VideoActivityManager.getInstance().isAppInBackground() && !this.fullScreen) {
         if (this.isCurrentValid() && this.checkVisible(((MuteYoukuViewController)this.playController).getVideoView()) && ((MuteYoukuViewController)this.playController).isPaused()) {
            result = false;
         } else {
            result = !this.isCurrentValid() || !this.checkVisible(((MuteYoukuViewController)this.playController).getVideoView()) || !((MuteYoukuViewController)this.playController).isPlaying();
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void onNetChange(boolean connected, boolean wifi) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, connected, wifi});
      } else if (!this.isCurrentValid()) {
         ;
      } else if (!this.checkVisible(((MuteYoukuViewController)this.playController).getVideoView())) {
         this.cancelCurrentActivation(true);
      } else {
         // Off Wi-Fi the current activation is cancelled before play() runs its own guards.
         if (!NetWorkHelper.isWifi()) {
            this.cancelCurrentActivation(true);
         }

         this.play();
      }
   }

   public void setListPlayEnabled(boolean enabled) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "8")) {
         surgeon.surgeon$dispatch("8", new Object[]{this, enabled});
      } else {
         // Enabling schedules a fresh scan after 300 ms; disabling cancels the current activation
         // at once.
         this.listPlayEnabled = enabled;
         if (this.listPlayEnabled) {
            if (this.handler != null) {
               this.handler.removeCallbacks(this.playRunnable);
               this.handler.postDelayed(this.playRunnable, 300L);
            }
         } else {
            this.cancelCurrentActivation(true);
         }

      }
   }

   public void bindRecyclerView(RecyclerView recyclerView, BaseAdapter adapter) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, recyclerView, adapter});
      } else if (recyclerView != null && adapter != null) {
         // The first scan after binding waits 500 ms rather than the 300 ms used elsewhere.
         this.handler.removeCallbacks(this.playRunnable);
         this.handler.postDelayed(this.playRunnable, 500L);
         this.recyclerView = recyclerView;
         this.adapter = adapter;
         // Each call adds another scroll listener to the given RecyclerView.
         recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "2")) {
                  surgeon.surgeon$dispatch("2", new Object[]{this, view, dx, dy});
               } else {
                  // Runs on every scroll step, so a video is cancelled as soon as it leaves sight.
                  VideoComboListManager.this.pauseIfInvisible();
               }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, view, newState});
               } else {
                  // State 0 is RecyclerView.SCROLL_STATE_IDLE, so a scan is scheduled only once
                  // scrolling stops.
                  if (newState == 0) {
                     VideoComboListManager.this.schedulePlay();
                  }

               }
            }
         });
      }

   }

   public void setScrollPlayEnabled(boolean enabled) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "11")) {
         surgeon.surgeon$dispatch("11", new Object[]{this, enabled});
      } else {
         // Same rule as setListPlayEnabled: enabling schedules a scan after 300 ms, disabling
         // cancels the current activation.
         this.scrollPlayEnabled = enabled;
         if (this.scrollPlayEnabled) {
            if (this.handler != null) {
               this.handler.removeCallbacks(this.playRunnable);
               this.handler.postDelayed(this.playRunnable, 300L);
            }
         } else {
            this.cancelCurrentActivation(true);
         }

      }
   }

   @Override
   public void onOrientationChanged(@NonNull MVOrientationManager.OrientationType oldType, @NonNull MVOrientationManager.OrientationType newType) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "16")) {
         // Without a dispatch, orientation changes are ignored.
         surgeon.surgeon$dispatch("16", new Object[]{this, oldType, newType});
      }
   }

   public void pauseIfInvisible() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "6")) {
         surgeon.surgeon$dispatch("6", new Object[]{this});
      } else {
         if (this.handler != null) {
            // Drops any queued scan so it cannot fire while the list is still moving.
            this.handler.removeCallbacks(this.playRunnable);
         }

         // A second dispatch id guards the visibility check on its own.
         boolean patched = InstrumentAPI.support(surgeon, "5");
         if (patched) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
         } else if (this.recyclerView != null && this.recyclerView.getLayoutManager() instanceof LinearLayoutManager && this.isCurrentValid() && (LinearLayoutManager)this.recyclerView.getLayoutManager() != null && this.isCurrentValid() && !((MuteYoukuViewController)this.playController).isRelease() && !this.checkVisible(((MuteYoukuViewController)this.playController).getVideoView())) {
            this.cancelCurrentActivation(true);
         }

      }
   }

   /**
    * Debounces scans: each call restarts the 300 ms timer. Example: idle at 0 ms and again at 200
    * ms gives one run at 500 ms.
    */
   public void schedulePlay() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "7")) {
         surgeon.surgeon$dispatch("7", new Object[]{this});
      } else {
         if (this.handler != null) {
            this.handler.removeCallbacks(this.playRunnable);
            this.handler.postDelayed(this.playRunnable, 300L);
         }

      }
   }

   public void setPlayReportListener(IYoukuViewController.IPlayReportListener listener) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "10")) {
         surgeon.surgeon$dispatch("10", new Object[]{this, listener});
      } else {
         // The listener is only stored here and handed back by getPlayReportListener.
         this.playReportListener = listener;
      }

   }

   public IYoukuViewController.IPlayReportListener getPlayReportListener() {
      ISurgeon surgeon = $surgeonFlag;
      Object listener;
      if (InstrumentAPI.support(surgeon, "9")) {
         listener = surgeon.surgeon$dispatch("9", new Object[]{this});
      } else {
         listener = this.playReportListener;
      }

      // A dispatched result is cast too, so it must be null or a listener.
      return (IYoukuViewController.IPlayReportListener)listener;
   }
}
