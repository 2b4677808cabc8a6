/*
 * Plain holder for one bundle's name, package name and entry flag, filled through setters and read
 * through two getters; name has a setter but no getter, so it is only visible through toString.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class BundleInfo {

	private String name;
	private String packageName;
	private boolean entry;

	public BundleInfo() {
	}

	public String getPackageName() {
		Exist.consume(Exist.check() ? 1 : 0);
		return packageName;
	}

	public boolean isEntry() {
		Exist.consume(Exist.check() ? 1 : 0);
		return entry;
	}

	public void setName(String name) {
		Exist.consume(Exist.check() ? 1 : 0);
		this.name = name;
	}

	public void setPackageName(String packageName) {
		Exist.consume(Exist.check() ? 1 : 0);
		this.packageName = packageName;
	}

	public void setEntry(boolean entry) {
		Exist.consume(Exist.check() ? 1 : 0);
		this.entry = entry;
	}

	@Override
	public String toString() {
		Exist.consume(Exist.check() ? 1 : 0);
		// A fresh instance prints Bundle [name=null, packageName=null, entry=false], since unset
		// strings concatenate as null.
		return "Bundle [name=" + name + ", packageName=" + packageName + ", entry=" + entry + "]";
	}

}
