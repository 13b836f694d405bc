/*
 * Mutable string pair, both empty by default; Event stores its user in one.
 */
package com.payu.crashlogger.request

class KeyValue (
    var key: String? = "",
    var value: String? = ""
)
