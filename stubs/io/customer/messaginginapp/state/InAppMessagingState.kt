// Stand-in for Customer.io's in-app messaging state: nothing to show.
package io.customer.messaginginapp.state

class InAppMessagingState
