/*
 * Finds the MAC address for an IP by reading the kernel's ARP table from /proc/net/arp, skipping
 * its header row and matching each row's first column. The singleton pattern mirrors the other
 * utilities, but the instance holds no state, and each lookup re-reads the file.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ArpTable {
    private static ArpTable mInst;

    private String tag() {
        return LogEx.tag(this);
    }

    public static void createInst() {
        AssertEx.logic(null == mInst);
        mInst = new ArpTable();
    }

    public static void freeInstIf() {
        if (null != mInst) {
            ArpTable inst = mInst;
            mInst = null;
            inst.closeObj();
        }
    }

    public static ArpTable getInst() {
        AssertEx.logic(null != mInst);
        return mInst;
    }

    public static boolean haveInst() {
        return null != mInst;
    }

    private ArpTable() {

    }

    private void closeObj() {
    }

    public String getMacByIp(String ip) {
        // The IP must be a valid string; it is compared by exact string equality with the first
        // column.
        AssertEx.logic(StrUtil.isValidStr(ip));

        BufferedReader reader = null;
        String mac = "";
        try {
            reader = new BufferedReader(new FileReader(ARP_PATH));

            // skip title line
            reader.readLine();

            // The scan ends at the first line StrUtil.isValidStr rejects (readLine yields null at
            // end of file) or as soon as a matching row supplies a valid MAC.
            for (; ; ) {
                String line = reader.readLine();
                if (!StrUtil.isValidStr(line)) {
                    break;
                }
                ArpItem item = parseLine(line);
                if (null != item && item.ip.equals(ip)) {
                    mac = item.mac;
                }

                // If a matching row's MAC column fails validation, mac stays unchanged and
                // scanning continues with later rows.
                if (StrUtil.isValidStr(mac)) {
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            LogEx.e(tag(), e.toString());
        } catch (IOException e) {
            LogEx.e(tag(), e.toString());
        }

        // The reader is closed on every path, including after read errors, and a close failure is
        // only logged. The result is "" when the file is missing, unreadable or has no match.
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                LogEx.e(tag(), "close failed: " + e.toString());
            }
        }

        return mac;
    }

    private ArpItem parseLine(String line) {
        // IP address       HW type     Flags       HW address            Mask     Device
        String[] parts = line.split("\\s+");
        ArpItem item = null;
        if (parts.length >= 6) {
            item = new ArpItem();
            item.ip = parts[0];
            item.mac = parts[3];
        }
        return item;
    }

    class ArpItem {
        String ip;
        String mac;

        private ArpItem() {
        }

        @Override
        public String toString() {
            return "[" + ip + ";" + mac + "]";
        }
    }

    private static final String ARP_PATH = "/proc/net/arp";
}
