package crypto;

import java.util.regex.Pattern;

/**
 * String helpers: a simple hash code and an emptiness check.
 */
public class StringHash
{
	/**
	 * Compute the hash code for a string. Only suitable for basic problems where a rough equality check
	 * is required.
	 * 
	 * @param input  String to create hashcode for.
	 * @return       The resulting hashcode. Returns zero for an empty string.
	 */
	public static int computeHash(String input)
	{
		int hash = 0;
		
		if (input.length() > 0)
		{
			char val[] = input.toCharArray();
			
			for (int i = 0; i < val.length; i++)
			{
				hash = 31 * hash + val[i];
			}
		}
		
		return hash;
	}
	
	/**
	 * Helper method for easier checking for emptyness and nullness of strings.
	 * @param input  Input string.
	 * @return       Returns true when the input was null or empty.
	 */
	public static boolean isNullOrEmpty(String input)
	{
		return input == null || input.length() <= 0;
	}
	
	static
	{
		Pattern.compile("([\t\r\n])+");
	}
}
