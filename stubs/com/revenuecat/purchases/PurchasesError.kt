// Stand-in for RevenueCat's error types: PurchasesError, PurchasesErrorCode and PurchasesException.
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = code.description

    fun a(): PurchasesErrorCode = code

    fun b(): String = message

    fun c(): String? = underlyingErrorMessage

    override fun toString(): String = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    ProductNotAvailableForPurchaseError("The product is not available for purchase."),
    ProductAlreadyPurchasedError("This product is already active for the user."),
    NetworkError("Error performing request."),
    OperationAlreadyInProgressError("The operation is already in progress."),
    PaymentPendingError("The payment is pending."),
    CustomerInfoError("There was a problem related to the customer info."),
    UnexpectedBackendResponseError("Received unexpected response from the backend."),
    ConfigurationError("The SDK is not configured for this operation."),
    UnsupportedError("This operation is not supported."),
    ;

    /** The error's number. */
    val code: Int
        get() = ordinal
}

class PurchasesException(val error: PurchasesError) : Exception(error.message) {
    fun a(): PurchasesError = error
}
