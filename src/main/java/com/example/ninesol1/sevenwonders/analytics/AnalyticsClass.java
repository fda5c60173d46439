/*
 * Wraps a FirebaseAnalytics instance obtained for the given context. It logs named events that
 * carry a single string parameter and reports the current screen name for an activity.
 */
package com.example.ninesol1.sevenwonders.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {

    FirebaseAnalytics firebaseAnalytics;

    public AnalyticsClass(Context context) {

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    public void sendEventAnalytics(String eventName, String value) {

        Bundle bundle = new Bundle();
        // Every event carries its value under the single key "value".
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);

    }

    public void sendScreenAnalytics(Activity activity, String screenName) {

        firebaseAnalytics.setCurrentScreen(activity, screenName, null);

    }


}
