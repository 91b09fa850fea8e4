// Stand-in for VerificationCodeView (com.tuo.customview; not served): a code input of 4 digits.
// The digits are typed into one number field; getInputContent answers what was typed.
package com.tuo.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {
    /**
     * Fixed here, and the attributes passed to the constructor are not read, while the library
     * takes its digit count from XML attributes.
     */
    private static final int CODE_LENGTH = 4;
    private final EditText input;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setEms(CODE_LENGTH);
        addView(input, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getInputContent() {
        return input.getText().toString();
    }

    public void clearInput() {
        input.setText("");
    }
}
