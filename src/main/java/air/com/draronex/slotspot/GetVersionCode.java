/*
 * Prints a fixed version string to standard output and exits.
 */
package air.com.draronex.slotspot;

public class GetVersionCode {
public static void main(String[] args) {
		System.out.println("3.13.794");
	}
}
