/*
 * Runs an introductory walkthrough screen: a ViewPager of image pages with a circle indicator, a
 * start button that appears after a delay, and a muted background video played from the external
 * cache directory. onCreate builds the views, then either plays an already cached video file or
 * submits a job that copies the bundled asset into the cache and posts startVideo back with the
 * resulting path. The video stays at alpha 0 until its first frame arrives, and is revealed
 * together with the start button. When it completes, a captured frame covers it, or the player is
 * paused at its end. The start button and the last page's button try the city select page and
 * otherwise go home; onActivityResult goes home or finishes.
 */
package com.taobao.movie.android.app.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.videobase.player.VideoAspectRatio;
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView;
import com.taobao.movie.android.commonui.widget.banner.CirclePageIndicator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ImmersionStatusBar;
import unnamed.TabRedPointHelper;
import unnamed.PageTracker;
import unnamed.DensityUtil4;
import unnamed.EventBus2;

public class IntroduceActivity extends BaseActivity {
   private View videoContainer;
   Point screenSize;
   private YoukuVideoPlayerView videoView;
   private ViewStub videoViewStub;
   private int[] mImages;
   private ViewPager mViewPager;
   private CirclePageIndicator mIndicatorView;
   private SafeLottieAnimationView startBtn;
   /**
    * Starts true and is cleared in onActivityResult, so finishing after returning from the city
    * select page skips the walkthrough transition.
    */
   private boolean mNeedActivityAni;
   private MoImageView mPosterCover;
   private final String LOTTIE_BTN_ZIP;
   private final String VIDEO_FILE_NAME;

   /**
    * With mImages set to an empty array here, the adapter reports zero pages.
    */
   public IntroduceActivity() {
      this.screenSize = new Point();
      this.mImages = new int[0];
      this.LOTTIE_BTN_ZIP = "";
      this.VIDEO_FILE_NAME = "";
      this.mNeedActivityAni = true;
   }

   /**
    * Completion callback; the player argument is unused and videoView is read instead. A captured
    * bitmap is shown in mPosterCover over the video; if capture gives null, the player seeks to
    * its duration (truncated to int) and pauses so playback rests on the final position.
    */
   private void capturePoster(INewMVMediaPlayer videoPlayer) {
      if (this.videoView != null) {
         Bitmap covreBitmap = this.videoView.capture();
         if (covreBitmap != null) {
            this.mPosterCover.setVisibility(View.VISIBLE);
            this.mPosterCover.setImageBitmap(covreBitmap);
         } else {
            int endPos = (int)this.videoView.getDuration();
            this.videoView.seekTo(endPos);
            this.videoView.pause();
         }

      }
   }

