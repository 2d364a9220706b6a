// Stand-in for Customer.io's inbox message: the stand-in delivers none.
package io.customer.messaginginapp.gist.data.model

class InboxMessage
