/*
 * Drives the wallpaper's settings activity under Robolectric with UnpaidStore answering binds to
 * the store's component. It then walks the preference tree and fires the Vote and Unlock click
 * listeners, printing what each one produced. The binding is registered before the activity is
 * built, and the main looper is idled afterwards, so work queued during setup has run before
 * anything is read.
 */
package com.jalvivia.universewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import com.android.vending.billing.IStore;
import com.android.vending.billing.UnpaidStore;
import com.jalvivia.universewallpaper.common.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Opens the wallpaper's settings with the unpaid store stand-in installed, prints the options,
 * then taps Vote and Unlock: mvn test -Dtest=SettingsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SettingsExample {

    @Test
    public void run() {
        // From here on, Robolectric hands this UnpaidStore instance back as the binder to any
        // bindService aimed at this component, including a bind made while the activity is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(IStore.c_Package, UnpaidStore.class.getName()), new UnpaidStore());
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        UniverseWallpaperSettings settings = Robolectric.buildActivity(UniverseWallpaperSettings.class).setup().get();
        // Runs the tasks posted to the main looper during setup, such as service connection
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();

        print(settings.getPreferenceScreen(), "");

        // The listener is called directly rather than through a UI click. getNextStartedActivity
        // takes the oldest intent the activity has started and removes it from the record.
        Preference vote = settings.findPreference("keyVote");
        vote.getOnPreferenceClickListener().onPreferenceClick(vote);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        System.out.println("Vote opened: " + opened.getAction() + " " + opened.getData());

        Preference unlock = settings.findPreference("keyUnlock");
        // A null next intent here means the buy flow did not start. The other two values show
        // whether the purchase reached the stored preference and the version flag.
        unlock.getOnPreferenceClickListener().onPreferenceClick(unlock);
        System.out.println("Unlock: buy flow started: " + (shadowOf(settings).getNextStartedActivity() != null)
                + ", wallpaper_version: " + PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("wallpaper_version", false)
                + ", full version: " + Version.isFull());
    }

    /**
     * Writes one line per preference: its title and its key in brackets, and for non-groups also "
     * enabled" or " disabled". A missing title or key prints as "null".
     */
    private static void print(final PreferenceGroup group, final String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            System.out.println(indent + preference.getTitle() + " [" + preference.getKey() + "]"
                    + ((preference instanceof PreferenceGroup) ? "" : (preference.isEnabled() ? " enabled" : " disabled")));
            if (preference instanceof PreferenceGroup) {
                // Nested groups recurse with four more spaces, so each level of depth adds one
                // step of indent.
                print((PreferenceGroup) preference, indent + "    ");
            }
        }
    }
}
