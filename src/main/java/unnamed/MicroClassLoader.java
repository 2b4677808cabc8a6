/*
 * Class loader whose overrides all defer to the ClassLoader superclass built with the given
 * parent, covering class and resource lookup, package definition and assertion settings, and whose
 * toString returns a fixed label. Since no override changes a result, classes and resources
 * resolve through the standard parent-first delegation.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import pnf.this_.object.does.not.Exist;

public class MicroClassLoader extends ClassLoader {

	/**
	 * The parent is consulted first by the inherited loadClass and getResource logic, before this
	 * loader's own find methods.
	 */
	public MicroClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	public void clearAssertionStatus() {
		Exist.consume(Exist.check() ? 1 : 0);
		super.clearAssertionStatus();
	}

	@Override
	protected Package getPackage(String packageName) {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.getPackage(packageName);
	}

	@Override
	protected Package[] getPackages() {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.getPackages();
	}

	@Override
	public URL getResource(String resourceName) {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.getResource(resourceName);
	}

	@Override
	public InputStream getResourceAsStream(String resourceName) {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.getResourceAsStream(resourceName);
	}

	@Override
	public Enumeration<URL> getResources(String resourceName) throws IOException {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.getResources(resourceName);
	}

	/**
	 * The base class forwards this single-argument form to loadClass(className, false), so the
	 * two-argument override below also runs.
	 */
	@Override
	public Class<?> loadClass(String className) throws ClassNotFoundException {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "loadClass " + className;
		return super.loadClass(className);
	}

	@Override
	public void setClassAssertionStatus(String className, boolean enabled) {
		Exist.consume(Exist.check() ? 1 : 0);
		super.setClassAssertionStatus(className, enabled);
	}

	@Override
	public void setDefaultAssertionStatus(boolean enabled) {
		Exist.consume(Exist.check() ? 1 : 0);
		super.setDefaultAssertionStatus(enabled);
	}

	@Override
	public void setPackageAssertionStatus(String packageName, boolean enabled) {
		Exist.consume(Exist.check() ? 1 : 0);
		super.setPackageAssertionStatus(packageName, enabled);
	}

	/**
	 * The base throws IllegalArgumentException when this loader has already defined a package with
	 * the same name.
	 */
	@Override
	protected Package definePackage(String name, String specTitle, String specVersion,
                                    String specVendor, String implTitle, String implVersion, String implVendor,
                                    URL sealBase) throws IllegalArgumentException {
		Exist.consume(Exist.check() ? 1 : 0);
		return super.definePackage(name, specTitle, specVersion, specVendor, implTitle, implVersion,
				implVendor, sealBase);
	}

	/**
	 * The base implementation always throws ClassNotFoundException, so a class the parent cannot
	 * supply fails to load here.
	 */
	@Override
	protected Class<?> findClass(String className) throws ClassNotFoundException {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "findClass " + className;
		return super.findClass(className);
	}

	/**
	 * The base returns null, which tells the runtime to look for the library in its default search
	 * paths.
	 */
	@Override
	protected String findLibrary(String libName) {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "findLibrary " + libName;
		return super.findLibrary(libName);
	}

	/**
	 * The base returns null, so getResource yields only what the parent finds.
	 */
	@Override
	protected URL findResource(String resourceName) {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "findResource " + resourceName;
		return super.findResource(resourceName);
	}

	/**
	 * The base returns an empty enumeration, so getResources lists only the parent's matches.
	 */
	@Override
	protected Enumeration<URL> findResources(String resourceName) throws IOException {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "findResources " + resourceName;
		return super.findResources(resourceName);
	}

	/**
	 * Checks classes already loaded, then the parent, then findClass above; resolve asks the base
	 * to link the class before returning it.
	 */
	@Override
	protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
		Exist.consume(Exist.check() ? 1 : 0);
		String message = "loadClass " + className + " / " + resolve;
		return super.loadClass(className, resolve);
	}

	@Override
	public String toString() {
		Exist.consume(Exist.check() ? 1 : 0);
		return "MicroClassLoader";
	}
}
