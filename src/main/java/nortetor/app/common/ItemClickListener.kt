/*
 * Callback for a click or long-click on a child view at a position.
 */
package nortetor.app.common

import android.view.View

interface ItemClickListener {
    fun onItemClick(parent: View, clickView: View, position: Int)
    fun onItemLongClick(parent: View, clickView: View, position: Int)

}
