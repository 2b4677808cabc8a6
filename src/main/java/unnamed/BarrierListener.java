/*
 * Ties the tool's floating UI to activity task lifecycle events: the float button is shown when a
 * task starts, and when a task stops the menu, the button and the selected tool are cleared.
 */
package unnamed;

import android.content.Context;

/**
 * 获取相关的activity任务事件。
 */
final class BarrierListener implements LifecycleDriver {
  final Context context;

  BarrierListener(Context context) {
    this.context = context;
  }

  @Override
  public void onApplicationCreate() {
  }

  @Override
  public void onActivityTaskCreate() {
  }


  @Override
  public void onActivityTaskStart() {
    // 显示工具浮动按钮
    BarrierUi.FloatButtonHolder.showFloatButton(context);
  }

  @Override
  public void onActivityTaskStop() {
    // When BarrierUi.enabled is false, a stopping task leaves the button, menu and current tool as
    // they are.
    if (BarrierUi.enabled) {
      // 清除相关的临时ui组件
      BarrierUi.MenuPanel.hideMenu();
      BarrierUi.FloatButtonHolder.hideFloatButton();
      BarrierUi.clearCurrentComponent();
    }
  }

  @Override
  public void onActivityTaskDestroy() {
  }
}
