package pa.ui;

/**
 * view 的一些基本生命周期处理
 */
public interface ViewCallback {

  /**
   * 更新view的数据。
   */
   void update();

  /**
   * 重置view的状态。
   */
   void reset();

  /**
   * 使view无效。
   */
   void invalidate();

}
