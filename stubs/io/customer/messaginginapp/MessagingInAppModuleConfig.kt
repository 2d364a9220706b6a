// Stand-in for Customer.io's in-app messaging module settings: keeps the site id and region it is given.
package io.customer.messaginginapp

class MessagingInAppModuleConfig private constructor(val siteId: String, val region: Any?) {
    class Builder(private val siteId: String, private val region: Any?) {
        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig(siteId, region)
    }
}
