/*
 * Sends scan callbacks across a binder. Each method writes the interface token and its arguments
 * into a pooled Parcel and makes a one-way transact on the wrapped binder. It uses code 1 for a
 * found device and code 2 for scan stopped, the same codes the stub's onTransact dispatches on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.ble.BleDevice;

class BleScanCallbackProxy implements BleScanCallback {

  private IBinder remote;

  BleScanCallbackProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public void onScanStopped() throws RemoteException {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.google.android.gms.fitness.ble.IBleScanCallback");
      // A one-way call does not wait, so no reply parcel is passed.
      remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  @Override
  public void onDeviceFound(BleDevice bleDevice) throws RemoteException {
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.google.android.gms.fitness.ble.IBleScanCallback");
      // The leading 1 or 0 tells the stub whether a device follows, so a null device can be sent.
      if (bleDevice != null) {
        data.writeInt(1);
        bleDevice.writeToParcel(data, 0);
      } else {
        data.writeInt(0);
      }
      remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

}
