package example;

import lib.ConsoleIO;

/** A short example of the library: a menu whose entries each run one of its calls on typed input. */
public class Example {

	public static void main(String[] args) {
		
		String[] options = {"Add numbers", "Fraction in lowest terms", "Pascal's triangle", "Roll a die"};
		int choice = -1;
		do {
			ConsoleIO.line();
			choice = ConsoleIO.promptForMenuSelection(options, true);
			if (choice == 1) {
				int total = ConsoleIO.promptForInt("How many numbers? ", 1, 10);
				ConsoleIO.addAll(total, "Number: ");
			} else if (choice == 2) {
				long a = ConsoleIO.promptForLong("Numerator: ", 1, Long.MAX_VALUE);
				long b = ConsoleIO.promptForLong("Denominator: ", 1, Long.MAX_VALUE);
				System.out.println("In lowest terms: " + ConsoleIO.simpFraction(a, b));
			} else if (choice == 3) {
				ConsoleIO.triangle(ConsoleIO.promptForInt("Last row (0 to 15): ", 0, 15));
			} else if (choice == 4) {
				System.out.println("You rolled " + ConsoleIO.randInt(1, 6));
			}
		} while (choice != 0);
	}
}
