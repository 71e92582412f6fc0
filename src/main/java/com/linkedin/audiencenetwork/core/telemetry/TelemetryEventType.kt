/*
 * Kinds of telemetry event; the only one marks retries that ran out.
 */
package com.linkedin.audiencenetwork.core.telemetry

enum class TelemetryEventType {
    NETWORK_REQUEST_RETRY_LIMIT_REACHED,
}
