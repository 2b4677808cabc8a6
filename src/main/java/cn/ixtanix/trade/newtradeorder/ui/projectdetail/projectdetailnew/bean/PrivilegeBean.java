/*
 * Serializable data holder of three strings and an int type, with no behavior.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;

/**
 * 权益
 */
public class PrivilegeBean implements Serializable{
	public String id;
	public String desc;
	public String name;
	public int type;
}
