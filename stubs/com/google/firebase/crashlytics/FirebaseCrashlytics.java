package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served by
 * Maven Central). It records the log lines and exceptions it is given, in memory, and sends
 * nothing anywhere.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    /** What was logged so far (not part of the real API). */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** What was recorded so far (not part of the real API). */
    public List<Throwable> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}
