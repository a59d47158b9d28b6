/*
 * Holds seven values, a Drawable, an h_2, an Int, an optional cache key, an optional string and
 * two flags, as an i_2. equals and hashCode use all seven fields.
 */
package j6

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

class n_2(
    override val a: Drawable,
    override val b: h_2,
    val c: Int,
    val d: MemoryCache.Key?,
    val e: String?,
    val f: Boolean,
    val g: Boolean,
) : i_2() {

    /**
     * Drawables are compared with their own equals.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other is n_2 -> {
            a == other.a &&
            b == other.b &&
            c == other.c &&
            d == other.d &&
            e == other.e &&
            f == other.f &&
            g == other.g

        }
        else -> false
    }

    /**
     * Uses the 31-multiplier pattern over the same fields as equals, so equal objects hash alike.
     * A null d or e hashes to 0 through Kotlin's Any?.hashCode().
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        result = 31 * result + e.hashCode()
        result = 31 * result + f.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }
}
