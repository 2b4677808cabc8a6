/*
 * Serializable club data, which is also the result type of LeaveAiyiRequest: rank, member list,
 * count, images, an inClub flag and two nested records for the button tag and the join popup. Only
 * JoinPopupVO has logic, a validity check that can be routed through its static surgeon hook.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.UserVO;

import java.io.Serializable;
import java.util.List;

public class YilianClubVO implements Serializable {

    public long userRank;

    public List<UserVO> userList;

    public String subTitle;

    public long count;

    public String backgroundImage;

    public String ossBgImage;

    public int inClub;

    public ButtonTagVO buttonTag;

    public JoinPopupVO joinPopup;

    public static class ButtonTagVO implements Serializable {

        /**
         * 1 退出， 0或者不存在 加入
         */
        public String buttonTag;
    }

    public static class JoinPopupVO implements Serializable {
        public static final int TYPE_IMG = 0;
        public static final int TYPE_LOTTIE = 1;

        private static transient ISurgeon $surgeonFlag;

        /**
         * 0, 图片
         * 1, lottie 动效
         */
        public int type;
        public String lottie;
        public String picUrl;

        /**
         * Without a dispatching hook this is true when picUrl or lottie is non-null. The type is
         * not consulted, so a TYPE_LOTTIE popup that has only picUrl still passes.
         */
        public boolean isValid() {
            ISurgeon surgeon = $surgeonFlag;
            return InstrumentAPI.support(surgeon, "1")
                ? (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})
                : picUrl != null || lottie != null;
        }
    }
}
