/*
 * Manages one floating video window for a player view: it inflates a container that wraps the
 * player view, sizes and places that container from the video's width and height, and lets the
 * user drag it, snap it to a side edge, switch it between a small and a large size, or close it.
 * Subclasses decide where the container is attached and implement updateViewLayout, which every
 * sizing and dragging path ends by calling. The field floatingParams is shared by all methods and
 * holds the current view, listener and layout params. Most methods do nothing when it is null. The
 * screen size is refreshed before each drag and each mode switch, and is read by every bounds
 * check.
 */
package com.alipay.mobile.beehive.utils.floating.service;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.R;
import com.alipay.mobile.beehive.utils.floating.FloatingParams;
import com.alipay.mobile.beehive.utils.floating.OnFloatingStateChangedListener;
import com.alipay.mobile.beehive.utils.floating.view.RoundAngleFrameLayout;
import com.alipay.mobile.common.fgbg.FgBgMonitor;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public abstract class BeeFloatingBaseService {

    /**
     * The hash code keeps log lines from different instances apart.
     */
    protected final String logTag = "BeeFloatingService[" + hashCode() + "]";

    /**
     * This is null while nothing is shown. When set, it holds the current player view, its
     * listener, and the layout params that are given to updateViewLayout.
     */
    protected FloatingParams floatingParams;
    protected FrameLayout containerLayout;
    protected RoundAngleFrameLayout floatingViewContainer;
    protected View closeArea;
    protected ImageView switchButton;

    /**
     * The switch button reads and flips this flag on each click to choose between enterSmallMode
     * and enterBigMode.
     */
    protected boolean smallMode;

    /**
     * getSize fills this object in place. It stays (0,0) until updateScreenInfo or a subclass
     * succeeds in filling it.
     */
    protected Point screenSize = new Point();
    /**
     * These hold the last video size given to adjustParams. Starting at 1 keeps the aspect ratio
     * divisions in enterBigMode and enterSmallMode from dividing by zero before adjustParams has
     * recorded real values.
     */
    protected int lastWidth = 1;
    protected int lastHeight = 1;
    protected FloatingParams.FloatingPosition position = FloatingParams.FloatingPosition.RIGHT;
    /**
     * Both the ProcessFgBgWatcher callback and the FgBgMonitor listener write this flag. It is
     * read only through isInBackground.
     */
    protected boolean inBackground;

    /**
     * This callback reports every foreground or background move to the listener. The subclass
     * registers it in addToWindow and unregisters it in removeFromWindow.
     */
    protected ProcessFgBgWatcher.FgBgCallback fgBgCallback = new ProcessFgBgWatcher.FgBgCallback() {
        @Override
        public final void onMoveToForeground(String s) {
            inBackground = false;
            LogUtils.info(logTag, "onMoveToForeground, s=" + s);
            if (floatingParams != null && floatingParams.getListener() != null) {
                floatingParams.getListener().onBackgroundStateChanged(false);
            }
        }

        @Override
        public final void onMoveToBackground(String s) {
            inBackground = true;
            LogUtils.info(logTag, "onMoveToBackground, s=" + s + ", call removeFromWindow");
            if (floatingParams != null && floatingParams.getListener() != null) {
                floatingParams.getListener().onBackgroundStateChanged(true);
            }
        }
    };

    /**
     * This monitor is built from the application context when the instance is created, so a
     * monitor exists even before anything is shown.
     */
    protected FgBgMonitor fgBgMonitor = FgBgMonitor.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
    protected FgBgMonitor.FgBgListener fgBgListener = new FgBgMonitor.FgBgListener() {
        @Override
        public final void onMoveToBackground(FgBgMonitor.ProcessInfo processInfo) {
            inBackground = true;
            LogUtils.info(logTag, "onMoveToBackground, processInfo.processName=" + processInfo.getProcessName());
            // The flag is set on every event, but the listener is told about a move to the
            // background only when no process is left in the foreground. The opposite rule applies
            // in onMoveToForeground.
            if (fgBgMonitor.getForegroundProcess() == null &&
                    floatingParams != null && floatingParams.getListener() != null) {
                floatingParams.getListener().onBackgroundStateChanged(true);
            }
        }

        @Override
        public final void onMoveToForeground(FgBgMonitor.ProcessInfo processInfo) {
            inBackground = false;
            LogUtils.info(logTag, "onMoveToForeground, processInfo.processName=" + processInfo.getProcessName());
            if (fgBgMonitor.getForegroundProcess() != null &&
                    floatingParams != null && floatingParams.getListener() != null) {
                floatingParams.getListener().onBackgroundStateChanged(false);
            }
        }
    };

    /**
     * updateScreenInfo runs first so that screenSize is filled before initViews wires the drag and
     * bounds logic that reads it.
     */
    public BeeFloatingBaseService(Context context) {
        updateScreenInfo();
        initViews(context);
    }

    public final boolean isInBackground() {
        return inBackground;
    }

    public abstract boolean addToWindow(Context context, View view, FloatingParams.FloatingPosition position, int width, int height, OnFloatingStateChangedListener listener);

    public abstract boolean removeFromWindow(FloatingParams.RemovedReason reason);

    public abstract boolean onScreenSizeChanged(Context context);

    public void onShow() {

    }

    public void onHide() {

    }

    public abstract void updateViewLayout(View view, ViewGroup.LayoutParams params);

    public abstract boolean removeFromWindow(View view, FloatingParams.RemovedReason reason);

    /**
     * 按新的宽高重新计算当前悬浮窗的尺寸与位置
     */
    public final synchronized void adjustWindowSize(View view, FloatingParams.FloatingPosition position, int width, int height) {
        LogUtils.debug(logTag, "adjustWindowSize, view=" + view + ", width=" + width + ", height=" + height);
        // The resize applies only to the view that is currently shown. A null view, no
        // floatingParams, or some other view just logs a message and changes nothing.
        if (view != null && floatingParams != null && view == floatingParams.getView()) {
            if (floatingParams != null && floatingParams.getLayoutParams() != null) {
                ViewGroup.LayoutParams params = floatingParams.getLayoutParams();
                // adjustParams also replaces lastWidth and lastHeight, so later mode switches use
                // this new aspect ratio.
                adjustParams(params, position, width, height);
                updateViewLayout(containerLayout, params);
            }
        } else {
            LogUtils.info(logTag, "adjustWindowSize, wm invalid or invalid params");
        }
    }

    /**
     * 有新的播放器启动时调用
     */
    public final synchronized void removeForNewPlayer() {
        LogUtils.info(logTag, "onNewPlayerRunning, call removeFromWindow");
        // The window is removed with the ANOTHER_PLAYER reason, which the listener receives in
        // onBeforeRemove.
        if (floatingParams != null && floatingParams.getView() != null) {
            removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.ANOTHER_PLAYER);
        }
    }

    /**
     * This method changes the size only when the params are WindowManager.LayoutParams. With other
     * params, they are passed to updateViewLayout unchanged, and the listener is still told that
     * the mode is not small.
     */
    public final void enterBigMode() {
        if (floatingParams != null && floatingParams.getLayoutParams() != null) {
            updateScreenInfo();
            ViewGroup.LayoutParams params = floatingParams.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lParams = (WindowManager.LayoutParams) params;
                // The aspect ratio comes from the stored video size, not from the current window
                // size.
                int width = lastWidth;
                int height = lastHeight;
                LogUtils.debug(logTag, "enterSmallMode，before adjustParams, width=" + width + ", height=" + height);
                // Example with a 1080x1920 screen and a 1920x1080 video: width becomes
                // 1080-60=1020, and the new height is (int)(1080/1920*1020)=573.
                if (width >= height) {
                    //宽度大于等于高度，横向铺满屏幕（两侧各留30）
                    lParams.x = 30;
                    lParams.width = screenSize.x - 60;
                    int newHeight = (int) (height * 1.0f / width * lParams.width);
                    // The window grows upward by its own height gain. The clamp below keeps the
                    // result on screen.
                    lParams.y -= (newHeight - lParams.height);
                    lParams.height = newHeight;
                } else {
                    //宽度小于高度，宽高各放大一倍
                    lParams.height += lParams.height;
                    lParams.y = screenSize.y - lParams.height - 30;
                    lParams.width += lParams.width;
                    lParams.x = screenSize.x - lParams.width - 30;
                }
                LogUtils.debug(logTag, "enterBigMode， adjustParams, newWidth=" + lParams.width + ", newHeight=" + lParams.height);
                /** 限定范围，完全位于屏幕可视区域内 */
                if (lParams.x < 30) {
                    // The clamp keeps a 30px gap on every side of the screen. The lower limit is
                    // checked first, so a window wider than the screen minus 60 still ends up at
                    // x=30.
                    lParams.x = 30;
                } else if (lParams.x > screenSize.x - lParams.width - 30) {
                    lParams.x = screenSize.x - lParams.width - 30;
                }
                if (lParams.y < 30) {
                    lParams.y = 30;
                } else if (lParams.y > screenSize.y - lParams.height - 30) {
                    lParams.y = screenSize.y - lParams.height - 30;
                }
            }
            // This call runs even when the size was not changed, so a subclass always gets the
            // current params.
            updateViewLayout(containerLayout, params);
            if (floatingParams != null && floatingParams.getListener() != null) {
                floatingParams.getListener().onWindowModeChanged(false);
            }
        }
    }

    /**
     * The size is the same as the one adjustParams gives: 45% of the screen width for a landscape
     * video, or 30% of the screen height for a portrait video. The window is then anchored 30px
     * from the bottom right corner, whatever its previous position.
     */
    public final void enterSmallMode() {
        if (floatingParams != null && floatingParams.getLayoutParams() != null) {
            updateScreenInfo();
            ViewGroup.LayoutParams params = floatingParams.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lParams = (WindowManager.LayoutParams) params;
                int newWidth;
                int newHeight;
                int width = lastWidth;
                int height = lastHeight;

                LogUtils.debug(logTag, "enterSmallMode，before adjustParams, width=" + width + ", height=" + height);
                // Example with a 1080x1920 screen and a 1920x1080 video:
                // newWidth=(int)(1080*0.45)=486 and newHeight=(int)(486*1080/1920f)=273, which
                // puts the window at x=564, y=1617.
                if (width >= height) {
                    //宽度大于高度的视频，按照宽度45%计算
                    newWidth = (int) (screenSize.x * 0.45f);
                    newHeight = (int) ((float) newWidth * height / width);
                } else {
                    //宽度小于高度，按照高度30%计算
                    newHeight = (int) (screenSize.y * 0.3f);
                    newWidth = (int) ((float) newHeight * width / height);
                }
                // The size is set on params for any params type, but x and y are set only on
                // WindowManager.LayoutParams.
                params.width = newWidth;
                params.height = newHeight;
                lParams.x = screenSize.x - newWidth - 30;
                lParams.y = screenSize.y - newHeight - 30;

                LogUtils.debug(logTag, "enterSmallMode， adjustParams, newWidth=" + lParams.width + ", newHeight=" + lParams.height);
                /** 限定范围，完全位于屏幕可视区域内 */
                if (lParams.x < 30) {
                    lParams.x = 30;
                } else if (lParams.x > screenSize.x - lParams.width - 30) {
                    lParams.x = screenSize.x - lParams.width - 30;
                }
                if (lParams.y < 30) {
                    lParams.y = 30;
                } else if (lParams.y > screenSize.y - lParams.height - 30) {
                    lParams.y = screenSize.y - lParams.height - 30;
                }
            }
            updateViewLayout(containerLayout, params);
            if (floatingParams != null && floatingParams.getListener() != null) {
                /** 通知外界窗口模式变化 */
                floatingParams.getListener().onWindowModeChanged(true);
            }
        }
    }

    /**
     * The resource IDs must exist in the inflated layout, or the casts and setter calls here throw
     * when the object is built.
     */
    private void initViews(Context context) {
        /*
         * 窗口相关View初始化
         */
        containerLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_bee_player_floating_window_container, null);
        floatingViewContainer = (RoundAngleFrameLayout) containerLayout.findViewById(R.id.fl_bee_floating_view_container);
        // A drag gives its moves as offsets. Each offset is added to the stored position, clamped,
        // and pushed through updateViewLayout. A tap or the end of a drag snaps the window to the
        // nearest side.
        floatingViewContainer.setOnScrollListener(new RoundAngleFrameLayout.OnScrollListener() {
            @Override
            public final void onScrollStart() {
                // The screen size is refreshed once per drag, so a rotation between drags is
                // picked up before the bounds are checked.
                updateScreenInfo();
            }

            @Override
            public final void onScroll(int offsetX, int offsetY) {
                //进行实时移动
                if (floatingParams != null && floatingParams.getLayoutParams() != null) {
                    final ViewGroup.LayoutParams params = floatingParams.getLayoutParams();
                    if (params instanceof WindowManager.LayoutParams) {
                        WindowManager.LayoutParams winParams = (WindowManager.LayoutParams) params;
                        // Window params move through x and y. Params for a view inside a parent
                        // move through leftMargin and topMargin. Both use the same 30px clamp.
                        winParams.x += offsetX;
                        winParams.y += offsetY;
                        /** 限定范围，完全位于屏幕可视区域内 */
                        if (winParams.x < 30) {
                            winParams.x = 30;
                        } else if (winParams.x > screenSize.x - winParams.width - 30) {
                            winParams.x = screenSize.x - winParams.width - 30;
                        }
                        if (winParams.y < 30) {
                            winParams.y = 30;
                        } else if (winParams.y > screenSize.y - winParams.height - 30) {
                            winParams.y = screenSize.y - winParams.height - 30;
                        }
                    } else if (params instanceof FrameLayout.LayoutParams) {
                        // These margins work as absolute positions only because adjustParams sets
                        // the gravity to LEFT|TOP.
                        FrameLayout.LayoutParams winParams = (FrameLayout.LayoutParams) params;
                        winParams.leftMargin += offsetX;
                        winParams.topMargin += offsetY;
                        /** 限定范围，完全位于屏幕可视区域内 */
                        if (winParams.leftMargin < 30) {
                            winParams.leftMargin = 30;
                        } else if (winParams.leftMargin > screenSize.x - winParams.width - 30) {
                            winParams.leftMargin = screenSize.x - winParams.width - 30;
                        }
                        if (winParams.topMargin < 30) {
                            winParams.topMargin = 30;
                        } else if (winParams.topMargin > screenSize.y - winParams.height - 30) {
                            winParams.topMargin = screenSize.y - winParams.height - 30;
                        }
                        LogUtils.debug(logTag, "onScrolled, leftMargin=" + winParams.leftMargin + ", topMargin=" + winParams.topMargin + ", width=" + winParams.width + ", height=" + winParams.height + ", screen.width=" + screenSize.x + ", screen.height=" + screenSize.y);
                    }

                    updateViewLayout(containerLayout, params);
                }
            }

            @Override
            public final void onClick() {
                // A tap also snaps the window to a side before the click is reported.
                onTouchUp();
                //模拟点击
                if (floatingParams != null && floatingParams.getListener() != null) {
                    floatingParams.getListener().onUserAction(FloatingParams.UserAction.VIEW_CLICKED);
                }
            }

            @Override
            public final void onScrollEnd() {
                //onTouchUp
                onTouchUp();
            }
        });
        closeArea = containerLayout.findViewById(R.id.fl_close_area);
        // A close happens on the first touch down, and returning true consumes every touch event
        // on this area. The listener gets CLOSE_CLICKED before the view is removed with the USER
        // reason.
        closeArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.info(logTag, "CloseButton ACTION_DOWN");
                        if (floatingParams != null && floatingParams.getListener() != null) {
                            floatingParams.getListener().onUserAction(FloatingParams.UserAction.CLOSE_CLICKED);
                        }
                        if (floatingParams != null) {
                            BeeFloatingBaseService.this.removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.USER);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // This path reports the same close action and removal as the touch listener.
        closeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LogUtils.info(logTag, "CloseButton onClicked");
                if (floatingParams != null && floatingParams.getListener() != null) {
                    floatingParams.getListener().onUserAction(FloatingParams.UserAction.CLOSE_CLICKED);
                }
                if (floatingParams != null) {
                    BeeFloatingBaseService.this.removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.USER);
                }
            }
        });
        // The subclass shown here hides this button in addToWindow.
        switchButton = (ImageView) containerLayout.findViewById(R.id.iv_switch_window);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LogUtils.info(logTag, "SwitchButton onClicked");
                // enterSmallMode runs while the flag is true and enterBigMode runs while it is
                // false. The flag and the icon are then flipped for the next click.
                if (smallMode) {
                    enterSmallMode();
                    smallMode = false;
                    /**切换悬浮窗图标*/
                    switchButton.setImageResource(R.drawable.iv_floating_change_big);
                } else {
                    enterBigMode();
                    smallMode = true;
                    /**切换悬浮窗图标*/
                    switchButton.setImageResource(R.drawable.iv_floating_change_small);
                }
            }
        });

    }

    /**
     * This method needs floatingParams to be set, since it reads the params without a null check.
     * The window snaps to x=30 or to the right edge minus 30, depending on which half of the free
     * width it is in. With a 1080 screen and width 486, middle=297: x=200 goes to 30, and x=400
     * goes to 564. The vertical position is kept.
     */
    final void onTouchUp() {
        //根据当前位置确定靠边效果
        ViewGroup.LayoutParams params = floatingParams.getLayoutParams();
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams winParams = (WindowManager.LayoutParams) params;
            LogUtils.debug(logTag, "onTouch ACTION_UP, params.x=" + winParams.x + ", params.width=" + winParams.width);
            int middle = (screenSize.x - winParams.width) / 2;
            if (winParams.x < middle) {
                winParams.x = 30;
                //移动到左边
            } else {
                winParams.x = screenSize.x - winParams.width - 30;
                //移动到右边
            }
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams winParams = (FrameLayout.LayoutParams) params;
            LogUtils.verbose(logTag, "onTouchUp, leftMargin=" + winParams.leftMargin + ", topMargin=" + winParams.topMargin);
            int middle = (screenSize.x - winParams.width) / 2;
            if (winParams.leftMargin < middle) {
                winParams.leftMargin = 30;
                //移动到左边
            } else {
                winParams.leftMargin = screenSize.x - winParams.width - 30;
                //移动到右边
            }
            LogUtils.verbose(logTag, "onTouchUp, after calculate, leftMargin=" + winParams.leftMargin + ", topMargin=" + winParams.topMargin + ", width=" + winParams.width + ", height=" + winParams.height + ", screen.width=" + screenSize.x + ", screen.height=" + screenSize.y);
        }

        updateViewLayout(containerLayout, params);
    }

    /**
     * 根据视频宽高计算悬浮窗的宽高与初始位置
     */
    protected final void adjustParams(ViewGroup.LayoutParams params, FloatingParams.FloatingPosition position, int width, int height) {
        // Float arithmetic is used, so a video size of 0x0 gives NaN, which the cast to int turns
        // into a size of 0 rather than an exception.
        LogUtils.debug(logTag, "adjustParams, width=" + width + ", height=" + height);
        lastWidth = width;
        lastHeight = height;
        int newWidth;
        int newHeight;
        // Example with a 1080x1920 screen and a 720x1280 video: this is the portrait branch, so
        // newHeight=(int)(1920*0.3)=576 and newWidth=(int)(576*720/1280f)=324.
        if (width >= height) {
            //宽度大于高度的视频，按照宽度45%计算
            newWidth = (int) (screenSize.x * 0.45f);
            newHeight = (int) ((float) newWidth * height / width);
        } else {
            //宽度小于高度，按照高度30%计算
            newHeight = (int) (screenSize.y * 0.3f);
            newWidth = (int) ((float) newHeight * width / height);
        }
        LogUtils.debug(logTag, "adjustParams, newWidth=" + newWidth + ", newHeight=" + newHeight);
        params.width = newWidth;
        params.height = newHeight;
        // The window is always placed 30px above the bottom edge. A position other than LEFT or
        // RIGHT leaves x as it was.
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams winParams = (WindowManager.LayoutParams) params;
            winParams.y = screenSize.y - newHeight - 30;
            // With the 486x273 landscape example, RIGHT gives x=1080-486-30=564 and
            // y=1920-273-30=1617.
            if (position == FloatingParams.FloatingPosition.LEFT) {
                winParams.x = 30;
            } else if (position == FloatingParams.FloatingPosition.RIGHT) {
                winParams.x = screenSize.x - newWidth - 30;
            }
            LogUtils.debug(logTag, "adjustParamDimension, x=" + winParams.x + ", y=" + winParams.y);
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams winParams = (FrameLayout.LayoutParams) params;
            // With FrameLayout params, a position other than LEFT or RIGHT leaves both margins
            // unchanged. Only the gravity and the size are set then.
            winParams.gravity = Gravity.LEFT | Gravity.TOP;
            if (position == FloatingParams.FloatingPosition.LEFT) {
                winParams.leftMargin = 30;
                winParams.topMargin = screenSize.y - winParams.height - 30; //默认按照下边缘进行对齐
                LogUtils.debug(logTag, "adjustParamDimension, leftMargin=" + winParams.leftMargin + ", topMargin=" + winParams.topMargin);
            } else if (position == FloatingParams.FloatingPosition.RIGHT) {
                winParams.leftMargin = screenSize.x - winParams.width - 30;
                winParams.topMargin = screenSize.y - winParams.height - 30; //默认按照下边缘进行对齐
                LogUtils.debug(logTag, "adjustParamDimension, leftMargin=" + winParams.leftMargin + ", topMargin=" + winParams.topMargin);
            }
        }
    }

    /**
     * The application context's WindowManager is used, so this works without an Activity.
     */
    final void updateScreenInfo() {
        try {
            WindowManager wm = (WindowManager) LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // getSize reports the current orientation's width and height. The rotation below is
            // only logged.
            wm.getDefaultDisplay().getSize(screenSize);
            LogUtils.debug(logTag, "updateScreenInfo, mScreenSize=" + screenSize);

            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    LogUtils.debug(logTag, "updateScreenInfo, rotation=ROTATION_90");
                    break;
                case Surface.ROTATION_180:
                    LogUtils.debug(logTag, "updateScreenInfo, rotation=ROTATION_180");
                    break;
                case Surface.ROTATION_270:
                    LogUtils.debug(logTag, "updateScreenInfo, rotation=ROTATION_270");
                    break;
                case Surface.ROTATION_0:
                default:
                    LogUtils.debug(logTag, "updateScreenInfo, rotation=ROTATION_0");
                    break;
            }
        } catch (Throwable e) {
            // On any failure, screenSize keeps its previous values, which may still be (0,0).
            LogUtils.error(logTag, e);
        }
    }

}
