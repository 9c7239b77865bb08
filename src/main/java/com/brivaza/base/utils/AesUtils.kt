/*
 * Encrypts and decrypts byte arrays and strings with AES in CBC mode with PKCS5 padding, using the
 * IV built from IV_STRING. Each public overload first builds a SecretKey, either derived from a
 * password string by genKey(String) or taken straight from raw bytes. It then passes the key to
 * the private encrypt or decrypt, which gets a newly initialised Cipher from genCipher and runs
 * doFinal. The string overloads add a text layer: plaintext is UTF-8, and ciphertext passes
 * through ByteEncoder or ByteDecoder.
 */
package com.brivaza.base.utils

import codec.ByteDecoder
import codec.ByteEncoder

import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * @Description:Android端 Aes加解密相关工具
 */
object AesUtils {
    /**
     * iv 向量
     */
    private const val IV_STRING = "a-ff-byte-030340"

    /**
     * 生成秘钥
     */
    private fun genKey(password: String): SecretKey {
        // The key is the second 16 bytes of the md5 string XORed with its first 16, e.g. key[0] =
        // raw[16] xor raw[0]; copyOfRange throws if the string encodes to fewer than 32 bytes.
        val md5: String = password.md5()
        val pwdRawByte: ByteArray = md5.toByteArray()
        var pwdByte: ByteArray = pwdRawByte.copyOfRange(16, 32)
        for (i: Int in pwdByte.indices) {
            pwdByte[i] = (pwdByte[i].toInt() xor pwdRawByte[i].toInt()).toByte()
        }
        return genKey(pwdByte)
    }

    /**
     * 生成秘钥
     */
    private fun genKey(keyBytes: ByteArray): SecretKey {
        // An empty array makes SecretKeySpec throw IllegalArgumentException before any try is
        // reached, while a non-empty length AES rejects fails later in cipher.init and ends as
        // null.
        return SecretKeySpec(keyBytes, "AES")
    }

    /**
     * 得到Cipher对象
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    private fun genCipher(key: SecretKey, mode: Int): Cipher? {
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv: ByteArray = IV_STRING.toByteArray()
        val ivSpec: AlgorithmParameterSpec = IvParameterSpec(iv) //设置向量
        cipher.init(mode, key, ivSpec) //设置生成模式及向量
        return cipher
    }

    /**
     * 加密
     */
    @JvmStatic
    private fun encrypt(data: ByteArray, key: SecretKey): ByteArray? {
        return try {
            val cipher: Cipher? = genCipher(key, Cipher.ENCRYPT_MODE)
            cipher?.doFinal(data)
        } catch (e: Exception) {
            // Any failure, such as InvalidKeyException for a bad key length, is printed and
            // reported as null.
            e.printStackTrace()
            null
        }
    }

    /**
     * 解密
     */
    private fun decrypt(data: ByteArray?, key: SecretKey): ByteArray? {
        if (data == null) {
            return null
        }
        return try {
            val cipher: Cipher? = genCipher(key, Cipher.DECRYPT_MODE)
            // A wrong key or damaged ciphertext usually fails the padding check in doFinal, which
            // lands here and yields null.
            cipher?.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Aes 加密
     *
     * @param data     待加密数据
     * @param password 密码
     * @return 加密后密文
     */
    @JvmStatic
    fun encrypt(data: ByteArray, password: String): ByteArray? {
        return encrypt(data, genKey(password))
    }

    /**
     * Aes 解密
     *
     * @param data     待解密密文
     * @param password 密码
     * @return 解密后数据
     */
    @JvmStatic
    fun decrypt(data: ByteArray?, password: String): ByteArray? {
        return decrypt(data, genKey(password))
    }

    /**
     * Aes 解密
     *
     * @param data     待解密密文
     * @param password 密码
     * @return 解密后数据
     */
    @JvmStatic
    fun decrypt(data: ByteArray?, password: ByteArray): ByteArray? {
        // The bytes are the AES key itself, so they must be 16, 24 or 32 bytes long; other
        // non-empty lengths give null.
        return decrypt(data, genKey(password))
    }

    /**
     * Aes 加密
     *
     * @param data     待加密数据
     * @param password 密码
     * @return 加密后密文
     */
    @JvmStatic
    fun encrypt(data: ByteArray, password: ByteArray): ByteArray? {
        return encrypt(data, genKey(password))
    }

    /**
     * Aes 加密
     *
     * @param content  待加密数据
     * @param password 密码
     * @return 加密后密文的编码
     */
    @JvmStatic
    fun encrypt(content: String, password: String): String? {
        return try {
            // Only this overload wraps key derivation and encoding in a try, so their exceptions
            // also become null here.
            encrypt(content.toByteArray(), password)
                ?.let { ByteEncoder.DEFAULT.encode(it) }
                ?.toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Aes 解密
     *
     * @param data     待解密密文的编码
     * @param password 密码
     * @return 解密后数据
     */
    @JvmStatic
    fun decrypt(data: String?, password: String): String? {
        return if (null == data) {
            null
        } else {
            // ISO_8859_1 maps each char up to U+00FF to one byte; with no try here, decoder or
            // key-derivation exceptions reach the caller.
            decrypt(
                ByteDecoder.DEFAULT.decode(data.toByteArray(StandardCharsets.ISO_8859_1)),
                password
            )?.toString(Charsets.UTF_8)
        }
    }
}
