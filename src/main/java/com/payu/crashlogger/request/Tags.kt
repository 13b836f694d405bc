/*
 * Wraps a string-to-string tag map, which defaults to null.
 */
package com.payu.crashlogger.request

class Tags(
    var tags: HashMap<String, String>? = null
)
