package com.linkedin.audiencenetwork.core.logging

interface Logger {
    /** Logs the message; the lambda is evaluated only when debug logging is on. */
    fun debug(tag: String, message: () -> String)
}
