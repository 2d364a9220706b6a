// Stand-in for Customer.io's message colour scheme.
package io.customer.messaginginapp.type

class ColorScheme
