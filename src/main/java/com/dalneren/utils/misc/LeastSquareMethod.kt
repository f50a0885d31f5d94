package com.dalneren.utils.misc

import kotlin.math.abs

/**
 * Fits a polynomial of degree [degree] to the points ([x], [y]) by least squares; [fit] gives y at
 * an x, [solve] the x (near the last point) where the polynomial takes a y.
 */
class LeastSquareMethod(private val x: DoubleArray, private val y: DoubleArray, degree: Int) {
    /** The coefficients, lowest power first. */
    val coefficient: DoubleArray

    init {
        // n coefficients for degree d: a line (degree 1) has 2.
        val n = degree + 1
        // normal equations: sum(x^(i+j)) * c[j] = sum(x^i * y)
        val a = Array(n) { i -> DoubleArray(n) { j -> x.sumOf { Math.pow(it, (i + j).toDouble()) } } }
        val b = DoubleArray(n) { i -> x.indices.sumOf { Math.pow(x[it], i.toDouble()) * y[it] } }
        coefficient = gauss(a, b)
    }

    /**
     * Horner's rule from the highest power: coefficients [1, 2] give 1 + 2v.
     */
    fun fit(v: Double): Double = coefficient.foldRight(0.0) { c, acc -> acc * v + c }

    /** The x where the polynomial equals [v], by Newton's method from [startX]. */
    fun solve(v: Double, startX: Double = x.last()): Double {
        var xi = startX
        repeat(50) {
            // The derivative at xi; a zero slope ends the search at xi.
            val d = coefficient.indices.drop(1).sumOf { it * coefficient[it] * Math.pow(xi, (it - 1).toDouble()) }
            if (d == 0.0) return xi
            val next = xi - (fit(xi) - v) / d
            // Stops on a step under 1e-6, or after 50 steps with the last estimate.
            if (abs(next - xi) < 1e-6) return next
            xi = next
        }
        return xi
    }

    // Gaussian elimination with partial pivoting; a singular system gives zeros for the free terms
    private fun gauss(a: Array<DoubleArray>, b: DoubleArray): DoubleArray {
        val n = b.size
        for (col in 0 until n) {
            // The row with the largest value in this column is swapped up, so the division uses
            // the biggest pivot.
            val pivot = (col until n).maxByOrNull { abs(a[it][col]) } ?: col
            a[col] = a[pivot].also { a[pivot] = a[col] }
            b[col] = b[pivot].also { b[pivot] = b[col] }
            if (a[col][col] == 0.0) continue
            for (row in col + 1 until n) {
                val f = a[row][col] / a[col][col]
                for (k in col until n) a[row][k] -= f * a[col][k]
                b[row] -= f * b[col]
            }
        }
        val c = DoubleArray(n)
        for (row in n - 1 downTo 0) {
            // A zero pivot leaves its coefficient at 0.
            if (a[row][row] == 0.0) continue
            c[row] = (b[row] - (row + 1 until n).sumOf { a[row][it] * c[it] }) / a[row][row]
        }
        return c
    }
}
