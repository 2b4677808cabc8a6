/*
 * Supplies fixed product identity for the login SDK when it runs inside the wallet host app. The
 * constructor sets the inherited isAlipayApp flag to true, and every override returns a constant,
 * so no value depends on the device or on configuration.
 */
package com.ali.user.mobile.app.login.dataprovider;

import com.ali.user.mobile.app.dataprovider.DataProvider;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

public class AlipayAppProvider extends DataProvider {
    public AlipayAppProvider() {
        isAlipayApp = true;
    }

    @Override
    public String getProductVersion() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return "8.1.6.5656";
    }

    @Override
    public String getProductId() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return "Android-container";
    }

    @Override
    public String getAppName() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return "com.eg.android.AlipayGphone";
    }

    @Override
    public String getTTID() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return "";
    }

    /**
     * This is a constant false, so no runtime input can turn this switch on. The same holds for
     * isReportLocationDegrade below.
     */
    public boolean isAlipaySecurityDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

    public boolean isReportLocationDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return false;
    }

}
