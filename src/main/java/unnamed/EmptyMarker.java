/*
 * Declares an empty class with no fields or methods, so it holds no state or behavior of its own.
 */
package unnamed;

public class EmptyMarker {
}
