/*
 * Exposes a Firebase installation ID and token, each delivered as an asynchronous Task.
 */
package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdProvider {
    Task<InstallationTokenResult> getToken(boolean forceRefresh);
    Task<String> getId();
}
