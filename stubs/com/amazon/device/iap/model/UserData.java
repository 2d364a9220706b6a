// Stand-in for Amazon Appstore IAP's UserData: the stand-in store has no user and no purchases.
package com.amazon.device.iap.model;

/**
 * Empty here; the Appstore class carries the user id and marketplace.
 */
public final class UserData {
}
