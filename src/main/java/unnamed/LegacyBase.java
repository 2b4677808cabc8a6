/*
 * A subclass of BaseModel that declares no members of its own.
 */
package unnamed;

public class LegacyBase extends BaseModel{
}
