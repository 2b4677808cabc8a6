/*
 * Serializable response type for both item-list requests. It holds ItemInfoBean entries in result
 * and ServerItemBean entries nested inside model.
 */
package cn.ixtanix.mine.grablist.bean;

import com.alibaba.pictures.bricks.component.reservation.ServerItemBean;

import java.io.Serializable;
import java.util.List;

public class ItemListBean implements Serializable {

    public List<ItemInfoBean> result;
    public Model model;

    public static class Model implements Serializable {
        public List<ServerItemBean> itemList;
    }
}
