/*
 * Checks DigitUtils signing and verification. An RSA key made with the JDK keytool does the
 * signing and its exported certificate does the verifying, while a DSA key pair made in code
 * exercises the hex-based verifier.
 */
package com.prinotro.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;

public class DigitUtilsTest {

	private static void keytool(String... args) throws Exception {
		String[] cmd = new String[args.length + 1];
		cmd[0] = System.getProperty("java.home") + "/bin/keytool";
		System.arraycopy(args, 0, cmd, 1, args.length);
		// Runs keytool from the running JDK's bin folder, sharing this console, and fails unless
		// it exits with 0.
		assertTrue(new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0);
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	@Test
	public void rsaSignatureWithKeystoreAndCertificate() throws Exception {
		File dir = Files.createTempDirectory("digit").toFile();
		String ks = new File(dir, "test.keystore").getPath();
		String cer = new File(dir, "test.cer").getPath();
		// Creates a JKS keystore holding one 2048-bit RSA key under the alias partner; the
		// certificate exported next carries its public key.
		keytool("-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "partner", "-dname", "CN=partner",
				"-storetype", "JKS", "-keystore", ks, "-storepass", "secret1", "-keypass", "secret1");
		keytool("-exportcert", "-alias", "partner", "-keystore", ks, "-storepass", "secret1", "-file", cer);

		String text = "000<msg errorCode=\"9015\"/>";
		String sig = DigitUtils.sig(text.getBytes(), "secret1", ks, "partner");
		assertTrue(DigitUtils.veriSig(text.getBytes(), Base64.decryptBASE64(sig), cer));
		// One extra trailing space must fail verification, and a wrong store password gives null
		// instead of an exception.
		assertFalse(DigitUtils.veriSig((text + " ").getBytes(), Base64.decryptBASE64(sig), cer));
		assertNull(DigitUtils.sig(text.getBytes(), "wrong", ks, "partner"));

		// returnDigit 在 "?>" 后补一个换行再校验 交易码+报文
		String xml = "<?xml version=\"1.0\"?><msg/>";
		byte[] signed = Base64.decryptBASE64(DigitUtils.sig(("101<?xml version=\"1.0\"?>\n<msg/>").getBytes(), "secret1", ks, "partner"));
		assertTrue(DigitUtils.returnDigit("101", xml, signed, cer));
		// The same signature fails once the transaction code changes, because the code is part of
		// the signed bytes.
		assertFalse(DigitUtils.returnDigit("102", xml, signed, cer));
	}

	@Test
	public void dsaVerifierWithHexKey() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("DSA");
		gen.initialize(1024);
		KeyPair pair = gen.generateKeyPair();
		// JCA looks up algorithm names without regard to case, so "dsa" finds DSA.
		Signature signer = Signature.getInstance("dsa");
		signer.initSign(pair.getPrivate());
		signer.update("content".getBytes());
		String sign = hex(signer.sign());
		// The public key is passed as hex of its X.509 encoding, the form that getEncoded returns.
		String publicKey = hex(pair.getPublic().getEncoded());
		assertTrue(DigitUtils.verifier(publicKey, "content", sign));
		assertFalse(DigitUtils.verifier(publicKey, "tampered", sign));
		// A hex string of odd length cannot form whole bytes, so it gives null.
		assertNull(DigitUtils.hexToBytes("a"));
	}
}
