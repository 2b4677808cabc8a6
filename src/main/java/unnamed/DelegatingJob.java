/*
 * Adds nothing to BaseLayoutHelper2; its constructor only forwards the ImageLoadTicket.
 */
package unnamed;

public class DelegatingJob extends BaseLayoutHelper2 {


    public DelegatingJob(ImageLoadTicket ticket) {
        super(ticket);

    }


}
