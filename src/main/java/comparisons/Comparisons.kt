/*
 * Compares two possibly null values, where the same reference counts as equal and null sorts
 * before any value. It also exposes a shared natural-order comparator cast to T.
 */
package comparisons

internal inline fun <T : Comparable<*>?> compareValues(a: T, b: T): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any?>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
internal inline fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
