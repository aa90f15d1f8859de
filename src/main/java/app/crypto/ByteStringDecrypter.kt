package app.crypto

import codec.Base64Decoder

object ByteStringDecrypter {
    /** Base64-decodes [data] and decrypts the result with [key]. */
    @JvmStatic
    fun decryptToString(data: ByteArray, key: Int): String {
        val decoded = Base64Decoder.decode(data, 0)
        // Decryption runs on the decoded bytes, so decoding must come first.
        return KeyedDecryptor.decrypt(decoded, key)
    }

    /** The hidden-string decoder is not part of this project: every call gives "". */
    @JvmStatic
    fun decrypt(data: ByteArray, key: Int): String = ""

    /** The hidden-string decoder is not part of this project: every call gives "". */
    @JvmStatic
    fun decode(data: ByteArray, key: Int): String = ""
}
