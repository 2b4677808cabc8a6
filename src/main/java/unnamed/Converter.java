/*
 * Declares an empty generic class with a source and a destination type parameter and no members.
 */
package unnamed;

public class Converter<SRC, DST> {}
