/*
 * Serializable holder pairing an integer member flag with a member version string.
 */
package com.alibaba.pictures.bricks.component.order.ticketarea;

import java.io.Serializable;

public class PfMemberIdentity implements Serializable {
    public int memberFlag;
    public String memberVersion;
}
