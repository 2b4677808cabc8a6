/*
 * Declares an empty interface; implementing it requires no methods.
 */
package anetwork.channel.anet;

public interface ICertificationValidate {
}
