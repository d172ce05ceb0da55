/*
 * Declares a binder interface, since it extends IInterface, with one callback that takes a
 * DataPoint and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.DataPoint;

public interface DataPointCallback
    extends IInterface
{

    public abstract void onDataPoint(DataPoint datapoint)
        throws RemoteException;
}
