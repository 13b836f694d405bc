/*
 * Mutable thread record; priority defaults to -1 and threadId to 0 when unset.
 */
package com.payu.crashlogger.request

class ThreadInfo(
    var crashed: Boolean = false,
    var current: Boolean = false,
    var name: String? = "",
    var state: String? = "",
    var priority: Int = -1,
    var main: Boolean = false,
    var threadId: Long = 0
)
