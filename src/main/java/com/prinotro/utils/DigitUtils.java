/*
 * Signs byte data with an RSA private key read from a JKS keystore and verifies such signatures
 * against the public key in an X.509 certificate file, both using MD5withRSA. It also verifies DSA
 * signatures where the key and the signature arrive as hex strings. The helper that reshapes reply
 * XML prefixes it with a transaction code before handing it to the RSA verifier. Every failure is
 * printed and turned into a null or false result, so callers never see an exception.
 */
package com.prinotro.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;

import org.apache.log4j.Logger;

 public class DigitUtils {
 
    /**
     * Used only by returnDigit; the other methods print stack traces instead.
     */
    private static Logger logger = Logger.getLogger(DigitUtils.class);
    /**
     * The keystore password also unlocks the key entry under alias. The signature is returned as
     * text from the package's Base64 helper, and null comes back on any failure, such as a missing
     * file, a wrong password or an unknown alias.
     */
    public static String sig(byte[] sigText,
    		 String KeyPassword,String KeyStorePath,String alias) {
    	String encodeStr=null;
        try {
            /** 构建密钥库 */
            KeyStore ks = KeyStore.getInstance("JKS");
            /** 用装载了私钥和证书的密钥库文件初始化密钥库 */
            FileInputStream ksfis = new FileInputStream(KeyStorePath); //密钥库文件路径
            BufferedInputStream ksbufin = new BufferedInputStream(ksfis);
            // Copies the password into the char array that both KeyStore.load and getKey need.
            char[] kpass = new char[KeyPassword.length()];
            for (int i = 0; i < KeyPassword.length(); i++) {
                kpass[i] = KeyPassword.charAt(i);
            }
            /** 此处密钥库密码 */
            try {
                // The keystore must be loaded before getKey is called; the finally block closes
                // the stream even when load fails.
                ks.load(ksbufin, kpass);
            } finally {
                ksbufin.close();
            }
             /** 取出私钥 */
            PrivateKey priv = (PrivateKey) ks.getKey(alias, kpass);
            // Must match the algorithm veriSig uses, or every verification returns false.
            Signature rsa = Signature.getInstance("MD5withRSA");
            rsa.initSign(priv);
            rsa.update(sigText);
            byte[] sig = rsa.sign();
            encodeStr= Base64.encryptBASE64(sig);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return encodeStr;
    }
 
 
    /**
     * publicKeyPath names a certificate file, not a raw key. Returns false on any exception as
     * well as on a mismatch.
     */
    public static boolean veriSig( byte[] updateData,
           byte[] sigedText,String publicKeyPath) {
        boolean verifies = false;
        try {
           CertificateFactory certificatefactory=CertificateFactory.getInstance("X.509"); 
           FileInputStream fin=new FileInputStream(publicKeyPath); 
           X509Certificate  certificate;
           try {
               certificate=(X509Certificate)certificatefactory.generateCertificate(fin); 
           } finally {
               fin.close();
           }
           PublicKey pub =certificate.getPublicKey();
           // Prints the encoded public key to standard output on every call.
           System.out.println("qqq:"+ Base64.encryptBASE64(pub.getEncoded()));
           Signature rsa = Signature.getInstance("MD5withRSA");
            rsa.initVerify(pub);
            rsa.update(updateData);
            verifies = rsa.verify(sigedText);
            if(verifies){
                System.out.println("蓝鲸平台返回信息校验成功!");
            }else{
            	System.out.println("蓝鲸平台返回信息校验失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verifies;
    }
    
    
    public static void createKeyPairs() throws Exception {
        

    }
    /**
     * Demonstrates a round trip: it signs a sample reply prefixed with the code "000", as
     * returnDigit builds it, then decodes the signature and checks it against a certificate.
     */
    public static void main(String[] args) {
    	
    	String xml="000<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
				"<msg><head transcode=\"000\" partnerid=\"14\" version=\"1.0\" time=\"2011041101802169\"/><body><msg errorCode=\"9015\" msg=\"订单不存在\"/></body></msg>";
    	String signature = sig(xml.getBytes(),"KEYSTORE_PASSWORD", "d://zchTest20130124.keystore", "zchTest20130124");
       byte[] sigedText=null;
       try {
           sigedText=Base64.decryptBASE64(signature);
       } catch (IOException e) {
           e.printStackTrace();
       }
        System.out.println("siger------"+signature);
        veriSig(xml.getBytes(), sigedText, "d://zzctest_public.cer");
	}

	/**
	 * 返回参数校验签名(使用公钥的场景)
	 * @param transCode 交易码
	 * @param xml 返回报文
	 * @param signature 签名数据
	 * @param publicKeyPath 公钥证书路径
	 * @return
	 */
	public static boolean returnDigit(String transCode, String xml ,byte[] signature,String publicKeyPath) {

		// Inserts a line break right after "?>". For example, "<?xml ...?><msg/>" becomes "<?xml
		// ...?>\n<msg/>". If "?>" is absent, indexOf gives -1 + 2 = 1, so the break lands after
		// the first character.
		String x1 = xml.substring(0, xml.indexOf("?>") + 2);
		String x2 = xml.substring(xml.indexOf("?>") + 2);
		xml = x1 + "\n" + x2;
		/**
		 * 签名校验
		 */
		String signStr = transCode + xml;
		
		boolean sign = false;

		try {
			// getBytes uses the platform default charset, so the bytes match the signer's only if
			// both sides share that charset.
			sign = veriSig(signStr.getBytes(), signature, publicKeyPath);
		} catch (Exception e) {
			logger.error("加密错误：" + e.getMessage());
			e.printStackTrace();
		}
		return sign;
	}
	/**
	 * publickey is a hex-encoded X.509 DSA key and bytes is a hex-encoded signature. content is
	 * encoded with the default charset, and any exception yields false.
	 */
	public static boolean verifier(String publickey, String content,
			String bytes) {
		try {
			X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(
					hexToBytes(publickey));
			KeyFactory keyFactory = KeyFactory.getInstance("DSA");
			PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
			Signature verifier = Signature.getInstance("dsa");
			verifier.initVerify(pubKey);
			verifier.update(content.getBytes());
			byte[] bs = hexToBytes(bytes);
			return verifier.verify(bs);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Null input or input shorter than 2 characters gives null. An odd trailing character is
	 * dropped. For example, "0aFF" becomes {10, -1}, because parseInt gives 255 and the byte cast
	 * turns it into -1. A non-hex pair throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String str) {
		if (str == null)
			return null;
		if (str.length() < 2)
			return null;
		else {
			int len = str.length() / 2;
			byte[] buffer = new byte[len];
			for (int i = 0; i < len; i++) {
				buffer[i] = (byte) Integer.parseInt(
						str.substring(i * 2, i * 2 + 2), 16);
			}
			return buffer;
		}

	}

	
 
}
