/*
 * How serious a telemetry event is; WARNING is the only level.
 */
package com.linkedin.audiencenetwork.core.telemetry

enum class TelemetryEventSeverity {
    WARNING,
}
