// Stand-in for FormattedEditText (me.dkzwm.widget.fet; not served): an EditText; the app uses only
// the EditText members, so no formatting is applied.
package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormattedEditText extends AppCompatEditText {
    public FormattedEditText(Context context) {
        super(context);
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
