// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package com.android.billingclient.api

class BillingResult() {
    var responseCode = 0
        private set
    var debugMessage = ""
        private set

    class Builder internal constructor() {
        private val result = BillingResult()

        fun setResponseCode(code: Int) = apply { result.responseCode = code }

        fun setDebugMessage(message: String) = apply { result.debugMessage = message }

        /**
         * Each call returns one shared object, unlike the real builder.
         */
        fun build() = result
    }

    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
