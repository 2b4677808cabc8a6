/*
 * Plain holder for one removal result string, with no logic of its own.
 */
package cn.ixtanix.mine.net;

public class CustomerRemoveResponse {
    public String delResult;
}
