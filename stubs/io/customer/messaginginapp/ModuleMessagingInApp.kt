// Stand-in for Customer.io's in-app messaging module: holds its settings and shows no messages.
package io.customer.messaginginapp

class ModuleMessagingInApp(val moduleConfig: MessagingInAppModuleConfig)
