/*
 * Maps a routed page name to the main tab that hosts it, and for some pages writes an extra into
 * the launching intent that selects a sub-list. The constructor fills pageToTab. hasTabMapping
 * checks that map, and resolveTab uses it and then branches on the page name to add the extra.
 * Both methods defer to the $surgeonFlag dispatcher when their id is supported.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class MainTabRouter {
    /**
     * Maps page name to tab name. The map is public and mutable, so entries added later are also
     * reported by hasTabMapping.
     */
    public HashMap<String, String> pageToTab;

    private static transient ISurgeon $surgeonFlag;

    public MainTabRouter() {
        HashMap<String, String> hashMap = new HashMap<>();
        this.pageToTab = hashMap;
        hashMap.put("discover", "portal");
        this.pageToTab.put("homenowplaying", "film");
        this.pageToTab.put("film", "film");
        this.pageToTab.put("homeupcoming", "film");
        this.pageToTab.put("smartvideo", "film");
        this.pageToTab.put("cinema", "cinema");
        this.pageToTab.put("quickvideo", "quickvideo");
        this.pageToTab.put("member", "member");
        this.pageToTab.put("messagecenter", "profile");
        this.pageToTab.put("chatgrouplist", "profile");
        this.pageToTab.put("mvcommunitycinematab", "film");
    }

    public boolean hasTabMapping(String str) {
        // A missing key and a key mapped to an empty value both count as unmapped; a null page
        // name finds nothing in the HashMap and also gives false.
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, str})).booleanValue() : !TextUtils.isEmpty(this.pageToTab.get(str));
    }

    public String resolveTab(String str, Intent intent) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str, intent});
        }
        // Unmapped names return null before any extra is written, which leaves the intent
        // untouched and keeps str non-null for the equals calls below.
        if (!hasTabMapping(str)) {
            return null;
        }
        String str2 = this.pageToTab.get(str);
        // KEY_MAIN_TAB_FILM_LIST selects a sub-list: 0 for homenowplaying and film, 2 for
        // homeupcoming, 1 for cinema, 3 for mvcommunitycinematab. Example: homeupcoming returns
        // film with the extra set to 2.
        if (str.equals("homenowplaying") || str.equals("film")) {
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 0);
            return str2;
        } else if (str.equals("homeupcoming")) {
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 2);
            return str2;
        } else if (str.equals("cinema")) {
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 1);
            return str2;
        } else if (str.equals("mvcommunitycinematab")) {
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 3);
            return str2;
        } else if (str.equals("quickvideo") || str.equals("smartvideo")) {
            return str2;
        } else {
            if (str.equals("discover")) {
                return str2;
            }
            // Profile pages use KEY_MAIN_TAB_MINE instead: 3 for messagecenter, 2 for
            // chatgrouplist.
            if (str.equals("messagecenter")) {
                intent.putExtra("KEY_MAIN_TAB_MINE", 3);
                return str2;
            } else if (str.equals("chatgrouplist")) {
                intent.putExtra("KEY_MAIN_TAB_MINE", 2);
                return str2;
            } else if (!str.equals("member")) {
                return null;
            } else {
                return str2;
            }
        }
    }
}
