package com.linkedin.audiencenetwork.core.data

/** A data structure that a response body can be parsed into with Gson. */
interface DataModel
