/*
 * Receives scan callbacks. The Binder registers itself under the interface token. onTransact
 * checks that token, then maps code 1 to onDeviceFound and code 2 to onScanStopped, which
 * subclasses implement.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.ble.BleDevice;

public abstract class BleScanCallbackStub extends Binder implements BleScanCallback {

  public BleScanCallbackStub() {
    attachInterface(this, "com.google.android.gms.fitness.ble.IBleScanCallback");
  }

  /**
   * A binder from this process yields its own BleScanCallback directly, any other binder is
   * wrapped in a proxy, and null gives null.
   */
  public static BleScanCallback asInterface(IBinder iBinder) {
    if (iBinder == null)
      return null;

    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.ble.IBleScanCallback");
    if (iInterface != null && iInterface instanceof BleScanCallback)
      return (BleScanCallback) iInterface;

    return new BleScanCallbackProxy(iBinder);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean result = true;
    BleDevice bleDevice = null;
    switch (code) {
      // Codes other than 1, 2 and the interface query fall through to Binder's own handling, and
      // its result is returned.
      default:
        result = super.onTransact(code, data, reply, flags);
        break;
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString("com.google.android.gms.fitness.ble.IBleScanCallback");
        break;
      case 1:
        data.enforceInterface("com.google.android.gms.fitness.ble.IBleScanCallback");
        // A 0 marker means the proxy sent no device, so onDeviceFound receives null.
        if (data.readInt() != 0)
          bleDevice = BleDevice.CREATOR.createFromParcel(data);
        onDeviceFound(bleDevice);
        break;
      case 2:
        data.enforceInterface("com.google.android.gms.fitness.ble.IBleScanCallback");
        onScanStopped();
        break;
    }
    return result;
  }
}
