/*
 * Holds the static state of a floating debug-tool UI: a registry of components by category, the
 * one component currently running, the float button and the menu window. A click on the float
 * button either clears the running component or toggles a LevelOneMenu. Choosing a menu item hides
 * the menu and runs the component's action, and a true result makes that component current. Both
 * views are added to and removed from the WindowManager kept in the shared windowManager field, so
 * showing and hiding must go through FloatButtonHolder and MenuPanel.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.WindowManager;

import com.taobao.barrier.core.BarrierManager;
import com.taobao.barrier.fab.FloatActionButton;
import com.taobao.barrier.fab.FloatMenu;
import com.taobao.barrier.fab.IBarrierUIComponent;
import com.taobao.barrier.fab.LevelOneMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarrierUi {


  /**
   * Set by showFloatButton and showMenu, then reused by the remove and update calls; those calls
   * run only while their view is non-null, and by then this field has been set.
   */
  private static WindowManager windowManager;
  private static IBarrierUIComponent currentComponent;
  /**
   * Sized to the number of categories. A component whose getCategory() returns null is stored
   * under the null key, which HashMap accepts, so it never appears in the UED or PERF lists.
   */
  private static Map<IBarrierUIComponent.Category, List<IBarrierUIComponent>>
      componentsByCategory =
      new HashMap<IBarrierUIComponent.Category, List<IBarrierUIComponent>>(
          IBarrierUIComponent.Category.values().length
      );
  static boolean enabled = true;
  /**
   * These two actions open the second-level menus for the UED and PERF categories and are wired
   * into every new LevelOneMenu in toggleMenu.
   */
  static IBarrierUIComponent.ComponentAction uedHandler = new UedClickHandler();
  static IBarrierUIComponent.ComponentAction perfHandler = new PerfClickHandler();


  public static void install(Context context, BarrierInstaller installer) {
    installer.addDriver(new BarrierListener(context));
  }

  /**
   * 注册工具界面组件
   */
  public static void addComponent(IBarrierUIComponent component) {
    // A null component is ignored. The same component added twice is listed twice, because the
    // list does no duplicate check.
    if (component != null) {
      List<IBarrierUIComponent> componentList = componentsByCategory.get(component.getCategory());
      if (componentList == null) {
        componentList = new ArrayList<IBarrierUIComponent>();
        componentsByCategory.put(component.getCategory(), componentList);
      }
      componentList.add(component);
    }
  }

  public static List<IBarrierUIComponent> getComponents(IBarrierUIComponent.Category category) {
    // Returns null for a category that has no registered components, so callers must check for
    // null as well as for an empty list.
    return componentsByCategory.get(category);
  }

  /**
   * 当前正在执行工具定义的操作，可能增加遮罩或是其他样式
   */
  static void setCurrentComponent(IBarrierUIComponent component) {
    currentComponent = component;
    if (FloatButtonHolder.floatButton != null) {
      // Puts the button into actioning mode while a component is current and takes it out when the
      // component is cleared to null.
      FloatButtonHolder.floatButton.actioningMode(component != null);
    }
  }

  /**
   * 清除当前的选定工具
   */
  static void clearCurrentComponent() {
    if (currentComponent != null) {
      setCurrentComponent(null);
    }
  }


  /**
   * 显示菜单时的遮罩面板
   */
  public static class MenuPanel {

    private static FloatMenu menu;

    /**
     * 处理用户点击浮动按钮事件: 无菜单时显示菜单 有菜单时关闭菜单
     */
    static void toggleMenu() {
      // A null menu or a second-level FloatMenu both lead to a fresh LevelOneMenu, so a click
      // while a sub-menu is open returns to the first level instead of closing.
      if (menu == null || !(menu instanceof LevelOneMenu)) {
        // Without a float button there is no context to build the menu from, so the click does
        // nothing.
        if (FloatButtonHolder.floatButton != null) {
          Context context = FloatButtonHolder.floatButton.getContext();
          LevelOneMenu menu = new LevelOneMenu(context);
          menu.setComponentClickListeners(uedHandler, perfHandler);
          showMenu(menu);
        }
      } else {
        hideMenu();
      }
    }

    /**
     * 设置当前的菜单并显示
     */
    static void showMenu(FloatMenu nextMenu) {
      // Removes any previous menu first, so the window manager holds at most one menu view at a
      // time.
      hideMenu();

      FloatActionButton floatButton = FloatButtonHolder.floatButton;
      // If the float button is gone, nextMenu is never attached and the menu field stays null
      // after the hideMenu call above.
      if (floatButton != null) {
        Context context = floatButton.getContext();
        menu = nextMenu;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(menu, createMenuLayoutParams(context));
        // Requesting focus on the menu lets it receive input. The button's window is not
        // focusable, so this matters.
        menu.requestFocus();
      }
    }

    /**
     * 清除菜单面板
     */
    public static void hideMenu() {
      if (menu != null) {
        // Clearing the field after removal keeps a second call from removing a view that is no
        // longer attached.
        windowManager.removeView(menu);
        menu = null;
      }
    }

    /**
     * 用户点选菜单中的一个工具选项
     */
    static void onComponentClicked(IBarrierUIComponent component, FloatMenu menu) {
      // The current menu is hidden before the action runs, so an action can open its own menu
      // through showMenu without the first menu staying behind.
      MenuPanel.hideMenu();
      IBarrierUIComponent.ComponentAction action = component.getAction();
      if (action != null) {
        boolean switchComponent = action.execute(menu.getContext());
        // Only an action that returns true becomes current. The UED and PERF handlers return
        // false, so opening a sub-menu never puts the button into actioning mode.
        if (switchComponent) {
          BarrierUi.setCurrentComponent(component);
        }
      }
    }

    private static WindowManager.LayoutParams createMenuLayoutParams(Context context) {
      // Width and height of -1 are MATCH_PARENT, so the translucent menu covers the whole screen
      // above the app.
      return new WindowManager.LayoutParams(
          -1, -1, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
          PixelFormat.TRANSLUCENT
      );
    }

  }


  /**
   * 显示浮动按钮
   */
  public static class FloatButtonHolder {

    private static FloatActionButton floatButton;

    /**
     * 显示工具浮动按钮
     */
    public static void showFloatButton(Context context) {
      // The button is created once. Repeated task starts leave the existing button in place until
      // hideFloatButton clears it.
      if (floatButton == null) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Starts as granted so that, on a platform where checkSelfPermission is missing and
        // NoSuchMethodError is caught, the button is still added.
        int perm = PackageManager.PERMISSION_GRANTED;
        try {
          perm = ContextCompat.checkSelfPermission(
              context,
              Manifest.permission.SYSTEM_ALERT_WINDOW
          );
        } catch (NoSuchMethodError e) {
          String tag = BarrierManager.TAG;
        }
        // When the overlay permission is reported as not granted, no button is created and
        // floatButton stays null, so later menu calls do nothing.
        if (perm == PackageManager.PERMISSION_GRANTED) {
          floatButton = new FloatActionButton(context);
          windowManager.addView(floatButton, createFloatButtonLayoutParams(context));
          floatButton.moreOpaque();
        }
      }
    }

    /**
     * 清除工具浮动按钮
     */
    public static void hideFloatButton() {
      if (floatButton != null) {
        windowManager.removeView(floatButton);
        floatButton = null;
      }
    }

    /**
     * Moves the button's window to the given coordinates. FloatButtonPositionUpdater calls it on
     * each animation frame, and nothing happens once the button is hidden.
     */
    public static void updatePosition(int curX, int y) {
      if (floatButton != null) {
        WindowManager.LayoutParams lp =
            (WindowManager.LayoutParams) floatButton.getLayoutParams();
        lp.x = curX;
        lp.y = y;
        windowManager.updateViewLayout(floatButton, lp);
      }
    }

    /**
     * 当前工具按钮的点击处理：当前工具不为空则清除当前选定的工具，否则切换菜单。
     */
    public static void onFloatButtonClicked(FloatActionButton floatButton) {
      // While a component is running, the first click only ends it. A later click, with no
      // component current, opens or closes the menu.
      if (currentComponent != null) {
        setCurrentComponent(null);
      } else {
        floatButton.moreOpaque();
        MenuPanel.toggleMenu();
      }
    }

    private static WindowManager.LayoutParams createFloatButtonLayoutParams(Context context) {
      final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
      layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
          | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
      layoutParams.format = PixelFormat.TRANSLUCENT;

      int[] screenSize = ScreenUtils.getScreenSizePixels(context);
      layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

      // Not focusable and not touch-modal, so touches outside the small button window still reach
      // the app beneath it.
      layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
      // With LEFT|TOP gravity, x is the screen width and y is half the height. On a 1080x1920
      // screen the button is placed at x=1080, y=960, the right edge at mid-height.
      layoutParams.x = screenSize[0];
      layoutParams.y = screenSize[1] / 2;

      return layoutParams;
    }

  }

}
