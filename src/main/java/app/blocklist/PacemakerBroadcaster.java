/*
 * Everything happens inside the constructor. It reads the screen-priority profile and device info
 * from AppSettings, wraps them in a JsonPayload, and encrypts the JSON text with a freshly
 * generated 16-byte IV. It then sends the ciphertext, the IV and one further value as extras on a
 * single broadcast. The arguments for CipherHelper.create are rebuilt at run time from keyBytes by
 * decodeString, and the object keeps no state of its own afterwards.
 */
package app.blocklist;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;

public class PacemakerBroadcaster {

	private final static String logTag = PacemakerBroadcaster.class.getSimpleName();

	/**
	 * This table serves two purposes: decodeString reads it as a run of deltas, and the
	 * constructor indexes entries 28 and 38 to get decodeString's arguments. Altering any entry
	 * changes the decoded strings.
	 */
	private static final byte[] keyBytes = { 37, 111, 100, -46, 35, -48, 52, -68, 20, 18, 25, 6, -46, 50, -34, 20, 19,
	        -17, 10, -57, 68, -19, 18, -42, 13, -11, -8, 11, 0, -1, 0, 27, 5, 9, -11, -39, 34, -3, 1, 2, -12, -3, 35,
	        -66, 2, 19, -11, 10, 11, 23 };

	private static int seed = 88;

	// Rebuilds an obfuscated string from the embedded byte table.
	private static String decodeString(int start, byte divisor, short col) {
		byte[] keyData = keyBytes;
		// The start offset in the table is 23 * divisor + 4, and the first output byte is 85 - 7 *
		// col. Each later byte is the previous one plus the next table entry minus 1, with the
		// result cast to byte. The loop reads stringLength - 1 entries from stringStart, so that
		// range must stay inside keyBytes.
		int stringStart = 23 * divisor + 4;
		int value = 85 - (7 * col);
		int i = -1;
		int stringLength = start * 2 + 24;
		byte[] data = new byte[stringLength];
		int last = stringLength - 1;
		int offset;
		if (keyData == null) {
			offset = stringStart;
			offset++;
			value = stringStart + value - 1;
		} else {
			offset = stringStart;
		}

		while (true) {
			i++;
			data[i] = (byte) value;
			if (i == last) {
				// The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
				// byte into one char, using that byte as the char's low 8 bits.
				return new String(data, 0);
			}
			byte delta = keyData[offset];
			offset++;
			value = delta + value - 1;
		}
	}

	public PacemakerBroadcaster(Context context) {
		/* Profile Object */
		ProfileSettings profileObject = AppSettings.getInstance(context).getPriorityState().getScreenPriority();

		DeviceInfo deviceInfo = AppSettings.getInstance(context).getSearchHolder().getDeviceInfo();

		JsonPayload json = new JsonPayload();
		json.setProfile(profileObject);
		json.setDeviceInfo(deviceInfo);

		SecureRandom random = new SecureRandom();
        // A new random IV is made for every broadcast and sent alongside the ciphertext as the
        // second extra.
        byte[] iv = new byte[16];
        random.nextBytes(iv);

        CipherHelper cipher = CipherHelper.create(decodeString(keyBytes[28], keyBytes[28], keyBytes[28]).intern(), decodeString(keyBytes[28], keyBytes[38], keyBytes[38]).intern().getBytes(), iv);
        byte [] encryptedJson = cipher.encrypt(JsonPayload.toJson(json).toString().getBytes());

		Intent intent = new Intent();
		intent.setAction("com.calldorado.android.intent.PACEMAKER");

		intent.putExtra("CALLDORADO_PACKAGES_EXTRA", encryptedJson);
		intent.putExtra("CALLDORADO_PACKAGES_EXTRA_2", iv);
		// Unlike the first extra, this third extra is taken straight from the search holder and is
		// not encrypted.
		intent.putExtra("CALLDORADO_PACKAGES_EXTRA_3", AppSettings.getInstance(context).getSearchHolder().getPackagesExtraValue());

		AppLogger.log(logTag, "*****************Broadcasting prio change********************");
		context.sendBroadcast(intent);
	}
}
