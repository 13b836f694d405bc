/*
 * Mutable breadcrumb record whose strings default to empty and whose flags default to false.
 */
package com.payu.crashlogger.request

class Breadcrumb (
    var type: String? = "",
    var data: String? = "",
    var category: String? = "",
    var level: Int? = null,
    var crashed: Boolean = false,
    var message: String? = "",
    var enabled: Boolean = false
)
