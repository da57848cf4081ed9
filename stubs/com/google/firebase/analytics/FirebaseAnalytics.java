package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served by Maven
 * Central). It records the events, user properties and screens it is given, in memory, and sends
 * nothing anywhere. One instance per process, as getInstance gives in the real library.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(params == null ? name : name + " " + params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        events.add("screen_view " + screenName);
    }

    /** The events logged so far, each as "name params" (not part of the real API). */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** The user properties set so far (not part of the real API). */
    public Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }
}