   /**
    * Returns the cached path at once if the file already exists; otherwise it streams the asset
    * into the cache and returns that path, or null on an IOException.
    */
   private String copyAssetVideo2Cache(String resName) {
      File cache = this.getExternalCacheDir();
      File video = new File(cache, resName);
      if(video.exists()) {
         return video.getAbsolutePath();
      } else {
         InputStream open = null;
         OutputStream toSave = null;

         try {
            open = this.getAssets().open("");
            toSave = new FileOutputStream(video);
            byte[] size = new byte[1024];

            while(true) {
               int len = open.read(size);
               // read returns -1 at end of stream; a 2500-byte asset is written as chunks of 1024,
               // 1024 and 452 bytes.
               if(len == -1) {
                  break;
               }

               toSave.write(size, 0, len);
            }
         } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so the exists check on a later call does not treat a
            // truncated copy as complete.
            video.delete();
            return null;
         } finally {
            if(open != null) {
               try {
                  open.close();
               } catch (IOException ignored) {
                  ;
               }
            }

            if(toSave != null) {
               try {
                  toSave.flush();
                  toSave.close();
               } catch (IOException ignored) {
                  ;
               }
            }

         }

         return video.getAbsolutePath();
      }
   }

   /**
    * Finishing after navigation keeps the walkthrough off the back stack; finish also applies the
    * transition when mNeedActivityAni is set.
    */
   private void goHome() {
      MovieNavigator.gotoHome(this, null);
      this.finish();
   }

   private void interceptVideo() {
      if (videoView != null) {
         videoView.processIntercept();
      }
   }

   /**
    * Returns false for a null or empty url or when the player view cannot be found. The stub is
    * inflated only on the first call, because videoViewStub stays non-null afterwards. It relies
    * on videoContainer, which initView sets, so it must not run before initView.
    */
   private boolean showVideo(String url) {
      if(TextUtils.isEmpty(url)) {
         return false;
      } else {
         if(this.videoViewStub == null) {
            this.videoViewStub = this.findViewById(R.id.advertise_video_viewstub);
            this.videoViewStub.inflate();
            this.videoView = this.findViewById(R.id.advertise_video);
         }

         if(this.videoView == null){
            return false;
         }

         videoContainer.setVisibility(View.VISIBLE);
         videoView.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP);
         videoView.setVideoSource(url, MVSrcType.TPP_URL);
         videoView.registerOnCompletionListener(videoPlayer -> capturePoster(videoPlayer));
         videoView.registerOnYoukuPlayerInitListener(() -> interceptVideo());
         videoView.registerOnFirstFrameAvailableListener(videoPlayer -> revealVideo(videoPlayer));
         // Hidden until revealVideo sets alpha to 1 after the first frame.
         videoView.setAlpha(0.0F);
         videoView.setMuted(true);
         videoView.start();

         return true;
      }
   }

   /**
    * When openCitySelectPage returns false the screen goes home directly; when it returns true
    * nothing more happens here, and the result later reaches onActivityResult.
    */
   private void onStartClicked(View view) {
      if (!TabRedPointHelper.openCitySelectPage(IntroduceActivity.this, 0,true)) {
         this.goHome();
      }

   }

   /**
    * The transition is overridden after super.finish, and only while mNeedActivityAni is true.
    */
   public void finish() {
      super.finish();
      if(this.mNeedActivityAni) {
         this.overridePendingTransition(R.anim.walkthrough_anim_in, R.anim.walkthrough_anim_out);
      }

   }

   /**
    * Must run after setContentView, because every view lookup depends on that layout. The
    * indicator draws filled white dots of radius 3.5dp with no stroke.
    */
   public void initView() {
      this.mViewPager = this.findViewById(R.id.viewpager);
      this.mIndicatorView = this.findViewById(R.id.indicator);
      this.startBtn = this.findViewById(R.id.start_journey);
      this.mViewPager.setAdapter(new IntroduceActivity.IntroduceAdapter());
      this.mIndicatorView = this.findViewById(R.id.indicator);
      CirclePageIndicator indicatorView = this.mIndicatorView;
      Resources res = this.getResources();
      indicatorView.setFillColor(res.getColor(R.color.white));
      indicatorView = this.mIndicatorView;
      res = this.getResources();
      indicatorView.setPageColor(res.getColor(R.color.color_tpp_primary_60_white));
      this.mIndicatorView.setStrokeColor(0);
      this.mIndicatorView.setOrientation(0);
      this.mIndicatorView.setRadius(DensityUtil4.dp2px(3.5F));
      this.mIndicatorView.setMargin(10);
      this.mIndicatorView.setViewPager(this.mViewPager);


      videoContainer= findViewById(R.id.advertise_video_container);
      this.mPosterCover = this.findViewById(R.id.advertise_video_cover);

      // The button shows after 2000 ms, or earlier if revealVideo runs first; showStartButton only
      // sets visibility, so a second call changes nothing.
      this.startBtn.setVisibility(View.INVISIBLE);
      this.startBtn.setAnimation("");
      this.startBtn.postDelayed(() -> showStartButton(), 2000L);
      this.startBtn.setOnClickListener(view -> onStartClicked(view));

   }

   /**
    * The flag is cleared before either branch, so neither goHome's finish nor the direct finish
    * applies the walkthrough animation.
    */
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      this.mNeedActivityAni = false;
      if(resultCode == Activity.RESULT_OK) {
         this.goHome();
      } else {
         this.finish();
      }

   }

   /**
    * Steps back one page. On page 0 the press is consumed, because super is not called, so back
    * never leaves the walkthrough.
    */
   public void onBackPressed() {
      if(this.mViewPager.getCurrentItem() != 0) {
         this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() - 1);
      }

   }

   /**
    * The status bar is made transparent before super.onCreate. If a cached video exists it plays
    * immediately; otherwise the copy job will call startVideo later.
    */
   public void onCreate(Bundle savedInstanceState) {
      ImmersionStatusBar.setTransparentStatusBar(this.getWindow());
      ImmersionStatusBar.setStatusBarDark(this, false);
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.home_activity_introduce);
      initView();
      Display.getSize(this.getWindowManager().getDefaultDisplay(), this.screenSize);
      File cache = this.getExternalCacheDir();
      File video = new File(cache, "");
      if(video.exists()) {
         this.showVideo(video.getAbsolutePath());
      } else {
         // copy the bundled video off the main thread, then play it
         EventBus2.getInstance().submit(() -> prepareVideoCache());
      }

   }

   protected void onResume() {
      super.onResume();
      PageTracker.trackPage(this);
   }

   /**
    * Skipped once the activity is finishing. A failed copy yields null, and showVideo then returns
    * false because TextUtils.isEmpty(null) is true, so no video appears.
    */
   private void prepareVideoCache() {
      if(!this.isFinishing()) {
         String video = copyAssetVideo2Cache("");
         EventBus2.getInstance().post(() -> startVideo(video));
      }
   }

   /**
    * The 60 ms delay comes after the first frame. The null checks guard against the view fields
    * being cleared before the runnable runs.
    */
   private void revealVideo(INewMVMediaPlayer videoPlayer) {
      if(this.videoView != null) {
         this.videoView.postDelayed(new Runnable() {
            public void run() {
               if(IntroduceActivity.this.videoView != null) {
                  IntroduceActivity.this.videoView.setAlpha(1.0F);
               }

               if(IntroduceActivity.this.startBtn != null) {
                  IntroduceActivity.this.showStartButton();
               }

            }
         }, 60L);
      }

   }

   private void showStartButton() {
      this.startBtn.setVisibility(View.VISIBLE);
   }

   /**
    * Target of the posted callback; the boolean from showVideo is ignored.
    */
   private void startVideo(String video) {
      this.showVideo(video);
   }

   /**
    * Builds one page per entry in mImages, and each page's view object is also its key.
    */
   public class IntroduceAdapter extends PagerAdapter {
      private IntroduceAdapter() {
      }

      /**
       * Only View objects are removed, which matches what instantiateItem returns.
       */
      public void destroyItem(ViewGroup container, int position, Object object) {
         if(object instanceof View) {
            container.removeView((View)object);
         }

      }

      public int getCount() {
         return IntroduceActivity.this.mImages.length;
      }

      /**
       * The page is inflated without a parent and then added to the container by hand. Only the
       * last position shows the button, with the same logic as the start button; with 3 images,
       * position 2 shows it and positions 0 and 1 set it to GONE.
       */
      public Object instantiateItem(ViewGroup container, int position) {
         View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_introduce_item, (ViewGroup)null);
         ImageView bgImage = view.findViewById(R.id.walk_through_line_main);
         Button button = view.findViewById(R.id.walk_through_line_bottom);
         bgImage.setImageResource(IntroduceActivity.this.mImages[position]);
         if(position == IntroduceActivity.this.mImages.length - 1) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  if (!TabRedPointHelper.openCitySelectPage(IntroduceActivity.this, 0,true)) {
                     IntroduceActivity.this.goHome();
                  }

               }
            });
         } else {
            button.setVisibility(View.GONE);
         }

         container.addView(view);
         return view;
      }

      /**
       * Identity comparison works because instantiateItem returns the page view itself.
       */
      public boolean isViewFromObject(View view, Object object) {
         return view == object;
      }
   }
}
