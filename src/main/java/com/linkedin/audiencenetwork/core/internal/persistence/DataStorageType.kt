package com.linkedin.audiencenetwork.core.internal.persistence

/**
 * Represents the type of storage that can be used to store a key value pair.
 *
 * Note that the enum is used by [DirectorySharedPreferences] to store information as a key-value
 * pair. Enum names should therefore never be changed, since that transforms the key to a new value.
 */
internal enum class DataStorageType {
    /**
     * Stored by name, not ordinal: reordering is harmless, renaming breaks stored entries.
     */
    SHARED_PREFERENCES,
    FILE,
}
