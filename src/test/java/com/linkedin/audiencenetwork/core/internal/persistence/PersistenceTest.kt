/*
 * Checks, under Robolectric, the directory that records which storage type holds each key, and
 * KeyValueStoreImpl's removal of a key from either storage. Both run their suspend calls inside
 * runBlocking with Dispatchers.IO as the IO context.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun directoryStoresGetsAndRemovesAStorageType() = runBlocking<Unit> {
        val directory = DirectorySharedPreferences(context, Dispatchers.IO)
        // Stores, reads back and removes the entry for player, and checks that nothing is left
        // afterwards.
        assertTrue(directory.storeInDirectory("player", DataStorageType.FILE))
        assertTrue(directory.containsInDirectory("player"))
        assertEquals(DataStorageType.FILE, directory.getFromDirectory("player"))
        assertTrue(directory.removeFromDirectory("player"))
        assertFalse(directory.containsInDirectory("player"))
        assertNull(directory.getFromDirectory("player"))

        // Writes an entry straight into the directory's preferences, bypassing storeInDirectory.
        directory.getDirectorySharedPreferences().edit().putString("old", "DATABASE").commit()
        // Text that names no storage type makes the read throw rather than return null.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { directory.getFromDirectory("old") } }
    }

    @Test
    fun removeFromStorageRemovesFromEachStorage() = runBlocking<Unit> {
        val store = KeyValueStoreImpl(context, Dispatchers.IO)
        // Opens the same preferences file that SharedPreferencesStorage uses, so the test can
        // check it directly.
        val preferences = context.getSharedPreferences("acmeAudienceNetworkKeyValueStore", Context.MODE_PRIVATE)
        preferences.edit().putString("token", "abc").commit()
        val file = File(context.filesDir, "acmeAudienceNetworkKeyValueStore/token")
        // The store's folder may not exist yet, so it is created before the file for token is
        // written into it.
        file.parentFile!!.mkdirs()
        file.writeText("abc")

        // Each storage type removes only from its own place: first the preference, then the file.
        assertTrue(store.removeFromStorage(DataStorageType.SHARED_PREFERENCES, "token"))
        assertFalse(preferences.contains("token"))
        assertTrue(store.removeFromStorage(DataStorageType.FILE, "token"))
        assertFalse(file.exists())

        // A key that was never stored still gives true: commit succeeds with nothing to drop, and
        // FileStorage counts an absent file as gone.
        assertTrue(store.removeFromStorage(DataStorageType.SHARED_PREFERENCES, "missing"))
        assertTrue(store.removeFromStorage(DataStorageType.FILE, "missing"))
    }
}
