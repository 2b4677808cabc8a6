/*
 * Lazily built singleton holding a set of domain names, seeded with one default; addDomain adds
 * more and the HashSet drops duplicates.
 */
package com.taobao.monitor.impl.processor.launcher;

import java.util.HashSet;
import java.util.Set;

public class Web302Manager {

    private Set<String> domains = new HashSet<>();

    public static Web302Manager getInstance() {
        return SingletonHolder.instance;
    }

    private Web302Manager() {
        domains.add("s.click.taobao.com");
    }

    public void addDomain(String domain) {
        domains.add(domain);
    }

    private static final class SingletonHolder {

        /**
         * Created on the first getInstance call, when this holder class is initialized.
         */
        private static final Web302Manager instance = new Web302Manager();
    }

}
