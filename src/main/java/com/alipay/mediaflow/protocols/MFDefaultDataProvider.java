/*
 * Base MFDataProvider in which every method does nothing and returns 0; subclasses override only
 * what they use, and AntMicphoneProvider.close returns this close's 0.
 */
package com.alipay.mediaflow.protocols;

import android.os.Bundle;

public class MFDefaultDataProvider implements MFDataProvider {

    @Override
    public int open(Bundle data) { return 0; }

    @Override
    public int openAsync(Bundle data, MFDataListener listener) { return 0; }

    @Override
    public int read() { return 0; }

    @Override
    public int sendUserData() { return 0; }

    @Override
    public int write() { return 0; }

    @Override
    public int seek() { return 0; }

    @Override
    public int close() { return 0; }

    @Override
    public int forceClose() { return 0; }

    @Override
    public int getInfo(int infoId, Bundle outBundle) { return 0; }

}
