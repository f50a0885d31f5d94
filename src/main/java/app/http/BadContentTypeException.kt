/*
 * Exception whose message includes the Content-Type value that was rejected.
 */
package app.http

class BadContentTypeException(value: String) : Exception("Bad Content-Type format: $value")
