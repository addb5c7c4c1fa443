/*
 * Robolectric checks for the main menu and the section menus: each button must start its screen,
 * each section menu must show its title first, and back on the main menu must raise an exit dialog
 * whose buttons finish the app or open the store listing. Started screens are checked through the
 * shadow's queue of started intents, one per click. The exit dialog is reached through
 * onBackPressed and read from ShadowAlertDialog, and idling after each dialog click runs the work
 * the click posts.
 */
package com.quatatra.paketgameedukasianak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main menu (SplashActivity), its exit dialog and the section menus. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * getNextStartedActivity takes one intent off the shadow's queue, so repeated calls check
     * successive clicks in order.
     */
    private static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachMainMenuButtonOpensItsSection() {
        // Button id and the screen class it must start, checked in this order on one menu
        // instance.
        Object[][] buttons = {
            {R.id.btn_alphabet, AlphaMenu.class}, {R.id.btn_color, ColorMenu.class},
            {R.id.btn_fruit, FruitMenu.class}, {R.id.btn_number, NumMenu.class},
            {R.id.btn_shape, ShapeMenu.class}, {R.id.btn_vegs, SayurMenu.class},
            {R.id.btn_transportation, TransMenu.class}, {R.id.btn_animal, AnimMenu.class},
            {R.id.btn_body, BodyMenu.class}, {R.id.btn_laut, LautMenu.class},
            {R.id.btn_profession, ProMenu.class}, {R.id.btn_music, MusicMenu.class},
            {R.id.btn_tools, ToolsMenu.class}, {R.id.btn_math, MatMenu.class},
            {R.id.btn_coloring, SelectDrawingActivity.class},
            {R.id.btn_lagu, LoopFindViewByIDActivity.class},
            {R.id.btn_hijaiyah, hijaiyahmenu.class},
        };
        SplashActivity menu = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (Object[] b : buttons) {
            menu.findViewById((Integer) b[0]).performClick();
            assertStarted(menu, (Class<?>) b[1]);
        }
    }

    /** Title (first view) and the screens the buttons open, in layout order. */
    @Test
    public void eachSectionMenuShowsItsTitleAndOpensItsScreens() {
        // Each row: menu class, title, then the screens its buttons open in layout order; AnimMenu
        // and hijaiyahmenu list none, so they must have no direct Button children.
        Object[][] menus = {
            {BodyMenu.class, "Tubuh", BodyKnowing.class, BodyAsk.class},
            {ColorMenu.class, "Warna", ColorKnowing.class, ColorAsk.class},
            {FruitMenu.class, "Buah", FruitKnowing.class, FruitAsk.class},
            {SayurMenu.class, "Sayur", SayurKnowing.class, SayurAsk.class},
            {ShapeMenu.class, "Bentuk", ShapeKnowing.class, ShapeAks.class},
            {TransMenu.class, "Transportasi", TransKnowing.class, TransAsk.class},
            {LautMenu.class, "Laut", LautKnowing.class, LautAsk.class},
            {MusicMenu.class, "Musik", MusicKnowing.class, MusicAsk.class},
            {ToolsMenu.class, "Alat", ToolsKnowing.class, ToolsAsk.class},
            {NumMenu.class, "Angka", NumberKnowing.class, NumberKnowing2.class,
                    NumberKnowing3.class, Number1Ask.class, Number2Ask.class, Number3Ask.class},
            {MatMenu.class, "Matematika", PlusLev1.class, PlusLev2.class, KaliLev1.class,
                    KaliLev2.class, BagiLev1.class},
            {AlphaMenu.class, "Huruf", AlphaAsk.class},
            {ProMenu.class, "Profesi", ProKnowing.class},
            {AnimMenu.class, "Hewan"},
            {hijaiyahmenu.class, "Hijaiyah"},
        };
        for (Object[] m : menus) {
            @SuppressWarnings("unchecked")
            Activity menu = Robolectric.buildActivity((Class<Activity>) m[0]).setup().get();
            // The first child of the content view is the layout's root; only its direct children
            // are scanned, so nested buttons are not counted.
            ViewGroup root = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content))
                    .getChildAt(0);
            // The title must be the root's first child and a TextView.
            assertEquals(m[1], ((TextView) root.getChildAt(0)).getText().toString());
            List<Button> buttons = new ArrayList<>();
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof Button) {
                    buttons.add((Button) root.getChildAt(i));
                }
            }
            // The first two entries are class and title, so NumMenu's row of 8 expects 6 buttons.
            assertEquals(m[0] + " buttons", m.length - 2, buttons.size());
            for (int i = 0; i < buttons.size(); i++) {
                buttons.get(i).performClick();
                // i + 2 skips those two entries.
                assertStarted(menu, (Class<?>) m[i + 2]);
            }
        }
    }

    private static AlertDialog exitDialog(SplashActivity menu) {
        // Back on the main menu shows the dialog instead of finishing, checked below through
        // isFinishing.
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeLeavingAndYaFinishesWithoutAnAd() {
        SplashActivity menu = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = exitDialog(menu);
        assertEquals("Yakin Ingin Keluar?",
                shadowOf(dialog).getMessage().toString());
        assertFalse(menu.isFinishing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // The positive button finishes the menu; with no interstitial loaded it shows the failure
        // toast.
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());
    }

    /** The store app's link first; the web listing when no app answers it. */
    @Test
    public void beriRatingOpensTheStoreListing() {
        SplashActivity menu = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String id = menu.getPackageName();
        // The first attempt starts the store app's market intent for this package.
        click(exitDialog(menu), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + id),
                shadowOf(menu).getNextStartedActivity().getData());

        // Only the web URL is registered as resolvable; with checkActivities on, starting an
        // intent nothing resolves throws, so the market intent fails and the screen must fall back
        // to the web listing.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(exitDialog(menu), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());
        // Rating never finishes the menu.
        assertFalse(menu.isFinishing());
    }
}
