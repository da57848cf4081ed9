package perf.session;

import android.os.Parcel;
import android.os.Parcelable;

import util.Timer;
import util.TimerBuilder;
import proto.SessionMessage;
import proto.SessionVerbosity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Identifies a session of the android application. */
public class PerfSession implements Parcelable {

  // Randomly generated id.
  private final String sessionId;

  // Determines if session includes gauges and system events or not.
  private boolean gaugesEnabled = false;
  // The local timer used for session.
  private final Timer timer;

  /**
   * Creates a session with a unique id and a new timer, and decides once whether it collects
   * gauges.
   */
  public static PerfSession create() {
    // Gives a 32-character hex string with the dashes removed.
    String sessionId = UUID.randomUUID().toString().replace("-", "");
    PerfSession perfSession = new PerfSession(sessionId, new TimerBuilder());
    // Only generate dice value once, so we can decide if we should collect session gauges or not.
    perfSession.setGaugesEnabled(shouldSample());
    return perfSession;
  }

  /**
   * Convert a list of perf sessions to an array of session proto. Also, it places the first
   * gaugeEnabled session at position 0 of the array.
   *
   * @param perfSessions list of perf sessions.
   * @return an array of session proto built from the given perf sessions, null if the given list is
   *     empty.
   */
  public static SessionMessage[] toProtoArray(List<PerfSession> perfSessions) {
    // Returns null rather than an empty array, so callers must check for null.
    if (perfSessions.isEmpty()) {
      return null;
    }

    SessionMessage[] sessions = new SessionMessage[perfSessions.size()];
    // Converted up front so that it can be moved into whichever slot the swapped gauge session
    // leaves.
    SessionMessage firstSession = perfSessions.get(0).toProto();
    boolean isGaugeEnabledSessionInserted = false;
    // Place the first session with gauges collection enabled at position 0.
    for (int i = 1; i < perfSessions.size(); i++) {
      SessionMessage iSession = perfSessions.get(i).toProto();
      if (!isGaugeEnabledSessionInserted && perfSessions.get(i).isGaugeSession()) {
        isGaugeEnabledSessionInserted = true;
        sessions[0] = iSession;
        sessions[i] = firstSession;
      } else {
        sessions[i] = iSession;
      }
    }
    // When no session from index 1 on has gauges, the original order is kept.
    if (!isGaugeEnabledSessionInserted) {
      sessions[0] = firstSession;
    }
    return sessions;
  }

  public static boolean shouldSample() {
    com.google.firebase.perf.config.a_2 configResolver =
        com.google.firebase.perf.config.a_2.g();
    // Math.random() is in [0, 1), so sampling happens whenever D() is 1 or more and never when it
    // is 0 or less. Both results apply only when K() is true.
    return configResolver.K()
        && Math.random() < configResolver.D();
  }

  public PerfSession(String sessionId, TimerBuilder timerBuilder) {
    this.sessionId = sessionId;
    this.timer = timerBuilder.newTimer();
  }

  /**
   * Reads the fields in the order writeToParcel writes them, so change both together.
   */
  private PerfSession(Parcel in) {
    this.sessionId = in.readString();
    this.gaugesEnabled = in.readByte() != 0;
    this.timer = in.readParcelable(Timer.class.getClassLoader());
  }

  public SessionMessage toProto() {
    SessionMessage.Builder sessionBuilder = SessionMessage.newBuilder().setSessionId(this.sessionId);

    // A session without gauges gets no verbosity entry at all.
    if (this.gaugesEnabled) {
      sessionBuilder.addSessionVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
    }

    return sessionBuilder.build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public Timer getTimer() {
    return timer;
  }

  /** Verify if the session running time is greater than the max session time. */
  public boolean exceedsMaxDuration() {
    // The conversion truncates to whole minutes, so 119,999,999 µs counts as 1. The comparison is
    // strict: a session equal to the limit has not exceeded it.
    return TimeUnit.MICROSECONDS.toMinutes(timer.getDurationMicros())
        > com.google.firebase.perf.config.a_2.g().A();
  }

  public boolean isGaugesEnabled() {
    return gaugesEnabled;
  }

  /**
   * Returns the same flag as isGaugesEnabled.
   */
  public boolean isGaugeSession() {
    return gaugesEnabled;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public void setGaugesEnabled(boolean gaugesEnabled) {
    this.gaugesEnabled = gaugesEnabled;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sessionId);
    // The boolean is stored as byte 1 or 0, and any nonzero byte reads back as true.
    dest.writeByte((byte) (gaugesEnabled ? 1 : 0));
    dest.writeParcelable(timer, 0);
  }

  public static final Creator<PerfSession> CREATOR =
      new Creator<PerfSession>() {
        @Override
        public PerfSession createFromParcel(Parcel in) {
          return new PerfSession(in);
        }

        @Override
        public PerfSession[] newArray(int size) {
          return new PerfSession[size];
        }
      };
}
