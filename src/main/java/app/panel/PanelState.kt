/*
 * Lists the three states a panel can be in.
 */
package app.panel

enum class PanelState {
    EXPANDED,

    COLLAPSED,

    INTERNEDIATE
}
