/*
 * Serializable config model for share token length checks: a max length defaulting to -1, two
 * switches defaulting to true, and two lists left null until set.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareTokenOrangeModel implements Serializable {

    /**
     * 以下是用来控制分享口令长度的
     */
    public int configMaxLength = -1;
    /**
     * 配置是否开启分享接口功能
     */
    public boolean isOpen520 = true;
    /**
     * 长度检验开关默认打开
     */
    public boolean isOpen = true;
    /**
     * 标示分享标发来的长度。 跟配置中的长度对比
     */
    public ArrayList<String> configCheckArray;
    /**
     * 标示分享标发来的长度
     */
    public ArrayList<Integer> kernelTokenLengthArray;

}
