/*
 * STAND-IN: the app store's billing service is another app on the device (a host, not rebuilt
 * here). This interface is the small in-process protocol the project's BillingProcessor speaks to
 * it: what is owned, and the buy flow of a product. UnpaidStore beside it is the store that the
 * runs install.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IStore extends IInterface
{
	/** The intent action and package the store's billing service is bound with. */
	String c_ActionBind = "com.android.vending.billing.InAppBillingService.BIND";
	String c_Package = "com.android.vending";

	/** Product types. */
	String c_TypeProduct = "inapp";
	String c_TypeSubscription = "subs";

	/** Response codes. */
	int c_ResultOk = 0;
	int c_ResultUserCanceled = 1;
	int c_ResultBillingUnavailable = 3;
	int c_ResultItemUnavailable = 4;
	int c_ResultError = 6;

	/** Bundle and intent extras. */
	String c_KeyResponseCode = "RESPONSE_CODE";
	String c_KeyBuyIntent = "BUY_INTENT";
	String c_KeyItemList = "INAPP_PURCHASE_ITEM_LIST";
	String c_KeyDataList = "INAPP_PURCHASE_DATA_LIST";
	String c_KeySignatureList = "INAPP_DATA_SIGNATURE_LIST";
	String c_KeyPurchaseData = "INAPP_PURCHASE_DATA";
	String c_KeySignature = "INAPP_DATA_SIGNATURE";

	/**
	 * What the user owns of a type: a response code and three parallel string lists (product
	 * ids, purchase data as JSON with a "productId", signatures of the data).
	 */
	Bundle getPurchases(String packageName, String type);

	/**
	 * Starts buying a product: a response code and, when the store accepts, an intent of its buy
	 * flow. That flow's result carries the response code, the purchase data and its signature.
	 */
	Bundle getBuyIntent(String packageName, String productID, String type);

	/**
	 * The binder the store's service returns; in this process it is the store itself.
	 */
	abstract class Stub extends Binder implements IStore
	{
		private static final String c_Descriptor = "com.android.vending.billing.IStore";

		public Stub()
		{
			attachInterface(this, c_Descriptor);
		}

		/**
		 * @return the store behind the binder, or null when there is none
		 */
		public static IStore asInterface(IBinder binder)
		{
			return (binder == null) ? null : (IStore) binder.queryLocalInterface(c_Descriptor);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}
	}
}
