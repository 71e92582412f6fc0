/*
 * Timestamped values of six scalar kinds, each holding a nullable value, plus list wrappers over
 * each kind, form one sealed hierarchy. Scalar equality looks only at the value and the exact
 * runtime class. List equality compares size and the set of distinct elements, and hashes the same
 * set. getLatest on each list picks the element whose timestamp has the largest timestampInMillis.
 */
package com.linkedin.audiencenetwork.core.data

import com.linkedin.audiencenetwork.core.Timestamp

/**
 * Being sealed, every subclass is declared here, so a `when` over DataValue can be exhaustive
 * without an else branch.
 */
sealed class DataValue : DataModel {

    // Equality and hash code consider only the value; the timestamp is ignored.
    data class IntValue(
        val value: Int?,
        val timestamp: Timestamp
    ) : DataValue() {

        /**
         * The exact-class test means IntValue(5, t) never equals LongValue(5L, t), even though
         * both hold the number five.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.IntValue::class.java != other::class.java) return false
            other as DataValue.IntValue
            return value == other.value
        }

        /**
         * This hash is built from the value alone so it agrees with equals; a null value hashes to
         * 0, as does a value of 0. The generated toString, copy and componentN functions still
         * include the timestamp.
         */
        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    data class StringValue(
        val value: String?,
        val timestamp: Timestamp
    ) : DataValue() {

        /**
         * String content decides equality here, so two StringValue instances that hold equal text
         * with different timestamps are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.StringValue::class.java != other::class.java) return false
            other as DataValue.StringValue
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    data class LongValue(
        val value: Long?,
        val timestamp: Timestamp
    ) : DataValue() {

        /**
         * Uses the same exact-class and value-only rules as IntValue, so LongValue(5L, t) never
         * equals IntValue(5, t).
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.LongValue::class.java != other::class.java) return false
            other as DataValue.LongValue
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    data class FloatValue(
        val value: Float?,
        val timestamp: Timestamp
    ) : DataValue() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.FloatValue::class.java != other::class.java) return false
            other as DataValue.FloatValue
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    data class DoubleValue(
        val value: Double?,
        val timestamp: Timestamp
    ) : DataValue() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.DoubleValue::class.java != other::class.java) return false
            other as DataValue.DoubleValue
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    data class BooleanValue(
        val value: Boolean?,
        val timestamp: Timestamp
    ) : DataValue() {

        /**
         * A BooleanValue can hold only three distinct values (true, false and null), so any larger
         * group of them contains repeats.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || DataValue.BooleanValue::class.java != other::class.java) return false
            other as DataValue.BooleanValue
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

    }

    /**
     * The `out` variance lets a ListDataValue<IntValue> be passed where a ListDataValue<DataValue>
     * is expected.
     */
    sealed class ListDataValue<out T : DataValue> : DataValue() {

        /**
         * Returns the element with the newest timestamp, or null when there is nothing to choose
         * from.
         */
        abstract fun getLatest(): T?

    }

    data class ListIntValue(val value: List<DataValue.IntValue>?) : ListDataValue<DataValue.IntValue>() {

        /**
         * Order is ignored and only size and distinct elements are compared, so [1, 1, 2] equals
         * [1, 2, 2]: both sizes are 3 and both sets are {1, 2}. Element timestamps play no part,
         * because IntValue equality leaves them out. Both lists must be non-null; a null list
         * matches only its own instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListIntValue::class.java) {
                val castedOther = other as DataValue.ListIntValue
                // If either list is null, the check falls through to the final false, even when
                // both are null, unless the two objects are the same instance.
                if (castedOther.value != null && value != null) {
                    // A size mismatch rejects the pair before any sets are built.
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    // Converting to sets collapses duplicates and drops order, so the multiplicity
                    // of each element is not compared.
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Equal lists have equal distinct sets, so hashing the set stays consistent with
            // equals: [1, 1, 2] and [1, 2, 2] both hash as {1, 2}. A null list hashes to 0, which
            // is also the hash of an empty list's set.
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.IntValue? {
            // maxByOrNull keeps the first element with the largest key, so for timestamps 100,
            // 300, 300 the earlier 300 entry is returned. A null or empty list yields null.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

    data class ListLongValue(val value: List<DataValue.LongValue>?) : ListDataValue<DataValue.LongValue>() {

        /**
         * Follows the same size-plus-distinct-set rule as ListIntValue, and element timestamps
         * play no part.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListLongValue::class.java) {
                val castedOther = other as DataValue.ListLongValue
                if (castedOther.value != null && value != null) {
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // The set-based hash matches the set-based equality, so a null list and an empty list
            // both hash to 0.
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.LongValue? {
            // On a tie in timestampInMillis, the first such element in list order wins; a null or
            // empty list yields null.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

    data class ListStringValue(val value: List<DataValue.StringValue>?) : ListDataValue<DataValue.StringValue>() {

        /**
         * Compares StringValue elements by text only, so ["a", "b", "b"] equals ["a", "a", "b"],
         * since both lists have size 3 and the set {"a", "b"}.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListStringValue::class.java) {
                val castedOther = other as DataValue.ListStringValue
                if (castedOther.value != null && value != null) {
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.StringValue? {
            // Returns the string entry with the greatest timestampInMillis; a null or empty list
            // gives null.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

    data class ListFloatValue(val value: List<DataValue.FloatValue>?) : ListDataValue<DataValue.FloatValue>() {

        /**
         * Applies the same size check and distinct-set comparison to FloatValue elements.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListFloatValue::class.java) {
                val castedOther = other as DataValue.ListFloatValue
                if (castedOther.value != null && value != null) {
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.FloatValue? {
            // Returns the float entry with the greatest timestampInMillis, taking the first one on
            // a tie.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

    data class ListDoubleValue(val value: List<DataValue.DoubleValue>?) : ListDataValue<DataValue.DoubleValue>() {

        /**
         * Applies the same size check and distinct-set comparison to DoubleValue elements.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListDoubleValue::class.java) {
                val castedOther = other as DataValue.ListDoubleValue
                if (castedOther.value != null && value != null) {
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.DoubleValue? {
            // Returns the double entry with the greatest timestampInMillis, taking the first one
            // on a tie.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

    data class ListBooleanValue(val value: List<DataValue.BooleanValue>?) : ListDataValue<DataValue.BooleanValue>() {

        /**
         * With at most three distinct element values, many lists of one size are equal: [true,
         * false, false] equals [true, true, false], since both have size 3 and the set {true,
         * false}.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other != null && other::class.java == DataValue.ListBooleanValue::class.java) {
                val castedOther = other as DataValue.ListBooleanValue
                if (castedOther.value != null && value != null) {
                    if (value.size != castedOther.value.size) return false
                    for (i in value.indices)
                        if (castedOther.value[i]::class.java != value[i]::class.java) return false
                    return value.toSet() == castedOther.value.toSet()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Two boolean lists of any equal size that both contain true and false share the same
            // hash, because the hash comes from the same set.
            return value?.toSet()?.hashCode() ?: 0
        }

        override fun getLatest(): DataValue.BooleanValue? {
            // Returns the boolean entry with the greatest timestampInMillis; a null or empty list
            // gives null.
            return value?.maxByOrNull { it.timestamp.timestampInMillis }
        }

    }

}
