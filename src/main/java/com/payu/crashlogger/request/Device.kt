/*
 * Mutable device snapshot whose text fields default to empty; online and both memory sizes default
 * to null, keeping unknown apart from false or zero.
 */
package com.payu.crashlogger.request

class Device (
    var brand: String? = "",
    var manufacturer: String? = "",
    var family: String? = "",
    var model: String? = "",
    var orientation: String? = "",
    var arch: String? = "",
    var locale: String? = "",
    var charging: Boolean = false,
    var simulator: String? = "",
    var online: Boolean? = null,
    var timezone: String? = "",
    var freeMemory: Long? = null,
    var memorySize: Long? = null

)
