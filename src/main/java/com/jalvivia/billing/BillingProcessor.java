package com.jalvivia.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IStore;

import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

/**
 * Client of the app store's billing service. It binds the store when built, reports through the
 * billing handler, and remembers what the store says is owned.
 */
public final class BillingProcessor
{
	/**
	 * The request code of the store's buy flow; other activity results are not consumed.
	 */
	public static final int c_RequestCodePurchase = 32459;

	private final Context m_Context;
	private final Set<String> m_Products = new HashSet<String>();
	private final Set<String> m_Subscriptions = new HashSet<String>();
	private IBillingHandler m_Handler;
	private IStore m_Store;
	private boolean m_IsBound;
	private String m_LicenseKey;
	/**
	 * The type of the buy flow in progress, so its result is remembered in the right set.
	 */
	private String m_PendingType = IStore.c_TypeProduct;

	private final ServiceConnection m_Connection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder)
		{
			// A null binder is a store that is not there.
			m_Store = IStore.Stub.asInterface(binder);
			if (m_Store == null)
			{
				reportError(IStore.c_ResultBillingUnavailable, null);
			}
			else if (m_Handler != null)
			{
				m_Handler.onBillingInitialized();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			m_Store = null;
		}
	};

	/**
	 * Binds the store's billing service; purchases need an activity as the context.
	 * @param context the activity that uses billing
	 */
	public BillingProcessor(Context context)
	{
		m_Context = context;

		Intent intent = new Intent(IStore.c_ActionBind);
		intent.setPackage(IStore.c_Package);
		try
		{
			m_IsBound = m_Context.bindService(intent, m_Connection, Context.BIND_AUTO_CREATE);
		}
		catch (Exception exception)
		{
			m_IsBound = false;
		}
	}

	public void setBillingHandler(IBillingHandler handler)
	{
		m_Handler = handler;
	}

	/**
	 * Purchase data is accepted only when its signature verifies against this key (X.509, base64).
	 * @param key the public key of the application
	 */
	public void verifyPurchasesWithLicenseKey(String key)
	{
		m_LicenseKey = key;
	}

	public void restorePurchases()
	{
		restore(IStore.c_TypeProduct, m_Products);
	}

	public void restoreSubscriptions()
	{
		restore(IStore.c_TypeSubscription, m_Subscriptions);
	}

	/**
	 * Asks the store what is owned of a type, remembers it and reports the restored history.
	 */
	private void restore(String type, Set<String> owned)
	{
		if (m_Store == null)
		{
			reportError(IStore.c_ResultBillingUnavailable, null);
			return;
		}

		Bundle answer = m_Store.getPurchases(m_Context.getPackageName(), type);
		int response = answer.getInt(IStore.c_KeyResponseCode, IStore.c_ResultError);
		if (response != IStore.c_ResultOk)
		{
			reportError(response, null);
			return;
		}

		ArrayList<String> items = answer.getStringArrayList(IStore.c_KeyItemList);
		ArrayList<String> data = answer.getStringArrayList(IStore.c_KeyDataList);
		ArrayList<String> signatures = answer.getStringArrayList(IStore.c_KeySignatureList);

		owned.clear();
		for (int i = 0; (items != null) && (i < items.size()); i++)
		{
			if (isValid(data.get(i), signatures.get(i)))
			{
				owned.add(items.get(i));
			}
		}

		if (m_Handler != null)
		{
			m_Handler.onPurchaseHistoryRestored();
		}
	}

	/**
	 * Starts the store's buy flow of a product.
	 * @return false, with a billing error, when the store refuses or is not there
	 */
	public boolean purchase(String productID)
	{
		return buy(productID, IStore.c_TypeProduct);
	}

	/**
	 * Starts the store's buy flow of a subscription.
	 * @return false, with a billing error, when the store refuses or is not there
	 */
	public boolean subscribe(String subscriptionID)
	{
		return buy(subscriptionID, IStore.c_TypeSubscription);
	}

	private boolean buy(String productID, String type)
	{
		if ((m_Store == null) || !(m_Context instanceof Activity))
		{
			reportError(IStore.c_ResultBillingUnavailable, null);
			return false;
		}

		Bundle answer = m_Store.getBuyIntent(m_Context.getPackageName(), productID, type);
		int response = answer.getInt(IStore.c_KeyResponseCode, IStore.c_ResultError);
		Intent buyIntent = answer.getParcelable(IStore.c_KeyBuyIntent);
		if ((response != IStore.c_ResultOk) || (buyIntent == null))
		{
			reportError(response, null);
			return false;
		}

		m_PendingType = type;
		((Activity) m_Context).startActivityForResult(buyIntent, c_RequestCodePurchase);
		return true;
	}

	/**
	 * Takes the result of the store's buy flow.
	 * @return false for a request code that is not the buy flow's; otherwise true
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != c_RequestCodePurchase)
		{
			return false;
		}

		int response = (data == null) ? IStore.c_ResultError : data.getIntExtra(IStore.c_KeyResponseCode, IStore.c_ResultOk);
		if ((resultCode != Activity.RESULT_OK) || (response != IStore.c_ResultOk))
		{
			reportError((resultCode == Activity.RESULT_CANCELED) ? IStore.c_ResultUserCanceled : response, null);
			return true;
		}

		String purchaseData = data.getStringExtra(IStore.c_KeyPurchaseData);
		String signature = data.getStringExtra(IStore.c_KeySignature);
		try
		{
			if (!isValid(purchaseData, signature))
			{
				reportError(IStore.c_ResultError, new SecurityException("Purchase signature does not verify"));
				return true;
			}

			String productID = new JSONObject(purchaseData).getString("productId");
			(IStore.c_TypeSubscription.equals(m_PendingType) ? m_Subscriptions : m_Products).add(productID);
			if (m_Handler != null)
			{
				m_Handler.onResponseAccepted(purchaseData, signature);
				m_Handler.onProductPurchased(productID);
			}
		}
		catch (Exception exception)
		{
			reportError(IStore.c_ResultError, exception);
		}

		return true;
	}

	public boolean isPurchased(String productID)
	{
		return m_Products.contains(productID);
	}

	public boolean isSubscribed(String subscriptionID)
	{
		return m_Subscriptions.contains(subscriptionID);
	}

	/**
	 * Lets go of the store.
	 */
	public void release()
	{
		if (m_IsBound)
		{
			m_Context.unbindService(m_Connection);
			m_IsBound = false;
		}

		m_Store = null;
	}

	/**
	 * Without a key any present data is accepted; with one, the signature must verify.
	 */
	private boolean isValid(String purchaseData, String signature)
	{
		if (purchaseData == null)
		{
			return false;
		}

		if ((m_LicenseKey == null) || m_LicenseKey.isEmpty())
		{
			return true;
		}

		try
		{
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(m_LicenseKey)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(purchaseData.getBytes("UTF-8"));
			return (signature != null) && verifier.verify(Base64.getDecoder().decode(signature));
		}
		catch (Exception exception)
		{
			return false;
		}
	}

	private void reportError(int response, Throwable error)
	{
		if (m_Handler != null)
		{
			m_Handler.onBillingError(response, error);
		}
	}
}
