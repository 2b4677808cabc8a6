package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.widget.EnhancedPopupWindow;
import com.taobao.movie.android.common.widget.NewUserPopupItem;
import com.taobao.movie.android.commonui.component.BaseActivity;

/**
 * Shows and dismisses a new-user popup, keeping in static fields an enabled switch, whether a
 * popup was ever created, and the window itself. showPopup anchors the popup to the last child of
 * a root view only when the switch is on, the user is not logged in, a non-empty tag exists and no
 * popup was created before. dismissPopup closes the window and sends a tracking event. Each method
 * first hands its call to the static ISurgeon hook when it supports that method's id.
 */
public class NewUser88Util{
    private static transient ISurgeon $surgeonFlag;
    /**
     * Nothing in this class clears this flag once it is set, so the local path of showPopup
     * creates at most one popup per process.
     */
    private static boolean popupShown;
    /**
     * Null before the first show and again after dismissPopup.
     */
    private static EnhancedPopupWindow popupWindow;
    private static boolean newUserEnabled;

    /**
     * 关闭新人88元弹窗
     * @param activity
     */
    public static void dismissPopup(BaseActivity activity){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{activity});
            return;
        }
        // Acts only while a created window is still held. Clearing the reference makes repeated
        // calls do nothing, and the click event is sent only when activity is non-null.
        if(popupShown) {
            if(popupWindow!=null) {
                popupWindow.dismiss();
                popupWindow = null;
                if(activity!=null) {
                    UtTracker.INSTANCE.eventBuilder().withName("8_gift_icon_click").send();
                }
            }
        }
    }

    /**
     * 是否展示新人88元弹窗
     * @return
     */
    public static boolean isNewUserEnabled(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        return newUserEnabled;
    }

    /**
     * 设置新人88元弹窗是否可展示
     * @param b enabled
     */
    public static void setNewUserEnabled(boolean b){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{b});
            return;
        }
        newUserEnabled=b;
    }

    /**
     * 展示新人88元弹窗
     * @param rootView 展示弹窗的父容器
     * @param activity
     */
    public static void showPopup(ViewGroup rootView,BaseActivity activity){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{rootView, activity});
            return;
        }
        // 1.登录后不展示新人88元弹窗
        ISurgeon surgeon1 = $surgeonFlag;
        // Hook id "1" can supply the decision; otherwise the popup needs the switch on and no
        // logged-in user.
        boolean canShow = InstrumentAPI.support(surgeon1, "1")
                ? ((Boolean) surgeon1.surgeon$dispatch("1", new Object[0])).booleanValue()
                : newUserEnabled && !LoginHelper.isLoggedIn();
        if(!canShow) {
            return;
        }
        String tag = getPopupTag();
        // On the local path getPopupTag returns null, so nothing is shown unless the hook supplies
        // a tag.
        if(!TextUtils.isEmpty(tag) && !popupShown) {
            try {
                // 2.取最后一个子View，显示88元弹窗
                if(rootView!=null && rootView.getChildCount() > 0) {
                    int count = rootView.getChildCount();
                    View v=rootView.getChildAt(count - 1);
                    if(v!=null) {
                        // 置当前弹窗正在显示状态，防止无谓创建新弹窗
                        popupShown = true;

                        NewUserPopupItem item = new NewUserPopupItem(activity);
                        popupWindow = new EnhancedPopupWindow(activity, 1);
                        popupWindow.addSingleItem(item);
                        popupWindow.show(v);
                    }
                }
                UtTracker.INSTANCE.eventBuilder().withName("8_gift_icon_show").send();
            }catch(Exception e) {
                Logger4.d("NewUser88Util", e);
            }
        }
    }

    /**
     * 弹窗标识
     * @return tag
     */
    public static String getPopupTag(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[0]);
        }
        // Without the hook the tag is always null.
        return null;
    }
}
