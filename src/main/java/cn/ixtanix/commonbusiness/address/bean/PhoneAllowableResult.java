package cn.ixtanix.commonbusiness.address.bean;

import java.io.Serializable;

/**
 * Server answer listing which phone numbers an address may carry (the "supported phone allowable"
 * setting). AddressUtil caches it as JSON; nothing in the tree reads its content yet, so it has no
 * members.
 */
public class PhoneAllowableResult implements Serializable {
}
