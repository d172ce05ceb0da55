/*
 * Callback interface with two binder calls, one for a found device and one for scan end.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.ble.BleDevice;

public interface BleScanCallback extends IInterface {

  void onScanStopped() throws RemoteException;

  void onDeviceFound(BleDevice bleDevice) throws RemoteException;

}
