/*
 * A ClassLoader with no class source of its own: every override calls the superclass, so loading
 * follows standard parent delegation to the loader given at construction. loadActivityClass
 * creates one for each activity launch over the framework's loader and installs it as the thread's
 * context class loader.
 */
package com.alipay.mobile.core.impl;

import com.pnf.dex2jar0;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

public class MicroClassLoader extends ClassLoader {

	/**
	 * Every lookup is delegated to this parent, so classes it has loaded come back as the same
	 * Class objects.
	 */
	public MicroClassLoader(ClassLoader parent) {
		super(parent);
	}
	
	@Override
	public void clearAssertionStatus() {
		super.clearAssertionStatus();
	}

	@Override
	protected Package getPackage(String name) {
		return super.getPackage(name);
	}

	@Override
	protected Package[] getPackages() {
		return super.getPackages();
	}

	@Override
	public URL getResource(String resName) {
		return super.getResource(resName);
	}

	@Override
	public InputStream getResourceAsStream(String resName) {
		return super.getResourceAsStream(resName);
	}

	@Override
	public Enumeration<URL> getResources(String resName) throws IOException {
		return super.getResources(resName);
	}

	@Override
	public Class<?> loadClass(String className) throws ClassNotFoundException {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "loadClass " + className;
		return super.loadClass(className);
	}

	@Override
	public void setClassAssertionStatus(String className,
                                        boolean enabled) {
		super.setClassAssertionStatus(className, enabled);
	}

	@Override
	public void setDefaultAssertionStatus(boolean enabled) {
		super.setDefaultAssertionStatus(enabled);
	}

	@Override
	public void setPackageAssertionStatus(String packageName,
                                          boolean enabled) {
		super.setPackageAssertionStatus(packageName, enabled);
	}

	@Override
	protected Package definePackage(String name, String specTitle,
                                    String specVersion, String specVendor, String implTitle,
                                    String implVersion, String implVendor, URL sealBase)
			throws IllegalArgumentException {
		return super.definePackage(name, specTitle, specVersion, specVendor, implTitle, implVersion, implVendor, sealBase);
	}

	@Override
	protected Class<?> findClass(String className)
			throws ClassNotFoundException {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "findClass " + className;
		return super.findClass(className);
	}

	@Override
	protected String findLibrary(String libName) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "findLibrary " + libName;
		return super.findLibrary(libName);
	}

	@Override
	protected URL findResource(String resName) {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "findResource " + resName;
		return super.findResource(resName);
	}

	@Override
	protected Enumeration<URL> findResources(String resName)
			throws IOException {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "findResources " + resName;
		return super.findResources(resName);
	}

	@Override
	protected Class<?> loadClass(String className, boolean resolve)
			throws ClassNotFoundException {
		dex2jar0.mark(dex2jar0.check() ? 1 : 0);
		String message = "loadClass " + className + " / " + resolve;
		return super.loadClass(className, resolve);
	}

	@Override
	public String toString() {
		return "MicroClassLoader";
	}


}
