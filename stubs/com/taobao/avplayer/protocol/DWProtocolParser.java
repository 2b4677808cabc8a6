// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): reads a reply's data object as the interactive description.
package com.taobao.avplayer.protocol;

import com.taobao.avplayer.model.DWResponse;

public class DWProtocolParser {
    public static DWInteractiveVideoObject parse(DWResponse response) {
        if (response == null || response.data == null) {
            return null;
        }
        return new DWInteractiveVideoObject(response.data);
    }
}
