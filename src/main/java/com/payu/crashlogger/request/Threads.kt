/*
 * Wraps a list of thread records, null by default.
 */
package com.payu.crashlogger.request

class Threads(
    var threads: List<ThreadInfo>? = null
)
