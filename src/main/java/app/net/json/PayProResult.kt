package app.net.json

import kotlinx.serialization.Serializable

/**
 * The payment server's answer to an order (AccountManager.requestPayment): its result's data holds
 * the URL of the payment code the pay screen shows (DragDropImporter, SetSelectionAction).
 */
@Serializable
class PayProResult(var result: Result? = null) {
    /**
     * Every level is nullable with a null default, so a reply that lacks result, data or codeUrl
     * still decodes.
     */
    @Serializable
    class Result(var data: Data? = null)

    @Serializable
    class Data(var codeUrl: String? = null)
}
