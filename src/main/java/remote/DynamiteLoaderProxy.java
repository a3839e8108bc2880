/*
 * Client-side Binder proxy for the remote interface named by the descriptor string passed to the
 * superclass. Each method fills the parcel that K() returns, writing its arguments in the fixed
 * order the remote side reads them. It then calls r with a per-method transaction code and passes
 * whatever r returns to e0_2.b.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import h1.e0_2;

public final class DynamiteLoaderProxy extends t9.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * The two wrappers go first and last, with the module name and int version between them; the
     * receiving side must read the same sequence.
     */
    public final m9.a_2 loadModuleWithFallback(m9.b_2 wrapper, String moduleName, int moduleVersion, m9.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        t9.c_2.c(parcel, extraWrapper);
        return e0_2.b(r(parcel, 8));
    }

    public final m9.a_2 loadModule(m9.b_2 wrapper, String moduleName, int moduleVersion) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        return e0_2.b(r(parcel, 4));
    }

    public final m9.a_2 createModuleContext(m9.b_2 wrapper, String moduleName, int moduleVersion) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        return e0_2.b(r(parcel, 2));
    }

    /**
     * The boolean is sent as an int, 1 for true and 0 for false, followed by a long, where the
     * other calls send an int version.
     */
    public final m9.a_2 loadModuleWithFlag(m9.b_2 wrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return e0_2.b(r(parcel, 7));
    }
}
