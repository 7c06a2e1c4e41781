/*
 * Client-side binder proxy that sends a wrapped object and detector options to a remote service.
 * It turns the returned binder into a BarcodeDetectorHandle, preferring a local in-process object
 * when one exists.
 */
package app.icons;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.service2.RemoteProxy;
import wrappers.ObjectWrapper;

public final class NativeBarcodeDetectorProxy extends RemoteProxy implements Tab {
   public NativeBarcodeDetectorProxy(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   public final BarcodeDetectorHandle detect(ObjectWrapper wrapper, DetectorOptions options) throws RemoteException {
      Parcel request = this.newRequestParcel();
      int sentinel = MessageType.SENTINEL;
      request.writeStrongBinder(wrapper);
      // The 1 written before the options marks that a non-null parcelable follows, as the standard
      // AIDL layout expects.
      request.writeInt(1);
      options.writeToParcel(request, 0);
      // Transaction code 1 is sent, and the checked call gives back the reply parcel.
      Parcel reply = this.transactForReplyChecked(request, 1);
      IBinder binder = reply.readStrongBinder();
      BarcodeDetectorHandle detector;
      // A null binder in the reply yields a null detector rather than an error.
      if (binder == null) {
         detector = null;
      } else {
         // If the binder lives in this process, queryLocalInterface returns the object itself and
         // no proxy is needed.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
         if (localInterface instanceof BarcodeDetectorHandle) {
            detector = (BarcodeDetectorHandle)localInterface;
         } else {
            detector = new BarcodeDetectorHandle(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 2);
         }
      }

      // The reply is recycled only after the binder has been read out of it.
      reply.recycle();
      return detector;
   }
}
