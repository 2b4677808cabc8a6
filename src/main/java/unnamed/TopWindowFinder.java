/*
 * Finds the decor view of the dialog in the topmost window by reading the window manager's
 * internal view list through reflection. findTopDialog takes the last root view, reads its Window
 * from an internal field whose name depends on the API level, and returns the window callback if
 * it is a Dialog. getTopDecorView returns that dialog's decor view only while the dialog is
 * showing; any failure gives null.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.List;

/**
 * Motor for find on screen top rank window
 *
 * 查找TopWindow。
 */
public class TopWindowFinder {

    //查找DialogWindow（顶层的）。
    private static Dialog findTopDialog() throws Throwable {
        List<View> rootViews = null;
        try {
            int currentapiVersion = Build.VERSION.SDK_INT;
            // Below API 23 no list is read, so the result is always null there.
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                final Class<?> windowMgrGolbalClazz = Class.forName("android.view.WindowManagerGlobal");
                ReflectionAccessor windowGolbalImpl = ReflectionAccessor.on(windowMgrGolbalClazz);
                rootViews = (List<View>) windowGolbalImpl.field("sDefaultWindowManager").field("mViews").get();
            }
        } catch (Throwable ignore) {
        }

        if (rootViews == null || rootViews.size() == 0) {
            return null;
        }
        // The last entry in the list is treated as the top window.
        ReflectionAccessor reflectRootView = ReflectionAccessor.on(rootViews.get(rootViews.size() - 1));
        Window window;
        // Above API 23 the window is read from mWindow. At exactly API 23 it is read from this$0,
        // the reference an inner class keeps to its outer instance.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window = (Window) reflectRootView.field("mWindow").get();
        } else {
            window = (Window) reflectRootView.field("this$0").get();
        }
        // If the field read returned null, this throws; getTopDecorView catches it and returns
        // null.
        Window.Callback cb = window.getCallback();
        if (cb instanceof Dialog) {
            return (Dialog) cb;
        } else {
            return null;
        }
    }

    /**
     * Get the DecorView of Top(current display) window
     *
     * 拿到当前DialogWindow的DecorView，如果有DialogWindow的话。
     *
     * @return DecorView of current top window. may be null
     */
    public static View getTopDecorView() {
        try {
            Dialog topDialog = findTopDialog();
            if (topDialog == null) {
                return null;
            }
            //确保添加过View有显示出来的DialogWindow找的DecorView。
            if (topDialog.isShowing()) {
                Window window = topDialog.getWindow();
                if (window != null) {
                    return window.getDecorView();
                }
            }
        }catch (Throwable ignore){
        }
        return null;
    }
}
