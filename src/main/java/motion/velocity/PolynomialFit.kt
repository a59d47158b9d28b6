/*
 * Polynomial fit result: the coefficient list and a confidence. The velocity tracker reads index 1
 * as velocity.
 */
package motion.velocity

data class PolynomialFit(val coefficients: List<Float>, val confidence: Float)
