/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package etc;

public class PrimzahlTabelle {
}
