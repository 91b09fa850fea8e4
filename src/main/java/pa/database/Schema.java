/*
 * Holds an empty nested Column class; neither class declares any members.
 */
package pa.database;

public class Schema  {
	public static class Column {

  }
}
