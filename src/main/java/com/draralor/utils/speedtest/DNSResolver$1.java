/*
 * Runnable that hands its stored DNS record to SpeedTestUtils.resolveRecord on whatever thread
 * runs it.
 */
package com.draralor.utils.speedtest;

final class DNSResolver$1 implements Runnable {
    final SpeedTestUtils.DnsRecord record;
    
    DNSResolver$1(SpeedTestUtils.DnsRecord record) {
        this.record = record;
    }
    
    @Override
    public void run() {
        SpeedTestUtils.resolveRecord(this.record);
    }
}
