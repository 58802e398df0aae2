/*
 * Answers the two store calls the billing code makes in these tests from an in-memory product
 * list. Owned products are reported from that list, and every buy request gets an OK response
 * carrying an intent tagged with the product ID. Each purchase record is JSON holding only
 * productId, paired with an empty signature.
 */
package com.jalvivia.universewallpaper;

import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IStore;

import java.util.ArrayList;

/**
 * A store for tests only: it owns what it is given and accepts every purchase. Its buy flow's
 * result is played by the test with result().
 */
final class PaidStore extends IStore.Stub {

    /**
     * Product IDs reported as owned, filled once by the constructor with duplicates kept as given.
     */
    private final ArrayList<String> m_Owned = new ArrayList<String>();

    PaidStore(final String... owned) {
        for (final String productID : owned) {
            m_Owned.add(productID);
        }
    }

    @Override
    public Bundle getPurchases(final String packageName, final String type) {
        // Only the product type lists owned items; any other type gets an empty list, so nothing
        // else is ever reported owned.
        final ArrayList<String> items = IStore.c_TypeProduct.equals(type) ? m_Owned : new ArrayList<String>();
        final ArrayList<String> data = new ArrayList<String>();
        final ArrayList<String> signatures = new ArrayList<String>();
        for (final String productID : items) {
            // The item, data and signature lists stay index-aligned: one JSON record and one empty
            // signature per owned ID, with the ID inserted as is.
            data.add("{\"productId\": \"" + productID + "\"}");
            signatures.add("");
        }
        final Bundle owned = new Bundle();
        owned.putInt(c_KeyResponseCode, c_ResultOk);
        owned.putStringArrayList(c_KeyItemList, items);
        owned.putStringArrayList(c_KeyDataList, data);
        owned.putStringArrayList(c_KeySignatureList, signatures);
        return owned;
    }

    @Override
    public Bundle getBuyIntent(final String packageName, final String productID, final String type) {
        final Bundle accepted = new Bundle();
        accepted.putInt(c_KeyResponseCode, c_ResultOk);
        // The productId extra lets tests check which product the buy flow was started for.
        accepted.putParcelable(c_KeyBuyIntent, new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", productID));
        return accepted;
    }

    /**
     * What the buy flow hands back once the user has paid.
     */
    static Intent result(final String productID) {
        // Carries an OK code, purchase data in the same JSON shape getPurchases uses, and an empty
        // signature.
        return new Intent().putExtra(c_KeyResponseCode, c_ResultOk)
                .putExtra(c_KeyPurchaseData, "{\"productId\": \"" + productID + "\"}").putExtra(c_KeySignature, "");
    }
}
