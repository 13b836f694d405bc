/*
 * Groups the required app, device and OS details of an event.
 */
package com.payu.crashlogger.request

data class Contexts(
    val app: AppInfo,
    val device: Device,
    val os: OsInfo
)
