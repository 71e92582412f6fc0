/*
 * Takes telemetry events; VolleyTestServer collects what it receives in a list.
 */
package com.linkedin.audiencenetwork.core.telemetry

interface TelemetryService {
    fun reportEvent(event: TelemetryEvent)
}
