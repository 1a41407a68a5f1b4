/*
 * Robolectric tests of MainActivity's navigation drawer. openDrawer builds the activity, taps the
 * img view and runs frames until the start drawer is open, and pick fires one menu item and
 * returns the intent it started. The tests cover the language item (stored, then applied on the
 * restart and on the next launch), the version item (localized label and one view in each ad
 * container) and the privacy item (policy URL and the progress bar that MyWebView drives).
 */
package com.ixvoro.sleep.time.nmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixvoro.sleep.time.nmd.views.MyWebView;
import com.sleep.better.timer.nmd.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private static MainActivity openDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.img).performClick();
        // The drawer slides on draw passes, which Robolectric does not make: run a second of frames.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty frames of 16 ms, about 960 ms in all; each computeScroll call moves the
            // drawer's scroller one step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return activity;
    }

    private static Intent pick(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when no item has this id or nothing ran, so a
        // wrong id fails here instead of later.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        // getNextStartedActivity removes the intent it returns, so each pick sees only what its
        // own menu item started, or null if nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void languageItemStoresAppliesAndRestartsInThatLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent restart = pick(openDrawer(), R.id.menu_es);

        assertEquals("es", LanguagePrefs.getLanguage(app));
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so no screen built in the old
        // language stays on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Ajustes is the Spanish label of the settings button, which shows the stored es locale
        // was applied when the restarted screen was created.
        assertEquals("Ajustes", ((TextView) restarted.findViewById(R.id.button_setting)).getText().toString());
        // The next start of the app comes up in the stored language too.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ajustes", ((TextView) next.findViewById(R.id.button_setting)).getText().toString());
    }

    @Test
    public void versionItemShowsLocalizedLabelWithVersionNameAndAds() {
        // The language is stored before the drawer opens, so the version screen is created in
        // Spanish.
        LanguagePrefs.setLanguage(RuntimeEnvironment.getApplication(), "es");
        Intent intent = pick(openDrawer(), R.id.menu_version);
        assertEquals(AppVersionActivity.class.getName(), intent.getComponent().getClassName());

        AppVersionActivity version = Robolectric.buildActivity(AppVersionActivity.class, intent).setup().get();
        // Queued main-looper tasks run before the label and the ad containers are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Versión 2.0.4", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        // Exactly one child in each container: one banner view and one native ad view.
        assertEquals(1, ((FrameLayout) version.findViewById(R.id.fl_ad_banner)).getChildCount());
        assertEquals(1, ((FrameLayout) version.findViewById(R.id.fl_ad_native)).getChildCount());
    }

    @Test
    public void privacyItemLoadsPolicyWithProgressBar() {
        Intent intent = pick(openDrawer(), R.id.menu_privacy_policy);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        MyWebView webView = privacy.findViewById(R.id.web_view);
        ProgressBar bar = privacy.findViewById(R.id.progress_bar);
        // The shadow's last loaded URL must be the policy URL that PrivacyActivity passed to
        // loadPage.
        assertEquals(BuildConfig.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());

        // Progress is driven by calling the chrome client by hand. At 40 the bar must be visible
        // and show 40; at 100 it must be gone.
        webView.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
