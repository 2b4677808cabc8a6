package cn.ixtanix.commonbusiness.address.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses, whether another may be added ("true"), why not (msg), and a note
 * on addresses whose district is no longer valid.
 */
public class AddressListBean implements Serializable {

    private List<AddressBean> list;
    private String ableAdd;
    private String msg;
    private String districtMsg;

    public List<AddressBean> getList() {
        return list;
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
    }

    public String getAbleAdd() {
        return ableAdd;
    }

    public void setAbleAdd(String ableAdd) {
        this.ableAdd = ableAdd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDistrictMsg() {
        return districtMsg;
    }

    public void setDistrictMsg(String districtMsg) {
        this.districtMsg = districtMsg;
    }
}
