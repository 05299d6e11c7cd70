/*
 * Static console helpers: typed prompts that repeat until an entry parses and lies within given
 * bounds, plus random-value, arithmetic and timed-wait utilities. Each prompt reads through
 * reader(), directly or via promptForInt or promptForInput, so all of them share one buffered
 * reader over System.in. That reader throws NoSuchElementException at end of input, and none of
 * the prompt loops catch it, so end of input ends them instead of letting them spin.
 * promptForMenuSelection, addAll, multAll and subAll get their numbers from promptForInt, and
 * promptForChar and multIn get their lines from promptForInput. The random helpers make a new
 * Random on each call.
 */
package lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

public class ConsoleIO {
	
	// One reader for every prompt, so lines that arrive together are not lost between calls.
	private static BufferedReader shared;
	/**
	 * Kept so reader() can tell, by reference, whether System.setIn has since put a different
	 * stream in place.
	 */
	private static InputStream sharedIn;

	// Made anew only when System.in is no longer the stream the reader was made over. At end of
	// input readLine would give null on every call and a prompt would ask again for ever, so it
	// throws instead.
	private static BufferedReader reader() {
		if (shared == null || sharedIn != System.in) {
			sharedIn = System.in;
			shared = new BufferedReader(new InputStreamReader(System.in)) {
				@Override
				public String readLine() throws IOException {
					String line = super.readLine();
					if (line == null) {
						throw new NoSuchElementException("The console input has ended.");
					}
					return line;
				}
			};
		}
		return shared;
	}

	/**
	 * Numbers the options from 1 and, with withQuit, adds Quit as 0 after a blank line.
	 * promptForInt already repeats until the entry lies in range, so the checks below see an
	 * in-range value. Example: {"Add","Sub"} with withQuit prints 1) Add, 2) Sub, a blank line and
	 * 0) Quit; entering 2 prints "You selected 2 Sub" and returns 2, and entering 0 prints "Come
	 * back soon" and returns 0.
	 */
	public static int promptForMenuSelection(String[] options, boolean withQuit) {
		
		
		int choice = -1;
		boolean isInvalid = false;
		int length = options.length;
		String newItem = "Quit";
		int newSize = length + 1;
		// Has one slot more than options so Quit can follow the entries; only this copy is
		// written, never the caller's array.
		String[] tempArray = new String[newSize];
		int min = 1;
		do {
		int number = 1;
		
		if (!withQuit) {
			for (int out = 0; out < length; out++) {
				System.out.println(number + ") " + options[out]);
				number++;
			}
		}
		else {
			for (int i = 0; i < length; i++) {
	            tempArray[i] = options[i];
	            }
	        tempArray[newSize-1] = newItem;
	        options = tempArray;

			// the "Quit" entry is listed last, under the number 0
			for (int out = 0; out < options.length - 1; out++) {
				System.out.println(number + ") " + options[out]);
				number++;
				
			}
			System.out.println(" ");
			System.out.println("0" + ") " + options[length]);
		}
		String prompt = "Enter Here:";
		if (withQuit) {
			min = 0;
		} 
		// max counts only the caller's options, not Quit. With no options and withQuit false the
		// range is 1 to 0, which no entry satisfies.
		choice = promptForInt(prompt, min, length);

		if (withQuit && choice >= 0 && choice <= length || !withQuit && choice > 0 && choice <= length) {
			if (withQuit) {
				isInvalid = choice > 0 && choice <= length;
			}
			else {
					isInvalid = choice >= 0 && choice <= length;
			}		
		
		if (withQuit && choice == 0) {
			System.out.println("Come back soon");
		} else {
			if (withQuit && choice != 0) {
				// choice counts from 1 and the array from 0, so choice 2 names options[1].
				System.out.println("You selected " + choice + " " + options[choice-1]);
			} else if (!withQuit && choice != 0) {
				System.out.println("You selected " + choice + " " + options[choice-1]);
			}
			if (!isInvalid) {
				continue;
			}
		}
			break;
		} else {
			System.out.println("The input you gave was not from the selecttion. Please try again.");
			System.out.println(" ");
		}
		
		} while (true) ;
		return choice;
	}
	
	
	/**
	 * Compares the whole line with trueString and falseString ignoring case, without trimming, so
	 * " yes" matches neither. trueString is tested first, so it wins if the two are equal ignoring
	 * case.
	 */
	public static boolean promptForBool(String prompt, String trueString, String falseString) {
		
		//throws error if the prompt is null or empty.
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		//bufferdreader declared and instantiated.  
		BufferedReader buffy = reader();
		//boolean output
		boolean outPut = true;
		boolean isInvalid = true;
		
			do
				{
					try 
					{
						//keeps asking until the input matches trueString or falseString, ignoring case.
						while (true) {
								//this is where the prompt will print out to the screen.
								System.out.print(prompt);
								//input taken in from the console and saved as a String 
								String input = buffy.readLine();
								if (input.equalsIgnoreCase(trueString)) {
									 outPut = true;
									break;
								} else if (input.equalsIgnoreCase(falseString)) {
									outPut = false;
									break;
								} else {
									System.out.println("Sorry, I didn't catch that. Please enter " 
													  + trueString + " or " + falseString);
								}
							}
					} catch (IOException ioe) 
						{
						System.out.println("Warning console threw an IOException.");
						} catch (NumberFormatException nfe) 
						{
						System.out.println("The input you gave was not from the selection. Please try again.");
						}
				} while (isInvalid == false);
		return outPut;
	}

