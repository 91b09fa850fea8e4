/*
 * Mutable layout record for one widget. Its integer fields start at 0, its float fields start at
 * NaN, and name starts as null.
 */
package pa.layout;

import java.util.HashMap;

import pa.widget.Widget;

public class WidgetLayout {
  public Widget widget = null;
  public int visibility = 0;
  public int width = 0;
  public int height = 0;
  public int gravity = 0;
  /**
   * NaN lets an unset float be told apart from a real value such as 0. Test it with Float.isNaN,
   * because NaN never equals itself.
   */
  public float alpha = Float.NaN;
  public float rotation = Float.NaN;
  public float scaleX = Float.NaN;
  public float scaleY = Float.NaN;
  public float pivotX = Float.NaN;
  public float pivotY = Float.NaN;
  public float translationX = Float.NaN;
  public float translationY = Float.NaN;
  public float elevation = Float.NaN;
  public float startX = Float.NaN;
  public float startY = Float.NaN;
  public float endX = Float.NaN;
  public int priority = 0;
  /**
   * Each instance has its own map for extra values stored by string key.
   */
  public final HashMap<String, Object> customValues = new HashMap<>();
  public String name = null;

  public WidgetLayout(Widget widget) {
    this.widget = widget;
  }
}
