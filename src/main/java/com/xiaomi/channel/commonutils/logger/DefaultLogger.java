/*
 * Starting LoggerInterface for Logger2, holding a tag that is "commonlog" until setTag replaces
 * it.
 */
package com.xiaomi.channel.commonutils.logger;

public class DefaultLogger implements LoggerInterface {
    private String tag;

    public DefaultLogger() {
        this.tag = "commonlog";
    }

    @Override
    public void setTag(String str) {
        this.tag = str;
    }

    @Override
    public void log(String str) {}

    @Override
    public void log(String str, Throwable th) {}
}
