/*
 * Mutable holder of several strings, a quantity and a timestamp. The no-arg constructor and the
 * copy constructor given null both start from reset defaults. A non-null copy takes every field
 * from the source. toString joins the main fields into one line.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PurchaseRecord {
    private static transient ISurgeon $surgeonFlag;
    public String name = "";
    public String label = "";
    public String description = "";
    public int quantity;
    public String status;
    public long timestamp;
    public String remark = "";
    public String version = "1";
    public String extra;
    public String detail = "";

    /**
     * Puts every field back to its default: empty strings, zero for quantity and timestamp, and
     * "1" for version. status and extra have no initializer, so this is also where they become "".
     */
    public void reset() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.name = "";
        this.label = "";
        this.quantity = 0;
        this.description = "";
        this.timestamp = 0L;
        this.status = "";
        this.remark = "";
        this.version = "1";
        this.extra = "";
        this.detail = "";
    }

    /**
     * Because this calls reset, status and extra start as "" instead of null.
     */
    public PurchaseRecord() {
        reset();
    }

    public String toString() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        // Output has the form name-label(quantity)-description(timestamp)-status(remark), leaving
        // out version, extra and detail. For example: "a-b(2)-c(100)-s(r)".
        return StringUtils6.concat(new StringBuilder(this.name + "-" + this.label + "(" + this.quantity + ")-" + this.description + "(" + this.timestamp + ")-" + this.status + "("), this.remark, ")");
    }

    /**
     * A null source gives the same defaults as the no-arg constructor. Otherwise all ten fields
     * are assigned from the source.
     */
    public PurchaseRecord(PurchaseRecord purchaseRecord) {
        if (purchaseRecord != null) {
            this.name = purchaseRecord.name;
            this.label = purchaseRecord.label;
            this.description = purchaseRecord.description;
            this.status = purchaseRecord.status;
            this.quantity = purchaseRecord.quantity;
            this.timestamp = purchaseRecord.timestamp;
            this.remark = purchaseRecord.remark;
            this.version = purchaseRecord.version;
            this.extra = purchaseRecord.extra;
            this.detail = purchaseRecord.detail;
            return;
        }
        reset();
    }
}
