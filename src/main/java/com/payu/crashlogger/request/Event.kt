/*
 * Top-level crash event linking contexts, log message, exceptions, threads, user and tags; those
 * parts, release and environment default to null, other strings to empty.
 */
package com.payu.crashlogger.request

class Event (
    var level: String? = "",
    var transaction: String? = "",
    var platform: String? = "",
    var contexts: Contexts? = null,
    var logentry: Message? = null,
    var exceptions: ExceptionValues? = null,
    var threads: Threads? = null,
    var logger: String? = "",
    var user: KeyValue? = null,
    var fingerprint: String? = "",
    var tags: Tags? = null,
    var release: String? = null,
    var environment: String? = null
)
