/*
 * Holds eight String properties. Each getter and setter first asks InstrumentAPI whether the
 * static $surgeonFlag hook supports its own key. If it does, the call goes to the hook with this,
 * plus the new value for setters, and the field is neither read nor written; a getter then returns
 * the hook's result cast to String. Keys are paired by property, odd for getters and even for
 * setters: id 1/2, name 3/4, icon 5/6, url 7/8, title 9/10, subtitle 11/12, desc 13/14, label
 * 15/16.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ItemInfo2 {
    /**
     * The field is static, so a single hook, when present, decides these accessors for every
     * instance at once.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Each field starts null and changes only through its setter below.
     */
    private String icon;
    private String label;
    private String id;
    private String name;
    private String desc;
    private String title;
    private String url;
    private String subtitle;

    public String getIcon() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            // The hook's result is cast to String, so a hook that returns another type fails here
            // with a ClassCastException.
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return icon;
    }

    public void setIcon(String icon) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, icon});
            // Returning here lets the hook fully replace the store, and icon keeps its old value.
            return;
        }
        this.icon = icon;
    }

    public String getLabel() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        return label;
    }

    public void setLabel(String label) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, label});
            return;
        }
        this.label = label;
    }

    public String getId() {
        // Keys don't follow field order: id and name take 1 to 4 although icon and label are
        // declared first.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return id;
    }

    public void setId(String id) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    public String getName() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return name;
    }

    public void setName(String name) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public String getDesc() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (String) $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }
        return desc;
    }

    public void setDesc(String desc) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, desc});
            return;
        }
        this.desc = desc;
    }

    public String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        return title;
    }

    public void setTitle(String title) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public String getUrl() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return url;
    }

    public void setUrl(String url) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, url});
            return;
        }
        this.url = url;
    }

    public String getSubtitle() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (String) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, subtitle});
            return;
        }
        this.subtitle = subtitle;
    }

}
