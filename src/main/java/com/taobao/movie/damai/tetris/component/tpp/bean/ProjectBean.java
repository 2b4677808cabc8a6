/*
 * Holds the data for one project entry: lists of artists and brands, a set of text labels,
 * location and price text, a detail URL and a flag for whether the project is wanted. Every getter
 * and setter first asks AndroidInstantRuntime whether the static $ipChange hook supports that
 * method's key string. If it does, the call goes to ipc$dispatch with the instance and any
 * argument, and the result is cast back. Otherwise the method reads or writes the field directly.
 * getUrl is the only method that derives a value: it combines a caller's parameter map with
 * detailUrl through UrlAppendUtil.
 */
package com.taobao.movie.damai.tetris.component.tpp.bean;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.damai.util.UrlAppendUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, so an instance can be written out only if each list stored in
 * artistList and brandList is also serializable at runtime. The fields are typed only as the List
 * interface, so a non-serializable implementation makes serialization fail with
 * NotSerializableException.
 */
public class ProjectBean implements Serializable {
    /**
     * Shared by all instances, so when set it reroutes every accessor below for every object at
     * once. The transient modifier changes nothing here, because static fields are never part of
     * an object's serialized form.
     */
    private static transient IpChange $ipChange;
    /**
     * Both lists are kept as the exact references passed to the setters. A caller that later
     * changes its list also changes what this bean returns.
     */
    private List<String> artistList;
    private List<String> brandList;
    private String buyLabel;
    private String category;
    private String cityCode;
    private String cityName;
    private String coverUrl;
    /**
     * Public, unlike the other fields, so code can assign it directly without going through
     * setDetailUrl or its dispatch check. getUrl reads this field directly, so either path affects
     * the URL it builds.
     */
    public String detailUrl;
    /**
     * Distance, discount, price, show time and the labels are all stored as raw text with no
     * parsing or range check. Any caller that needs a number must convert and validate it itself.
     * Every field starts as null until its setter runs.
     */
    private String distance;
    private String hotLabel;
    private String latestWeekPerform;
    private String minDiscount;
    private String profitTags;
    private String projectId;
    private String projectLowPrice;
    private String projectRecommendTip;
    private String projectShowTime;
    private String projectTitle;
    private String projectType;
    private String projectVenues;
    /**
     * The only primitive field, so unlike the others it defaults to false rather than null.
     */
    private boolean projectVisitWanted;
    private String topLabel;

    public List<String> getArtistList() {
        // The static field is copied into a local once, so the support check and the dispatch in
        // the next line use the same reference even if $ipChange is reassigned in between. Every
        // accessor repeats this pattern.
        IpChange ipChange = $ipChange;
        // When support returns true, the value comes from ipc$dispatch, which receives this
        // method's key and an array holding only this instance. The result is cast to List, so a
        // dispatch result of another type fails with ClassCastException. When support returns
        // false, the stored field is returned unchanged, which may be null.
        return AndroidInstantRuntime.support(ipChange, "-2078455183") ? (List) ipChange.ipc$dispatch("-2078455183", new Object[]{this}) : this.artistList;
    }

