/*
 * Holds the process-wide Flutter setup, which initialize runs in two steps: applyConfig feeds the
 * FlutterConfig values, together with a LifecycleForwarder, into the chained FlutterBoost.a_2
 * calls that yield boostConfig, then startBoost passes boostConfig to FlutterBoost. The forwarder
 * sits between FlutterBoost and the caller's listener, passing each engine event on and recording
 * the engine-creation stage in the shared StageTrace. The singleton keeps the applied config for
 * container activities to read and sets engineCreated once the engine exists.
 */
package com.alibaba.aliflutter.api;

import android.app.Application;

import com.alibaba.aliflutter.nav.FlutterNav;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterView;

import java.util.Locale;

import unnamed.StageTrace;

public class ALiFlutter {

  public interface IAliFlutterLocaleGetter {
    public Locale getCurrentLocale();
  }

  /**
   * 引擎生命周期回调
   */
  public interface IFlutterLifeCycleListener extends FlutterBoost.BoostLifecycleListener {

  }

  public static class FlutterConfig {
    public int engineType = 0;
    //需要给Application赋值
    public Application application;
    /**
     * applyConfig maps 0 to surface rendering and any other value to texture rendering.
     */
    public int renderMode;

    public FlutterNav.INativeNavProcessor navProcessor;
    public boolean debugEnabled = false;
    //引擎生命周期回调
    public IFlutterLifeCycleListener lifecycleListener;
    public IAliFlutterLocaleGetter localeGetter;
    // 默认启动页
    public int splashResId = -1;
    /**
     * Passed to the splash screen as its fade duration, in milliseconds.
     */
    public long splashFadeMillis = 200;
    public String[] initialRoutes;
  }

  /**
   * Sets only engine type, lifecycle listener, render mode, debug flag and navigation processor;
   * locale getter, splash fields and initial routes must be set on the built FlutterConfig
   * directly. build returns the very instance the builder holds, so later setter calls still
   * change it.
   */
  public static class ConfigBuilder {

    public static final int STANDARD_MODE =    FlutterBoost.a_2.a;
    public static final int SINGLE_TOP_MODE =  FlutterBoost.a_2.b;
    public static int DEFAULT_MODE =                 FlutterBoost.a_2.c;


    private FlutterConfig config;

    public ConfigBuilder(Application application) {
      this.config = new FlutterConfig();
      config.application = application;
    }

    public ConfigBuilder setEngineType(int engineType) {
      this.config.engineType = engineType;
      return this;
    }

    public ConfigBuilder setLifecycleListener(IFlutterLifeCycleListener lifecycleListener) {
      config.lifecycleListener = lifecycleListener;
      return this;
    }

    public ConfigBuilder setRenderMode(int mode) {
      config.renderMode = mode;
      return this;
    }

    public ConfigBuilder setDebugEnabled(boolean debugEnabled) {
      config.debugEnabled = debugEnabled;
      return this;
    }

    public ConfigBuilder setNavProcessor(FlutterNav.INativeNavProcessor navProcessor) {
      config.navProcessor = navProcessor;
      return this;
    }

    public FlutterConfig build() {
      return config;
    }
  }

  private static ALiFlutter instance;
  private FlutterConfig config;
  private com.idlefish.flutterboost.c boostConfig;
  /**
   * Volatile so the write made in onEngineCreated is visible to isEngineCreated callers on other
   * threads.
   */
  private volatile boolean engineCreated = false;
  private StageTrace initTrace = new StageTrace("ali_flutter", "init");

  private ALiFlutter() {

  }

  public static ALiFlutter getInstance() {
    if(instance == null) {
      instance = new ALiFlutter();
    }
    return instance;
  }

  public void initialize(FlutterConfig config) {
    applyConfig(config);
    startBoost();
  }

  public void applyConfig(FlutterConfig config) {
    // Kept for getConfig, which ALiFlutterActivity reads on creation and for its splash screen.
    this.config = config;
    FlutterNav.getInstance().setNativeNavProcessor(config.navProcessor);
    // The forwarder receives the current initTrace, so this must run before finishInitTrace clears
    // that field.
    this.boostConfig = new FlutterBoost.a_2(config.application, FlutterNav.getInstance())
        .a(config.debugEnabled)
        .a(config.engineType)
        .a(new LifecycleForwarder(config.lifecycleListener, initTrace))
        .a(config.renderMode == 0 ? FlutterView.RenderMode.surface : FlutterView.RenderMode.texture)
        .a(config.initialRoutes)
        .a();
  }

  public void startBoost() {
    // The built value is discarded after use, so each startBoost needs a fresh applyConfig before
    // it.
    FlutterBoost.a().a(this.boostConfig);
    boostConfig = null;
  }

  public boolean isEngineCreated() {
    return engineCreated;
  }

  public void finishInitTrace() {
    StageTrace trace = this.initTrace;
    // Later calls find the field null and return, so the trace is finished at most once.
    if (trace == null) return;
    trace.finish();
    this.initTrace = null;
  }

  public FlutterConfig getConfig() {
    return config;
  }

  /**
   * Calls the caller's listener first when one is set, then does its own bookkeeping; it keeps its
   * own trace reference, unaffected by finishInitTrace.
   */
  private static class LifecycleForwarder implements FlutterBoost.BoostLifecycleListener {

    private FlutterBoost.BoostLifecycleListener delegate;
    private StageTrace initTrace;

    public LifecycleForwarder(FlutterBoost.BoostLifecycleListener delegate, StageTrace initTrace) {
      this.delegate = delegate;
      this.initTrace = initTrace;
    }

    @Override
    public void beforeCreateEngine() {
      if (delegate != null) {
        delegate.beforeCreateEngine();
      }
      // Opens the engine-creation stage that onEngineCreated closes.
      initTrace.beginStage("s_create_engine");
    }

    @Override
    public void onEngineCreated() {
      if (delegate != null) {
        delegate.onEngineCreated();
      }
      ALiFlutter.getInstance().engineCreated = true;
      this.initTrace.endStage();
    }

    @Override
    public void onPluginsRegistered() {
      if (delegate != null) {
        delegate.onPluginsRegistered();
      }
    }

    @Override
    public void onEngineDestroy() {
      if (delegate != null) {
        delegate.onEngineDestroy();
      }
    }
  }
}
