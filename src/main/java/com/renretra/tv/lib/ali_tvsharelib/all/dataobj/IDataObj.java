package com.renretra.tv.lib.ali_tvsharelib.all.dataobj;

/**
 * A parsed data object that can tell whether its fields are usable.
 */
public interface IDataObj {

    boolean checkValid();
}
