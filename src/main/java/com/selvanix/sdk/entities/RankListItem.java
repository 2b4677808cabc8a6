/*
 * Holds one ranking list as a plain serializable bean: display strings for its title, type, cycle
 * type, logos and update date, plus the list of songs it ranks. Each setter stores its argument as
 * given and each getter returns the stored value, with no checks or defaults, so any field never
 * set reads as null.
 */
package com.selvanix.sdk.entities;

import java.io.Serializable;
import java.util.List;

public class RankListItem implements Serializable {
    private String cycleType;
    
    private String logo;
    private String logoMiddle;
    /**
     * The getter returns this same list reference, so changes made through the returned list show
     * up in the item.
     */
    private List<OnlineSong> songs;
    
    private String title;
    private String type;
    
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String updateDate;
    
    public String getCycleType() {
    
        return cycleType;
    }
    
    public String getLogo() {
    
        return logo;
    }
    
    public String getLogoMiddle() {
    
        return logoMiddle;
    }
    
    public List<OnlineSong> getSongs() {
    
        return songs;
    }
    
    public String getTitle() {
    
        return title;
    }
    
    public String getType() {
    
        return type;
    }
    
    public String getUpdateDate() {
    
        return updateDate;
    }
    
    public void setCycleType(String cycleType) {
    
        this.cycleType = cycleType;
    }
    
    public void setLogo(String logo) {
    
        this.logo = logo;
    }
    
    public void setLogoMiddle(String logoMiddle) {
    
        this.logoMiddle = logoMiddle;
    }
    
    public void setSongs(List<OnlineSong> songs) {
    
        this.songs = songs;
    }
    
    public void setTitle(String title) {
    
        this.title = title;
    }
    
    public void setType(String type) {
    
        this.type = type;
    }
    
    public void setUpdateDate(String updateDate) {
    
        this.updateDate = updateDate;
    }
}
