/*
 * Static hashing, request signing, AES and hex helpers. signRequest chains md5 and sha256 over the
 * request text and SALT. aesEncrypt and aesDecrypt share deriveKey, so the same key string gives
 * the same 128-bit key, and they carry ciphertext as uppercase hex through bytesToHex and
 * hexToBytes.
 */
package cn.talvirix.sse309.hdd.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    /**
     * Mixed into both the first MD5 input and the SHA-256 input of signRequest, so changing it
     * changes every signature.
     */
    private static String SALT = "YOUR_SIGNING_SALT";
    public static String md5(String plainText) {
        String rs=null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");	
            md.update(plainText.getBytes());
            rs = digestToHex(md);
        } catch (Exception e) { }
        return rs;
    }
    
    /**
     * Writes each digest byte as two lowercase hex digits, high nibble first, so an MD5 digest
     * becomes 32 characters; calling digest() also resets md.
     */
    private static String digestToHex(MessageDigest md) {
        StringBuilder buf = new StringBuilder();
        for (byte b : md.digest()) {
            buf.append(Integer.toHexString((b >> 4) & 0xf));
            buf.append(Integer.toHexString(b & 0xf));
        }
        return buf.toString();
    }
    
    private static String digestToShortHex(MessageDigest md) {
        StringBuilder buf = new StringBuilder();
        for (byte b : md.digest()) {
            buf.append(Integer.toHexString((b >> 4) & 0xf));
            buf.append(Integer.toHexString(b & 0xf));
        }
        // Keeps hex characters 8 to 23, that is 16 characters covering digest bytes 4 through 11.
        return buf.substring(8, 24).toString();
    }

	public static String sha256(String plainText) {
		MessageDigest md = null;
		try {
			md=MessageDigest.getInstance("SHA-256");
			md.reset();
			md.update(plainText.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        byte[] result=md.digest();
        StringBuffer buf = new StringBuffer();
        final int batch=256;
        for (int i = 0; i < result.length; i++) {
            // Adding 256 forces a three-digit hex value and substring(1) drops the leading 1, so
            // byte 0x0a gives 266, "10a", then "0a" with its zero kept.
            buf.append(Integer.toString((result[i] & 0xff) + batch, 16).substring(1));
        }
        return buf.toString();
	}

    public static String signRequest(String requestJson) {
        StringBuilder builder = new StringBuilder();
        // For a 10-character request this hashes SALT + json + "012", the next line hashes json +
        // "0xa", and the result is the SHA-256 hex of both 32-character MD5 strings followed by
        // SALT.
        builder.append(CryptoUtils.md5(SALT + requestJson + octalLiteral(requestJson.length())));
        builder.append(CryptoUtils.md5(requestJson + hexLiteral(requestJson.length())));
        builder.append(SALT);
        String shaOfTwoMD5 = CryptoUtils.sha256(builder.toString());
        return shaOfTwoMD5;
    }

    private static String hexLiteral(int n) {
        return "0x" + Integer.toHexString(n);
    }

    private static String octalLiteral(int n) {
        return "0" + Integer.toOctalString(n);
    }

    // 通过秘钥字符串对要加密的数据进行加密
    public static String aesEncrypt(String cryptKey, String data) throws Exception {
        byte[] byteKey = deriveKey(cryptKey.getBytes());
        byte[] result = encryptAes(byteKey, data.getBytes());
        return bytesToHex(result);
    }

    public static String aesDecrypt(String cryptKey, String data) throws Exception {
        byte[] byteKey = deriveKey(cryptKey.getBytes());
        byte[] result = decryptAes(byteKey, hexToBytes(data));
        return new String(result);
    }

    /**
     * Hashes the seed with SHA-1, hashes that 20-byte result again and keeps its first 16 bytes as
     * the AES key, so equal key strings always give equal keys.
     */
    private static byte[] deriveKey(byte[] seed) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] state = sha1.digest(seed);
        // 由种子确定性地生成128位秘钥
        return Arrays.copyOf(sha1.digest(state), 16);
    }


    private static byte[] encryptAes(byte[] byteKey, byte[] data) throws Exception {
        SecretKeySpec key = new SecretKeySpec(byteKey, "AES");
        // Plain "AES" leaves mode and padding to the provider's default, so encryption and
        // decryption must run with the same default.
        Cipher cipher = Cipher.getInstance("AES");// 创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
        return cipher.doFinal(data);
    }

    private static byte[] decryptAes(byte[] byteKey, byte[] data) throws Exception {
        SecretKeySpec key = new SecretKeySpec(byteKey, "AES");
        // 创建密码器
        Cipher cipher = Cipher.getInstance("AES");
        // 初始化
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static String stringToHex(String srcStr) {
        return bytesToHex(srcStr.getBytes());
    }

    public static String hexToString(String hexStr) {
        byte[] bin = hexToBytes(hexStr);
        return new String(bin);
    }


    public static byte[] hexToBytes(String hexStr) {
        // Two characters make one byte; an odd trailing character is ignored, and either letter
        // case parses. For "FF", Integer.valueOf gives 255 and byteValue wraps it to -1.
        byte[] nBytes = new byte[hexStr.length() / 2];

        for (int i = 0; i < nBytes.length; i++) {
            nBytes[i] = Integer.valueOf(hexStr.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        return nBytes;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes != null) {
            StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);

            for (int i = 0; i < bytes.length; i++) {
                appendHexByte(stringBuffer, bytes[i]);
            }
            return stringBuffer.toString();
        } else {
            return "";
        }
    }

    /**
     * Uses uppercase digits, unlike the lowercase output of the digest helpers.
     */
    private static void appendHexByte(StringBuffer stringBuffer, byte nByte) {
        final String HEX_DIGITS = "0123456789ABCDEF";
        stringBuffer.append(HEX_DIGITS.charAt((nByte >> 4) & 0x0F));
        stringBuffer.append(HEX_DIGITS.charAt(nByte & 0x0F));
    }

}
