/*
 * Keeps a directory that maps each key to the DataStorageType holding its value, persisted in one
 * private SharedPreferences file. Every method switches to the injected IO context before touching
 * it. Writes store the enum name and use commit, so each write finishes before returning and
 * reports its success as a Boolean.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import android.content.SharedPreferences
import com.linkedin.audiencenetwork.core.CoroutineContextType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Stores the location of key value pairs in a directory, such as shared preferences or file system. */
internal class DirectorySharedPreferences(
    private val appContext: Context,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
) {
    private var sharedPreferences: SharedPreferences = appContext.getSharedPreferences(
        "acmeAudienceNetworkDirectorySharedPreferences",
        Context.MODE_PRIVATE,
    )

    suspend fun containsInDirectory(key: String): Boolean =
        withContext(ioCoroutineContext) {
            sharedPreferences.contains(key)
        }

    suspend fun getDirectorySharedPreferences(): SharedPreferences =
        withContext(ioCoroutineContext) {
            sharedPreferences
        }

    suspend fun getFromDirectory(key: String): DataStorageType? =
        withContext(ioCoroutineContext) {
            if (containsInDirectory(key)) {
                sharedPreferences.getString(key, null)?.let {
                    // valueOf throws IllegalArgumentException if the stored string is not a
                    // current enum name, so renaming an enum constant breaks reads of existing
                    // entries.
                    DataStorageType.valueOf(it)
                }
            } else {
                null
            }
        }

    suspend fun removeFromDirectory(key: String): Boolean =
        withContext(ioCoroutineContext) {
            sharedPreferences.edit().remove(key).commit()
        }

    suspend fun storeInDirectory(key: String, store: DataStorageType): Boolean =
        withContext(ioCoroutineContext) {
            // toString yields the enum constant's name here, which getFromDirectory parses back
            // with valueOf.
            sharedPreferences.edit().putString(key, store.toString()).commit()
        }
}
