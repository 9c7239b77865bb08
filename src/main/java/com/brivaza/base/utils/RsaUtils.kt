/*
 * Encrypts with an RSA public key and decrypts with an RSA private key, using ECB mode with PKCS#1
 * v1.5 padding. The public key must be X.509 SubjectPublicKeyInfo bytes and the private key PKCS#8
 * bytes. Both methods catch any exception, print its stack trace and return null, so callers must
 * treat null as failure.
 */
package com.brivaza.base.utils

import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {

    /**
     * With PKCS#1 padding, one doFinal call takes at most the key size in bytes minus 11, so a
     * 2048-bit key accepts up to 245 bytes.
     */
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    private val random: SecureRandom = SecureRandom()

    /**
     * 解密函数
     * @param data 需要解密的数据
     * @param keyBytes 私钥数据
     * @return 解密后的数据
     */
    @JvmStatic
    fun decrypt(data: ByteArray?, keyBytes: ByteArray?): ByteArray? {
        var result: ByteArray? = null
        try {
            //第一步：获取密钥
            val x509PrivateKey =
                PKCS8EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            // Bytes that are not a PKCS#8 RSA key throw here, and the catch turns that into a null
            // result.
            val privateKey =
                keyFactory.generatePrivate(x509PrivateKey)
            //第二步，实例化Cipher对象，指定加密算法
            val cipher = Cipher.getInstance(TRANSFORMATION)
            //第三步：用私钥初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            //第四步：解密数据
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //第五步：返回解密后的数据
        return result
    }

    /**
     * 加密函数
     * @param data 需要加密的数据
     * @param keyBytes 公钥数据
     * @return 加密后的数据
     */
    @JvmStatic
    fun encrypt(data: ByteArray?, keyBytes: ByteArray?): ByteArray? {
        var result: ByteArray? = null
        try {
            //第一步：获取密钥
            val x509PrivateKey =
                X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey =
                keyFactory.generatePublic(x509PrivateKey)
            //第二步：实例化Cipher对象
            val cipher: Cipher =
                Cipher.getInstance(TRANSFORMATION, BouncyCastleProvider())
            //第三步：初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, publicKey, random)
            //第四步：开始加密数据
            result = cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


}
