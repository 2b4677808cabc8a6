/*
 * Holds the twelve nullable string fields of one store item card in a serializable bean: item id,
 * name, vertical picture, original and minimum price, sold-quantity text, derivative IP id, name
 * and picture, and tag text, color and icon URL. Each getter and setter first checks the shared
 * static ISurgeon hook through InstrumentAPI.support, using its own key. When the hook takes the
 * key, the call goes to the hook's dispatch instead of touching the field. Keys run in
 * getter/setter pairs, odd for the getter and the next even number for the setter, from "1"/"2"
 * for name up to "23"/"24" for the tag icon URL, and no two accessors share a key.
 */
package com.alibaba.pictures.bricks.component.ipstore;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class IPStoreItemCardBean implements Serializable{

    /**
     * Being static, one hook serves every instance, and it is not part of any serialized instance
     * state.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String derivativeIpId;

    @Nullable
    private String derivativeIpName;

    @Nullable
    private String derivativeIpPic;

    @Nullable
    private String itemId;

    @Nullable
    private String itemTag;

    @Nullable
    private String itemTagColor;

    @Nullable
    private String itemTagIconUrl;

    /**
     * Prices are kept as strings, so this bean does no numeric parsing or formatting, and any
     * arithmetic on minPrice or originPrice must first parse them and handle null.
     */
    @Nullable
    private String minPrice;

    @Nullable
    private String name;

    @Nullable
    private String originPrice;

    /**
     * This is a string rather than a number, and nothing here derives it from a quantity.
     */
    @Nullable
    private String totalSoldQuantityDesc;

    @Nullable
    private String verticalPic;

    @Nullable
    public final String getDerivativeIpId() {
        // The static is read once into a local so that the support check and the dispatch act on
        // the same reference.
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"13")) {
            // The dispatch result is cast to String: a non-String result throws
            // ClassCastException, while null is returned as null.
            return (String) $surgeon.surgeon$dispatch("13",new Object[]{this});

        }
        // This returns null until the setter runs, because fields start null and the class
        // declares no constructor that fills them.
        return derivativeIpId;
    }

    @Nullable
    public final String getDerivativeIpName() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"15")) {
            return (String) $surgeon.surgeon$dispatch("15",new Object[]{this});

        }
        return derivativeIpName;
    }

    @Nullable
    public final String getDerivativeIpPic() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"17")) {
            return (String) $surgeon.surgeon$dispatch("17",new Object[]{this});

        }
        return derivativeIpPic;
    }

    @Nullable
    public final String getItemId() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"3")) {
            // Key "3" falls between name's pair "1"/"2" and verticalPic's pair "5"/"6", so keys
            // follow the pairing order rather than the alphabetical order of the methods.
            return (String) $surgeon.surgeon$dispatch("3",new Object[]{this});

        }
        return itemId;
    }

    @Nullable
    public final String getItemTag() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"19")) {
            return (String) $surgeon.surgeon$dispatch("19",new Object[]{this});

        }
        return itemTag;
    }

    @Nullable
    public final String getItemTagColor() {
        final ISurgeon $surgeon = $surgeonFlag;
        // The color comes back exactly as stored, and no format check happens in this bean.
        if (InstrumentAPI.support($surgeon,"21")) {
            return (String) $surgeon.surgeon$dispatch("21",new Object[]{this});

        }
        return itemTagColor;
    }

    @Nullable
    public final String getItemTagIconUrl() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"23")) {
            return (String) $surgeon.surgeon$dispatch("23",new Object[]{this});

        }
        return itemTagIconUrl;
    }

    @Nullable
    public final String getMinPrice() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"9")) {
            // The pair "9"/"10" for minPrice comes right after originPrice's "7"/"8".
            return (String) $surgeon.surgeon$dispatch("9",new Object[]{this});

        }
        return minPrice;
    }

    @Nullable
    public final String getName() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"1")) {
            return (String) $surgeon.surgeon$dispatch("1",new Object[]{this});

        }
        return name;
    }

    @Nullable
    public final String getOriginPrice() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"7")) {
            return (String) $surgeon.surgeon$dispatch("7",new Object[]{this});

        }
        return originPrice;
    }

    @Nullable
    public final String getTotalSoldQuantityDesc() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"11")) {
            return (String) $surgeon.surgeon$dispatch("11",new Object[]{this});

        }
        return totalSoldQuantityDesc;
    }

    @Nullable
    public final String getVerticalPic() {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"5")) {
            return (String) $surgeon.surgeon$dispatch("5",new Object[]{this});

        }
        return verticalPic;
    }

    public final void setDerivativeIpId(@Nullable String derivativeIpId) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"14")) {
            // On the dispatched path the field is not written, and the hook receives an array of
            // this followed by the new value.
            $surgeon.surgeon$dispatch("14",new Object[]{this,derivativeIpId});

        } else {
            // A null argument is stored as given and clears any earlier value.
            this.derivativeIpId = derivativeIpId;
        }
    }

    public final void setDerivativeIpName(@Nullable String derivativeIpName) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"16")) {
            $surgeon.surgeon$dispatch("16",new Object[]{this,derivativeIpName});

        } else {
            this.derivativeIpName = derivativeIpName;
        }
    }

    public final void setDerivativeIpPic(@Nullable String derivativeIpPic) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"18")) {
            $surgeon.surgeon$dispatch("18",new Object[]{this,derivativeIpPic});

        } else {
            this.derivativeIpPic = derivativeIpPic;
        }
    }

    public final void setItemId(@Nullable String itemId) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"4")) {
            // This pairs with getItemId's "3": the setter key is always the getter key plus one.
            $surgeon.surgeon$dispatch("4",new Object[]{this,itemId});

        } else {
            this.itemId = itemId;
        }
    }

    public final void setItemTag(@Nullable String itemTag) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"20")) {
            $surgeon.surgeon$dispatch("20",new Object[]{this,itemTag});

        } else {
            this.itemTag = itemTag;
        }
    }

    public final void setItemTagColor(@Nullable String itemTagColor) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"22")) {
            $surgeon.surgeon$dispatch("22",new Object[]{this,itemTagColor});

        } else {
            this.itemTagColor = itemTagColor;
        }
    }

    public final void setItemTagIconUrl(@Nullable String itemTagIconUrl) {
        final ISurgeon $surgeon = $surgeonFlag;
        // Key "24" is the highest in the class and pairs with getItemTagIconUrl's "23".
        if (InstrumentAPI.support($surgeon,"24")) {
            $surgeon.surgeon$dispatch("24",new Object[]{this,itemTagIconUrl});

        } else {
            this.itemTagIconUrl = itemTagIconUrl;
        }
    }

    public final void setMinPrice(@Nullable String minPrice) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"10")) {
            // Like every setter here, this passes its argument to the hook without changing it, so
            // any validation of the price text must happen in the hook or the caller.
            $surgeon.surgeon$dispatch("10",new Object[]{this,minPrice});

        } else {
            this.minPrice = minPrice;
        }
    }

    public final void setName(@Nullable String name) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"2")) {
            $surgeon.surgeon$dispatch("2",new Object[]{this,name});

        } else {
            this.name = name;
        }
    }

    public final void setOriginPrice(@Nullable String originPrice) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"8")) {
            $surgeon.surgeon$dispatch("8",new Object[]{this,originPrice});

        } else {
            this.originPrice = originPrice;
        }
    }

    public final void setTotalSoldQuantityDesc(@Nullable String totalSoldQuantityDesc) {
        final ISurgeon $surgeon = $surgeonFlag;
        // Key "12" pairs with getTotalSoldQuantityDesc's "11".
        if (InstrumentAPI.support($surgeon,"12")) {
            $surgeon.surgeon$dispatch("12",new Object[]{this,totalSoldQuantityDesc});

        } else {
            this.totalSoldQuantityDesc = totalSoldQuantityDesc;
        }
    }

    public final void setVerticalPic(@Nullable String verticalPic) {
        final ISurgeon $surgeon = $surgeonFlag;
        if (InstrumentAPI.support($surgeon,"6")) {
            // Key "6" pairs with getVerticalPic's "5", and the assignment below runs only when the
            // hook declines the key.
            $surgeon.surgeon$dispatch("6",new Object[]{this,verticalPic});

        } else {
            this.verticalPic = verticalPic;
        }
    }
}
