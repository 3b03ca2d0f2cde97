/*
 * Immutable two-value holder; equality compares both members with Guava's null-tolerant
 * Objects.equal, and the hash XORs the members' hashes, with null counted as 0.
 */
package com.ellaro.rosie.model

import com.google.common.base.Objects

class Pair<F, S>(val first: F, val second: S) {

    companion object {
        fun <A, B> create(a: A, b: B): Pair<A, B> {
            return Pair(a, b)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Pair<*, *>) {
            return Objects.equal(other.first, first) && Objects.equal(other.second, second)
        }
        return false
    }

    /**
     * XOR makes Pair(a, b) and Pair(b, a) hash alike, and Pair(x, x) hashes to 0.
     */
    override fun hashCode(): Int {
        return (if ((first == null)) 0 else first.hashCode()) xor
                (if ((second == null)) 0 else second.hashCode())
    }

    override fun toString(): String {
        return "Pair{" +
                "key=" + first +
                ", value=" + second +
                '}'
    }
}
