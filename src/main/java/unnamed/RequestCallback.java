/*
 * Interface with no methods; RequestTask passes it to HttpRequestClient along with each response
 * or error.
 */
package unnamed;

public interface RequestCallback
{
}
