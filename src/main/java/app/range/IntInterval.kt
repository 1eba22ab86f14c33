/*
 * Models a closed step-one integer range whose empty instances all compare equal, and which prints
 * as first..last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.range

class IntInterval(start: Int, end: Int) : IntProgression(start, end, 1) {
    val start: Int? get() = first
    val endInclusive: Int? get() = last
    override fun isEmpty(): Boolean = first > last
    override fun equals(other: Any?) = other is IntInterval &&(isEmpty() && other.isEmpty() ||first == other.first &&last == other.last)
    /**
     * 2..5 hashes to 2*31+5 = 67, and every empty range hashes to -1.
     */
    override fun hashCode() = if(isEmpty()) -1 else first * 31 + last
    override fun toString() = "$first..$last"
    companion object {
        val EMPTY = IntInterval(1, 0)
    }
}
