/*
 * Empty serializable types, an outer one and a nested BottomEdge, that carry no data.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class UpEdge implements Serializable {

    public static class BottomEdge implements Serializable {

    }

}
