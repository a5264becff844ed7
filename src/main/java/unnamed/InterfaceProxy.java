/*
 * Pairs a binder with its interface descriptor; asBinder returns the binder given at construction,
 * and nothing here sends transactions.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of a binder interface named by descriptor. */
public class InterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public InterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
