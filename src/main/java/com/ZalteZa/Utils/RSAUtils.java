/*
 * Loads an RSA public key from PEM text and encrypts a small byte array with it. loadPublicKey
 * must run first, and its key is then passed to encryptData.
 */
package com.ZalteZa.Utils;

import android.util.Base64;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the sign-in password: the server's public key from a PEM file, and PKCS#1 v1.5
 * encryption with it.
 */
public class RSAUtils {

    public static PublicKey loadPublicKey(InputStream in) throws GeneralSecurityException {
        // Every "-----BEGIN ...-----" and "-----END ...-----" armour line is removed, leaving only
        // the base64 body, which decodes to an X.509 SubjectPublicKeyInfo structure.
        String pem = new String(ConvertUtils.inputStream2Bytes(in), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(pem, Base64.DEFAULT)));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        // With PKCS#1 v1.5 padding the input can be at most the key size in bytes minus 11. For a
        // 2048-bit key that is 245 bytes, and the output is always 256 bytes. Longer data makes
        // doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
