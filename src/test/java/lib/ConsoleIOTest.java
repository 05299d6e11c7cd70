/*
 * Tests for ConsoleIO that swap System.in for byte streams built from typed lines and System.out
 * for an in-memory buffer, then check both the values returned and the text printed. Each test
 * builds its input with feed before calling a prompt, and reads output through printed. The
 * capture and restore hooks run around every test, so console streams never leak between tests.
 */
package lib;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

// A prompt that loses its input loops for ever; the timeout turns that into a failure.
@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class ConsoleIOTest {

	/**
	 * JUnit makes a new instance for each test by default, so these hold whatever streams were in
	 * place when that test began.
	 */
	private final InputStream oldIn = System.in;
	private final PrintStream oldOut = System.out;
	/**
	 * Output from every call in one test piles up here, so later checks in a test also see earlier
	 * calls' text.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void capture() {
		// Autoflush makes println output reach the buffer before printed reads it.
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void restore() {
		System.setIn(oldIn);
		System.setOut(oldOut);
	}

	private static void feed(String... lines) {
		// The trailing newline completes the last line; feed("4", "2") yields "4\n2\n".
		System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\n").getBytes()));
	}

	private String printed() {
		// Stripping carriage returns lets the same checks pass where the line separator is "\r\n".
		return out.toString().replace("\r", "");
	}

	@Test
	void menuSelection() {
		String[] options = {"Tea", "Coffee", "Water"};
		feed("0");
		assertEquals(0, ConsoleIO.promptForMenuSelection(options, true));
		assertTrue(printed().contains("0) Quit"));
		assertTrue(printed().contains("Come back soon"));
		feed("4", "2");
		// Without the quit entry the valid range is 1 to 3, so "4" is rejected and "2" is read
		// next.
		assertEquals(2, ConsoleIO.promptForMenuSelection(options, false));
		assertTrue(printed().contains("You selected 2 Coffee"));
		// The caller's array must come back unchanged.
		assertArrayEquals(new String[] {"Tea", "Coffee", "Water"}, options);
	}

	@Test
	void boolIgnoresCaseAndAsksAgain() {
		feed("maybe", "NO");
		assertFalse(ConsoleIO.promptForBool("Sure? ", "yes", "no"));
		assertTrue(printed().contains("Please enter yes or no"));
		// Both fed lines were used up by the first call, and this one is expected to throw.
		assertThrows(IllegalArgumentException.class, () -> ConsoleIO.promptForBool("", "yes", "no"));
	}

	@Test
	void wholeNumbersAskAgainUntilWithinInclusiveBounds() {
		feed("128", "127");
		assertEquals((byte) 127, ConsoleIO.promptForByte("B: ", (byte) -128, (byte) 127));
		feed("-6", "-5");
		assertEquals((short) -5, ConsoleIO.promptForShort("S: ", (short) -5, (short) 5));
		feed("abc", "7");
		assertEquals(7, ConsoleIO.promptForInt("I: ", 1, 7));
		feed("11", "10");
		assertEquals(10L, ConsoleIO.promptForLong("L: ", 0, 10));
		// Splitting with limit -1 keeps trailing pieces, so pieces minus one counts messages: 128,
		// -6, abc and 11 give 4.
		assertEquals(4, printed().split("Your input was invalid", -1).length - 1);
		// With no lines left the prompt throws instead of looping.
		assertThrows(NoSuchElementException.class, () -> ConsoleIO.promptForInt("I: ", 1, 7));
	}

	@Test
	void decimalsAskAgainUntilWithinInclusiveBounds() {
		feed("3", "2.5");
		assertEquals(2.5f, ConsoleIO.promptForFloat("F: ", 0f, 2.5f));
		feed("x", "-1.5");
		assertEquals(-1.5, ConsoleIO.promptForDouble("D: ", -1.5, 0));
	}

	@Test
	void inputEmptyLineOnlyWhenAllowed() {
		feed("", "text");
		assertEquals("text", ConsoleIO.promptForInput("Say: ", false));
		assertTrue(printed().contains("Your input was invalid"));
		feed("");
		assertEquals("", ConsoleIO.promptForInput("Say: ", true));
		assertThrows(NoSuchElementException.class, () -> ConsoleIO.promptForInput("Say: ", true));
	}

	@Test
	void charComparesCodes() {
		feed("Apple", "apple");
		// Exactly one line is rejected before 'a' is returned.
		assertEquals('a', ConsoleIO.promptForChar("C: ", 'a', 'z'));
		assertEquals(1, printed().split("Your input was invalid", -1).length - 1);
	}

	@Test
	void twoPromptsReadLinesFedTogether() {
		feed("3", "three");
		// Both lines sit in one stream, so the first prompt must leave "three" for the second.
		assertEquals(3, ConsoleIO.promptForInt("N: ", 0, 9));
		assertEquals("three", ConsoleIO.promptForInput("W: ", false));
	}

	@Test
	void randomWholeNumbersAndBooleans() {
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 500; i++) {
			int n = ConsoleIO.randInt(1, 6);
			assertTrue(n >= 1 && n <= 6);
			seen.add(n);
		}
		for (int n : ConsoleIO.randomInts(500, -2, 2)) {
			assertTrue(n >= -2 && n <= 2);
			seen.add(n);
		}
		// With 500 draws per range each end value is expected to appear.
		assertTrue(seen.contains(-2) && seen.contains(1) && seen.contains(2) && seen.contains(6));
		assertEquals(7, ConsoleIO.randomInts(7, 0, 1).length);
		Set<Boolean> bools = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			bools.add(ConsoleIO.randBool());
		}
		boolean[] many = ConsoleIO.randomBool(100);
		assertEquals(100, many.length);
		for (boolean b : many) {
			bools.add(b);
		}
		assertEquals(2, bools.size());
	}

	@Test
	void randomDecimalsFromMinUpToJustUnderMax() {
		// The upper bound is excluded, so the check uses a strict less-than.
		for (int i = 0; i < 5000; i++) {
			float f = ConsoleIO.randFloat(0, 1);
			assertTrue(f >= 0 && f < 1, "randFloat " + f);
			double d = ConsoleIO.randDouble(2, 3);
			assertTrue(d >= 2 && d < 3, "randDouble " + d);
		}
		float[] fs = ConsoleIO.randFloats(1000, -1, 0);
		assertEquals(1000, fs.length);
		for (float f : fs) {
			assertTrue(f >= -1 && f < 0, "randFloats " + f);
		}
		double[] ds = ConsoleIO.randDoubles(1000, 5, 6);
		assertEquals(1000, ds.length);
		for (double d : ds) {
			assertTrue(d >= 5 && d < 6, "randDoubles " + d);
		}
	}

	@Test
	void gcmAndLowestTerms() {
		assertEquals(6, ConsoleIO.gcm(12, 18));
		assertEquals("2/3", ConsoleIO.simpFraction(12, 18));
		// 0/0 has no lowest terms and must throw.
		assertThrows(ArithmeticException.class, () -> ConsoleIO.simpFraction(0, 0));
	}

	@Test
	void triangleRowsAreInclusive() {
		ConsoleIO.triangle(4);
		String[] rows = printed().split("\n");
		// Rows 0 through 4 inclusive give five lines.
		assertEquals(5, rows.length);
		assertEquals("1 4 6 4 1", rows[4].trim());
	}

	@Test
	void factorialOfFiveAndZero() {
		assertEquals(120, ConsoleIO.factorial(5));
		assertEquals(1, ConsoleIO.factorial(0));
		// Factorial also prints its result.
		assertTrue(printed().contains("Factorial of 5 is: 120"));
	}

	@Test
	void totalsOfTypedNumbers() {
		feed("5", "3");
		assertEquals(8, ConsoleIO.addAll(2, "Number: "));
		assertTrue(printed().contains("Your total is 8"));
		feed("2", "-3", "4");
		// 2 times -3 times 4 is -24.
		assertEquals(-24, ConsoleIO.multAll(3, "Number: "));
		feed("5", "3");
		// The numbers are subtracted from zero: 0 - 5 - 3 = -8.
		assertEquals(-8, ConsoleIO.subAll(2, "Number: "));
	}

	@Test
	void multInWeighsDigitsByPosition() {
		feed("1", "0", "1");
		// Digits come most significant first: 1*4 + 0*2 + 1 = 5; below, F and 1 in base 16 give
		// 15*16 + 1 = 31.
		assertEquals(5, ConsoleIO.multIn(3, "Digit: ", 2));
		assertTrue(printed().contains("Your total is 5"));
		feed("F", "1");
		assertEquals(31, ConsoleIO.multIn(2, "Digit: ", 16));
	}

	@Test
	void waitReturnsItsArgumentEvenWhenInterrupted() {
		assertEquals(0, ConsoleIO.WaitSec(0));
		// With the flag set, the wait is cut short, yet WaitSec still returns its argument and
		// prints its message.
		Thread.currentThread().interrupt();
		assertEquals(1, ConsoleIO.WaitSec(1));
		assertTrue(printed().contains("You messed up"));
		// Thread.interrupted also clears the flag, so it cannot leak into later tests.
		assertFalse(Thread.interrupted());
	}

	@Test
	void linePrintsSeparator() {
		ConsoleIO.line();
		assertEquals("===========================================\n", printed());
	}
}