    public List<String> getBrandList() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-990295683") ? (List) ipChange.ipc$dispatch("-990295683", new Object[]{this}) : this.brandList;
    }

    public String getBuyLabel() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "357166547") ? (String) ipChange.ipc$dispatch("357166547", new Object[]{this}) : this.buyLabel;
    }

    public String getCategory() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1873043773") ? (String) ipChange.ipc$dispatch("-1873043773", new Object[]{this}) : this.category;
    }

    public String getCityCode() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-416371011") ? (String) ipChange.ipc$dispatch("-416371011", new Object[]{this}) : this.cityCode;
    }

    public String getCityName() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1732051035") ? (String) ipChange.ipc$dispatch("1732051035", new Object[]{this}) : this.cityName;
    }

    public String getCoverUrl() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1572883197") ? (String) ipChange.ipc$dispatch("1572883197", new Object[]{this}) : this.coverUrl;
    }

    public String getDetailUrl() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "497017455") ? (String) ipChange.ipc$dispatch("497017455", new Object[]{this}) : this.detailUrl;
    }

    public String getDistance() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-122926022") ? (String) ipChange.ipc$dispatch("-122926022", new Object[]{this}) : this.distance;
    }

    public String getHotLabel() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1493898732") ? (String) ipChange.ipc$dispatch("1493898732", new Object[]{this}) : this.hotLabel;
    }

    public String getLatestWeekPerform() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-772398121") ? (String) ipChange.ipc$dispatch("-772398121", new Object[]{this}) : this.latestWeekPerform;
    }

    public String getMinDiscount() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-568888636") ? (String) ipChange.ipc$dispatch("-568888636", new Object[]{this}) : this.minDiscount;
    }

    public String getProfitTags() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-804357566") ? (String) ipChange.ipc$dispatch("-804357566", new Object[]{this}) : this.profitTags;
    }

    public String getProjectId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1493849637") ? (String) ipChange.ipc$dispatch("1493849637", new Object[]{this}) : this.projectId;
    }

    public String getProjectLowPrice() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "446574367") ? (String) ipChange.ipc$dispatch("446574367", new Object[]{this}) : this.projectLowPrice;
    }

    public String getProjectRecommendTip() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1591466633") ? (String) ipChange.ipc$dispatch("1591466633", new Object[]{this}) : this.projectRecommendTip;
    }

    public String getProjectShowTime() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-323380300") ? (String) ipChange.ipc$dispatch("-323380300", new Object[]{this}) : this.projectShowTime;
    }

    public String getProjectTitle() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1360943364") ? (String) ipChange.ipc$dispatch("1360943364", new Object[]{this}) : this.projectTitle;
    }

    public String getProjectType() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1270358268") ? (String) ipChange.ipc$dispatch("-1270358268", new Object[]{this}) : this.projectType;
    }

    public String getProjectVenues() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1882884370") ? (String) ipChange.ipc$dispatch("-1882884370", new Object[]{this}) : this.projectVenues;
    }

    public String getTopLabel() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1687019036") ? (String) ipChange.ipc$dispatch("-1687019036", new Object[]{this}) : this.topLabel;
    }

    /**
     * Builds the link for this project by passing the caller's map and the current detailUrl to
     * UrlAppendUtil.appendParams, in that order. The result depends on whatever detailUrl holds at
     * call time, including a value assigned directly to the public field. How a null map or a null
     * detailUrl is handled is decided by that utility, not here.
     */
    public String getUrl(Map<String, String> map) {
        IpChange ipChange = $ipChange;
        // The dispatch array carries both this and map, so the hook sees the same inputs as the
        // fallback path.
        return AndroidInstantRuntime.support(ipChange, "422400475") ? (String) ipChange.ipc$dispatch("422400475", new Object[]{this, map}) : UrlAppendUtil.appendParams(map, this.detailUrl);
    }

    /**
     * Reports the stored flag, which is false until setProjectVisitWanted(true) runs.
     */
    public boolean isProjectVisitWanted() {
        IpChange ipChange = $ipChange;
        // The dispatch result is cast to Boolean and then unboxed. A null returned from
        // ipc$dispatch would throw NullPointerException here rather than yield false.
        return AndroidInstantRuntime.support(ipChange, "481064530") ? ((Boolean) ipChange.ipc$dispatch("481064530", new Object[]{this})).booleanValue() : this.projectVisitWanted;
    }

    /**
     * Stores the caller's list reference as given, so passing null clears the field and
     * getArtistList then returns null.
     */
    public void setArtistList(List<String> artistList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1015617659")) {
            // When the hook takes the call, this method stores nothing itself. The field changes
            // only if the dispatched handler assigns it.
            ipChange.ipc$dispatch("1015617659", new Object[]{this, artistList});
        } else {
            this.artistList = artistList;
        }
    }

    public void setBrandList(List<String> brandList) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1345101945")) {
            ipChange.ipc$dispatch("-1345101945", new Object[]{this, brandList});
        } else {
            // Same reference-sharing rule as artistList: no defensive copy is made.
            this.brandList = brandList;
        }
    }

    public void setBuyLabel(String buyLabel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1695066773")) {
            ipChange.ipc$dispatch("-1695066773", new Object[]{this, buyLabel});
        } else {
            this.buyLabel = buyLabel;
        }
    }

    public void setCategory(String category) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2112109957")) {
            ipChange.ipc$dispatch("-2112109957", new Object[]{this, category});
        } else {
            this.category = category;
        }
    }

    public void setCityCode(String cityCode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "95072705")) {
            ipChange.ipc$dispatch("95072705", new Object[]{this, cityCode});
        } else {
            this.cityCode = cityCode;
        }
    }

    public void setCityName(String cityName) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2023320605")) {
            ipChange.ipc$dispatch("-2023320605", new Object[]{this, cityName});
        } else {
            this.cityName = cityName;
        }
    }

    public void setCoverUrl(String coverUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1632411009")) {
            ipChange.ipc$dispatch("1632411009", new Object[]{this, coverUrl});
        } else {
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Writes the field that getUrl uses as its base. Code may also assign detailUrl directly, and
     * that skips this method's support check entirely.
     */
    public void setDetailUrl(String detailUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "557434343")) {
            ipChange.ipc$dispatch("557434343", new Object[]{this, detailUrl});
        } else {
            // Replaces any earlier value, including one assigned directly to the public field.
            this.detailUrl = detailUrl;
        }
    }

    public void setDistance(String distance) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "601932772")) {
            ipChange.ipc$dispatch("601932772", new Object[]{this, distance});
        } else {
            this.distance = distance;
        }
    }

    public void setHotLabel(String hotLabel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-816107406")) {
            ipChange.ipc$dispatch("-816107406", new Object[]{this, hotLabel});
        } else {
            this.hotLabel = hotLabel;
        }
    }

    public void setLatestWeekPerform(String latestWeekPerform) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1458510465")) {
            ipChange.ipc$dispatch("-1458510465", new Object[]{this, latestWeekPerform});
        } else {
            this.latestWeekPerform = latestWeekPerform;
        }
    }

    public void setMinDiscount(String minDiscount) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1539337522")) {
            ipChange.ipc$dispatch("1539337522", new Object[]{this, minDiscount});
        } else {
            this.minDiscount = minDiscount;
        }
    }

    public void setProfitTags(String profitTags) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1275164196")) {
            ipChange.ipc$dispatch("-1275164196", new Object[]{this, profitTags});
        } else {
            this.profitTags = profitTags;
        }
    }

    /**
     * Accepts any string, including null or empty. No format or uniqueness check is made here.
     */
    public void setProjectId(String projectId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1394460913")) {
            ipChange.ipc$dispatch("1394460913", new Object[]{this, projectId});
        } else {
            this.projectId = projectId;
        }
    }

    /**
     * Price is kept as the given text, for example "80" or "80.5", and is never compared or
     * rounded by this class.
     */
    public void setProjectLowPrice(String projectLowPrice) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1240716855")) {
            ipChange.ipc$dispatch("1240716855", new Object[]{this, projectLowPrice});
        } else {
            this.projectLowPrice = projectLowPrice;
        }
    }

    public void setProjectRecommendTip(String projectRecommendTip) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-529452531")) {
            ipChange.ipc$dispatch("-529452531", new Object[]{this, projectRecommendTip});
        } else {
            this.projectRecommendTip = projectRecommendTip;
        }
    }

    public void setProjectShowTime(String projectShowTime) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1153041342")) {
            ipChange.ipc$dispatch("-1153041342", new Object[]{this, projectShowTime});
        } else {
            this.projectShowTime = projectShowTime;
        }
    }

    public void setProjectTitle(String projectTitle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-362547622")) {
            ipChange.ipc$dispatch("-362547622", new Object[]{this, projectTitle});
        } else {
            this.projectTitle = projectTitle;
        }
    }

    public void setProjectType(String projectType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1268615410")) {
            ipChange.ipc$dispatch("1268615410", new Object[]{this, projectType});
        } else {
            this.projectType = projectType;
        }
    }

    public void setProjectVenues(String projectVenues) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-108537016")) {
            ipChange.ipc$dispatch("-108537016", new Object[]{this, projectVenues});
        } else {
            this.projectVenues = projectVenues;
        }
    }

    /**
     * Writes the only boolean field. Its getter is isProjectVisitWanted, not a get-prefixed name.
     */
    public void setProjectVisitWanted(boolean projectVisitWanted) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-587592954")) {
            // The flag is boxed with Boolean.valueOf because ipc$dispatch accepts only an Object
            // array.
            ipChange.ipc$dispatch("-587592954", new Object[]{this, Boolean.valueOf(projectVisitWanted)});
        } else {
            this.projectVisitWanted = projectVisitWanted;
        }
    }

    /**
     * Last of the plain setters. Like the rest, it assigns directly only when the hook does not
     * support its key.
     */
    public void setTopLabel(String topLabel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-640310406")) {
            ipChange.ipc$dispatch("-640310406", new Object[]{this, topLabel});
        } else {
            this.topLabel = topLabel;
        }
    }
}
