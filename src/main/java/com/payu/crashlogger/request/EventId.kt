/*
 * Event identifier wrapping a UUID, random unless one is given; equality and hashing follow the
 * UUID, and toString gives its 32 hex digits without dashes.
 */
package com.payu.crashlogger.request

import java.util.UUID

class EventId @JvmOverloads constructor(uuid: UUID? = null) {
    private val uuid: UUID = uuid ?: UUID.randomUUID()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventId) return false
        return this.uuid.compareTo(other.uuid) == 0
    }

    override fun hashCode(): Int {
        return this.uuid.hashCode()
    }

    override fun toString(): String {
        return this.uuid.toString().replace("-", "")
    }
}
