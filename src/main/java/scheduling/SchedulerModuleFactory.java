/*
 * Dagger factory that turns a Clock into the default SchedulerConfig. Each get() fetches the Clock
 * from its provider and passes it through provideClock to SchedulerConfig.getDefault.
 */
package scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class SchedulerModuleFactory implements Factory<SchedulerConfig> {
  private final Provider<Clock> clockProvider;

  public SchedulerModuleFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static SchedulerConfig provideClock(Clock config) {
    // A null from SchedulerConfig.getDefault fails here with a NullPointerException instead of
    // reaching consumers.
    return Preconditions.checkNotNull(
        SchedulerConfig.getDefault(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter named configProvider is the Clock provider and is stored as clockProvider.
   */
  public static SchedulerModuleFactory create(Provider<Clock> configProvider) {
    return new SchedulerModuleFactory(configProvider);
  }

  @Override
  public SchedulerConfig get() {
    // Each call fetches the Clock again and asks getDefault anew.
    return provideClock(clockProvider.get());
  }
}
