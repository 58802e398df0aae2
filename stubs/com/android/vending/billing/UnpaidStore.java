/*
 * STAND-IN for the app store's billing service (see IStore). It answers unpaid: the user owns
 * nothing, and every purchase and subscription is refused as unavailable.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public final class UnpaidStore extends IStore.Stub
{
	@Override
	public Bundle getPurchases(String packageName, String type)
	{
		Bundle owned = new Bundle();
		owned.putInt(c_KeyResponseCode, c_ResultOk);
		owned.putStringArrayList(c_KeyItemList, new ArrayList<String>());
		owned.putStringArrayList(c_KeyDataList, new ArrayList<String>());
		owned.putStringArrayList(c_KeySignatureList, new ArrayList<String>());
		return owned;
	}

	@Override
	public Bundle getBuyIntent(String packageName, String productID, String type)
	{
		Bundle refused = new Bundle();
		refused.putInt(c_KeyResponseCode, c_ResultItemUnavailable);
		return refused;
	}
}
