/*
 * Adds a lifecycle hook to MyApplication's start-up. The hook records each newly created activity
 * in a static field that any code can read through getCurrentActivity.
 */
package globals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quatatra.paketgameedukasianak.MyApplication;

/**
 * The application object: MyApplication's start-up, plus the activity most recently created, which
 * ButtonFinder looks in.
 */
public class GlobalVariable extends MyApplication {

    /**
     * Null until the first activity's onCreate. Only creation changes it, so resuming or
     * destroying an activity leaves it as it is.
     */
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered after MyApplication's own onCreate has run, in the application's onCreate,
        // which comes before any activity is created.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // When a new activity is created, it replaces the previous one.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity whose onCreate ran last. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
