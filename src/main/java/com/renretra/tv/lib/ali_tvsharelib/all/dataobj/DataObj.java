package com.renretra.tv.lib.ali_tvsharelib.all.dataobj;

import java.io.Serializable;

/**
 * Base of the parsed data objects; valid unless a subclass checks more.
 */
public class DataObj implements IDataObj, Serializable {

    @Override
    public boolean checkValid() {
        return true;
    }
}
