package com.linkedin.audiencenetwork.core.exceptionhandler

interface LiUncaughtExceptionHandler {
    /** Reports an exception that was caught; a debug build throws it again. */
    fun reportNonFatalAndThrowInDebug(tag: String, exception: Throwable)
}
