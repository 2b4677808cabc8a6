/*
 * Maps scheme page names to the main tab that shows them and marks the sub-page in the Intent. The
 * constructor fills pageToTab, and hasTab checks that a page maps to a non-empty tab key.
 * resolveTab returns that key after putting a KEY_MAIN_TAB_FILM_LIST or KEY_MAIN_TAB_MINE index
 * into the intent for pages that need one.
 */
package com.taobao.movie.android.app.home.tab;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class TabViewChildPageSchemeHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The map is public and mutable; a page added from outside passes hasTab but, having no branch
     * in resolveTab, resolves to null.
     */
    public HashMap<String, String> pageToTab;



    public TabViewChildPageSchemeHelper(){
        pageToTab = new HashMap<String, String>();
        pageToTab.put("discover", "portal");

        pageToTab.put("homenowplaying", "film");
        pageToTab.put("film", "film");
        pageToTab.put("homeupcoming", "film");
        pageToTab.put("smartvideo", "film");
        pageToTab.put("cinema", "cinema");
        pageToTab.put("quickvideo", "quickvideo");
        pageToTab.put("member", "member");
        pageToTab.put("messagecenter", "profile");
        pageToTab.put("chatgrouplist", "profile");
        pageToTab.put("mvcommunitycinematab", "film");
    }

    public boolean hasTab(String page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, page});
        }
        String tabKey = pageToTab.get(page);

        // isEmpty also covers a null lookup, so unknown or null page names give false.
        return !TextUtils.isEmpty(tabKey);

    }

    public String resolveTab(String page, Intent intent){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this, page, intent});
        }
        if(!hasTab(page)){
            return null;
        }
        // For example, "homeupcoming" resolves to "film" with KEY_MAIN_TAB_FILM_LIST 2, and
        // "chatgrouplist" resolves to "profile" with KEY_MAIN_TAB_MINE 2; "discover" returns
        // "portal" and adds nothing.
        String tab = pageToTab.get(page);
        if(page.equals("homenowplaying") || page.equals("film")){
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 0);
        } else if(page.equals("homeupcoming")){
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 2);
        } else if(page.equals("cinema")){
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 1);
        } else if(page.equals("mvcommunitycinematab")){
            intent.putExtra("KEY_MAIN_TAB_FILM_LIST", 3);
        } else if(page.equals("quickvideo") || page.equals("smartvideo")){

        } else if(page.equals("discover")){

        } else if(page.equals("messagecenter")){
            intent.putExtra("KEY_MAIN_TAB_MINE", 3);
        } else if(page.equals("chatgrouplist")){
            intent.putExtra("KEY_MAIN_TAB_MINE", 2);
        } else if(page.equals("member")){

        } else {
            return null;
        }
        return tab;
    }




}
