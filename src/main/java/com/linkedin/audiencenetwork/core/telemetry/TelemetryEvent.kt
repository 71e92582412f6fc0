/*
 * One event for telemetry: its kind, severity, time in milliseconds and message.
 */
package com.linkedin.audiencenetwork.core.telemetry

data class TelemetryEvent(
    val type: TelemetryEventType,
    val severity: TelemetryEventSeverity,
    val timestampInMillis: Long,
    val message: String
)
