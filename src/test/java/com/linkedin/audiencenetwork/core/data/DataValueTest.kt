package com.linkedin.audiencenetwork.core.data

import com.linkedin.audiencenetwork.core.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class DataValueTest {
    private fun int(value: Int?, at: Long) = DataValue.IntValue(value, Timestamp(at))

    @Test
    fun scalarsCompareByValueAndClassOnly() {
        assertEquals(int(1, 10), int(1, 20))
        assertEquals(int(1, 10).hashCode(), int(1, 20).hashCode())
        assertEquals(int(null, 1).hashCode(), 0)
        assertNotEquals(int(1, 10), int(2, 10))
        assertNotEquals(int(1, 10) as Any, DataValue.LongValue(1L, Timestamp(10)))
    }

    @Test
    fun listsCompareSizeAndDistinctValuesIgnoringOrder() {
        val a = DataValue.ListIntValue(listOf(int(1, 1), int(1, 2), int(2, 3)))
        assertEquals(a, DataValue.ListIntValue(listOf(int(2, 9), int(1, 8), int(2, 7))))
        assertNotEquals(a, DataValue.ListIntValue(listOf(int(1, 1), int(2, 2))))
        assertNotEquals(a, DataValue.ListIntValue(listOf(int(1, 1), int(3, 2), int(2, 3))))
        assertNotEquals(DataValue.ListIntValue(null), DataValue.ListIntValue(null))
    }

    @Test
    fun latestIsTheGreatestTimestampAndTheFirstOnATie() {
        val first = int(1, 5)
        val tie = int(2, 5)
        assertSame(first, DataValue.ListIntValue(listOf(int(0, 1), first, tie)).getLatest())
        assertNull(DataValue.ListIntValue(emptyList()).getLatest())
        assertNull(DataValue.ListIntValue(null).getLatest())
    }
}
