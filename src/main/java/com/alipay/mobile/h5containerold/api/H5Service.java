/*
 * Declares a core node that keeps sessions by id and creates, starts or fake-starts pages from a
 * context and a bundle of parameters.
 */
package com.alipay.mobile.h5containerold.api;

public interface H5Service extends H5CoreNode {

	public boolean addSession(H5Session session);

	public boolean removeSession(String sessionId);

	public H5Session getSession(String sessionId);

	public H5Session getTopSession();

	public H5Page createPage(H5Context h5Context, H5Bundle params);

	public boolean startPage(H5Context context, H5Bundle params);

    public boolean startFakePage(H5Context context, H5Bundle params);
    
    public boolean exitService();
}
