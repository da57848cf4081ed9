/*
 * Forwards extraction callbacks across a binder. Each method takes a parcel from obtainParcel,
 * writes its bundles in argument order with writeBundle, and hands the parcel to transact under a
 * fixed code: 3 for an update, 2 for a result and 4 for an error.
 */
package playcore.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** Proxy class for playcore extraction callback. */
public final class AssetPackExtractionCallbackProxy extends BinderProxyBase
    implements AssetPackExtractionCallback {
  AssetPackExtractionCallbackProxy(IBinder base) {
    super(base, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
  }

  @Override
  public final void onExtractionUpdate(Bundle args) {
    Parcel parcel = obtainParcel();
    ScreenDiceRollerBinding.writeBundle(parcel, args);
    transact(3, parcel);
  }

  @Override
  public final void onExtractionResult(Bundle result, Bundle args) {
    Parcel parcel = obtainParcel();
    // Result is written before args, so the receiving side must read the two bundles in this same
    // order.
    ScreenDiceRollerBinding.writeBundle(parcel, result);
    ScreenDiceRollerBinding.writeBundle(parcel, args);
    transact(2, parcel);
  }

  @Override
  public final void onExtractionError(Bundle args) {
    Parcel parcel = obtainParcel();
    ScreenDiceRollerBinding.writeBundle(parcel, args);
    transact(4, parcel);
  }
}
