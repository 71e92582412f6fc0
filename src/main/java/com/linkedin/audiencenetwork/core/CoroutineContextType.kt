package com.linkedin.audiencenetwork.core

/** Names the coroutine context that is handed in, such as "IO_COROUTINE_CONTEXT". */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class CoroutineContextType(val value: String)
