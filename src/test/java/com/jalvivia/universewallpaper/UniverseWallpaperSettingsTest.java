/*
 * Opens the settings activity under Robolectric, optionally with a store bound, and checks the
 * preference screen. The tests cover its layout, the lock the free version puts on options, the
 * unlock purchase flow, restored purchase history, the vote link, and that changed options reach a
 * running wallpaper. The full-version state lives both in the "wallpaper_version" preference and
 * in Version. The tests check that both agree with which options are enabled. Each test starts in
 * the free version.
 */
package com.jalvivia.universewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.SeekBarPreference;

import com.android.vending.billing.IStore;
import com.android.vending.billing.UnpaidStore;
import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Version;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UniverseWallpaperSettingsTest {

    /**
     * The categories whose children assertLocked checks one by one.
     */
    private static final int[] c_Categories = {R.string.KEY_CATEGORY_GAMEPLAY, R.string.KEY_CATEGORY_GRAPHICS,
            R.string.KEY_CATEGORY_PERFORMANCE};

    @Before
    public void free() {
        Version.setFull(false);
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * A given store is registered under the store component before the activity is set up, so the
     * bind finds it. The looper is then idled so connection callbacks and restored history are
     * applied before the test looks.
     */
    private static ActivityController<UniverseWallpaperSettings> open(final IBinder store) {
        if (store != null) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(IStore.c_Package, "Store"), store);
        }
        ActivityController<UniverseWallpaperSettings> controller = Robolectric.buildActivity(UniverseWallpaperSettings.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Preference find(final UniverseWallpaperSettings settings, final int keyID) {
        return settings.findPreference(settings.getString(keyID));
    }

    /**
     * Locked means the unlock option is enabled while the enemies period and every option in the
     * three categories are disabled; unlocked is the exact reverse.
     */
    private static void assertLocked(final UniverseWallpaperSettings settings, final boolean locked) {
        assertEquals(locked, find(settings, R.string.KEY_UNLOCK).isEnabled());
        assertEquals(!locked, find(settings, R.string.KEY_ENEMIES_PERIOD).isEnabled());
        for (final int keyID : c_Categories) {
            // A category disables the options it holds.
            PreferenceGroup category = (PreferenceGroup) find(settings, keyID);
            for (int i = 0; i < category.getPreferenceCount(); i++) {
                assertEquals(!locked, category.getPreference(i).isEnabled());
            }
        }
    }

    private static void click(final Preference preference) {
        // Calls the click listener directly, so a preference without a listener fails the test
        // with an exception.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void showsEveryOptionInItsCategory() {
        UniverseWallpaperSettings settings = open(null).get();

        // The unlock and vote options are looked up by literal key, the other options by string
        // resource.
        assertNotNull(settings.findPreference("keyUnlock"));
        assertNotNull(settings.findPreference("keyVote"));
        assertTrue(find(settings, R.string.KEY_LOCATION) instanceof ListPreference);
        for (final int keyID : new int[] {R.string.KEY_BOSSES, R.string.KEY_ASTEROIDS, R.string.KEY_BONUSES}) {
            assertTrue(find(settings, keyID) instanceof CheckBoxPreference);
        }
        for (final int keyID : new int[] {R.string.KEY_DUST_VELOCITY, R.string.KEY_DUST_COUNT, R.string.KEY_BONUSES_PERIOD, R.string.KEY_ENEMIES_PERIOD}) {
            assertTrue(find(settings, keyID) instanceof SeekBarPreference);
        }
        assertEquals(find(settings, R.string.KEY_CATEGORY_GAMEPLAY), find(settings, R.string.KEY_BOSSES).getParent());
        assertEquals(find(settings, R.string.KEY_CATEGORY_GRAPHICS), find(settings, R.string.KEY_LOCATION).getParent());
        assertEquals(find(settings, R.string.KEY_CATEGORY_PERFORMANCE), find(settings, R.string.KEY_DUST_COUNT).getParent());
    }

    @Test
    public void freeVersionLocksTheOptionsAndResumeAppliesTheFlagAgain() {
        ActivityController<UniverseWallpaperSettings> controller = open(null);
        assertLocked(controller.get(), true);

        // The flag is changed while the activity is paused, and resume must read it again and
        // unlock the options.
        controller.pause();
        preferences().edit().putBoolean("wallpaper_version", true).commit();
        controller.resume();
        assertLocked(controller.get(), false);
    }

    @Test
    public void unlockIsRefusedByTheUnpaidStore() {
        UniverseWallpaperSettings settings = open(new UnpaidStore()).get();
        click(settings.findPreference("keyUnlock"));
        // Idle so the store's refusal is handled before checking that no buy flow was started.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(settings).getNextStartedActivityForResult());
        assertFalse(preferences().getBoolean("wallpaper_version", false));
        assertLocked(settings, true);
        assertFalse(Version.isFull());
    }

    @Test
    public void acceptedUnlockUnlocksAndThanks() {
        UniverseWallpaperSettings settings = open(new PaidStore()).get();
        click(settings.findPreference("keyUnlock"));

        // The buy flow is the activity started for result, and its productId extra, set by
        // PaidStore, must name the unlock product.
        ShadowActivity.IntentForResult buy = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Definitions.c_PurchaseUnlock, buy.intent.getStringExtra("productId"));
        // Playing back RESULT_OK with purchase data for the unlock sets the flag and Version,
        // unlocks the options, and posts exactly one notification with the wallpaper title and the
        // thanks message.
        shadowOf(settings).receiveResult(buy.intent, Activity.RESULT_OK, PaidStore.result(Definitions.c_PurchaseUnlock));

        assertTrue(preferences().getBoolean("wallpaper_version", false));
        assertLocked(settings, false);
        assertTrue(Version.isFull());
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notes = shadowOf(manager).getAllNotifications();
        assertEquals(1, notes.size());
        assertEquals(settings.getString(R.string.WALLPAPER_TITLE), notes.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(settings.getString(R.string.MESSAGE_UNLOCK_THANKS), notes.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void anotherProductUnlocksNothing() {
        UniverseWallpaperSettings settings = open(new PaidStore()).get();
        click(settings.findPreference("keyUnlock"));

        ShadowActivity.IntentForResult buy = shadowOf(settings).getNextStartedActivityForResult();
        // An OK result for a different product ID leaves the flag and the lock unchanged.
        shadowOf(settings).receiveResult(buy.intent, Activity.RESULT_OK, PaidStore.result("wallpaper_other"));

        assertFalse(preferences().getBoolean("wallpaper_version", false));
        assertLocked(settings, true);
    }

    @Test
    public void canceledBuyFlowUnlocksNothing() {
        UniverseWallpaperSettings settings = open(new PaidStore()).get();
        click(settings.findPreference("keyUnlock"));

        ShadowActivity.IntentForResult buy = shadowOf(settings).getNextStartedActivityForResult();
        // RESULT_CANCELED overrides purchase data that names the unlock product: nothing is
        // unlocked and no notification is posted.
        shadowOf(settings).receiveResult(buy.intent, Activity.RESULT_CANCELED, PaidStore.result(Definitions.c_PurchaseUnlock));

        assertFalse(preferences().getBoolean("wallpaper_version", false));
        assertLocked(settings, true);
        NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void restoredHistorySetsTheFlag() {
        // A stored true flag is reset to false when the unpaid store reports no purchases. Opening
        // again with a store that owns the unlock sets it back to true.
        preferences().edit().putBoolean("wallpaper_version", true).commit();
        UniverseWallpaperSettings settings = open(new UnpaidStore()).get();
        assertFalse(preferences().getBoolean("wallpaper_version", true));
        assertLocked(settings, true);

        settings = open(new PaidStore(Definitions.c_PurchaseUnlock)).get();
        assertTrue(preferences().getBoolean("wallpaper_version", false));
        assertLocked(settings, false);
    }

    @Test
    public void voteOpensTheStorePage() {
        UniverseWallpaperSettings settings = open(null).get();
        click(settings.findPreference("keyVote"));

        Intent vote = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vote.getAction());
        // The vote link opens the store details page for this app's package.
        assertTrue(vote.getData().toString().endsWith("details?id=com.jalvivia.universewallpaper"));
    }

    @Test
    public void changedOptionsReachTheRunningWallpaper() throws Exception {
        WallpaperHost host = new WallpaperHost(1080, 1920);
        host.show(true);
        // With default options the running wallpaper draws stars first, so the later zero proves
        // the change arrived.
        host.frames(1500);
        assertTrue(host.drawn("star_big.png").size() + host.drawn("star_small.png").size() > 0);

        UniverseWallpaperSettings settings = open(null).get();
        ((SeekBarPreference) find(settings, R.string.KEY_DUST_COUNT)).setProgress(0);
        ((CheckBoxPreference) find(settings, R.string.KEY_ASTEROIDS)).setChecked(true);
        ((ListPreference) find(settings, R.string.KEY_LOCATION)).setValue("location_red");
        // Setting values on the preference widgets stores them at once under the same keys the
        // wallpaper reads.
        assertEquals(0, preferences().getInt(settings.getString(R.string.KEY_DUST_COUNT), -1));
        assertEquals("location_red", preferences().getString(settings.getString(R.string.KEY_LOCATION), null));

        // Hide then show so the wallpaper takes the stored options; no stars and visible asteroids
        // confirm that the dust count and asteroids changes reached it.
        host.show(false);
        host.show(true);
        host.frames(1500);
        assertEquals(0, host.drawn("star_big.png").size() + host.drawn("star_small.png").size());
        assertFalse(host.m_Batcher.getTargets(R.drawable.asteroids).isEmpty());
        // This host is not held in a field, so the test destroys it itself.
        host.destroy();
    }
}
