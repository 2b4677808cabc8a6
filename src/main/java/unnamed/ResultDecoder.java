/*
 * Turns a raw MaWrapperResult into a MaResult; DefaultResultDecoder returns null for wrappers it
 * rejects.
 */
package unnamed;

public abstract class ResultDecoder {

    public abstract MaResult decode(MaWrapperResult wrapper);

}
