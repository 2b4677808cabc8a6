/*
 * One-time SDK startup: it registers the given data provider with DataProviderFactory and
 * initializes AliUserInit with the APDID-degrade flag, which only a TaobaoAppProvider supplies. It
 * then applies the gateway URLs for the provider's environment type and sets the KGB environment
 * mode from the provider's debug flag. A static atomic flag makes only the first call with a
 * usable provider run this sequence.
 */
package com.ali.user.mobile.app.common.init;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.dataprovider.IDataProvider;
import com.ali.user.mobile.app.init.AliUserInit;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.log.AliUserLog;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.infsword.statistic.KGB;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 提供LoginSDK初始化接口
 */
public class LaunchInit {

    /**
     * Flipped from false to true atomically, so two concurrent callers cannot both run the setup.
     */
    private static AtomicBoolean INITED = new AtomicBoolean(false);
    
    /**
     * 初始化，只执行一次
     */
    public static void init(IDataProvider dataProvider) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        
        if (INITED.compareAndSet(false, true)) {
            
            if (dataProvider == null || dataProvider.getContext() == null) {
                AliUserLog.e("LaunchInit", new RuntimeException("DataProvider object is null, Failed to initialize"));
                // Reset so that a later call with a valid provider and context can still
                // initialize.
                INITED.set(false);
                return;
            }
            
            // Registered before the steps below, because later lookups such as
            // GWUrlSetting.readGWUrl fetch the provider from the factory.
            DataProviderFactory.setDataProvider(dataProvider);
            
            // Providers other than TaobaoAppProvider keep the default of false.
            boolean apdidDegrade = false;
            if (dataProvider instanceof TaobaoAppProvider) {
                apdidDegrade = ((TaobaoAppProvider)dataProvider).isAPDIDDegrade();
            }
            // 初始化 LoginSDK
            AliUserInit.init(apdidDegrade);
            
            // 配置动态网关域名
            GWUrlSetting.setGWUrl(dataProvider.getEnvType());
            
            if(dataProvider.isAppDebug()){
                KGB.setEnvMode(KGB.EnvModeEnum.TEST);
            }else{
                KGB.setEnvMode(KGB.EnvModeEnum.ONLINE);
            }
        }
    }
}
