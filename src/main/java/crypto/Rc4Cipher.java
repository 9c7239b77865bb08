package crypto;

/**
 * An implementation of the RC4 stream cipher with a built-in key.
 */
public class Rc4Cipher
{
	public static class State
	{
		public int counterI;
		public int counterJ;
		public int[] sbox = new int[256];
	}
	
	/**
	 * Encrypts or decrypts the data in place with a freshly keyed state.
	 * @param data	Data to process.
	 * @return		Returns the same array, or null if the key setup failed.
	 */
	public static byte[] crypt(byte[] data)
	{
		State state = setup(new State());
		
		if (state != null)
		{
			int i = state.counterI;
			int j = state.counterJ;
			
			for (int index = 0; index < data.length; ++index)
			{
				i = (i + 1) % 256;
				j = (j + state.sbox[i]) % 256;
				
				// swap
				int temp = state.sbox[i];
				state.sbox[i] = state.sbox[j];
				state.sbox[j] = temp;
				
				int t = (state.sbox[i] + state.sbox[j]) % 256;
				
				data[index] = (byte)(data[index] ^ (byte)state.sbox[t]);
			}
			
			state.counterI = i;
			state.counterJ = j;
		}
		else
		{
			return null;
		}
		
		return data;
	}
	
	/**
	 * Performs the key scheduling of the algorithm.
	 * @param state	State to setup.
	 * @return		Returns the state, or null if the key could not be read.
	 */
	private static State setup(State state)
	{
		String reverseSeed = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
		
		for (int index = 0; index < 256; ++index)
		{
			state.sbox[index] = index;
		}
		state.counterI = 0;
		state.counterJ = 0;
		
		int counter = 0;
		int i = 0;
		int j = 0;
		
		try
		{
			while (counter < 256)
			{
				int times = reverseSeed.charAt(i);
				j = (j + times + state.sbox[counter]) % 256;
				
				int temp = state.sbox[counter];
				state.sbox[counter] = state.sbox[j];
				state.sbox[j] = temp;

				i++;
				i %= 256;
				counter++;
			}
		}
		catch (Exception e)
		{
			state = null;
		}
		
		return state;
	}
}
