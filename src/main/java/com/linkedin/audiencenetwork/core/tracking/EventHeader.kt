/*
 * Serializable header describing a tracked event.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only timestampInMillis must be supplied, and it serializes under the key time.
 */
@Serializable
internal data class EventHeader(
    val memberId: Int = 0,
    val service: String = "",
    val guid: String = "",
    @SerialName("time")
    val timestampInMillis: Long,
    val server: String = ""
)
