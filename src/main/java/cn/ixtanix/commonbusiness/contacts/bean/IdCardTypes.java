package cn.ixtanix.commonbusiness.contacts.bean;

import java.io.Serializable;

/**
 * A kind of identity document a project accepts for real-name ticketing: its id (as the server
 * numbers it) and display name.
 */
public class IdCardTypes implements Serializable {

    public int id;
    public String name;
}
