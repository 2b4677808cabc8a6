package com.taobao.xcode.szxing.qrcode;

import android.app.Activity;

/**
 * Demo类
 * 
 */
public class Demo extends Activity {

}
