/*
 * Singleton comparator that swaps the arguments to compareTo for descending order; reversed
 * returns the natural-order singleton.
 */
package comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
