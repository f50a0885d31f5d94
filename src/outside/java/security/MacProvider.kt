/*
 * Provides a single HmacSHA1 Mac service whose instance is a key source that can be taken only
 * once. getService checks the type, the algorithm, and that the source is still present, then
 * builds a MacService. The service's newInstance returns the key source itself and nulls the field
 * under the provider's lock, so any later request fails.
 */
package security

import java.security.NoSuchAlgorithmException
import java.security.Provider
import crypto.MacEngine

class MacProvider(
    @Volatile var keySource: MacEngine.KeySource?,
) : Provider("KC", 0.0, "") {

    val algorithm: String = "HmacSHA1"

    override fun getService(type: String?, algorithm: String?): Service? {
        synchronized(this) {
            // Unsupported or exhausted requests throw instead of returning null.
            if (type != "Mac" || algorithm != this.algorithm || keySource == null)
                throw NoSuchAlgorithmException("type[$type] and algorithm[$algorithm] not supported")

            return MacService()
        }
    }

    inner class MacService : Provider.Service(
        this@MacProvider,
        "Mac",
        this@MacProvider.algorithm,
        "",
        null,
        null
    ) {
        // Hands out the key source once; later requests fail.
        override fun newInstance(param: Any?): Any? {
            var ks: MacEngine.KeySource?
            synchronized(this@MacProvider) {
                ks = keySource ?: throw NoSuchAlgorithmException("algorithm[$algorithm] not supported")
                keySource = null
            }
            return ks
        }
    }


    companion object {
        const val defaultFlags = 0
    }
}
