/*
 * Wraps breadcrumbs; ExceptionEntry also uses it as a stacktrace.
 */
package com.payu.crashlogger.request

class BreadcrumbList (
    var breadcrumbs: List<Breadcrumb>? = ArrayList()
)
