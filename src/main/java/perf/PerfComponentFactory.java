/*
 * Factory that holds seven sb.a_2 values, one for each PerfComponent constructor argument, among
 * them the Firebase performance types RemoteConfigManager and SessionManager. get() calls get() on
 * each held value in declaration order and passes the results to newInstance, so every call builds
 * a new PerfComponent. create wraps the constructor, and newInstance takes arguments that have
 * already been obtained.
 */
package perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import e4.g_2;

import q7.b_2;

public final class PerfComponentFactory implements sb.a_2 {
  private final sb.a_2<q6.d_2> appProvider;

  private final sb.a_2<b_2<com.google.firebase.remoteconfig.c_2>>
      remoteConfigProvider;

  private final sb.a_2<r7.e_2> transportProvider;

  private final sb.a_2<b_2<g_2>> settingsProvider;

  private final sb.a_2<RemoteConfigManager> remoteConfigManager;

  private final sb.a_2<com.google.firebase.perf.config.a_2> draneTecProvider;

  private final sb.a_2<SessionManager> sessionManager;

  public PerfComponentFactory(
      sb.a_2<q6.d_2> appProvider,
      sb.a_2<b_2<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider,
      sb.a_2<r7.e_2> transportProvider,
      sb.a_2<b_2<g_2>> settingsProvider,
      sb.a_2<RemoteConfigManager> remoteConfigManager,
      sb.a_2<com.google.firebase.perf.config.a_2> draneTecProvider,
      sb.a_2<SessionManager> sessionManager) {
    this.appProvider = appProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.transportProvider = transportProvider;
    this.settingsProvider = settingsProvider;
    this.remoteConfigManager = remoteConfigManager;
    this.draneTecProvider = draneTecProvider;
    this.sessionManager = sessionManager;
  }

  /**
   * Static equivalent of the constructor, which stores the seven values in the same order.
   */
  public static PerfComponentFactory create(
      sb.a_2<q6.d_2> appProvider,
      sb.a_2<b_2<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider,
      sb.a_2<r7.e_2> transportProvider,
      sb.a_2<b_2<g_2>> settingsProvider,
      sb.a_2<RemoteConfigManager> remoteConfigManager,
      sb.a_2<com.google.firebase.perf.config.a_2> draneTecProvider,
      sb.a_2<SessionManager> sessionManager) {
    return new PerfComponentFactory(
        appProvider,
        remoteConfigProvider,
        transportProvider,
        settingsProvider,
        remoteConfigManager,
        draneTecProvider,
        sessionManager);
  }

  /**
   * Passes its arguments through by position, so their order must match PerfComponent's
   * constructor.
   */
  public static PerfComponent newInstance(
      q6.d_2 appProvider,
      b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider,
      r7.e_2 transportProvider,
      b_2<g_2> settingsProvider,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.a_2 draneTecProvider,
      SessionManager sessionManager) {
    return new PerfComponent(
        appProvider,
        remoteConfigProvider,
        transportProvider,
        settingsProvider,
        remoteConfigManager,
        draneTecProvider,
        sessionManager);
  }

  /**
   * Each call reads every held value again. Whether the same objects come back depends on each
   * sb.a_2, not on this class.
   */
  @Override
  public PerfComponent get() {
    return newInstance(
        appProvider.get(),
        remoteConfigProvider.get(),
        transportProvider.get(),
        settingsProvider.get(),
        remoteConfigManager.get(),
        draneTecProvider.get(),
        sessionManager.get());
  }
}
