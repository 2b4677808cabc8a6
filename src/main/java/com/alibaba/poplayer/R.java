package com.alibaba.poplayer;

public final class R {
  /**
   * Static final ints are inlined into callers, so changed values need a full recompile.
   */
  public static final class drawable {
    public static final int poplayer_close_btn = 2131234073;

    private drawable() {
    }
  }

  /**
   * Each id must match the packaged resource table; as compile-time constants, values are copied
   * into every class reading them.
   */
  public static final class id {
    public static final int augmented = 2131362462;

    public static final int layermanager_canvas_innerview_id = 2131366263;

    public static final int layermanager_penetrate_webview_container_id = 2131366264;

    public static final int layermanager_viewmodel_page_id = 2131366265;

    public static final int layermanager_viewmodel_view_id = 2131366266;

    public static final int mirror = 2131366995;

    public static final int poplayer_augmentedview_record_tag_id = 2131367867;

    public static final int poplayer_trigger_tracking_service_id = 2131367870;

    public static final int poplayer_view = 2131367871;

    public static final int poplayer_view_frame = 2131367872;

    public static final int sando_container = 2131368861;

    private id() {
    }
  }

  /**
   * Values are inlined where used and must match packaged resources.
   */
  public static final class layout {
    public static final int pop_layer_container = 2131560607;

    public static final int pop_layer_sando_layer = 2131560608;

    private layout() {
    }
  }

  /**
   * The private constructor below keeps this a pure constant holder.
   */
  public static final class string {
    public static final int poplayer_version = 2131888956;

    private string() {
    }
  }
}
