/*
 * Serializable request header whose page key defaults to UNKNOWN when none is given.
 */
package com.linkedin.audiencenetwork.core.tracking

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestHeader(val pageKey: String = "UNKNOWN")
