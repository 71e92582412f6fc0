package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.linkedin.audiencenetwork.core.CoroutineContextType
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Keeps key value pairs in one of two storages, named by [DataStorageType]. */
internal class KeyValueStoreImpl(
    appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") ioCoroutineContext: CoroutineContext,
) {
    val sharedPreferencesStorage = SharedPreferencesStorage(appContext, ioCoroutineContext)
    val fileStorage = FileStorage(appContext, ioCoroutineContext)
}

/** Values in one shared preferences file. */
internal class SharedPreferencesStorage(appContext: Context, private val ioCoroutineContext: CoroutineContext) {
    private val sharedPreferences = appContext.getSharedPreferences(
        "acmeAudienceNetworkKeyValueStore",
        Context.MODE_PRIVATE,
    )

    /** @return true once the key is gone. */
    suspend fun remove(key: String): Boolean =
        withContext(ioCoroutineContext) {
            sharedPreferences.edit().remove(key).commit()
        }
}

/** Values in a folder of the app's files, one file a key. */
internal class FileStorage(appContext: Context, private val ioCoroutineContext: CoroutineContext) {
    private val directory = File(appContext.filesDir, "acmeAudienceNetworkKeyValueStore")

    /** @return true once the key is gone. */
    suspend fun remove(key: String): Boolean =
        withContext(ioCoroutineContext) {
            val file = File(directory, key)
            file.delete() || !file.exists()
        }
}
