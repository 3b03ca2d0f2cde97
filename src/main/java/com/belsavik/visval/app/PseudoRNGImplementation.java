package com.belsavik.visval.app;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A PRNG implementation that uses only AES and XOR operations.
 *
 * Its state can be stirred with arbitrary seed data.
 */
public class PseudoRNGImplementation implements IPseudoRNG {

	public static final byte[] NO_BYTES = new byte[0];

	public final byte[] RNG_VECTOR = new byte[16];

	public byte[] aesKey;
	public byte[] aesIV;
	public Cipher aes;

	public PseudoRNGImplementation() {
	}

	@Override
	public final void init() {

		aesKey = new byte[32];
		aesIV = new byte[16];

		SecretKeySpec aesKeySpec = new SecretKeySpec(aesKey, "AES");

		try {
			aes = Cipher.getInstance("AES/ECB/NoPadding");
			aes.init(Cipher.ENCRYPT_MODE, aesKeySpec);
		} catch (InvalidKeyException e) {
			throw new IllegalStateException(
					"Could not initialise RNG - have you patched Java with the JCE Unlimited Strength Jurisdiction Policy Files to allow full strength crypto?",
					e);
		} catch (

		Exception e) {
			throw new IllegalStateException("Could not initialise RNG", e);
		}
	}

	@Override
	public final void stirRand(byte[] seedData) {
		for (int i = 0; i < seedData.length; ++i) {
			aesIV[i] ^= seedData[i];
		}
		// refill the stored key bytes with generator output
		nextRand(aesKey, 0, aesKey.length);
	}

	public final void nextRand(final byte[] dest, int offset, int length) {
		for (int i = offset; i < offset + length; i += 16) {
			zeroArray(RNG_VECTOR);
			processBlockAesOnSelfWithPreMutation(RNG_VECTOR, NO_BYTES);
			processBlockAesOnSelfWithPreMutation(aesIV, RNG_VECTOR);
			System.arraycopy(aesIV, 0, dest, i, Math.min(16, offset + length - i));
			processBlockAesOnSelfWithPreMutation(aesIV, RNG_VECTOR);
		}
	}

	@Override
	public final int nextRand() {
		byte[] num = new byte[4];
		nextRand(num, 0, 4);

		int value = 0;
		for (int i = 0; i < 4; i++) {
			int shift = i * 8;
			int unsignedVal = (num[i] & 0xff) << shift;
			value |= unsignedVal;
		}

		return value;
	}

	public final void processBlockAesOnSelfWithPreMutation(byte[] data, byte[] preMutation) {

		for (int i = 0; i < preMutation.length; ++i) {
			data[i] ^= preMutation[i];
		}

		try {
			// Encrypts in place
			aes.doFinal(data, 0, 16, data, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets all elements of an array to zero.
	 */
	public static final void zeroArray(byte[] ptr) {
		for (int i = ptr.length; i-- != 0;) {
			ptr[i] = 0;
		}
	}

}
