/*
 * Sends a review-info request over a binder: the package name, the argument bundle and the
 * callback binder are written into one parcel in that order, then sent as transaction code 2.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** Proxy class for the in-app review service. */
public final class InAppReviewServiceProxy extends BinderProxyBase
    implements InAppReviewService {
  InAppReviewServiceProxy(IBinder base) {
    super(base, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  @Override
  public final void requestReviewInfo(String packageName, Bundle args, ReviewInfoCallback callback) {
    Parcel parcel = obtainParcel();
    parcel.writeString(packageName);
    ScreenDiceRollerBinding.writeBundle(parcel, args);
    ScreenDiceRollerBinding.writeBinder(parcel, callback);
    transact(2, parcel);
  }
}
