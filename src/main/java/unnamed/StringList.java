/*
 * Holds a list of strings with an index lookup that falls back to an empty string. setItems copies
 * the entries into the list this object owns. getItems returns that live list, so changes made
 * through it show up in later getItem calls. Each method forwards to surgeon$dispatch when
 * InstrumentAPI.support accepts $surgeonFlag for its id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

public class StringList {

    private ArrayList<String> items = new ArrayList<>();
    private static transient ISurgeon $surgeonFlag;

    public ArrayList<String> getItems() {
        ISurgeon tmp = $surgeonFlag;
        if (InstrumentAPI.support(tmp, "1")) {
            return (ArrayList<String>) tmp.surgeon$dispatch("1", new Object[]{this});
        } else {
            return this.items;
        }
    }

    public String getItem(short aid) {
        ISurgeon tmp = $surgeonFlag;
        String str = "";
        if (InstrumentAPI.support(tmp, "3")) {
            return (String) tmp.surgeon$dispatch("3", new Object[]{this, Short.valueOf(aid)});
        } else {
            String result;
            try {
                // The short index widens to int. A negative or out-of-range index throws, is
                // caught, and yields "", for example index 3 on a two-item list.
                result = (String) this.items.get(aid);
            } catch (Exception e) {
                e.printStackTrace();
                result = str;
            }
            return result;
        }
    }

    public void setItems(ArrayList<String> param) {
        ISurgeon tmp = $surgeonFlag;
        if (InstrumentAPI.support(tmp, "2")) {
            tmp.surgeon$dispatch("2", new Object[]{this, param});
        } else {
            // A null param makes addAll throw after the clear has run, which leaves the list
            // empty.
            this.items.clear();
            this.items.addAll(param);
        }
    }

}
