/*
 * Contract for an object that exposes its app context and collects bundle descriptions.
 */
package unnamed;

import java.util.List;

public interface BundleHost {

	AppContext3 getContext();

	void addBundles(List<BundleInfo> list);

}
