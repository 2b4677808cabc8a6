/*
 * Requests the user's address list over the network. A lazily created singleton from getInstance
 * sends an AddressListRequest carrying the login key and reports the outcome to the given
 * AddressListener. Both methods first defer to $surgeonFlag when InstrumentAPI supports their key.
 */
package cn.ixtanix.commonbusiness.address.manager;

import cn.ixtanix.comment.request.TargetedSuccessAction;
import cn.ixtanix.commonbusiness.address.net.AddressListRequest;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.OnFailCallback;

public class AddressManager {
    private static AddressManager instance;
    private static transient ISurgeon $surgeonFlag;

    /**
     * The method is synchronized, so concurrent first calls still build a single instance.
     */
    public static synchronized AddressManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (AddressManager) iSurgeon.surgeon$dispatch("1", new Object[0]);
        } else if (instance == null) {
            instance = new AddressManager();
        }
        return instance;
    }

    /**
     * Each call builds its own request and config, so calls share no state and several queries can
     * be in flight at once.
     */
    public void queryAddressList(String loginKey, AddressListener addressListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, loginKey, addressListener});
            return;
        }
        AddressListRequest job = new AddressListRequest();
        job.loginKey = loginKey;
        RequestConfig c = new RequestConfig();
        // Signing is turned off for this request. The call returns at once, and addressListener is
        // reached later through TargetedSuccessAction on success or OnFailCallback on failure.
        c.setEnableSign(Boolean.FALSE);
        Dolores.ofBaseRequest(job).withRequestConfig(c).executeAsync().doOnSuccess(new TargetedSuccessAction(addressListener)).doOnFail(new OnFailCallback(addressListener));
    }
}
