package com.jalvivia.universewallpaper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.ventandroid.activities.VentaPreferencesActivity;

/**
 * Represents the settings activity of the wallpaper.
 */
public final class UniverseWallpaperSettings extends VentaPreferencesActivity {
	/**
	 * The notifications counter.
	 */
	private static int s_NotificationID = 1000;
	
	/**
	 * Wires up the unlock and vote buttons, then enables or disables options according to the
	 * stored version flag.
	 */
	@Override
	protected final void create() {
		/* Initialize the activity layout. */
		addPreferencesFromResource(R.xml.settings);
		
		/* Setup the unlock action. */
		Preference btnUnlock = findPreference("keyUnlock");
		btnUnlock.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public final boolean onPreferenceClick(Preference preference) {
				purchase(Definitions.c_PurchaseUnlock);
				
				// Returning true marks the click as handled.
				return true;
			}
		});
		
		/* Setup the vote action. */
		Preference btnVote = findPreference("keyVote");
		btnVote.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public final boolean onPreferenceClick(Preference preference) {		
				// Opens the store page for this app's package in whatever app handles the VIEW
				// action.
				startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName()))); 
				
				return true;
			}
		});
		
		/* Initialize the settings. */
		initializeSettings();
	}
	
	/**
	 * Initializes the activity settings.
	 */
	private void initializeSettings() {
		/* Determine if the application is free or paid. */
		boolean isFullVersion = getBoolean("wallpaper_version");
		
		/* Initialize the unlock option. */
		getPreferenceScreen().findPreference(getResources().getString(R.string.KEY_UNLOCK)).setEnabled(!isFullVersion);
		
		/* Initialize the gameplay category. */
		getPreferenceScreen().findPreference(getResources().getString(R.string.KEY_CATEGORY_GAMEPLAY)).setEnabled(isFullVersion);
		
		/* Initialize the graphics category. */
		getPreferenceScreen().findPreference(getResources().getString(R.string.KEY_CATEGORY_GRAPHICS)).setEnabled(isFullVersion);
		
		/* Initialize the performance category. */
		getPreferenceScreen().findPreference(getResources().getString(R.string.KEY_CATEGORY_PERFORMANCE)).setEnabled(isFullVersion);
		
		/* Initialize the enemies period option. */
		getPreferenceScreen().findPreference(getResources().getString(R.string.KEY_ENEMIES_PERIOD)).setEnabled(isFullVersion);
	}
	
	/**
	 * Settings are applied again on each resume, so the enabled state follows any version flag
	 * change made while the activity was in the background.
	 */
	@Override
	protected final void resume() {
		/* Initialize the application settings. */
		initializeSettings();		
	}
	
	@Override
	protected final void pause() {
	}
	
	/**
	 * After the purchase history is restored, the flag is overwritten from the unlock purchase,
	 * which can also set it back to false.
	 */
	@Override
	protected final void onBillingPurchasesHistoryRestored() {
		/* Process the default behavior. */
		super.onBillingPurchasesHistoryRestored();
		
		/* Set the unlock preference. */
		putBoolean("wallpaper_version", isPurchased(Definitions.c_PurchaseUnlock));
		
		/* Initialize the application settings. */
		initializeSettings();
	}
	
	/**
	 * Only the unlock product changes anything. Product IDs are compared ignoring case, and any
	 * other ID is ignored.
	 */
	@Override
	protected final void onBillingPurchaseAccepted(String productID) {
		/* Determine which product was purchased. */
		if (productID.equalsIgnoreCase(Definitions.c_PurchaseUnlock)) {
			unlock();
		}
	}
    
    /**
     * Activates the full version of the wallpaper.
     */
    private void unlock() {
    	/* Display the message. */
        notify(getResources().getString(R.string.WALLPAPER_TITLE), getResources().getString(R.string.MESSAGE_UNLOCK_THANKS));
        
        /* Build the application version. */
        putBoolean("wallpaper_version", true);
        
        /* Initialize the application settings. */
        initializeSettings();
        
        /* Build the application version. */
        Version.setFull(true);
    }
    
    /**
     * Makes a notification.
     * @param title The title.
     * @param message The message.
     */
    private void notify(String title, String message) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Notification note = new Notification(R.drawable.logo, title, System.currentTimeMillis());

        // Tapping the notification reopens this settings activity.
        note.setLatestEventInfo(this, title, message, PendingIntent.getActivity(this, 0, new Intent(this, UniverseWallpaperSettings.class), 0));
        // Each notification takes a fresh ID from the static counter, which starts at 1000, so
        // earlier notifications are not replaced.
        notificationManager.notify(s_NotificationID++, note);
    }
    
	@Override
	public final void destroy() {
	}
	
	@Override
	protected final void close() {
		finish();
	}
}
