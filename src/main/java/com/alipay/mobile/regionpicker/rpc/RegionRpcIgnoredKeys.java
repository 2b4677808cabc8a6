/*
 * A fixed map that sets the keys serializedSize and unknownFieldsSerializedSize to true.
 */
package com.alipay.mobile.regionpicker.rpc;

import java.util.HashMap;

final class RegionRpcIgnoredKeys extends HashMap<String, Object>
{
    {
        this.put("serializedSize", true);
        this.put("unknownFieldsSerializedSize", true);
    }
}
