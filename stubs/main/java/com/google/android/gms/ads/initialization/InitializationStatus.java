// Stand-in for Google Mobile Ads' InitializationStatus: the state of each ad adapter.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * The adapters' states after initialisation, by adapter name.
 */
public interface InitializationStatus {
	Map<String, AdapterStatus> getAdapterStatusMap();
}
