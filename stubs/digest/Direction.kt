// Stand-in for the digest choice of the HMAC library that Utils.android.kt signs with (digest.Direction,
// not served here): the digest is SHA-1, as its caller _hmacSHA1 says. The JDK computes it.
package digest

class Direction {
    val algorithm = "SHA1"
}
