/*
 * Wraps one message string, empty by default, used as an event's logentry.
 */
package com.payu.crashlogger.request

class Message(
    var message: String? = ""
)
