/*
 * Immutable list of exception entries; toString labels the output Exception.
 */
package com.payu.crashlogger.request

data class ExceptionValues(
    val values: List<ExceptionEntry>
) {
    override fun toString(): String = "Exception(values=$values)"
}
