package com.linkedin.audiencenetwork.core.internal.persistence

/**
 * Removes the key from the given storage.
 *
 * @return true if the value was successfully removed.
 */
internal suspend fun KeyValueStoreImpl.removeFromStorage(
    storage: DataStorageType,
    key: String,
): Boolean = when (storage) {
    // This when is exhaustive, so a new DataStorageType entry won't compile until its branch
    // exists.
    DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage.remove(key)
    DataStorageType.FILE -> fileStorage.remove(key)
}
