package pa.ui;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A delegate for adding a label into the accessibility node info
 * that allows accessibility services to render it.
 */
public class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final AccessibilityNodeInfoCompat.AccessibilityActionCompat actionLabel;

  /**
   * The label string is read once here, so later configuration changes do not update it.
   */
  public LabelAccessibilityDelegate(Context context, int labelResourceId) {
    actionLabel = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
            context.getString(labelResourceId));
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // The label action is added after the superclass call, on every call.
    info.addAction(actionLabel);
  }
}
