@file:JvmName("DurationConverter")

package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Converts a value represented in the specified [sourceUnit] to the specified [targetUnit],
 * saturating the result in case of overflow.
 */
public fun convert(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
