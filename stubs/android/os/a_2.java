// Stand-in for a phone maker's hidden HDR-callback interface in the system framework (android.os): the callback type and its binder base; the framework service that calls it is absent elsewhere.
package android.os;

public interface a_2 extends IInterface {
    void sendResult(Bundle bundle);

    abstract class a_3 extends Binder implements a_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
