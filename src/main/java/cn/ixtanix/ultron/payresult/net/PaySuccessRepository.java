/*
 * Declares an empty pay-success repository with no members.
 */
package cn.ixtanix.ultron.payresult.net;

public class PaySuccessRepository {
}
