/*
 * Holds a static surgeon hook field; its constructor accepts a string list.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;

import java.util.ArrayList;

public class ListHolder {

    private static transient ISurgeon $surgeonFlag;

    public ListHolder(ArrayList<String> list) {
    }
}
