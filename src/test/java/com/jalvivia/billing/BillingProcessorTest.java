/*
 * Drives BillingProcessor under Robolectric against a store bound by connect() and checks, in
 * order, the callbacks it reports through an IBillingHandler. Each test builds a fresh activity
 * and processor. It passes connect() either a store binder or null, and then compares the recorded
 * event strings with the expected list.
 */
package com.jalvivia.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.vending.billing.IStore;
import com.android.vending.billing.UnpaidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingProcessorTest {

    /**
     * Records what billing reports.
     */
    static final class Events implements IBillingHandler {
        /**
         * Callbacks are appended in arrival order and the tests compare the whole list, so an
         * extra, missing or reordered callback fails them.
         */
        final List<String> m_Events = new ArrayList<String>();

        public void onBillingInitialized() { m_Events.add("initialized"); }
        public void onBillingError(int resultCode, Throwable throwable) { m_Events.add("error " + resultCode); }
        public void onProductPurchased(String productId) { m_Events.add("purchased " + productId); }
        public void onResponseAccepted(String productId, String receipt) { m_Events.add("accepted"); }
        public void onPurchaseHistoryRestored() { m_Events.add("restored"); }
    }

    /**
     * The store is registered under the store component before the processor is built, so a bind
     * made during or after construction finds it. With null nothing is registered, which
     * missingStoreIsAnError treats as a missing store.
     */
    private static BillingProcessor connect(final IStore.Stub store, final Events events) {
        if (store != null) {
            Application application = RuntimeEnvironment.getApplication();
            shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(IStore.c_Package, "Store"), store);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingProcessor processor = new BillingProcessor(activity);
        processor.setBillingHandler(events);
        // Idling the main looper runs queued work such as connection callbacks, so "initialized"
        // is already recorded when the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return processor;
    }

    @Test
    public void unpaidStoreOwnsNothingAndRefusesPurchases() {
        Events events = new Events();
        BillingProcessor processor = connect(new UnpaidStore(), events);

        processor.restorePurchases();
        assertFalse(processor.isPurchased("wallpaper_full_unlock"));
        assertFalse(processor.purchase("wallpaper_full_unlock"));
        assertFalse(processor.subscribe("monthly"));
        assertFalse(processor.isSubscribed("monthly"));
        assertFalse(processor.handleActivityResult(7, Activity.RESULT_OK, null));

        // The expected order is initialized from connecting, restored from restorePurchases, then
        // one item-unavailable error each for purchase and subscribe. The ownership checks and the
        // unrelated activity result (request code 7, null data) add no event.
        assertEquals(List.of("initialized", "restored", "error " + IStore.c_ResultItemUnavailable,
                "error " + IStore.c_ResultItemUnavailable), events.m_Events);
        processor.release();
    }

    @Test
    public void missingStoreIsAnError() {
        Events events = new Events();
        BillingProcessor processor = connect(null, events);

        assertFalse(processor.purchase("wallpaper_full_unlock"));
        // Without a store "initialized" never appears, and exactly two billing-unavailable errors
        // are expected across connecting and the single purchase attempt.
        assertEquals(List.of("error " + IStore.c_ResultBillingUnavailable, "error " + IStore.c_ResultBillingUnavailable), events.m_Events);
    }
}
