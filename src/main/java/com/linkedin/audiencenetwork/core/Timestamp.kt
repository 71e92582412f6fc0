package com.linkedin.audiencenetwork.core

/** A point in time, in milliseconds since the epoch. */
data class Timestamp(val timestampInMillis: Long)
