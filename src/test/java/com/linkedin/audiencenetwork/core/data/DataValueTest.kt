/*
 * Pins down how DataValue's scalar and list variants compare, hash and pick their latest element.
 * Scalars are equal when class and value match, whatever their timestamps. Lists are equal when
 * their sizes match and they hold the same distinct values in any order. The int helper builds an
 * IntValue from a value and a time in milliseconds, so each case reads as value and time pairs.
 */
package com.linkedin.audiencenetwork.core.data

import com.linkedin.audiencenetwork.core.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DataValueTest {
    private fun int(value: Int?, at: Long) = DataValue.IntValue(value, Timestamp(at))

    @Test
    fun scalarsCompareByValueAndClassOnly() {
        // The same value at times 10 and 20 is equal, because the timestamp plays no part.
        assertEquals(int(1, 10), int(1, 20))
        assertEquals(int(1, 10).hashCode(), int(1, 20).hashCode())
        // A null value hashes to 0.
        assertEquals(int(null, 1).hashCode(), 0)
        assertNotEquals(int(1, 10), int(2, 10))
        // IntValue 1 and LongValue 1 differ, so the class is part of equality.
        assertNotEquals(int(1, 10) as Any, DataValue.LongValue(1L, Timestamp(10)))
    }

    @Test
    fun listsCompareSizeAndDistinctValuesIgnoringOrder() {
        val a = DataValue.ListIntValue(listOf(int(1, 1), int(1, 2), int(2, 3)))
        // Both lists have size 3 and distinct values {1, 2}, so they are equal even though order,
        // repeats and times differ.
        assertEquals(a, DataValue.ListIntValue(listOf(int(2, 9), int(1, 8), int(2, 7))))
        // The distinct values match, but size 2 against 3 makes them unequal.
        assertNotEquals(a, DataValue.ListIntValue(listOf(int(1, 1), int(2, 2))))
        // Both lists have size 3, but distinct {1, 3, 2} against {1, 2} makes them unequal.
        assertNotEquals(a, DataValue.ListIntValue(listOf(int(1, 1), int(3, 2), int(2, 3))))
        // Two lists with null content are not equal to each other.
        assertNotEquals(DataValue.ListIntValue(null), DataValue.ListIntValue(null))
    }

    @Test
    fun equalListsHashAlikeInEveryVariant() {
        val t = Timestamp(1)
        val equalPairs = listOf(
            DataValue.ListIntValue(listOf(int(1, 1), int(2, 2))) to DataValue.ListIntValue(listOf(int(2, 3), int(1, 4))),
            DataValue.ListLongValue(listOf(DataValue.LongValue(1L, t), DataValue.LongValue(2L, t))) to
                DataValue.ListLongValue(listOf(DataValue.LongValue(2L, t), DataValue.LongValue(1L, t))),
            DataValue.ListStringValue(listOf(DataValue.StringValue("a", t), DataValue.StringValue("b", t))) to
                DataValue.ListStringValue(listOf(DataValue.StringValue("b", t), DataValue.StringValue("a", t))),
            DataValue.ListFloatValue(listOf(DataValue.FloatValue(1f, t), DataValue.FloatValue(2f, t))) to
                DataValue.ListFloatValue(listOf(DataValue.FloatValue(2f, t), DataValue.FloatValue(1f, t))),
            DataValue.ListDoubleValue(listOf(DataValue.DoubleValue(1.0, t), DataValue.DoubleValue(2.0, t))) to
                DataValue.ListDoubleValue(listOf(DataValue.DoubleValue(2.0, t), DataValue.DoubleValue(1.0, t))),
            DataValue.ListBooleanValue(listOf(DataValue.BooleanValue(true, t), DataValue.BooleanValue(true, t), DataValue.BooleanValue(false, t))) to
                DataValue.ListBooleanValue(listOf(DataValue.BooleanValue(false, t), DataValue.BooleanValue(false, t), DataValue.BooleanValue(true, t)))
        )
        for ((a, b) in equalPairs) {
            assertEquals(a, b)
            // A hash set finds b only if its hash code matches a's as well as equals. In the
            // Boolean pair, true appears twice against once, yet both have size 3 and values
            // {true, false}, so they must match. The failing value's text names the case.
            assertTrue(b.toString(), b in hashSetOf(a))
        }
    }

    @Test
    fun latestIsTheGreatestTimestampAndTheFirstOnATie() {
        val first = int(1, 5)
        val tie = int(2, 5)
        // Times are 1, 5 and 5. The two at 5 tie, and the earlier one in the list, first, comes
        // back as the same instance.
        assertSame(first, DataValue.ListIntValue(listOf(int(0, 1), first, tie)).getLatest())
        // Empty content, like null content below, gives no latest element.
        assertNull(DataValue.ListIntValue(emptyList()).getLatest())
        assertNull(DataValue.ListIntValue(null).getLatest())
    }
}
