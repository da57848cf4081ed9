package playcore.protocol;

import android.os.Bundle;
import android.os.IInterface;

/** Callback interface of the asset pack extraction service. */
public interface AssetPackExtractionCallback extends IInterface {
  /**
   * Each method matches one transaction code in the proxy.
   */
  void onExtractionUpdate(Bundle args);
  void onExtractionResult(Bundle result, Bundle args);
  void onExtractionError(Bundle error);
}
