/*
 * Input filter that accepts an edit only when the edited text parses as an int no greater than
 * maxValue.
 */
package pa.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {

  public int maxValue;

  public MaxValueInputFilter(int maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    try {
      StringBuilder sb = new StringBuilder(dest);
      // Builds the text as it would read after the edit. For example, dest "12" with "3" inserted
      // at 2 gives "123".
      sb.replace(dstart, dend, source.subSequence(start, end).toString());
      int input = Integer.parseInt(sb.toString());
      return input <= maxValue? null : "";
    } catch (NumberFormatException nfe) {
    }
    // Reached for text that is not numeric, that overflows an int, or that is left empty after a
    // deletion.
    return "";
  }

}
