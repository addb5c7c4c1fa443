/*
 * Checks the start-up chain. The launcher splash hands over to the main menu after a delay and
 * finishes. A second splash does the same after 15 s unless back was pressed. The application
 * object and night mode are set, and the music service returns one binder and a sticky start. The
 * first test also prints the main menu's clickable ids.
 */
package com.quatatra.paketgameedukasianak;

import static com.quatatra.paketgameedukasianak.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import globals.GlobalVariable;

/** Start-up: the launcher, the second splash, the application object and the music service. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** Also the README's start command: it prints what the launcher opened. */
    @Test
    public void launcherOpensTheMainMenuAfterSixSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waiting 5 s and then 1 s brackets the 6 s hand-over.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The menu is started with the very intent the splash sent.
        SplashActivity menu = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        StringBuilder buttons = new StringBuilder();
        // Walks the whole window tree from the decor view.
        listButtons(menu.getWindow().getDecorView(), buttons);
        System.out.println("SplashScreen opened " + menu.getClass().getSimpleName()
                + " (main menu) with buttons:" + buttons);
        assertTrue(buttons.toString().contains("btn_alphabet"));
    }

    private static void listButtons(View view, StringBuilder out) {
        // Only views with both a click listener and an id are listed; getResourceEntryName could
        // not name NO_ID.
        if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            out.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Groups are searched whether or not they were listed themselves.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listButtons(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void splashOpensTheMenuAfterFifteenSecondsUnlessBackWasPressed() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waiting 14 s and then 1 s brackets the 15 s hand-over.
        idle(14000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        Splash left = Robolectric.buildActivity(Splash.class).setup().get();
        // Back pressed before the delay must stop the hand-over, even after the full 15 s.
        left.onBackPressed();
        idle(15000);
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void applicationIsGlobalVariableWithNightModeOff() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalVariable);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void musicServiceHandsOutOneBinderAndIsSticky() {
        MusicService service = Robolectric.setupService(MusicService.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicService.class);
        IBinder first = service.onBind(intent);
        // A second bind must return the same binder object.
        assertSame(first, service.onBind(intent));
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1));
    }
}
