package com.jalvivia.ventandroid.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jalvivia.billing.BillingProcessor;
import com.jalvivia.billing.IBillingHandler;

/**
 * Venta application preferences activity.
 */
public abstract class VentaPreferencesActivity extends SimplePreferencesActivity {

    /**
     * Created in onCreate() before create() runs, so the billing helpers below can be used from
     * create() onward.
     */
    private BillingProcessor m_BillingProcessor;

    /**
     * {@inheritDoc}
     *
     * @param savedInstanceState The activity state information.
     */
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The processor and its handler are set up before create(), because subclasses may call
        // setVerificationPublicKey(), purchase() or isPurchased() from there.
        m_BillingProcessor = new BillingProcessor(this);
        m_BillingProcessor.setBillingHandler(new IBillingHandler() {
            public final void onResponseAccepted(String response, String signature) { onBillingResponseAccepted(response, signature); }
            public final void onProductPurchased(String productID) { onBillingPurchaseAccepted(productID); }
            public final void onPurchaseHistoryRestored() { onBillingPurchasesHistoryRestored(); }
            public final void onBillingError(int errorCode, Throwable error) { VentaPreferencesActivity.this.onBillingError(errorCode, error); }
            // Restoring starts only after the processor reports it is initialized; subscriptions
            // are restored before purchases.
            public final void onBillingInitialized() { m_BillingProcessor.restoreSubscriptions(); m_BillingProcessor.restorePurchases(); }
        });

        // Subclass setup runs after super.onCreate() and after billing exists.
        create();
    }

    /**
     * {@inheritDoc}
     *
     * @param requestCode The request code.
     * @param resultCode The result code.
     * @param data Optional data intent.
     */
    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The billing processor sees every activity result first; only results it does not consume
        // reach the superclass. Purchase flows return through here, so this forwarding must stay.
        if (!m_BillingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();

        // The field is assigned only after super.onCreate() returns, so it is null-checked before
        // release.
        if (m_BillingProcessor != null) {
            m_BillingProcessor.release();
        }

        // destroy() runs after billing is released, so subclass cleanup must not use the billing
        // helpers.
        destroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPause() {
        super.onPause();
        getPreferences().edit().commit();

        pause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onResume(){
        super.onResume();

        resume();
    }

    /**
     * Billing callback invoked after purchases history restored.
     */
    protected void onBillingPurchasesHistoryRestored() {
    }

    /**
     * Billing callback invoked after billing server response accepted.
     *
     * @param response The response.
     * @param signature The response signature.
     */
    protected void onBillingResponseAccepted(final String response, final String signature) {
    }

    /**
     * Billing callback invoked after product purchased.
     *
     * @param productID The product identifier.
     */
    protected void onBillingPurchaseAccepted(final String productID) {
    }

    /**
     * Billing callback invoked after error while billing processing.
     *
     * @param errorCode The error code.
     * @param error The error.
     */
    protected void onBillingError(final int errorCode, final Throwable error) {
    }

    /**
     * Activity onCreate callback.
     */
    protected abstract void create();

    /**
     * Activity onDestroy callback.
     */
    @Override
    public abstract void destroy();

    /**
     * Activity onPause callback.
     */
    protected abstract void pause();

    /**
     * Activity onResume callback.
     */
    protected abstract void resume();

    /**
     * Retrieve default shared preferences.
     */
    protected final SharedPreferences getPreferences() {
        // Every put/get helper in this class reads and writes this one default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Put string value to preferences.
     *
     * @param key The value key.
     * @param value The value.
     */
    protected final void putString(final String key, final String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread; its success flag is not returned to
        // the caller.
        editor.commit();
    }

    /**
     * Put integer value to preferences.
     *
     * @param key The value key.
     * @param value The value.
     */
    protected final void putInteger(final String key, final int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Put boolean value to preferences.
     *
     * @param key The value key.
     * @param value The value.
     */
    protected final void putBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Retrieve string value from preferences.
     *
     * @param key The value key.
     * @param defaultValue Default value.
     */
    protected final String getString(final String key, final String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Retrieve string value from preferences.
     *
     * @param key The value key.
     */
    protected final String getString(final String key) {
        // Returns null when the key is absent.
        return getString(key, null);
    }

    /**
     * Retrieve integer value from preferences.
     *
     * @param key The value key.
     * @param defaultValue Default value.
     */
    protected final int getInteger(final String key, final int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * Retrieve integer value from preferences.
     *
     * @param key The value key.
     */
    protected final int getInteger(final String key) {
        // Returns 0 when the key is absent, which cannot be told apart from a stored 0.
        return getInteger(key, 0);
    }

    /**
     * Retrieve boolean value from preferences.
     *
     * @param key The value key.
     * @param defaultValue Default value.
     */
    protected final boolean getBoolean(final String key, final boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Retrieve boolean value from preferences.
     *
     * @param key The value key.
     */
    protected final boolean getBoolean(final String key) {
        // Returns false when the key is absent.
        return getBoolean(key, false);
    }

    /**
     * Set billing verification public key.
     *
     * @param key The public key.
     */
    protected final void setVerificationPublicKey(final String key) {
        // Valid only after onCreate(), since the processor is created there.
        m_BillingProcessor.verifyPurchasesWithLicenseKey(key);
    }

    /**
     * Purchase product.
     *
     * @param productID The product identifier.
     */
    protected final boolean purchase(final String productID) {
        return m_BillingProcessor.purchase(productID);
    }

    /**
     * Check whether product is purchased.
     *
     * @param productID The product identifier.
     */
    protected final boolean isPurchased(final String productID) {
        return m_BillingProcessor.isPurchased(productID);
    }

    /**
     * Subscribe on a service
     *
     * @param subscriptionID The subscription identifier.
     */
    protected final boolean subscribe(final String subscriptionID) {
        return m_BillingProcessor.subscribe(subscriptionID);
    }

    /**
     * Check whether user subscribed on a service.
     *
     * @param subscriptionID The subscription identifier.
     */
    protected final boolean isSubscribed(final String subscriptionID) {
        return m_BillingProcessor.isSubscribed(subscriptionID);
    }
}
