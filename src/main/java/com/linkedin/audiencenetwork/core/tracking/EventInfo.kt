/*
 * Serializable names of a tracked event and its topic.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sdkId serializes under the key appId and defaults to a fixed package name.
 */
@Serializable
internal data class EventInfo(
    @SerialName("appId") val sdkId: String = "com.linkedin.android.LinkedinAudienceNetwork",
    val eventName: String,
    val topicName: String
)
