/*
 * Declares the new welfare block's view, which takes an int style, plus empty Model and Present
 * roles.
 */
package com.alibaba.pictures.bricks.component.home.welfare;

public interface HomeNewWelfareContract {
    interface Model {

    }

    interface Present {

    }

    interface View {

        public void setStyle(int style);
    }
}
