/*
 * Name-keyed service registry backed by a HashMap. Registration keeps the first object stored
 * under a name, and lookup casts to the caller's type. The save and restore loops pass the
 * preferences to every stored object that is a MicroService.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alipay.mobile.framework.service.MicroService;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Basic of service container. 
 */
public class ServiceRegistryImpl implements ServiceRegistry {
	//services registry.
    private Map<String, Object> services = new HashMap<String, Object>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(String serviceName) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, not
        // here, and an unknown name gives null.
        return (T) services.get(serviceName);
    }

    @Override
    public <T> boolean registerService(String serviceName, T service) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Example: registering x and then y under the same name returns true, then false, and
        // getService still yields x.
        if (services.containsKey(serviceName)) {
            return false;
        } else {
            services.put(serviceName, service);
            return true;
        }
    }

    @Override
    public void unregisterService(MicroService service) {
        Exist.mark(Exist.check() ? 1 : 0);
    	if (service != null) {
	    	String serviceName = null;
	    	// Matches by identity (==), not equals, and stops at the first key that holds this
	    	// object.
	    	for(String key : services.keySet()) {
	    		if (services.get(key) == service) {
	    			serviceName = key;
	    			break;
	    		}
	    	}
	    	
	    	services.remove(serviceName);
    	}
    }

    @Override
    public void saveServiceStates(SharedPreferences.Editor outState) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Objects that are not MicroService are skipped; HashMap iteration means services are
        // visited in no fixed order.
        for (Object service : services.values()) {
            if (service instanceof MicroService) {
                ((MicroService) service).saveState(outState);
            }
        }
    }

    @Override
    public void restoreServiceStates(SharedPreferences inState) {
        Exist.mark(Exist.check() ? 1 : 0);
        for (Object service : services.values()) {
            if (service instanceof MicroService) {
                ((MicroService) service).restoreState(inState);
            }
        }
    }
}
