/*
 * Shows a list of coupon-eligible products: onCreate picks a theme, inflates the layout,
 * configures the title bar, then adds a CouponProjectSearchFragment to the fragment container,
 * passing it a copy of the launching intent's extras. Every method first asks InstrumentAPI
 * whether the static $surgeonFlag hook supports its key. If it does, the method hands its
 * arguments to surgeon$dispatch instead of running its own body.
 */
package com.alibaba.pictures.bricks.search.coupon;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.bricks.view.BricksSimpleTitleLayout;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.gaiax.container.util.ChannelUtil;
import com.youku.arch.v3.page.GenericFragment;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

import unnamed.PioneerStatusKt;
import unnamed.AppEnvironment;

public final class CouponProjectSearchActivity extends PicturesBaseActivity {

   @Nullable
   private BricksSimpleTitleLayout titleBar;

   /**
    * Each method asks this hook about its own string key: "1" for onCreate, "2" for setupTitleBar
    * and "3" for enableUTReport.
    */
   private static transient ISurgeon $surgeonFlag;

   private final void setupTitleBar() {
      ISurgeon surgeon = $surgeonFlag;
      if(!InstrumentAPI.support(surgeon, "2")) {
         // This only works after setContentView has inflated the layout; if the view is not found,
         // the null check below skips all title bar setup.
         this.titleBar = ((BricksSimpleTitleLayout)this.findViewById(R.id.titlebar));
         BricksSimpleTitleLayout layout = this.titleBar;
         if(layout != null) {
            layout.enableImmersiveMode(this);
            layout.switchMode(true);
            layout.setTitle("可用优惠券商品列表");
            // The title font size is overridden, to 17 with unit argument 1, only when ChannelUtil
            // reports the Tpp app.
            if(ChannelUtil.INSTANCE.isTppApp()) {
               layout.setTitleFontSize(1, 17.0F);
            }

            layout.showShareBtn(false);
            layout.enableDivider(true);
            layout.setListener(new BricksSimpleTitleLayout.OnBtnClickListener() {
               // The anonymous listener has its own hook, with keys separate from the activity's.
               private static transient ISurgeon $surgeonFlag;

               @Override
               public void onBackClick() {
                  ISurgeon listenerSurgeon = $surgeonFlag;
                  if(!InstrumentAPI.support(listenerSurgeon, "1")) {
                     // Back goes through onBackPressed, so the usual back handling applies.
                     CouponProjectSearchActivity.this.onBackPressed();
                  } else {
                     listenerSurgeon.surgeon$dispatch("1", new Object[]{this});
                  }
               }

               @Override
               public void onShareClick() {
                  ISurgeon listenerSurgeon = $surgeonFlag;
                  // Share does nothing unless the hook handles key "2"; the share button is hidden
                  // above anyway.
                  if(InstrumentAPI.support(listenerSurgeon, "2")) {
                     listenerSurgeon.surgeon$dispatch("2", new Object[]{this});
                  }
               }
            });
         }

      } else {
         surgeon.surgeon$dispatch("2", new Object[]{this});
      }
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      ISurgeon surgeon = $surgeonFlag;
      if(!InstrumentAPI.support(surgeon, "1")) {
         AppEnvironment environment = AppEnvironment.INSTANCE;
         // The pioneer theme needs an app config provider to exist; with no provider, or with
         // pioneer off, the classic theme is used. setTheme comes before super.onCreate so the
         // theme is in place before the window and views are created.
         if(environment.getAppConfigProvider() != null && PioneerStatusKt.isPioneerOpen(environment)) {
            this.setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer);
         } else {
            this.setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic);
         }
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_coupon_search_layout);
         this.setupTitleBar();
         FragmentTransaction tran = this.getSupportFragmentManager().beginTransaction();
         int id = R.id.fragment_container;
         GenericFragment fragment = new CouponProjectSearchFragment();
         // Extras are copied into a new Bundle, so the fragment always gets a non-null arguments
         // bundle, which is empty when the intent has no extras.
         Bundle args = new Bundle();
         Bundle argsData = CouponProjectSearchActivity.this.getIntent().getExtras();
         if (argsData != null) args.putAll(argsData);
         fragment.setArguments(args);
         Unit unit = Unit.INSTANCE;
         tran.add(id, fragment).commitAllowingStateLoss();
      } else {
         surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
      }
   }

   @Override
   public boolean enableUTReport() {
      ISurgeon surgeon = $surgeonFlag;
      // This returns true unless the hook supports key "3", in which case its Boolean result is
      // unboxed and returned.
      return !InstrumentAPI.support(surgeon, "3")?true:((Boolean)surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
   }
}
