/*
 * Marks the provider as a non-wallet host by setting the inherited isAlipayApp flag to false in
 * the constructor. Each of its four degrade queries returns a constant false, so none of them
 * varies at runtime.
 */
package com.ali.user.mobile.app.login.dataprovider;

import com.ali.user.mobile.app.dataprovider.DataProvider;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

public class TaobaoAppProvider extends DataProvider {

    public TaobaoAppProvider() {
        isAlipayApp = false;
    }

    public boolean isAPDIDDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

    public boolean isFindPWDDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

    public boolean isAPSEDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

    public boolean isReportDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

}
