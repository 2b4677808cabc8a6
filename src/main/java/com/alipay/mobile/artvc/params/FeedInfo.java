/*
 * Identifies one feed of a user by uid and feedId, with a free tag and a deprecated userType.
 */
package com.alipay.mobile.artvc.params;

/**
 * 用户基本信息
 */
public class FeedInfo {
    public String uid;
    public String feedId;
    public String tag;
    @Deprecated
    public int userType;    //用户类型

    public FeedInfo(){
        this.uid = null;
        this.feedId = null;
        this.tag = null;
        this.userType = 0;
    }

    /**
     * userType is left at its default of 0, the same value the no-argument constructor sets.
     */
    public FeedInfo(String uid, String feedId, String tag){
        this.uid = uid;
        this.feedId = feedId;
        this.tag = tag;
    }

    public FeedInfo(String uid, String feedId, String tag, int userType) {
        this(uid,feedId,tag);
        this.userType = userType;
    }


    /**
     * Compares only uid and feedId, treating null on both sides as equal; tag and userType are
     * ignored. Example: ("u1","f1","a") equals ("u1","f1","b") is true, while (null,"f1") against
     * ("u1","f1") is false. This overloads rather than overrides Object.equals, so collections use
     * identity.
     */
    public boolean equals(FeedInfo info){
        return info != null &&
                (info.uid == null ? uid == null : uid != null && uid.equals(info.uid)) &&
                (info.feedId == null ? feedId == null : feedId != null && feedId.equals(info.feedId));
    }

    @Override
    public String toString() {
        return "FeedInfo{" +
                "uid='" + uid + '\'' +
                ", feedId='" + feedId + '\'' +
                ", tag='" + tag + '\'' +
                ", userType=" + userType +
                '}';
    }
}
