/*
 * These tests check the shared ActivityStack singleton. Adding the same activity twice does not
 * duplicate it, and the top lookup skips activities that are finishing. getActivitiesBefore walks
 * from the top down and stops at the first finishing activity. finishAll finishes everything and
 * leaves no bottom activity.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {
    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun topSkipsFinishingAndFinishAllEmptiesTheStack() {
        val stack = ActivityStack.getInstance()
        val bottom = activity()
        val top = activity()
        stack.add(bottom)
        stack.add(top)
        // The duplicate add must not create a second entry, as the two-element list below shows.
        stack.add(top)
        assertSame(top, stack.getTopActivity())
        assertEquals(listOf(top, bottom), stack.getActivitiesBefore(ActivityStackTest::class.java))
        top.finish()
        assertSame(bottom, stack.getTopActivity())
        // Collecting stops at an activity that is finishing.
        assertEquals(emptyList<FragmentActivity>(), stack.getActivitiesBefore(ActivityStackTest::class.java))
        stack.finishAll()
        assertTrue(bottom.isFinishing)
        assertNull(stack.getBottomActivity())
    }
}
