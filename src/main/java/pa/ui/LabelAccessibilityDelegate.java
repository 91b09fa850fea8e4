package pa.ui;

import android.content.Context;
import android.view.View;

import androidx.core.view.q5;

import pa.accessibility.NodeInfo;

/**
 * A delegate for adding a label into the accessibility node info
 * that allows accessibility services to render it.
 */
public class LabelAccessibilityDelegate extends q5 {

  public final NodeInfo.Action actionLabel;

  /**
   * The label string is read once here, so later configuration changes do not update it.
   */
  public LabelAccessibilityDelegate(Context context, int labelResourceId) {
    // 16 is the click action id.
    actionLabel = new NodeInfo.Action(16,
            context.getString(labelResourceId));
  }

  @Override
  public void u1(View host, NodeInfo info) {
    super.u1(host, info);
    // The label action is added after the superclass call, on every call.
    info.addAction(actionLabel);
  }
}
