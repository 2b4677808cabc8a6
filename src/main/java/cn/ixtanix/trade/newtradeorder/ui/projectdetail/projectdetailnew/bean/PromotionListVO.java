/*
 * A serializable list of promotion text entries: a general list plus one member entry. A static
 * factory builds sample data for them.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringBuilderUtil2;
import unnamed.StringConcat;

public class PromotionListVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<PromotionTextVO> generalPromotion;
    public PromotionTextVO memberPromotion;

    public static PromotionListVO getMock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PromotionListVO) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        PromotionListVO promotionListVO = new PromotionListVO();
        // The sample list gets eight entries: one fixed coupon entry, then one for each of the
        // seven loop passes.
        ArrayList<PromotionTextVO> arrayList = new ArrayList<>();
        PromotionTextVO promotionTextVO = new PromotionTextVO();
        promotionTextVO.prefix = "券";
        promotionTextVO.suffix = "满200减50";
        arrayList.add(promotionTextVO);
        // Only suffix is set inside the loop, so prefix stays null on the seven generated entries.
        for (int i = 0; i < 7; i++) {
            PromotionTextVO promotionTextVO2 = new PromotionTextVO();
            if (i == 0) {
                promotionTextVO2.suffix = "280票档";
            } else if (i % 2 == 0) {
                promotionTextVO2.suffix = StringBuilderUtil2.createBuilder("早鸟票").append(i * 3.5d).append("折起").toString();
            } else if (i % 3 == 0) {
                promotionTextVO2.suffix = StringConcat.concat(i, "人套票7折");
            } else {
                promotionTextVO2.suffix = StringBuilderUtil2.createBuilder("限量特价").append(i * 10).toString();
            }
            arrayList.add(promotionTextVO2);
        }
        // The member entry is built apart from the general list and is not one of its eight
        // entries.
        PromotionTextVO promotionTextVO3 = new PromotionTextVO();
        promotionTextVO3.prefix = "";
        promotionTextVO3.suffix = "兑换买一赠一";
        promotionListVO.generalPromotion = arrayList;
        promotionListVO.memberPromotion = promotionTextVO3;
        return promotionListVO;
    }
}
