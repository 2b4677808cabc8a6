package com.alipay.android.phone.fulllinktracker.api.data;

/**
 * An exception record that is handed as it is to the log processor
 * (ILogProcessor.logException), together with the results of the exception diagnosis.
 */
public class FLException {
}