	/**
	 * The flag named isInvalid is true when the value lies in [min, max], and the loop repeats
	 * while it is false. With min 1 and max 10, "300" (beyond byte range) and " 5" (parseByte does
	 * not trim) print the selection message and then the invalid one, "11" prints only the invalid
	 * one, and "5" returns 5.
	 */
	public static byte promptForByte(String prompt, byte min, byte max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		byte X = (byte) (max + 1); 
		boolean isInvalid = true;
	
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Byte.parseByte(input);
				isInvalid = ((X <= max) && (X >= min));
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			if (isInvalid == false) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == false);	
		return X;		
	}

	/**
	 * Same loop as promptForByte, using Short.parseShort and its range of -32768 to 32767.
	 */
	public static short promptForShort(String prompt, short min, short max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		short X = (short) (max + 1); 
		boolean isInvalid = true;
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Short.parseShort(input);
				isInvalid = ((X <= max) && (X >= min));
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			if (isInvalid == false) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == false);	
		return X;
	}

	/**
	 * Same loop as promptForByte with Integer.parseInt. With min 0 and max 2, "abc" prints both
	 * messages, "3" prints only the invalid one, and "2" returns 2.
	 */
	public static int promptForInt(String prompt, int min, int max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		int X = 0; 
		boolean isInvalid = true;
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Integer.parseInt(input);
				isInvalid = ((X <= max) && (X >= min));
				
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			if (isInvalid == false) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == false);	
		return X;
	}

	/**
	 * Same loop with Long.parseLong; entries beyond the long range fail to parse and are asked for
	 * again.
	 */
	public static long promptForLong(String prompt, long min, long max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		long X = max + 1; 
		boolean isInvalid = true;
	
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Long.parseLong(input);
				isInvalid = ((X <= max) && (X >= min));
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			if (isInvalid == false) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == false);	
		return X;
	}

	/**
	 * Unlike the other numeric prompts, a number outside min..max prints no message; the prompt
	 * simply repeats. Float.parseFloat trims spaces and accepts forms such as "2.5f" and "NaN";
	 * NaN fails both comparisons, so it is never accepted.
	 */
	public static float promptForFloat(String prompt, float min, float max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		float X = max + 1; 
		boolean isInvalid = false;
	
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Float.parseFloat(input);
				isInvalid = ((X <= max) && (X >= min));
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			
		} while(isInvalid == false);	
		return X;
	}

	/**
	 * Double.parseDouble trims surrounding spaces, so " 5" is accepted here though the integer
	 * prompts reject it. "NaN" parses but fails every comparison, so it is asked for again.
	 */
	public static double promptForDouble(String prompt, double min, double max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = " ";
		double X = max + 1; 
		boolean isInvalid = true;
	
		do
		{
			System.out.print(prompt);
			try 
			{
				input = buffy.readLine();
				X = Double.parseDouble(input);
				isInvalid = ((X <= max) && (X >= min));
			} catch (NumberFormatException nfe) 
				{
					System.out.println("The input you gave was not from the selection. Please try again.");
					System.out.println(" ");
					isInvalid = false;
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			if (isInvalid == false) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == false);			
		return X;
	}

	/**
	 * With allowEmpty false the prompt itself is trimmed first, so "Name: " prints as "Name:" and
	 * an all-space prompt throws IllegalArgumentException. Only a zero-length line counts as
	 * empty; a line of spaces is returned as is.
	 */
	public static String promptForInput(String prompt, boolean allowEmpty) {
		
		if (allowEmpty != true) {
			prompt = prompt.trim();
		}
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		BufferedReader buffy = reader();
		String input = null;
		boolean isInvalid = true;
	
		do
		{
			System.out.print(prompt);
			try 
				{
					// After an IOException, input keeps its earlier value, which is null or one
					// already judged invalid, so the check below asks again.
					input = buffy.readLine();
				} catch (IOException ioe) 
					{
					System.out.println("Warning console threw an IOException.");
					}
			// null is always invalid; an empty line is invalid only if allowEmpty == false.
			isInvalid = input == null || (input.isEmpty() && !allowEmpty);
			if (isInvalid) {
				System.out.println("Your input was invalid. Please try again.");
			}
		} while(isInvalid == true);
		return input;
	}

	/**
	 * Takes a non-empty line from promptForInput, keeps only its first character and compares it
	 * by char code. With 'a' to 'z', "Hello" gives 'H', which is below 'a', so it is asked again;
	 * "hello" returns 'h'.
	 */
	public static char promptForChar(String prompt, char min, char max) {
		
		if (prompt == null || prompt.isEmpty()){
			throw new IllegalArgumentException("The prompt cannot be null or empty.");
		}
		// Starts true so the invalid message is skipped on the first pass; after a rejected
		// character it is false and the message shows.
		boolean isInvalid = true;
		char X = 0; 
		
		do
		{
			if (!isInvalid) {
				System.out.println("Your input was invalid. Please try again.");
			}
			//this is where the prompt will print out to the screen.
			String in = promptForInput(prompt, false);
			X = in.charAt(0);
			isInvalid = (X <= max) && (X >= min);
			
		} while(isInvalid == false);
		return X;
	}

	/**
	 * nextInt(n) gives 0 to n-1, so adding min yields min to max inclusive: min 1 and max 6 give
	 * nextInt(6) in 0..5, shifted to 1..6. When max is below min the bound is not positive, and
	 * nextInt throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max){

		int randNum = max + 1;
		Random rng = new Random();
		randNum = rng.nextInt(max + 1 - min) + min;
		return randNum;
	}

	/**
	 * Uses the same range per element as randInt, all drawn from one Random. total 0 returns an
	 * empty array without calling nextInt, and a negative total throws NegativeArraySizeException.
	 */
	public static int[] randomInts(int total, int min, int max) {
		
		int[] randNums = new int[total];
		Random rng = new Random();
		for (int out=0; out < total; out++) {
			int randNum = rng.nextInt(max + 1 - min) + min;
			randNums[out] = randNum;
		}
		return randNums;
	}

	public static boolean randBool() {
		
		boolean randBool = true;
		Random rng = new Random();
		randBool = rng.nextBoolean();
		return randBool;
	}

	public static boolean[] randomBool(int total) {
		boolean[] randBools = new boolean[total];
		Random rng = new Random();
		for (int out=0; out < total; out++) {
			boolean randBool = rng.nextBoolean();
			randBools[out] = randBool;
		}
		return randBools;
	}

	public static float randFloat(float min, float max) {
		
		float Number = 0;
		Random rng = new Random();
		// nextFloat is in [0,1), so the result lies in [min, max); min 0, max 1 gives values
		// from 0 up to just under 1.
		Number = rng.nextFloat() * (max - min) + min;
		return Number;
	}

	public static float[] randFloats(int total, float min, float max){
		float[] randNums = new float[total];
		float Number = 0;
		Random rng = new Random();
		for (int out = 0; out < total; out++) {
			Number = rng.nextFloat() * (max - min) + min;
			randNums[out] = Number;
		}
		return randNums;
	}

	public static double randDouble(double min, double max) {
		
		double Number = 0;
		Random rng = new Random();
		// Same scaling as randFloat over nextDouble: min 2, max 5 and a draw of 0.5 give 0.5 * 3 +
		// 2 = 3.5.
		Number = rng.nextDouble() * (max - min) + min;
		return Number;
	}

	public static double[] randDoubles(int total, double min, double max){
		double[] randNums = new double[total];
		double Number = 0;
		Random rng = new Random();
		for (int out = 0; out < total; out++) {
			Number = rng.nextDouble() * (max - min) + min;
			randNums[out] = Number;
		}
		return randNums;
	}

	/**
	 * Euclid's algorithm: (a, b) becomes (b, a % b) until b is 0, so gcm(12, 18) runs through (18,
	 * 12), (12, 6) and (6, 0) and returns 6. Java's % keeps the dividend's sign, so negative
	 * inputs can give a negative result.
	 */
	public static long gcm(long a, long b) {
		
	    return b==0 ? a : gcm(b, a%b); // Not bad for one line of code :)
	}

	/**
	 * Both parts are divided by gcm. The pair 6, 8 gives "3/4"; 6, -8 gets gcm -2 and gives
	 * "-3/4"; 0, 5 gives "0/1". With both arguments 0 the divisor is 0, and the division throws
	 * ArithmeticException.
	 */
	public static String simpFraction(long a, long b) {
		
        long gcm = gcm(a, b);
        return (a/gcm) + "/" + (b/gcm);
	}

	/**
	 * Prints maxRows + 1 rows of Pascal's triangle; a negative maxRows prints nothing.
	 */
	public static void triangle(int maxRows) {
		
		for(int i=0; i<=maxRows; i++)
        {
            int num = 1;
            int r = i+1;
            for(int j=0; j<=i; j++ )
            {
                if(j > 0)
                {
                    // Computes C(i, j) = C(i, j-1) * (i - j + 1) / j, where r - j equals i - j +
                    // 1. Multiplying first keeps the division exact. Row 4 runs 1, 1*4/1 = 4,
                    // 4*3/2 = 6, 6*2/3 = 4, 4*1/4 = 1.
                    num = num * (r - j) / j;
                }
                System.out.print(num + " ");
            }
            System.out.println();
        }
	}

	/**
	 * Multiplies 1 through number, so 0 or a negative number gives 1 and 5 gives 120. The int
	 * product wraps for numbers above 12, since 13! exceeds Integer.MAX_VALUE.
	 */
	public static int factorial(int number) {
		
		int fact = 1; 
		for(int i = 1; i <= number; i++) {
			fact = fact * i;
		}
		System.out.println("Factorial of "+number+" is: " + fact);
		return fact;
	}

	/**
	 * promptForInt is given the whole int range, so only unparsable entries are asked for again.
	 * The array's extra last slot stays 0 and adds nothing, and the int sum wraps on overflow.
	 */
	public static int addAll(int total, String prompt) {
		
		int sum = 0;
		int max = Integer.MAX_VALUE;
		int min = Integer.MIN_VALUE;
		int [] nums = new int[total + 1];
		for (int out = 0; out < total; out++) {
			int Vals = promptForInt(prompt, min, max);
			nums[out] = Vals;
		}
		sum = IntStream.of(nums).sum();
		System.out.println("Your total is " + sum);
		return sum;
	}

	public static int multAll(int total, String prompt) {
		
		// The product starts at 1, so total 0 returns 1, and entries 2, 3 and 4 give 24.
		int val = 1;
		int max = Integer.MAX_VALUE;
		int min = Integer.MIN_VALUE;
		for (int out = 0; out < total; out++) {
			int val1 = promptForInt(prompt, min, max);
			val = val1 * val;
			
		}
		System.out.println("Your total is " + val);
		return val;
	}

	/**
	 * Entries are digits read least significant first, with position rising from 0. Only uppercase
	 * A to F map to 10 to 15. With base 16, "F" then "1" give 15 * 1 + 1 * 16 = 31. As in addAll,
	 * the extra slot stays 0.
	 */
	public static int multIn(int total, String prompt, double base) {
		
		
		int sum = 0;
		double position = 0;
		int numS = 0;
		int Vals = 0;
		int [] nums = new int[total + 1];
		for (int out = 0; out < total; out++) {
			String input = promptForInput(prompt, false);
			if 		  (input.equals("A")) {
				Vals = 10;
			} else if (input.equals("B")){
				Vals = 11;
			} else if (input.equals("C")) {
				Vals = 12;
			} else if (input.equals("D")) {
				Vals = 13;
			} else if (input.equals("E")) {
				Vals = 14;
			} else if (input.equals("F")) {
				Vals = 15;
			} else {
				// This parse throws NumberFormatException if the entry is neither A to F nor a
				// whole number.
				Vals = Integer.parseInt(input);
			}
			// each digit is weighted by base raised to its position
			numS = (int) (Vals * Math.pow(base, position));
			nums[out] = numS;
			position++;
		}
		sum = IntStream.of(nums).sum();
		System.out.println("Your total is " + sum);
		return sum;
	}
	
	public static int subAll(int total, String prompt) {
		
		
		// Starts from 0 and subtracts every entry, the first one included, so entries 5 and 3
		// return -8.
		int sum = 0;
		int max = Integer.MAX_VALUE;
		int min = Integer.MIN_VALUE;
		for (int out = 0; out < total; out++) 
		{
			int Vals = promptForInt(prompt, min, max);
			sum = sum - Vals;
		}
		System.out.println("Your total is " + sum);
		return sum;
	}

	/**
	 * TimeUnit.sleep only sleeps for a positive time, so 0 or less returns at once. An interrupt
	 * prints a message and ends the wait early, and the thrown exception leaves the thread's
	 * interrupt status cleared. The requested time is returned either way.
	 */
	public static int WaitSec(int time) {
		
        try {
            TimeUnit.SECONDS.sleep(time);
        } catch (InterruptedException e) {
            System.out.println("You messed up");
        }
        return time;
	}

	/**
	 * Same as WaitSec, counted in minutes.
	 */
	public static int WaitMin(int time) {
		
        try {
            TimeUnit.MINUTES.sleep(time);
        } catch (InterruptedException e) {
            System.out.println("You messed up");
        }
        return time;
	}

	/**
	 * Same as WaitSec, counted in hours.
	 */
	public static int WaitHour(int time) {
		
        try {
            TimeUnit.HOURS.sleep(time);
        } catch (InterruptedException e) {
            System.out.println("You messed up");
        }   
        return time;
	}

	public static void line() {
		
		 System.out.println("===========================================");
	}
}
