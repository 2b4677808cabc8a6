/*
 * Settings created with an Application. It holds the page, fragment and service target classes,
 * which default to PageTargetActivity, PageTargetFragment and PageTargetService, together with the
 * route scheme, host and name and the update client's settings.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class RouterConfig {
    public Application application;
    public Class pageClass = PageTargetActivity.class;
    public Class fragmentClass = PageTargetFragment.class;
    public Class serviceClass = PageTargetService.class;


    public String routeScheme;
    public String routeHost;
    public String routeName;

    /** The update client's settings: its config group, channel, app name and UI classes. */
    public String groupName;
    public String channelId;
    public String appName;
    public Class confirmUiClass;
    public Class notifyUiClass;
    public Class toastUiClass;



    /**
     * Static, so every RouterConfig shares this one list; names added through any instance or
     * class reference are seen by all.
     */
    public static List<String> pendingPageNames = new ArrayList<>();

    public RouterConfig(Application application){
        this.application = application;
    }

}
