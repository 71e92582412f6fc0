/*
 * Checks the JSON field names and defaults of the tracking headers under kotlinx.serialization.
 * Encoding uses encodeDefaults, so fields left at their defaults still appear in the output.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingHeadersTest {
    private val json = Json { encodeDefaults = true }

    @Test
    fun headersUseTheirWireNamesAndFillDefaults() {
        assertEquals("""{"osName":"Android"}""", json.encodeToString(MobileHeader()))
        assertEquals("""{"pageKey":"UNKNOWN"}""", json.encodeToString(RequestHeader()))
        assertEquals(
            """{"appId":"com.linkedin.android.LinkedinAudienceNetwork","eventName":"open","topicName":"t"}""",
            json.encodeToString(EventInfo(eventName = "open", topicName = "t"))
        )
        // timestampInMillis goes out under the name time, and every other field shows its default.
        assertEquals(
            """{"memberId":0,"service":"","guid":"","time":42,"server":""}""",
            json.encodeToString(EventHeader(timestampInMillis = 42))
        )
        // Decoding uses plain Json and maps the wire names back to the same values.
        assertEquals(EventInfo("app", "open", "t"), Json.decodeFromString<EventInfo>("""{"appId":"app","eventName":"open","topicName":"t"}"""))
        // Every field missing from the text is filled from its default, so time alone is enough.
        assertEquals(EventHeader(timestampInMillis = 7), Json.decodeFromString<EventHeader>("""{"time":7}"""))
    }
}
