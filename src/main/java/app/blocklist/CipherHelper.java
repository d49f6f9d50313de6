/*
 * Wraps a single javax.crypto Cipher that is set up once in encrypt mode. create takes the key
 * algorithm from the part of the transformation before the first "/", so "AES/CBC/PKCS5Padding"
 * gives "AES". Both methods turn checked security errors into IllegalStateException.
 */
package app.blocklist;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts with the javax.crypto transformation, key and IV it is given.
 */
public final class CipherHelper {
    private final Cipher cipher;

    private CipherHelper(Cipher cipher) {
        this.cipher = cipher;
    }

    public static CipherHelper create(String transformation, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            String algorithm = transformation.split("/")[0];
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm), new IvParameterSpec(iv));
            return new CipherHelper(cipher);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(byte[] data) {
        try {
            // doFinal resets the cipher to its initialized state, so later calls reuse the same
            // key and IV.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
