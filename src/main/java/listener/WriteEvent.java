/*
 * Declares an empty class with no fields or methods.
 */
package listener;

public class WriteEvent {
	
}
