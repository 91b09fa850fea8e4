/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.solar;

public final class SolarCoordinates {

}
