/*
 * Same call pattern as DynamiteLoaderProxy, against a second interface descriptor. Both methods
 * write a wrapper, the module name, an int version and a second wrapper in that order. They differ
 * only in the transaction code given to r, 3 or 2.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import h1.e0_2;

public final class DynamiteLoaderV2Proxy extends t9.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final m9.a_2 loadModuleV2WithFallback(m9.b_2 wrapper, String moduleName, int moduleVersion, m9.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        t9.c_2.c(parcel, extraWrapper);
        return e0_2.b(r(parcel, 3));
    }

    public final m9.a_2 createModuleContextV2(m9.b_2 wrapper, String moduleName, int moduleVersion, m9.b_2 extraWrapper) throws RemoteException {
        Parcel parcel = K();
        t9.c_2.c(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(moduleVersion);
        t9.c_2.c(parcel, extraWrapper);
        return e0_2.b(r(parcel, 2));
    }
}
