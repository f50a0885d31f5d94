// Stand-in for the HMAC library's key holder (hmac.Hmac.KeySource, not served here): the key bytes
// and the digest to sign with.
package hmac

import digest.Direction

class Hmac {
    class KeySource(val key: ByteArray, val digest: Direction)
}
