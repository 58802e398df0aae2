package com.jalvivia.billing;

/**
 * Interface which describes events as result of the billing operations
 */
public interface IBillingHandler
{
	/**
	 * Is called when the billing instance is initialized and ready to be used
	 */
	void onBillingInitialized();
	
	/**
	 * Is called when an operation has failed
	 * @param resultCode error code
	 * @param throwable error details
	 */
	void onBillingError(int resultCode, Throwable throwable);
	
	/**
	 * Is called when a product is successfully purchased
	 * @param productId purchased product
	 */
	void onProductPurchased(String productId);

	/**
	 * Is called when a purchase response has been accepted
	 * @param productId purchased product
	 * @param receipt purchase receipt
	 */
	void onResponseAccepted(String productId, String receipt);
	
	/**
	 * Is called when the purchase history of the user has been fetched
	 */
	void onPurchaseHistoryRestored();
}
