/*
 * Reacts to a BLE unnotify response by tearing down the owner's current device connection. Both
 * variants do the same work, and the response code is not consulted.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleUnnotifyResponse;

import java.util.Objects;

public final class UnnotifyResponseHandler implements BleUnnotifyResponse {
   public final int variant;
   public final ScaleSyncDelegate owner;

   public UnnotifyResponseHandler(ScaleSyncDelegate owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void onResponse(int code) {
      SdkConfig client;
      DeviceInfo device;
      switch(this.variant) {
      case 0:
         Objects.toString(this.owner.controlUuid);
         client = this.owner.bleClient;
         // A null currentDevice throws NullPointerException here, before any teardown call runs.
         device = this.owner.currentDevice;
         // Cache refresh, disconnect and request clearing run in that order, each keyed by the MAC
         // address of the owner's currentDevice, which is re-read at every step.
         client.refreshCache(device.macAddress);

         client = this.owner.bleClient;
         device = this.owner.currentDevice;
         client.disconnect(device.macAddress);

         client = this.owner.bleClient;
         device = this.owner.currentDevice;
         client.clearRequest(device.macAddress, 0);
         break;
      default:
         Objects.toString(this.owner.controlUuid);
         client = this.owner.bleClient;
         device = this.owner.currentDevice;
         client.refreshCache(device.macAddress);

         client = this.owner.bleClient;
         device = this.owner.currentDevice;
         client.disconnect(device.macAddress);

         client = this.owner.bleClient;
         device = this.owner.currentDevice;
         client.clearRequest(device.macAddress, 0);
      }

   }

}
