/*
 * A serializable bean that holds one group-coupon item: ids, title, type, a detail link, integer
 * price figures and a list of service tags, each read and written through a getter or setter.
 * Every accessor first asks InstrumentAPI.support whether the static ISurgeon hook handles its
 * string key. If it does, surgeon$dispatch runs with the receiver (and, for setters, the new
 * value) and its result is used. Otherwise the accessor reads or writes the field. Keys pair up
 * per property: the getter's key is odd and its setter's is the next even number, such as 1 and 2
 * for itemId.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class ProjectGroupCouponBean implements Serializable {
    /**
     * Static and transient, so it is shared by every instance and is not written when a bean is
     * serialized; while it is unset or supports no key, each accessor acts on its field.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The fields have no access modifier, so code in this package can read or write them directly
     * and skip the dispatch check that the accessors make.
     */
    String detailUrl;
    String dmPriceName;
    String dmPriceSuffix;
    String itemId;
    /**
     * The three price figures are plain ints with no unit or range check; they are stored as given
     * and read back unchanged, and they default to 0 when never set.
     */
    int maxDiscount;
    int maxSkuPrice;
    int price;
    /**
     * Holds the caller's list reference as given; the accessors neither copy it nor fill in an
     * empty list, so it stays null until setServiceTags is called.
     */
    List<ServiceTag> serviceTags;
    String skuId;
    String title;
    String type;

    /**
     * Key 19; setDetailUrl uses key 20. The same check-then-fallback shape repeats in every
     * accessor below.
     */
    public String getDetailUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            // The dispatched result is cast to String, so the hook has to return a String or null
            // for this key, or the cast throws ClassCastException.
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.detailUrl;
    }

    public String getDmPriceName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.dmPriceName;
    }

    public String getDmPriceSuffix() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.dmPriceSuffix;
    }

    public String getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.itemId;
    }

    /**
     * The hook's result is cast to Integer and then unboxed, so for key 17 it has to return a
     * non-null Integer; null would throw NullPointerException during unboxing.
     */
    public int getMaxDiscount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Integer) surgeon.surgeon$dispatch("17", new Object[]{this})).intValue();
        }
        return this.maxDiscount;
    }

    public int getMaxSkuPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return ((Integer) surgeon.surgeon$dispatch("15", new Object[]{this})).intValue();
        }
        return this.maxSkuPrice;
    }

    public int getPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Integer) surgeon.surgeon$dispatch("13", new Object[]{this})).intValue();
        }
        return this.price;
    }

    public List<ServiceTag> getServiceTags() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // A raw List cast, so the element type is not checked here; a wrong element type only
            // fails later, when an element is read as ServiceTag.
            return (List) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.serviceTags;
    }

    public String getSkuId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return this.skuId;
    }

    public String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.title;
    }

    public String getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.type;
    }

    /**
     * Setters return nothing, so when the hook handles the key, any value it returns is dropped
     * and the field is not written by this method.
     */
    public void setDetailUrl(String detailUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, detailUrl});
        } else {
            this.detailUrl = detailUrl;
        }
    }

    public void setDmPriceName(String dmPriceName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, dmPriceName});
        } else {
            this.dmPriceName = dmPriceName;
        }
    }

    public void setDmPriceSuffix(String dmPriceSuffix) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, dmPriceSuffix});
        } else {
            this.dmPriceSuffix = dmPriceSuffix;
        }
    }

    public void setItemId(String itemId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, itemId});
        } else {
            this.itemId = itemId;
        }
    }

    public void setMaxDiscount(int maxDiscount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            // The int is boxed with Integer.valueOf because surgeon$dispatch takes only an Object
            // array.
            surgeon.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(maxDiscount)});
        } else {
            this.maxDiscount = maxDiscount;
        }
    }

    public void setMaxSkuPrice(int maxSkuPrice) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(maxSkuPrice)});
        } else {
            this.maxSkuPrice = maxSkuPrice;
        }
    }

    public void setPrice(int price) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(price)});
        } else {
            this.price = price;
        }
    }

    /**
     * Stores the reference, so later changes the caller makes to the list show through
     * getServiceTags.
     */
    public void setServiceTags(List<ServiceTag> serviceTags) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, serviceTags});
        } else {
            this.serviceTags = serviceTags;
        }
    }

    public void setSkuId(String skuId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, skuId});
        } else {
            this.skuId = skuId;
        }
    }

    public void setTitle(String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }

    public void setType(String type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, type});
        } else {
            this.type = type;
        }
    }
}
