/*
 * Abstract holder of a manifest's name and of its lists of application, service and broadcast
 * receiver descriptions. The lists start empty and are public fields. The getters return those
 * same list objects, not copies, so anything added through a getter or through a field shows up in
 * both.
 */
package unnamed;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.alipay.mobile.framework.service.ServiceDescription;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Configuration of services and apps.
 */
public abstract class ManifestDescriptor {
	/* application descriptions */
    public List<ApplicationDescription> applications = new ArrayList<ApplicationDescription>();
    /* service descriptions */
    public List<ServiceDescription> services = new ArrayList<ServiceDescription>();
    /* receiver descriptions */
    public List<BroadcastReceiverDescription> receivers = new ArrayList<BroadcastReceiverDescription>();
    /* manifest name */
    public String name = null;

    /**
     * Returns null until name is assigned.
     */
    public String getName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.name;
    }
    
    public List<ApplicationDescription> getApplicationDescriptions() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.applications;
    }

    public List<ServiceDescription> getServiceDescriptions() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.services;
    }
    
    public List<BroadcastReceiverDescription> getReceiverDescriptions() {
        Exist.mark(Exist.check() ? 1 : 0);
    	return this.receivers;
    }
}
