package crypto2;

/**
 * Base64 encoding and decoding with the standard alphabet
 * ("+" and "/") and "=" padding.
 */
public final class Base64Codec
{

	private static final int BITS_PER_BYTE = 8;

	private static final int BYTES_PER_UNENCODED_BLOCK = 3;
	private static final int BYTES_PER_ENCODED_BLOCK = 4;

	// Create arrays to hold the base64 characters and a
	// lookup for base64 chars
	public static final byte[] decodeTable = new byte[128];
	public static final char[] encodeTable = new char[64];

	// Populating the lookup and character arrays
	static
	{
		for (int i = 0; i < 128; i++)
		{
			decodeTable[i] = (byte) 0xff;
		}

		// 'A' is 0, 'B' is 1, etc
		// 65-90 == uppercase.
		for (int i = 'Z'; i >= 'A'; i--)
		{
			decodeTable[i] = (byte) (i - 'A');
		}
		// 97-122 == lowercase
		for (int i = 'z'; i >= 'a'; i--)
		{
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		// 48-57 == numbers 0-9
		for (int i = '9'; i >= '0'; i--)
		{
			decodeTable[i] = (byte) (i - '0' + 52);
		}

		// Plus is 43
		decodeTable['+'] = 62;
		// Slash is 47
		decodeTable['/'] = 63;

		// Populate the encode table
		for (int i = 0; i <= 25; i++)
		{
			encodeTable[i] = (char) ('A' + i);
		}

		for (int i = 0, j = 26; i <= 25; i++, j++)
		{
			encodeTable[j] = (char) ('a' + i);
		}

		for (int i = 0, k = 52; i <= 9; i++, k++)
		{
			encodeTable[k] = (char) ('0' + i);
		}
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * Returns whether or not the character is in the base 64 alphabet.
	 *
	 * @param c
	 *            The value to test
	 * @return <code>true</code> if the value is defined in the base 64
	 *         alphabet, <code>false</code> otherwise.
	 */
	public static boolean isBase64Char(char c)
	{
		return c < 128 && decodeTable[c] != -1;
	}

	/**
	 * Encodes binary data using the base64 algorithm.
	 *
	 * @param binaryData
	 *            Array containing binary data to encode.
	 * @return Base64 characters
	 */
	public static String encodeBase64(byte[] binaryData)
	{
		if (binaryData == null)
			return null;

		int lengthDataBits = binaryData.length * BITS_PER_BYTE;
		if (lengthDataBits == 0)
		{
			return "";
		}

		int fewerThan24bits = lengthDataBits % 24;
		int numberTriplets = lengthDataBits / 24;
		char encodedData[] = null;

		// If the data to encode is not a multiple of 3 bytes, there is an
		// 'odd' ending to the data
		if (fewerThan24bits != 0)
		{
			int nbrChars = 4 * (numberTriplets + 1);
			encodedData = new char[nbrChars];
		} else
		{
			int nbrChars = 4 * numberTriplets;
			encodedData = new char[nbrChars];
		}

		int encodedIndex = 0;
		int dataIndex = 0;

		// Encode 3-byte triplets
		for (int i = 0; i < numberTriplets; i++)
		{
			byte val1 = binaryData[dataIndex++];
			byte val2 = binaryData[dataIndex++];
			byte val3 = binaryData[dataIndex++];

			// mask higher order bits since byte is signed
			byte saveVal = (byte) (val2 & 0x0f);// save the value for val3
			byte val2Last2Bits = (byte) (val1 & 0x03);
			byte v1 = ((val1 & 0x80) == 0) ? (byte) (val1 >> 2)
					: (byte) ((val1) >> 2 ^ 0xc0);
			byte v2 = ((val2 & 0x80) == 0) ? (byte) (val2 >> 4)
					: (byte) ((val2) >> 4 ^ 0xf0);
			byte v3 = ((val3 & 0x80) == 0) ? (byte) (val3 >> 6)
					: (byte) ((val3) >> 6 ^ 0xfc);

			encodedData[encodedIndex++] = encodeTable[v1];
			encodedData[encodedIndex++] = encodeTable[v2 | (val2Last2Bits << 4)];
			encodedData[encodedIndex++] = encodeTable[(saveVal << 2) | v3];
			encodedData[encodedIndex++] = encodeTable[val3 & 0x3f];
		}

		// If there is an 'odd' number of bytes left
		if (fewerThan24bits == 8)
		{
			byte b1 = binaryData[dataIndex];
			byte val1Last2bits = (byte) (b1 & 0x03);
			byte v1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2)
					: (byte) ((b1) >> 2 ^ 0xc0);
			encodedData[encodedIndex++] = encodeTable[v1];
			encodedData[encodedIndex++] = encodeTable[val1Last2bits << 4];
			encodedData[encodedIndex++] = '=';
			encodedData[encodedIndex++] = '=';
		}

		// If there are 2 remaining bytes to encode
		else if (fewerThan24bits == 16)
		{
			byte b1 = binaryData[dataIndex];
			byte b2 = binaryData[dataIndex + 1];
			byte val2Bits = (byte) (b2 & 0x0f);
			byte val1Bits = (byte) (b1 & 0x03);
			byte v1 = ((b1 & 0x80) == 0) ? (byte) (b1 >> 2)
					: (byte) ((b1) >> 2 ^ 0xc0);
			byte v2 = ((b2 & 0x80) == 0) ? (byte) (b2 >> 4)
					: (byte) ((b2) >> 4 ^ 0xf0);
			encodedData[encodedIndex++] = encodeTable[v1];
			encodedData[encodedIndex++] = encodeTable[v2 | (val1Bits << 4)];
			encodedData[encodedIndex++] = encodeTable[val2Bits << 2];
			encodedData[encodedIndex++] = '=';
		}

		return new String(encodedData);
	}

	/**
	 * Decodes a Base64 string, ignoring spaces, tabs and line breaks.
	 *
	 * @param base64String
	 *            A string containing BASE64 character data
	 * @return a byte array containing binary data, or <code>null</code> if
	 *         the input is null or not valid Base64
	 */
	public static byte[] decodeBase64(String base64String)
	{

		if (base64String == null)
		{
			return null;
		}

		char[] base64Data = base64String.toCharArray();

		// strip all of the spaces, tabs, new lines and carriage returns
		// embedded in the base64 chars
		int length = 0;
		if (base64Data != null)
		{
			for (char c : base64Data)
			{
				if (c != 0x20 && c != 0x0d && c != 0x0a && c != 0x09)
				{
					base64Data[length++] = c;
				}
			}
		}

		if (length % BYTES_PER_ENCODED_BLOCK != 0)
			return null;

		int numberTriplets = length / BYTES_PER_ENCODED_BLOCK;

		if (numberTriplets == 0)
		{
			return new byte[0];
		}

		byte bytes[] = new byte[numberTriplets * BYTES_PER_UNENCODED_BLOCK];

		// Decode groups of four characters
		int encodedIndex = 0;
		int byteIndex = 0;
		for (int i = 0; i < (numberTriplets - 1); i++)
		{
			char c1 = base64Data[encodedIndex++];
			char c2 = base64Data[encodedIndex++];
			char c3 = base64Data[encodedIndex++];
			char c4 = base64Data[encodedIndex++];

			if (!(isBase64Char(c1) && isBase64Char(c2) && isBase64Char(c3) && isBase64Char(c4)))
			{
				return null;
			}

			byte l1 = decodeTable[c1];
			byte l2 = decodeTable[c2];
			byte l3 = decodeTable[c3];
			byte l4 = decodeTable[c4];
			bytes[byteIndex++] = (byte) ((l1 << 2) | (l2 >> 4));
			bytes[byteIndex++] = (byte) (((l2 & 0x0f) << 4) | ((l3 >> 2) & 0x0f));
			bytes[byteIndex++] = (byte) ((l3 << 6) | l4);
		}

		// Decode the final group of bytes from the stream.

		char c1 = base64Data[encodedIndex++];
		char c2 = base64Data[encodedIndex++];

		if (!isBase64Char(c1) || !isBase64Char(c2))
			return null;

		byte l1 = decodeTable[c1];
		byte l2 = decodeTable[c2];

		c1 = base64Data[encodedIndex++];
		c2 = base64Data[encodedIndex];

		if (isBase64Char(c1) && isBase64Char(c2))
		{
			// 3 entries in the last block
			byte l3 = decodeTable[c1];
			byte l4 = decodeTable[c2];
			bytes[byteIndex++] = (byte) ((l1 << 2) | (l2 >> 4));
			bytes[byteIndex++] = (byte) (((l2 & 0x0f) << 4) | ((l3 >> 2) & 0x0f));
			bytes[byteIndex] = (byte) ((l3 << 6) | l4);
		} else if (isPadding(c1) && isPadding(c2))
		{
			// 1 entry at end of last block
			// The remaining entries in last block must be 0
			byte diff = (byte) (l2 & 0x0f);
			if (diff != 0)
			{
				return null;
			}

			byte[] tmp = new byte[byteIndex + 1];
			System.arraycopy(bytes, 0, tmp, 0, byteIndex);
			tmp[byteIndex] = (byte) (l1 << 2 | l2 >> 4);
			return tmp;

		} else if (!isPadding(c1) && isPadding(c2))
		{
			// 2 entries in the last block
			// 3rd entry must be 0 also
			byte l3 = decodeTable[c1];
			byte diff = (byte) (l3 & 0x03);
			if (diff != 0)
			{
				return null;
			}
			byte[] tmp = new byte[byteIndex + 2];
			System.arraycopy(bytes, 0, tmp, 0, byteIndex);
			tmp[byteIndex++] = (byte) (l1 << 2 | l2 >> 4);
			tmp[byteIndex] = (byte) ((((l2 & 0x0f) << 4) & 0xff) | ((l3 >> 2) & 0x0f));

			return tmp;
		} else
		{
			return null;
		}
		return bytes;
	}

	/**
	 * Returns whether or not the character is the padding character.
	 *
	 * @param c
	 *            The value to test
	 * @return <code>true</code> if the value is '=', <code>false</code>
	 *         otherwise.
	 */
	public static boolean isPadding(char c)
	{
		return c == '=';
	}

}
