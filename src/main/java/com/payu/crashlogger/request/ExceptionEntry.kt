/*
 * Mutable exception record whose stacktrace is held as a BreadcrumbList.
 */
package com.payu.crashlogger.request

class ExceptionEntry (
    var id: Long? = null,
    var value: String? = "",
    var type: String? = "",
    var module: String? = "",
    var stacktrace: BreadcrumbList? = null
)
