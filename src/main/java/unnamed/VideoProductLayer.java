/*
 * A player layer that shows a product view in the top-left corner of the video. getCurrentView
 * inflates it once, getLayoutParams places it, and onUIStateChange shows or hides it as the player
 * state changes. Each method first offers the call to the surgeon dispatch under its own id and
 * otherwise runs its local body. bindData has no local body, so it does nothing when its id is not
 * supported.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class VideoProductLayer extends BaseLayer {
   private static transient ISurgeon $surgeonFlag;

   public VideoProductLayer(Context context, BaseYoukuViewController controller) {
      super(context, controller);
   }

   @Override
   public View getCurrentView() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         return (View)surgeon.surgeon$dispatch("1", new Object[]{this});
      } else {
         View currentView = this.mCurrentView;
         if (currentView != null) {
            return currentView;
         } else {
            // The view is inflated without a parent, so no layout params come from a parent here;
            // later calls return the cached view.
            this.mCurrentView = LayoutInflater.from(this.mContext).inflate(R.layout.tao_piao_piao_product_layer, null);
            ImageView productView = this.mCurrentView.findViewById(R.id.video_tao_piao_piao_product);
            // A fresh view is hidden, and shouldEnable(false) is applied before it is first
            // returned. onUIStateChange can show it later.
            this.onHide();
            this.shouldEnable(false);
            return this.mCurrentView;
         }
      }
   }

   @Override
   public FrameLayout.LayoutParams getLayoutParams() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         return (FrameLayout.LayoutParams)surgeon.surgeon$dispatch("2", new Object[]{this});
      } else {
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
         // 10 dp, converted to pixels, is applied on all four sides.
         int margin = DensityUtil4.dp2px(10.0F);
         params.setMargins(margin, margin, margin, margin);
         params.gravity = Gravity.TOP | Gravity.LEFT;
         return params;
      }
   }

   @Override
   public void onUIStateChange(NewUIState state, NewUIState oldState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, state, oldState});
      } else if (state != NewUIState.STATE_NON && state != NewUIState.STATE_ERROR && state != NewUIState.STATE_PLAY_COMPLETE) {
         this.onShow();
      } else {
         this.onHide();
      }

   }

   @Override
   public void bindData(SmartVideoMo video) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, video});
      }

   }
}
