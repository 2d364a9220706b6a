package com.revenuecat.purchases.common.uiconfig

import com.revenuecat.purchases.UiConfig

/**
 * Outcome of resolving a [UiConfig].
 */
internal sealed interface UiConfigResolution {
    /** A [uiConfig] was resolved. */
    data class Found(val uiConfig: UiConfig) : UiConfigResolution

    /**
     * Unlike Found, these outcomes carry no data, so each is a single shared object that `when`
     * can match directly.
     */
    object Disabled : UiConfigResolution

    object Unavailable : UiConfigResolution

    object Superseded : UiConfigResolution

    object NotConfigured : UiConfigResolution
}
