/*
 * Extends BaseModel without declaring any members of its own.
 */
package unnamed;

public class BaseModelSubclass extends BaseModel {
}
