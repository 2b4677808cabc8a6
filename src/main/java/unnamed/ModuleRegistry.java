/*
 * Maps the names Failover and LocalDns to ServiceModule subclasses, filled once when the class
 * loads; a name not registered gets null from get.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of module classes
 */
public class ModuleRegistry {
	static final Map<String, Class<? extends ServiceModule>> modules = new HashMap<String, Class<? extends ServiceModule>>();

	static {
		modules.put("Failover", FailoverModule.class);
		modules.put("LocalDns", LocalDnsModule.class);
	}
}
