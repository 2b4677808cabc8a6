/*
 * Mutable width and height pair that is compared by value through two equals overloads and
 * overwritten in place by copy.
 */
package com.taobao.taolive;

import java.io.Serializable;

/**
 * @describe 尺寸类定义对象
 * width:宽
 * height:高
 */
public class MSize  implements Serializable {
    public int width;
    public int height;

    public MSize() {

    }

    public MSize(int w, int h) {
        width = w;
        height = h;
    }

    public boolean equals(int w, int h) {
        return this.width == w && this.height == h;
    }

    /**
     * A null argument compares unequal.
     */
    public boolean equals(MSize s) {
        if (s != null) {
            return equals(s.width, s.height);
        }
        return false;
    }

    public void copy(MSize s){
        // A null source leaves this size unchanged.
        if (s != null){
            width = s.width;
            height = s.height;
        }
    }

    @Override
    public String toString() {
        return new String("MSize: width = " + width + " height= " + height);
    }
}
