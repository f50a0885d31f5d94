// Stand-in for the HMAC library's signer (mac.HmacSigner, not served here): signs with the JDK's
// javax.crypto.Mac.
package mac

import hmac.Hmac
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HmacSigner(private val source: Hmac.KeySource) {
    fun doFinal(data: ByteArray): ByteArray {
        val algorithm = "Hmac" + source.digest.algorithm
        return Mac.getInstance(algorithm).run {
            init(SecretKeySpec(source.key, algorithm))
            doFinal(data)
        }
    }
}
