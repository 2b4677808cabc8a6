/*
 * Holds one user's profile, VIP status and avatar as a serializable bean that also serves as an
 * Image keyed by user id. Field names act as the serialized keys, except the avatar-default flag,
 * which maps from "avatar_default". The avatar getters read that flag and clear the stored avatar
 * when it is set, so reads change state. set(User) overwrites every field from another instance,
 * refreshing an existing object in place.
 */
package com.selvanix.music.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Image, Serializable {
    /**
     * isVip() compares only the level string with this value; neither the isVip int nor vipRole
     * affects it.
     */
    public static final String LEVEL_VIP = "vip";
    public static final String LEVEL_NORMAL = "normal";
    
    private String agooToken;
    private String avatar;
    private long birthday;
    private String city;
    private String email;
    private String gender;
    private long gmtCreate;
    @SerializedName("avatar_default")
    private boolean isAvatarDefault;
    private boolean isBind;
    private int isVip;
    private String location;
    private String nickName;
    private boolean passInitial;
    private String province;
    private String signature;
    private long userId;
    /**
     * Starts at 500 for instances made by the constructor; set() replaces it with the source's
     * value.
     */
    private int capacity = 500;
    private int vipRole;
    private String level;
    private long vip_expire;

    public String getAgooToken() {
        return agooToken;
    }

    public String getAvatar() {
        // This assigns rather than just returns, so once the default flag is true the stored
        // avatar becomes null for good and later reads, serialization and set() copies from this
        // object see null.
        avatar = isAvatarDefault ? null : avatar;
        return avatar;
        
    }

    public long getBirthday() {
        return birthday;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    @Override
    public String getImageName() {
        // Derived from the id alone, so userId 42 gives "Avatar_42" whatever the avatar URL is.
        return "Avatar_" + userId;
    }
    
    @Override
    public String getImageUrl() {
        // Same clearing rule as getAvatar: a default avatar yields a null URL.
        avatar = isAvatarDefault ? null : avatar;
        return avatar;
    }

    public int getIsVip() {
        return isVip;
    }
    
    public String getLevel() {
        return level;
    }

    public String getLocation() {
        // A null location falls back to province and city, so "P" and "C" give "P, C"; if both are
        // null too the result is "null, null". A non-null location, even an empty one, is returned
        // unchanged.
        return location == null ? String.format("%s, %s", province, city) : location;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean getPassInitial() {
        return passInitial;
    }

    public String getProvince() {
        return province;
    }

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }
    
    public long getVipExpire() {
        return vip_expire;
    }
    
    public int getVipRole() {
        return vipRole;
    }

    public boolean isBind() {
        return isBind;
    }
    
    public boolean isVip() {
        // The constant is the receiver, so a null level gives false instead of throwing.
        return LEVEL_VIP.equals(level);
    }

    /**
     * Copies from user, which must not be null, and returns this for chaining.
     */
    public User set(User user) {
        // References are copied as they are, and capacity is taken from the source rather than
        // kept at this object's value.
        userId = user.userId;
        nickName = user.nickName;
        avatar = user.avatar;
        isAvatarDefault = user.isAvatarDefault;
        isVip = user.isVip;
        gmtCreate = user.gmtCreate;
        email = user.email;
        location = user.location;
        passInitial = user.passInitial;
        isBind = user.isBind;
        city = user.city;
        province = user.province;
        birthday = user.birthday;
        gender = user.gender;
        signature = user.signature;
        agooToken = user.agooToken;
        vipRole = user.vipRole;
        capacity = user.capacity;
        level = user.level;
        vip_expire = user.vip_expire;
        return this;
    }

    public void setAgooToken(String agooToken) {
        this.agooToken = agooToken;
    }

    public void setAvatar(String avatar) {
        // The default flag is left alone, so while it is true getAvatar still returns null and
        // clears this value.
        this.avatar = avatar;
    }

    public void setBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
    
    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassInitial(boolean passInitial) {
        this.passInitial = passInitial;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    
    public void setVipExpire(long vip_expire) {
        this.vip_expire = vip_expire;
    }
    
    public void setVipRole(int vipRole) {
        this.vipRole = vipRole;
    }
}
